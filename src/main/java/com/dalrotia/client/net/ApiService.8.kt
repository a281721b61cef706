/*
 * Fills in default values for omitted arguments and then forwards the call to the request method
 * of the same name on an ApiService instance. Each helper takes the service, one value per
 * argument, an Int mask and a marker. It rejects a non-null marker with
 * UnsupportedOperationException before the service is touched. It then tests mask bits in argument
 * order, puts the default in place for each set bit, and returns the service method's Observable
 * unchanged. The defaults used are null, page number 1, AppInfoUtils.appPageSize (as an Int or as
 * its string), the literal "365" for appId, and a few one-off literals. The helpers keep no state,
 * so they can be called in any order.
 */
package com.dalrotia.client.net

import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.util.AppInfoUtils
import io.reactivex.Observable

/**
 * Implementations are reached through the service parameter of the DefaultImpls helpers, which
 * call its request methods positionally. Reordering or inserting a parameter in one of those
 * methods means shifting the mask bits its helper tests, or the wrong argument gets defaulted.
 */
interface ApiService {

    // Default-argument bridges: bit n of mask set means argument n was omitted and gets its default.
    object DefaultImpls {

        /**
         * The nine arguments map to bits 0 through 8. The first seven default to null, pageNum
         * defaults to 1 and pageSize to AppInfoUtils.appPageSize as an Int. Example: mask 0x180
         * sets bits 7 and 8, so first through seventh go through as passed with page 1 and the app
         * page size.
         */
        @JvmStatic
        fun `getCmsSolicitDataList$default`(service: ApiService, first: Int?, second: String?, third: String?,
                fourth: String?, fifth: String?, sixth: Int?, seventh: Int?, pageNum: Int, pageSize: Int, mask: Int,
                marker: Any?): Observable<*> {
            // Any non-null marker aborts before the service is called, and every helper below
            // opens with the same guard. Callers must therefore pass null here.
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCmsSolicitDataList")
            }
            // A clear bit forwards the caller's value as is, including a caller-supplied null. For
            // the null-defaulted arguments, passing null and omitting the argument therefore reach
            // the service identically.
            return service.getCmsSolicitDataList(if ((mask and 1) != 0) null else first,
                    if ((mask and 2) != 0) null else second,
                    if ((mask and 4) != 0) null else third, if ((mask and 8) != 0) null else fourth,
                    if ((mask and 0x10) != 0) null else fifth,
                    if ((mask and 0x20) != 0) null else sixth, if ((mask and 0x40) != 0) null else seventh,
                    if ((mask and 0x80) != 0) 1 else pageNum,
                    if ((mask and 0x100) != 0) AppInfoUtils.appPageSize else pageSize)
        }

