package com.dalrotia.client.net

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.ApplyLeaveDays
import com.brineno.guanhuaiclient.entity.BankInfoEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CategoryMenuData
import com.brineno.guanhuaiclient.entity.ChannelResponse
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.CommentLike
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.brineno.guanhuaiclient.entity.DisclosureInfoEntity
import com.brineno.guanhuaiclient.entity.FlyCardChannelItem
import com.brineno.guanhuaiclient.entity.FlyCardItem
import com.brineno.guanhuaiclient.entity.HunaihRegisterInfoBean
import com.brineno.guanhuaiclient.entity.ImResponseData
import com.brineno.guanhuaiclient.entity.IsFocus
import com.brineno.guanhuaiclient.entity.LockSuccessData
import com.brineno.guanhuaiclient.entity.LogArticleEntity
import com.brineno.guanhuaiclient.entity.LogArticleTimeEntity
import com.brineno.guanhuaiclient.entity.LoginMallEntity
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.LoseCategoryEntity
import com.brineno.guanhuaiclient.entity.LoseCategoryItem
import com.brineno.guanhuaiclient.entity.MeetingRoom
import com.brineno.guanhuaiclient.entity.NewsAdEntity
import com.brineno.guanhuaiclient.entity.NodeListData
import com.brineno.guanhuaiclient.entity.NoticeResponse
import com.brineno.guanhuaiclient.entity.OaCompleteData
import com.brineno.guanhuaiclient.entity.OfficialMealApply
import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListEntity
import com.brineno.guanhuaiclient.entity.ReportInfoEntity
import com.brineno.guanhuaiclient.entity.ResponseEntity
import com.brineno.guanhuaiclient.entity.ResultEntity
import com.brineno.guanhuaiclient.entity.RouterResponse
import com.brineno.guanhuaiclient.entity.SmsParam
import com.brineno.guanhuaiclient.entity.StoreBannerList
import com.brineno.guanhuaiclient.entity.StoreMyShopDataEntity
import com.brineno.guanhuaiclient.entity.StoreMyShopPageEntity
import com.brineno.guanhuaiclient.entity.StorePayStateEntity
import com.brineno.guanhuaiclient.entity.StoreRecordPageEntity
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TaskCommentData
import com.brineno.guanhuaiclient.entity.TaskQueryParams
import com.brineno.guanhuaiclient.entity.ViewListData
import com.brineno.guanhuaiclient.entity.WorkbenchEntity
import com.brineno.guanhuaiclient.entity.cwyzData
import com.brineno.guanhuaiclient.entity.listTenantDeptTree
import com.brineno.guanhuaiclient.entity.oaUserResponseData
import com.brineno.guanhuaiclient.entity.pageCurrentUserProcessList
import com.dalrotia.client.http.annotation.RealEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for the app. Paths starting with a scheme replace the base URL entirely.
 * Paths starting with "/" keep only the base host and drop any base path. Other paths are resolved
 * under the base URL's path. Gateway calls send the same five headers in every request:
 * Authorization, AuthenticationType, app-platform, X-XSRF-TOKEN and tenantId.
 */
interface ApiService {

    /**
     * The gateway methods all take tenantId as an Int, which is sent as its decimal text, so 12
     * goes out as "12". Header values pass through OkHttp's header check, so a value with a line
     * break throws before any request is made.
     */
    @RealEntity
    @GET("https://api-gateway.example/permission/workspace/getWorkbench")
    fun getWorkbench(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
    ): Observable<WorkbenchEntity>

    @GET("api/product/cmsHuainhAccout/gethnh")
    fun getcmsHuainhAccoutIsApply(): Observable<HunaihRegisterInfoBean>

    /**
     * This builds the same request as oaMune with id "gzbgl" and returns the same cwyzData type.
     */
    @RealEntity
    @GET("https://api-gateway.example/oa/model/list/gzbgl")
    fun gzbgl(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
    ): Observable<cwyzData>

    /**
     * The String parameters are non-null, so an empty title or date is still sent as "startDate="
     * rather than left out. Callers that want no filter get an empty-valued key.
     */
    @GET("api/hbb/hbb/disclosure/user/all/page")
    fun helpNewList(
        @Query("sort") sort: Int,
        @Query("pageNum") pageNum: Int,
        @Query("startDate") startDate: String,
        @Query("disclosureTitle") disclosureTitle: String,
        @Query("endDate") endDate: String,
        @Query("pageSize") pageSize: Int
    ): Observable<DisclosureInfoEntity>

    /**
     * An ArrayMap body goes through the configured converter like any other object. Its keys
     * become the body's field names.
     */
    @RealEntity
    @POST("api/system/hsBank/init")
    fun hsBankInit(@Body params: ArrayMap<String, Any>): Observable<BankInfoEntity>

    /**
     * pageSize is a String here but an Int in other methods. Retrofit sends both as text, so "20"
     * and 20 produce the same query.
     */
    @RealEntity
    @GET("https://api-gateway.example/notify/im/page")
    fun imPage(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: String,
    ): Observable<ImResponseData>

    /**
     * The uuid is URL-encoded into the path segment, so a "/" inside it cannot add another
     * segment.
     */
    @POST("api/app/cmsPersonalLetter/read/{uuid}")
    fun imReadMessage(@Path("uuid") uuid: String)

    /**
     * FormUrlEncoded needs at least one Field. The form keys are "send" and "receive", not the
     * Kotlin parameter names.
     */
    @FormUrlEncoded
    @POST("api/app/cmsPersonalLetter/save")
    fun imSendMessage(
        @Field("appId") appId: String,
        @Field("content") content: String,
        @Field("send") sendUserId: String,
        @Field("receive") receiveUserId: String,
    )

    @RealEntity
    @GET("api/app/cmsPersonalLetter/unread/count")
    fun imUnReadMessageCount(): Int

    /**
     * A RequestBody is sent as-is and skips the converter. The caller picks the media type and
     * content.
     */
    @RealEntity
    @POST("api/product/cmsHuainhAccout/isfocusByHnh")
    fun isFocusByHnh(@Body json: RequestBody): Observable<IsFocus>

    @RealEntity
    @GET("/api/app/appAudit/judgeAudit")
    fun judgeAudit(): Observable<String>

    @RealEntity
    @POST("https://api-gateway.example/permission/leave/lock")
    fun leaveLock(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Body params: ApplyLeaveDays
    ): Observable<LockSuccessData>

    /**
     * Both values are Ints and are always sent. There is no optional form of this call.
     */
    @GET("/api/live-api/live/likeById")
    fun likeById(@Query("id") id: Int, @Query("num") num: Int): Observable<String>

    @RealEntity
    @POST("api/app/appUserComment/likeNum")
    fun likeCommentList(@Body json: ArrayMap<String, String>): Observable<CommentLike>

    /**
     * This call has no RealEntity marker, unlike the other content calls in this file.
     */
    @GET("/api/system/advPlate/listByPlate")
    fun listByPlate(
        @Query("channelId") channelId: String,
        @Query("columnId") columnId: String
    ): Observable<ArrayList<NewsAdEntity>>

    /**
     * The Kotlin names do not match the query keys. pageNum is sent as "page" and pageSize as
     * "limit". This store group authenticates with a single "token" header instead of the gateway
     * set.
     */
    @RealEntity
    @GET("media-edit.exampleplatform-api/app/convergence/userbalance/api/listByTransactionDetailUser")
    fun listByTransactionDetailUser(
        @Header("token") token: String,
        @Query("shopName") shopName: String,
        @Query("page") pageNum: Int,
        @Query("limit") pageSize: String
    ): Observable<StoreRecordPageEntity>

    @RealEntity
    @GET("https://api-gateway.example/oa/task/listComment")
    fun listComment(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("taskId") id: String,
        @Query("type") type: String
    ): Observable<TaskCommentData>

    @RealEntity
    @GET("api/app/content/listForFlyingCard")
    fun listForFlyingCard(
        @Query("channelId") channelId: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): Observable<BaseApiData<ArrayList<FlyCardItem>>>

    @GET("api/app/plate_channel/listForFlyingCard")
    fun listForFlyingCardChannel(): Observable<ArrayList<FlyCardChannelItem>>

    /**
     * listForNewsByChannelIdToHuaiNan has the same path, keys and return type. The two methods
     * build identical requests, so changing the endpoint in one does not change the other.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun listForNewsByChannelId(
        @Query("channelId") channelId: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("columnId") columnId: String
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun listForNewsByChannelIdToHuaiNan(
        @Query("channelId") channelId: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("columnId") columnId: String
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * tenantId is sent twice, once as a header and once as a query parameter. Callers pass it
     * separately to each, so the two values can differ.
     */
    @RealEntity
    @GET("https://api-gateway.example/permission/router/listRouterByUserId")
    fun listRouterByUserId(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("tenantId") tenantIdQuery: Int,
        @Query("roleCode") roleCode: String,
        @Query("sysMenuQueryType") sysMenuQueryType: Int
    ): Observable<RouterResponse>

    @RealEntity
    @GET("https://api-gateway.example/permission/tenant/dept/listTenantDeptTree")
    fun listTenantDeptTree(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
    ): Observable<ChannelResponse>

    /**
     * This uses the same URL and headers as listTenantDeptTree. Only the type the response is
     * parsed into differs.
     */
    @RealEntity
    @GET("https://api-gateway.example/permission/tenant/dept/listTenantDeptTree")
    fun listTenantDeptTreeOld(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
    ): Observable<listTenantDeptTree>