        /**
         * Bit 0 alone decides the id. With mask 1 whatever id was passed is discarded and null is
         * sent; with mask 0 the given id is forwarded.
         */
        @JvmStatic
        fun `cmsSolicitDataDetail$default`(service: ApiService, id: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cmsSolicitDataDetail")
            }
            return service.cmsSolicitDataDetail(if ((mask and 1) != 0) null else id)
        }

        /**
         * Same single-argument shape as the detail helper above, forwarding id or null to
         * cmsSolicitDataRemove.
         */
        @JvmStatic
        fun `cmsSolicitDataRemove$default`(service: ApiService, id: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cmsSolicitDataRemove")
            }
            return service.cmsSolicitDataRemove(if ((mask and 1) != 0) null else id)
        }

        /**
         * The two arguments default independently to null. Example: mask 2 keeps first and nulls
         * second, and mask 3 sends null for both.
         */
        @JvmStatic
        fun `cmsSolicitDataLike$default`(service: ApiService, first: String?, second: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cmsSolicitDataLike")
            }
            return service.cmsSolicitDataLike(if ((mask and 1) != 0) null else first,
                    if ((mask and 2) != 0) null else second)
        }

        /**
         * The six arguments sit on bits 0 to 5, all defaulting to null; sixth is the only Int
         * among them. Example: mask 0x21 nulls first and sixth and forwards second through fifth
         * untouched.
         */
        @JvmStatic
        fun `cmsSolicitDataSaveOrUpdate$default`(service: ApiService, first: String?, second: String?, third: String?,
                fourth: String?, fifth: String?, sixth: Int?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cmsSolicitDataSaveOrUpdate")
            }
            return service.cmsSolicitDataSaveOrUpdate(if ((mask and 1) != 0) null else first,
                    if ((mask and 2) != 0) null else second,
                    if ((mask and 4) != 0) null else third, if ((mask and 8) != 0) null else fourth,
                    if ((mask and 0x10) != 0) null else fifth,
                    if ((mask and 0x20) != 0) null else sixth)
        }

        /**
         * Bits 0 and 1 null out first and second respectively.
         */
        @JvmStatic
        fun `listByPlate$default`(service: ApiService, first: String?, second: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: listByPlate")
            }
            return service.listByPlate(if ((mask and 1) != 0) null else first, if ((mask and 2) != 0) null else second)
        }

        /**
         * Bit 0 is never tested, so first always goes through as passed. The others default to the
         * literals "2" and "android", page 1, and a fixed "100" rather than
         * AppInfoUtils.appPageSize. Example: mask 0x18 forwards first, second and platform with
         * page 1 and "100".
         */
        @JvmStatic
        fun `getTvAndBroadcastList$default`(service: ApiService, first: Int, second: String?, platform: String?,
                pageNum: Int, pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTvAndBroadcastList")
            }
            return service.getTvAndBroadcastList(first, if ((mask and 2) != 0) "2" else second,
                    if ((mask and 4) != 0) "android" else platform,
                    if ((mask and 8) != 0) 1 else pageNum, if ((mask and 0x10) != 0) "100" else pageSize)
        }

        /**
         * Only bit 3 is tested, so first, second and third pass through even if their bits are
         * set. Because pageSize is a String here, a set bit 3 sends AppInfoUtils.appPageSize
         * converted with toString.
         */
        @JvmStatic
        fun `flyCardContentList$default`(service: ApiService, first: Int, second: String?, third: String?,
                pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: flyCardContentList")
            }
            return service.flyCardContentList(first, second, third,
                    if ((mask and 8) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * Only bit 2 is checked. first and second are always forwarded, and pageSize falls back to
         * the string form of AppInfoUtils.appPageSize.
         */
        @JvmStatic
        fun `getShootVideoList$default`(service: ApiService, first: String?, second: Int?, pageSize: String?,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShootVideoList")
            }
            return service.getShootVideoList(first, second,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * Bit 1 swaps pageSize for the app page size as a string; first is forwarded
         * unconditionally.
         */
        @JvmStatic
        fun `selectAppColor$default`(service: ApiService, first: Int?, pageSize: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: selectAppColor")
            }
            return service.selectAppColor(first,
                    if ((mask and 2) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * Here pageSize is a nullable Int, so its default is AppInfoUtils.appPageSize without
         * conversion; third defaults to null. Example: mask 6 sends (first, appPageSize, null).
         */
        @JvmStatic
        fun `getTopicList$default`(service: ApiService, first: Int?, pageSize: Int?, third: String?,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTopicList")
            }
            return service.getTopicList(first,
                    if ((mask and 2) != 0) AppInfoUtils.appPageSize else pageSize,
                    if ((mask and 4) != 0) null else third)
        }

        /**
         * liveId is always forwarded. Bits 1 and 2 give page 1 and AppInfoUtils.appPageSize as an
         * Int, so mask 6 yields (liveId, 1, appPageSize).
         */
        @JvmStatic
        fun `chatRecord$default`(service: ApiService, liveId: String?, pageNum: Int, pageSize: Int, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: chatRecord")
            }
            return service.chatRecord(liveId, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize else pageSize)
        }

        /**
         * The argument handling matches chatRecord exactly; only the target method differs.
         */
        @JvmStatic
        fun `addChatRecord$default`(service: ApiService, liveId: String?, pageNum: Int, pageSize: Int, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addChatRecord")
            }
            return service.addChatRecord(liveId, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize else pageSize)
        }

        /**
         * No leading identifier, so pageNum is bit 0 and pageSize bit 1. Example: mask 3 requests
         * page 1 with the string form of the app page size.
         */
        @JvmStatic
        fun `getAccountContentFocus$default`(service: ApiService, pageNum: Int, pageSize: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountContentFocus")
            }
            return service.getAccountContentFocus(if ((mask and 1) != 0) 1 else pageNum,
                    if ((mask and 2) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * Both defaults are concrete values, not null: accountId becomes 1L and userId an empty
         * string. mask 3 therefore still sends two non-null arguments.
         */
        @JvmStatic
        fun `cancelFocus$default`(service: ApiService, accountId: Long, userId: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelFocus")
            }
            return service.cancelFocus(if ((mask and 1) != 0) 1L else accountId, if ((mask and 2) != 0) "" else userId)
        }

        /**
         * Both arguments default to null on bits 0 and 1.
         */
        @JvmStatic
        fun `feedBack$default`(service: ApiService, first: String?, second: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: feedBack")
            }
            return service.feedBack(if ((mask and 1) != 0) null else first, if ((mask and 2) != 0) null else second)
        }

        /**
         * accountId has no default. Bit 1 sets page 1 and bit 2 sets the string page size, so mask
         * 4 keeps the caller's pageNum and changes only the size.
         */
        @JvmStatic
        fun `getAccountDynamic$default`(service: ApiService, accountId: String?, pageNum: Int, pageSize: String?,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountDynamic")
            }
            return service.getAccountDynamic(accountId, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * Identical defaulting to getAccountDynamic, forwarded to getAccountContent.
         */
        @JvmStatic
        fun `getAccountContent$default`(service: ApiService, accountId: String?, pageNum: Int, pageSize: String?,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountContent")
            }
            return service.getAccountContent(accountId, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * The bit index is the argument position: pageNum is the third argument, so it is tested
         * with 4 and pageSize with 8. channelId and columnId are never replaced.
         */
        @JvmStatic
        fun `askList$default`(service: ApiService, channelId: String?, columnId: String?, pageNum: Int,
                pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: askList")
            }
            return service.askList(channelId, columnId, if ((mask and 4) != 0) 1 else pageNum,
                    if ((mask and 8) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * Only pageNum is defaultable, falling back to 1 when bit 2 is set; this call takes no
         * page size.
         */
        @JvmStatic
        fun `getAskCategories$default`(service: ApiService, first: String?, second: String?, pageNum: Int,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAskCategories")
            }
            return service.getAskCategories(first, second, if ((mask and 4) != 0) 1 else pageNum)
        }

        /**
         * id is a non-null Int, so its default is 1 rather than null; mask 1 sends 1 whatever id
         * was passed.
         */
        @JvmStatic
        fun `getVoteInfoById$default`(service: ApiService, id: Int, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVoteInfoById")
            }
            return service.getVoteInfoById(if ((mask and 1) != 0) 1 else id)
        }

        /**
         * Same default of 1 for id as getVoteInfoById, forwarded to findVoteInfoById.
         */
        @JvmStatic
        fun `findVoteInfoById$default`(service: ApiService, id: Int, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findVoteInfoById")
            }
            return service.findVoteInfoById(if ((mask and 1) != 0) 1 else id)
        }

        /**
         * first is forwarded unconditionally; bits 1 and 2 give page 1 and the app page size as a
         * string.
         */
        @JvmStatic
        fun `getAcceptMessage$default`(service: ApiService, first: Int?, pageNum: Int, pageSize: String?,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAcceptMessage")
            }
            return service.getAcceptMessage(first, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * With bit 0 set, appId becomes the literal "365"; otherwise the caller's appId, possibly
         * null, is sent.
         */
        @JvmStatic
        fun `getUploadFile$default`(service: ApiService, appId: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUploadFile")
            }
            return service.getUploadFile(if ((mask and 1) != 0) "365" else appId)
        }

        /**
         * Unlike most helpers, pageNum is a String here, so its default is "1" rather than the Int
         * 1. pageSize uses the string app page size and fourth defaults to null.
         */
        @JvmStatic
        fun `listForNewsByChannelIdToHuaiNan$default`(service: ApiService, channelId: String?, pageNum: String?,
                pageSize: String?, fourth: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: listForNewsByChannelIdToHuaiNan")
            }
            return service.listForNewsByChannelIdToHuaiNan(channelId, if ((mask and 2) != 0) "1" else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize,
                    if ((mask and 8) != 0) null else fourth)
        }

        /**
         * first is never replaced. Example: mask 0xE nulls second and requests page 1 with the
         * string app page size.
         */
        @JvmStatic
        fun `getFixedInfoFlowListToHuaiNan$default`(service: ApiService, first: String?, second: String?,
                pageNum: Int, pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFixedInfoFlowListToHuaiNan")
            }
            return service.getFixedInfoFlowListToHuaiNan(first, if ((mask and 2) != 0) null else second,
                    if ((mask and 4) != 0) 1 else pageNum,
                    if ((mask and 8) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * second defaults to the string "1". pageNum defaults to the Int 1 and pageSize to
         * AppInfoUtils.appPageSize as an Int, since both are Int parameters here.
         */
        @JvmStatic
        fun `getSubjectListToHuaiNan$default`(service: ApiService, first: String?, second: String?, pageNum: Int,
                pageSize: Int, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSubjectListToHuaiNan")
            }
            return service.getSubjectListToHuaiNan(first, if ((mask and 2) != 0) "1" else second,
                    if ((mask and 4) != 0) 1 else pageNum,
                    if ((mask and 8) != 0) AppInfoUtils.appPageSize else pageSize)
        }

        /**
         * type falls back to null and appId to "365"; mask 3 sends (null, "365").
         */
        @JvmStatic
        fun `getActivitiesByType$default`(service: ApiService, type: Int?, appId: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActivitiesByType")
            }
            return service.getActivitiesByType(if ((mask and 1) != 0) null else type,
                    if ((mask and 2) != 0) "365" else appId)
        }

        /**
         * activityId is always forwarded; only appId, on bit 1, can be defaulted, to "365".
         */
        @JvmStatic
        fun `getActivityInfo$default`(service: ApiService, activityId: Int?, appId: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActivityInfo")
            }
            return service.getActivityInfo(activityId, if ((mask and 2) != 0) "365" else appId)
        }

        /**
         * All four arguments are defaultable, including first, which becomes 1. Example: mask 0xF
         * sends (1, 1, string app page size, "365").
         */
        @JvmStatic
        fun `recordList$default`(service: ApiService, first: Int, pageNum: Int, pageSize: String?, appId: String?,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: recordList")
            }
            return service.recordList(if ((mask and 1) != 0) 1 else first, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize,
                    if ((mask and 8) != 0) "365" else appId)
        }

        /**
         * month defaults to an empty string and appId to "365". The service therefore receives a
         * non-null month even when month was omitted.
         */
        @JvmStatic
        fun `selectMonthRecord$default`(service: ApiService, month: String?, appId: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: selectMonthRecord")
            }
            return service.selectMonthRecord(if ((mask and 1) != 0) "" else month, if ((mask and 2) != 0) "365" else appId)
        }

        /**
         * A set bit 0 sends a null id in place of the caller's value.
         */
        @JvmStatic
        fun `getContent$default`(service: ApiService, id: Int?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContent")
            }
            return service.getContent(if ((mask and 1) != 0) null else id)
        }

        /**
         * The single appId argument defaults to "365" under bit 0.
         */
        @JvmStatic
        fun `findActivityUserByUserId$default`(service: ApiService, appId: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findActivityUserByUserId")
            }
            return service.findActivityUserByUserId(if ((mask and 1) != 0) "365" else appId)
        }

        /**
         * activityId passes through unchanged; bit 1 defaults appId to "365".
         */
        @JvmStatic
        fun `findActivityQaRankSetting$default`(service: ApiService, activityId: Int?, appId: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findActivityQaRankSetting")
            }
            return service.findActivityQaRankSetting(activityId, if ((mask and 2) != 0) "365" else appId)
        }

        /**
         * The first two arguments are never replaced. Bits 2, 3 and 4 cover pageNum, pageSize and
         * appId, so mask 0x1C sends (activityId, second, 1, string app page size, "365").
         */
        @JvmStatic
        fun `getQaRankList$default`(service: ApiService, activityId: Int?, second: Int?, pageNum: Int,
                pageSize: String?, appId: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQaRankList")
            }
            return service.getQaRankList(activityId, second, if ((mask and 4) != 0) 1 else pageNum,
                    if ((mask and 8) != 0) AppInfoUtils.appPageSize.toString() else pageSize,
                    if ((mask and 0x10) != 0) "365" else appId)
        }

        /**
         * activityId is fixed; bits 1 to 3 default pageNum to 1, pageSize to the string app page
         * size and appId to "365".
         */
        @JvmStatic
        fun `activityQaWinner$default`(service: ApiService, activityId: Int?, pageNum: Int, pageSize: String?,
                appId: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: activityQaWinner")
            }
            return service.activityQaWinner(activityId, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize,
                    if ((mask and 8) != 0) "365" else appId)
        }

        /**
         * Same bit layout and defaults as activityQaWinner, forwarded to pageDetails.
         */
        @JvmStatic
        fun `pageDetails$default`(service: ApiService, activityId: Int?, pageNum: Int, pageSize: String?,
                appId: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pageDetails")
            }
            return service.pageDetails(activityId, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize,
                    if ((mask and 8) != 0) "365" else appId)
        }

        /**
         * Both Int arguments default to null independently on bits 0 and 1.
         */
        @JvmStatic
        fun `setContentLike$default`(service: ApiService, first: Int?, second: Int?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setContentLike")
            }
            return service.setContentLike(if ((mask and 1) != 0) null else first, if ((mask and 2) != 0) null else second)
        }

        /**
         * first defaults to an empty string, and third is forwarded whatever bit 2 holds. type
         * defaults to DataObjectId.TYPE_VIDEO.value. Example: mask 0x1A sets bits 1, 3 and 4, so
         * first and third are kept while page 1, the video type value and the string app page size
         * are filled in.
         */
        @JvmStatic
        fun `pageContentByCondition$default`(service: ApiService, first: String?, pageNum: Int, third: String?,
                type: Int?, pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pageContentByCondition")
            }
            return service.pageContentByCondition(if ((mask and 1) != 0) "" else first,
                    if ((mask and 2) != 0) 1 else pageNum, third,
                    if ((mask and 8) != 0) DataObjectId.TYPE_VIDEO.value else type,
                    if ((mask and 0x10) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * pageNum and pageSize are the only arguments, on bits 0 and 1; mask 3 gives page 1 with
         * the string app page size.
         */
        @JvmStatic
        fun `configApp$default`(service: ApiService, pageNum: Int, pageSize: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: configApp")
            }
            return service.configApp(if ((mask and 1) != 0) 1 else pageNum,
                    if ((mask and 2) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * channelId is always forwarded; bits 1 and 2 fill page 1 and the string page size.
         */
        @JvmStatic
        fun `channelContentQuery$default`(service: ApiService, channelId: String?, pageNum: Int, pageSize: String?,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: channelContentQuery")
            }
            return service.channelContentQuery(channelId, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * first passes through; mask 2 resets only the page to 1 and keeps the caller's pageSize
         * string.
         */
        @JvmStatic
        fun `getListByDiscount$default`(service: ApiService, first: String?, pageNum: Int, pageSize: String?,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getListByDiscount")
            }
            return service.getListByDiscount(first, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * Same shape as getListByDiscount: bit 1 sets page 1 and bit 2 sets the string app page
         * size.
         */
        @JvmStatic
        fun `getListByTime$default`(service: ApiService, first: String?, pageNum: Int, pageSize: String?, mask: Int,
                marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getListByTime")
            }
            return service.getListByTime(first, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * The three leading strings are never replaced. pageNum (bit 3, value 8) defaults to 1 and
         * pageSize (bit 4, value 0x10) to the string app page size.
         */
        @JvmStatic
        fun `getListByClassId$default`(service: ApiService, first: String?, second: String?, third: String?,
                pageNum: Int, pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getListByClassId")
            }
            return service.getListByClassId(first, second, third, if ((mask and 8) != 0) 1 else pageNum,
                    if ((mask and 0x10) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * Identical defaulting to getListByClassId, forwarded to getListByClassIdNew.
         */
        @JvmStatic
        fun `getListByClassIdNew$default`(service: ApiService, first: String?, second: String?, third: String?,
                pageNum: Int, pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getListByClassIdNew")
            }
            return service.getListByClassIdNew(first, second, third, if ((mask and 8) != 0) 1 else pageNum,
                    if ((mask and 0x10) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * Same five-argument layout, with bits 3 and 4 the only ones tested before calling
         * getListBySearch.
         */
        @JvmStatic
        fun `getListBySearch$default`(service: ApiService, first: String?, second: String?, third: String?,
                pageNum: Int, pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getListBySearch")
            }
            return service.getListBySearch(first, second, third, if ((mask and 8) != 0) 1 else pageNum,
                    if ((mask and 0x10) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * first and second are always forwarded; bit 2 sets page 1 and bit 3 sets the string app
         * page size.
         */
        @JvmStatic
        fun `listByTransactionDetailUser$default`(service: ApiService, first: String?, second: String?, pageNum: Int,
                pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: listByTransactionDetailUser")
            }
            return service.listByTransactionDetailUser(first, second, if ((mask and 4) != 0) 1 else pageNum,
                    if ((mask and 8) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * first is kept; mask 6 sends page 1 with the string form of AppInfoUtils.appPageSize.
         */
        @JvmStatic
        fun `getFeedbackList$default`(service: ApiService, first: String?, pageNum: Int, pageSize: String?,
                mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFeedbackList")
            }
            return service.getFeedbackList(first, if ((mask and 2) != 0) 1 else pageNum,
                    if ((mask and 4) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }

        /**
         * first and second are forwarded unchanged. Bits 2 and 3 default the page to 1 and the
         * size to the app page size as a string.
         */
        @JvmStatic
        fun `shopEntranceList$default`(service: ApiService, first: String?, second: String?, pageNum: Int,
                pageSize: String?, mask: Int, marker: Any?): Observable<*> {
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: shopEntranceList")
            }
            return service.shopEntranceList(first, second, if ((mask and 4) != 0) 1 else pageNum,
                    if ((mask and 8) != 0) AppInfoUtils.appPageSize.toString() else pageSize)
        }
    }
}