    @POST("api/app/logout")
    fun logOut(): Observable<Any>

    @RealEntity
    @POST("api/app/login")
    fun login(@Body params: LoginParams): Observable<CodeLoginEntity>

    @GET("/api/mall-portal/web/sso/loginMall")
    fun loginMall(): Observable<LoginMallEntity>

    @GET("api/app/cmsLostBiz/list")
    fun lostCategoryChildList(@Query("lostCateId") id: String): Observable<ArrayList<LoseCategoryItem>>

    @GET("api/app/cmsLostCategory/list")
    fun lostCategoryList(): Observable<ArrayList<LoseCategoryEntity>>

    /**
     * Reporting calls sign with x-signature and x-client-id instead of a bearer token. Here
     * tenantId is a String, not an Int.
     */
    @RealEntity
    @POST("https://api-gateway.example/datatracker/escalation/manuscript")
    fun manuscript(
        @Header("x-signature") x_signature: String,
        @Header("x-client-id") x_client_id: String,
        @Header("app-platform") app_platform: String,
        @Header("tenantId") tenantId: String,
        @Body params: LogArticleEntity
    ): Observable<AddCartStateEntity>

    /**
     * This has the same header scheme as manuscript. Only the path and body type differ.
     */
    @RealEntity
    @POST("https://api-gateway.example/datatracker/escalation/manuscriptTime")
    fun manuscriptTime(
        @Header("x-signature") x_signature: String,
        @Header("x-client-id") x_client_id: String,
        @Header("app-platform") app_platform: String,
        @Header("tenantId") tenantId: String,
        @Body params: LogArticleTimeEntity
    ): Observable<AddCartStateEntity>

    @RealEntity
    @POST("https://api-gateway.example/calendar/meetingRoom/lock")
    fun meetingRoomLock(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Body params: MeetingRoom
    ): Observable<SuccessData>

    @RealEntity
    @GET("media-edit.exampleplatform-api/app/convergence/mediaslideshow/api/CentralQueryAll")
    fun middleBannerList(
        @Header("token") token: String,
        @Query("convergenceMediaId") convergenceMediaId: String
    ): Observable<StoreBannerList>

    @RealEntity
    @POST("media-edit.exampleplatform-api/app/convergence/shop/api/entranceByShop")
    fun myShopList(
        @Header("token") token: String,
    ): Observable<StoreMyShopPageEntity>

    @RealEntity
    @POST("api/app/reportControl/addCommentControl")
    fun newReportControl(
        @Body reportInfoEntity: ReportInfoEntity
    ): Observable<ResultEntity>

    @RealEntity
    @GET("https://api-gateway.example/oa/activity/nextSelectNodeList")
    fun nextSelectNodeList(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("taskId") id: String,
    ): Observable<NodeListData>

    /**
     * The id fills the {id} path segment, so 42 requests ".../findDetailById/42".
     */
    @RealEntity
    @GET("https://api-gateway.example/notify/notice/findDetailById/{id}")
    fun noticeFindDetailById(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Path("id") id: Int
    ): Observable<NoticeResponse>

    /**
     * The request shape matches imPage and the result is parsed into the same ImResponseData.
     */
    @RealEntity
    @GET("https://api-gateway.example/notify/notice/page")
    fun noticePage(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: String,
    ): Observable<ImResponseData>

    @RealEntity
    @GET("https://api-gateway.example/oa/category/page")
    fun oaCategory(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: String,
    ): Observable<CategoryMenuData>

    /**
     * The body is declared as Any, so any object the converter can serialize is accepted. This
     * differs from oaReject, which requires OaCompleteData.
     */
    @RealEntity
    @POST("https://api-gateway.example/oa/task/complete")
    fun oaComplete(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Body params: Any
    ): Observable<SuccessData>

    @RealEntity
    @GET("https://api-gateway.example/permission/workspace/getUser")
    fun oaGetUser(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
    ): Observable<oaUserResponseData>

    /**
     * The id is encoded into the last path segment, so "gzbgl" requests ".../oa/model/list/gzbgl".
     */
    @RealEntity
    @GET("https://api-gateway.example/oa/model/list/{id}")
    fun oaMune(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Path("id") id: String
    ): Observable<cwyzData>

    /**
     * This call has no RealEntity marker, unlike the other gateway calls in this file.
     */
    @POST("https://api-gateway.example/notify/im/read/{id}")
    fun oaRead(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Path("id") id: Int
    ): Observable<SuccessData>

    @RealEntity
    @POST("https://api-gateway.example/oa/task/reject")
    fun oaReject(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Body params: OaCompleteData
    ): Observable<SuccessData>


    @RealEntity
    @GET("https://api-gateway.example/oa/flow/viewList")
    fun oaViewList(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("categoryCode") categoryCode: String
    ): Observable<ViewListData>

    /**
     * A null type leaves "type" out of the query entirely. Any non-null value is sent.
     */
    @RealEntity
    @GET("api/app/message/oneClickReadAll")
    fun oneClickReadAll(@Query("type") type: Int?): Observable<String>

    /**
     * oneKeyLoginBy differs only in its path. Both send a HashMap body and parse a
     * CodeLoginEntity.
     */
    @RealEntity
    @POST("api/app/oneKeyLogin")
    fun oneKeyLogin(@Body params: HashMap<String, Any>): Observable<CodeLoginEntity>

    @RealEntity
    @POST("api/app/oneKeyLoginBy")
    fun oneKeyLoginBy(@Body param: HashMap<String, Any>): Observable<CodeLoginEntity>

    @POST("api/app/appsms/smsCode")
    fun oneNewsSmsCode(@Body params: SmsParam): Observable<Any>

    @RealEntity
    @POST("media-edit.exampleplatform-api/app/convergence/shop/api/operatingData")
    fun operatingData(
        @Header("token") token: String,
        @Body params: ArrayMap<String, Any>
    ): Observable<StoreMyShopDataEntity>

    /**
     * orderPay and orderRefund take the same token and map body and return the same
     * StorePayStateEntity. Only the path differs.
     */
    @RealEntity
    @POST("media-edit.exampleplatform-api/app/convergence/order/api/pay")
    fun orderPay(
        @Header("token") token: String,
        @Body params: ArrayMap<String, Any>
    ): Observable<StorePayStateEntity>

    @RealEntity
    @POST("media-edit.exampleplatform-api/app/convergence/order/api/refund")
    fun orderRefund(
        @Header("token") token: String,
        @Body params: ArrayMap<String, Any>
    ): Observable<StorePayStateEntity>

    @GET("api/app/cmsPlateSection/pageActivities")
    fun pageActivities(
        @Query("pageId") id: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("channelId") channelId: String,
        @Query("columnId") columnId: String
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    @RealEntity
    @GET("api/app/appUserComment/pageCommentByFirstLevel")
    fun pageCommentByFirstLevel(
        @Query("pid") pid: String,
        @Query("dataObjId") dataObjId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Observable<BaseApiData<ArrayList<CommentsDetail>>>

    /**
     * A null dataObjId is left out of the query. The other parameters are always sent, empty
     * strings included.
     */
    @RealEntity
    @GET("/api/app/content/pageContentByCondition")
    fun pageContentByCondition(
        @Query("keywords") keywords: String,
        @Query("pageNum") pageNum: Int,
        @Query("id") id: String,
        @Query("dataObjId") dataObjId: Int?,
        @Query("pageSize") pageSize: String,
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * This call has no RealEntity marker and parses a bare list rather than a wrapper. pageNum is
     * sent as "pageNo". status is an Int, so it is always present.
     */
    @GET("https://api-gateway.example/oa/process/pageCurrentUserAffAirsProcessList")
    fun pageCurrentUserAffAirsProcessList(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("modelKey") modelKey: String,
        @Query("oaName") oaName: String,
        @Query("status") status: Int,
        @Query("pageNo") pageNum: Int,
        @Query("pageSize") pageSize: String,
    ): Observable<ArrayList<OfficialMealApply>>

    /**
     * Booleans are sent as "true" or "false". The call returns the to-do list entity type even
     * though the path names done tasks.
     */
    @RealEntity
    @GET("https://api-gateway.example/oa/task/pageCurrentUserDoneTaskList")
    fun pageCurrentUserDoneTaskList(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("taskTimeQueryType") taskTimeQueryType: Int,
        @Query("orderType") orderType: Int,
        @Query("modelKey") modelKey: String,
        @Query("active") active: Boolean,
        @Query("includeProcessVariables") includeProcessVariables: Boolean,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: String
    ): Observable<PageCurrentUserToDoTaskListEntity>


    /**
     * The POST variant of the done-task query moves the filters into a TaskQueryParams body and
     * returns a ResponseEntity.
     */
    @RealEntity
    @POST("https://api-gateway.example/oa/task/pageCurrentUserDoneTaskListWithVariables")
    fun pageCurrentUserDoneTaskListWithVariables(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Body params: TaskQueryParams
    ): Observable<ResponseEntity>


    /**
     * taskTimeQueryType is sent under the key "timeQueryType", not the key used by
     * pageCurrentUserDoneTaskList.
     */
    @RealEntity
    @GET("https://api-gateway.example/oa/process/pageCurrentUserProcessList")
    fun pageCurrentUserProcessList(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("modelKey") modelKey: String,
        @Query("timeQueryType") taskTimeQueryType: Int,
        @Query("pageNo") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<pageCurrentUserProcessList>



}
