package com.dalrotia.client.net

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.ActivityInfoEntity
import com.brineno.guanhuaiclient.entity.ActivitySubmitWithUserIdEntity
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.AllQuestionRecordEntity
import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AwardUserListEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CbTokenData
import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.ContentRequest
import com.brineno.guanhuaiclient.entity.DocumentInfo
import com.brineno.guanhuaiclient.entity.GoodsResponseData
import com.brineno.guanhuaiclient.entity.LoginParam
import com.brineno.guanhuaiclient.entity.MeetingResponse
import com.brineno.guanhuaiclient.entity.MeetingRoomResponse
import com.brineno.guanhuaiclient.entity.MessageEntity
import com.brineno.guanhuaiclient.entity.NewsListResponse
import com.brineno.guanhuaiclient.entity.OrderDetail
import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListEntity
import com.brineno.guanhuaiclient.entity.PicSetItem
import com.brineno.guanhuaiclient.entity.PickupDataEntity
import com.brineno.guanhuaiclient.entity.PosOrderPrint
import com.brineno.guanhuaiclient.entity.PreDecreaseData
import com.brineno.guanhuaiclient.entity.QueryTextResponse
import com.brineno.guanhuaiclient.entity.QueryTransferResultEntity
import com.brineno.guanhuaiclient.entity.RealCodeLoginEntity
import com.brineno.guanhuaiclient.entity.ReportReleaseParams
import com.brineno.guanhuaiclient.entity.ResponseEntity
import com.brineno.guanhuaiclient.entity.ResultEntity
import com.brineno.guanhuaiclient.entity.SaveAskEntity
import com.brineno.guanhuaiclient.entity.SaveOrUpdateResponse
import com.brineno.guanhuaiclient.entity.SearchUserBean
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.SendMessageEntity
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.ShopScanStateEntity
import com.brineno.guanhuaiclient.entity.ShortVideoEntity
import com.brineno.guanhuaiclient.entity.SignInEntity
import com.brineno.guanhuaiclient.entity.SmsParam
import com.brineno.guanhuaiclient.entity.StorePayMethod
import com.brineno.guanhuaiclient.entity.StoreStateEntity
import com.brineno.guanhuaiclient.entity.StoreUserOrderEntity
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TaskQueryParams
import com.brineno.guanhuaiclient.entity.TopicParamEntity
import com.brineno.guanhuaiclient.entity.WenResultData
import com.brineno.guanhuaiclient.entity.pageCurrentUserProcessList
import com.dalrotia.client.http.annotation.RealEntity

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap
import java.util.List
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * drawId is nullable. When it is null, Retrofit leaves the drawId query parameter out of the
     * URL instead of sending an empty value.
     */
    @GET("/api/xxqg-api/activityQaWinner/pageDetails")
    fun pageDetails(
        @Query("drawId") drawId: Int?, @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String, @Query("appId") appId: String
    ): Observable<AwardUserListEntity>

    /**
     * The URL is absolute, so the base URL is not used. Every gateway call sends the same five
     * headers. None of them is nullable, so a null is rejected at compile time rather than the
     * header being omitted.
     */
    @RealEntity
    @GET("https://gateway.example/officialflow/receipt/registration/pageList")
    fun pageList(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: String,
        @Query("status") status: Int
    ): Observable<WenResultData?>

    /**
     * This takes the same parameters and returns the same response type as pageList; only the path
     * differs.
     */
    @RealEntity
    @GET("https://gateway.example/officialflow/receipt/registration/pageMineList")
    fun pageMineList(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: String,
        @Query("status") status: Int
    ): Observable<WenResultData?>


    /**
     * The tenant id goes out twice, once as the tenantId header and once as the tenantId query
     * parameter. They are separate arguments, so callers must supply both, and nothing here keeps
     * them equal.
     */
    @RealEntity
    @GET("https://gateway.example/oa/process/pageProcessList")
    fun pageProcessList(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("modelKey") modelKey: String,
        @Query("timeQueryType") taskTimeQueryType: Int,
        @Query("pageNo") pageNo: Int,
        @Query("tenantId") tenantIdInt: Int,
        @Query("currentDept") currentDept: Boolean,
        @Query("includeProcessVariables") includeProcessVariables: Boolean,
        @Query(value = "pageSize") pageSize: String
    ): Observable<pageCurrentUserProcessList?>

    /**
     * This uses the same endpoint as pageProcessList with an extra status filter. Keep the shared
     * parameters aligned when either list changes.
     */
    @RealEntity
    @GET("https://gateway.example/oa/process/pageProcessList")
    fun pageProcessListByStutus(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("modelKey") modelKey: String,
        @Query("timeQueryType") taskTimeQueryType: Int,
        @Query("status") status: Int,
        @Query("pageNo") pageNo: Int,
        @Query("tenantId") tenantIdInt: Int,
        @Query("currentDept") currentDept: Boolean,
        @Query("includeProcessVariables") includeProcessVariables: Boolean,
        @Query(value = "pageSize") pageSize: String
    ): Observable<pageCurrentUserProcessList?>

    /**
     * Unlike pageProcessList, this call sends no tenantId query parameter, currentDept or
     * includeProcessVariables, so the tenant reaches the server only through the header.
     */
    @RealEntity
    @GET("https://gateway.example/oa/process/pageCurrentUserProcessList")
    fun pageCurrentUserProcessListByStutus(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("modelKey") modelKey: String,
        @Query("timeQueryType") taskTimeQueryType: Int,
        @Query("status") status: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: String
    ): Observable<pageCurrentUserProcessList?>

    /**
     * This endpoint reads the time filter from the query name taskTimeQueryType. The process-list
     * endpoints send the same Kotlin parameter as timeQueryType, and the two names are not
     * interchangeable.
     */
    @RealEntity
    @GET("https://gateway.example/oa/task/pageCurrentUserToDoTaskList")
    fun pageCurrentUserToDoTaskList(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("taskTimeQueryType") taskTimeQueryType: Int,
        @Query("orderType") orderType: Int,
        @Query(value = "modelKey") modelKey: String,
        @Query("active") active: Boolean,
        @Query(value = "pageNo") pageNo: Int,
        @Query(value = "pageSize") pageSize: String
    ): Observable<PageCurrentUserToDoTaskListEntity>

    @RealEntity
    @POST("https://gateway.example/oa/task/pageCurrentUserToDoTaskListWithVariables")
    fun pageCurrentUserToDoTaskListWithVariables(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Body paramEntity: TaskQueryParams
    ): Observable<ResponseEntity?>

    /**
     * pageNum and pageSize are strings here and are sent verbatim, so nothing checks that they are
     * numeric.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/pageSmallChannel")
    fun pageSmallChannel(
        @Query("channelId") channelId: String, @Query("type") type: Int,
        @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String,
        @Query("columnId") columnId: String
    ): Observable<ShortVideoEntity?>

    /**
     * tabId and pageNum are omitted from the query when null, while pageSize is always sent.
     */
    @GET("/api/app/subject/pageSubjectContentList")
    fun pageSubjectContentList(
        @Query("tabId") type: Int?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<BaseWidgetData>>


    @RealEntity
    @POST("/api/mall-portal/web/sso/verifyByPos")
    fun posScanCode(@Body mCartParam: ArrayMap<String, Any>): Observable<ShopScanStateEntity?>?

    @POST("api/product/cmsHuainhInfo/toinfo")
    fun postDistributeNews(@Body requestBody: RequestBody): Observable<String>

    @RealEntity
    @POST("https://gateway.example/permission/inventory/batchPreDecrease")
    fun preDecrease(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int, @Body paramEntity: PreDecreaseData
    ): Observable<SuccessData>

    @RealEntity
    @GET("/api/mall-portal/web/cashier/print")
    fun printOrder(@Query("orderId") orderId: Int): Observable<PosOrderPrint?>?

    @POST("api/app/ActivityBaseInfo/queryActivityInfoList")
    fun queryActivityInfoList(@Body mCartParam: ArrayMap<String, Any>): Observable<ArrayList<ActivityInfoEntity>>

    @RealEntity
    @POST("api/app/ContentOperate/queryCollectionList")
    fun queryCollectionList(@Body map: HashMap<String, String>): Observable<BaseApiData<List<BaseWidgetData>>?>

    /**
     * All four query parameters are non-null, so each appears on every request.
     */
    @GET("/api/mall-portal/web/product/queryPackageProductCondition")
    fun queryPackageProductCondition(
        @Query("shopId") shopId: String,
        @Query("userPackageId") userPackageId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<ShopProductEntity>>?

    fun queryPicSetData(@Query("columnId") columnId:String,@Query("pageNum") pageNum: String,
                        @Query("pageSize") pageSize: String
    ):Observable<ArrayList<PicSetItem>?>

    @RealEntity
    @POST
    fun queryText(@Header("Authorization") Authorization: String,
                  @Header("AuthenticationType") AuthenticationType: String,
                  @Header("app-platform") appPlatform: String, @Header("token") appId: String, @Url url: String, @Body requestBody: ArrayMap<String, Any>?): Observable<NewsListResponse?>?


    @RealEntity
    @GET
    fun queryTextDetail(@Header("token") appId: String,@Url url: String,@Query("appId") appIdPlateform: Int,@Query("textId") textId: Int): Observable<QueryTextResponse?>?


    @RealEntity
    @POST
    fun queryTextShouldCheck(@Header("Authorization") Authorization: String,
                  @Header("AuthenticationType") AuthenticationType: String,
                  @Header("app-platform") appPlatform: String,
                             @Header("token") appId: String,@Url url: String, @Body requestBody: ArrayMap<String, Any>?): Observable<NewsListResponse?>?

    @RealEntity
    @GET("api/product/cmsContentSubject/getSubjectDetailBySubjectIdAndID")
    fun queryTopicArticles(
        @Query("subjectId") subjectId:String,
        @Query("id") categoryId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * The map's keys and value types are not checked at compile time; whatever is put in is handed
     * to the converter as is.
     */
    @RealEntity
    @POST("api/mall-portal/web/pay/queryTransferResult")
    fun queryTransferResult(@Body mCartParam: ArrayMap<String, Any>): Observable<QueryTransferResultEntity>?

    @RealEntity
    @POST("api/app/appAccount/certification")
    fun realNameAuthentication(@Body requestBody: RequestBody): Observable<ResultEntity?>

    @GET("/api/xxqg-api/activityQaRecord/page")
    fun recordList(
        @Query("type") activityType: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String,
        @Query("appId") appId: String
    ): Observable<AllQuestionRecordEntity?>

    @RealEntity
    @POST("/api/xxqg-api/activityQaRecord/recordUserQa")
    fun recordUserQa(@Body params: ActivitySubmitWithUserIdEntity): Observable<String?>

    /**
     * Both id and agree are plain integers in the query string of a GET, so the call carries no
     * body.
     */
    @RealEntity
    @GET("/api/mall-portal/web/virtualPay/refundUserCoin")
    fun refundUserCoin(
        @Query("id") id: Int,
        @Query("agree") agree: Int
    ): Observable<AddCartStateEntity?>

    @RealEntity
    @POST("/api/mall-portal/web/returnApply/web/update/status")
    fun refundUserOrder(@Body mCartParam: ArrayMap<String, Any>): Observable<AddCartStateEntity?>

    /**
     * LoginParam is nullable here, yet a null body fails when the request is built.
     */
    @RealEntity
    @POST("api/app/appAccount/register")
    fun regAccount(@Body param: LoginParam?): Observable<CodeLoginEntity>

    @RealEntity
    @POST("api/app/appAccount/regAccountByMobile")
    fun regAccountByMobile(@Body param: LoginParam?): Observable<RealCodeLoginEntity>

    /**
     * A RequestBody is passed through unchanged and bypasses the converter, so its content type
     * and encoding are whatever the caller built.
     */
    @POST("api/product/cmsHuainhAccout/save")
    fun registerHuainhAccout(@Body requestBody: RequestBody): Observable<Any?>

    @RealEntity
    @POST("https://gateway.example/officialflow/receipt/registration/staging")
    fun registration(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Body paramEntity: DocumentInfo
    ): Observable<SuccessData>

    @POST("api/app/cmsCollectReportContent/save")
    fun releaseReport(@Body report: ReportReleaseParams): Observable<Any?>

    /**
     * The body is typed Any, so what goes on the wire depends on the runtime class of param as the
     * converter handles it.
     */
    @RealEntity
    @POST
    fun replaceEdit(@Body param: Any, @Url url: String): Observable<CbTokenData?>

    @POST("api/app/cmsCollectReportContent/addComment")
    fun reportAddComment(@Body topic: TopicParamEntity): Observable<Any?>

    @POST("api/app/cmsCollectReportContent/addFollow")
    fun reportAddFollow(@Body topic: TopicParamEntity): Observable<Any?>

    @POST("api/app/cmsCollectReportContent/addLike")
    fun reportAddLike(@Body topic: TopicParamEntity): Observable<Any?>

    @RealEntity
    @POST("api/app/reportControl/save")
    fun reportControl(@Body mCartParam: ArrayMap<String, Any>): Observable<ResultEntity>?

    @POST("api/app/cmsCollectReportContent/deleteComment")
    fun reportDeleteComment(@Body topic: TopicParamEntity): Observable<Any?>

    @POST("api/app/cmsCollectReportContent/unFollow")
    fun reportUnFollow(@Body topic: TopicParamEntity): Observable<Any?>

    @POST("api/app/cmsCollectReportContent/unLike")
    fun reportUnLike(@Body topic: TopicParamEntity): Observable<Any?>

    @RealEntity
    @POST
    fun reviewText(@Header("Authorization") Authorization: String,
                   @Header("AuthenticationType") AuthenticationType: String,
                   @Header("app-platform") appPlatform: String,
                             @Header("token") appId: String,@Url url: String, @Body requestBody: ArrayMap<String, Any>?): Observable<SuccessData?>?

    @RealEntity
    @POST("api/app/ask/save")
    fun saveAskQuestion(@Body params: SaveAskEntity): Observable<String?>


    @RealEntity
    @POST("editor.exampleplatform-api/app/convergence/complaint/api/save")
    fun saveFeedback(@Header("token") token: String,@Body requestBody: ArrayMap<String, Any>?): Observable<StoreStateEntity?>?

    @RealEntity
    @POST
    fun saveKeyword(@Header("token") token: String,@Body param: Any?,@Url url: String): Observable<SuccessData?>

    /**
     * appId is sent as a header here, not as a query parameter.
     */
    @RealEntity
    @POST
    fun saveOrUpdate(
        @Header("token") token: String,
        @Header("appId") appId: String,
        @Url url: String, @Body param: ContentRequest
    ): Observable<SaveOrUpdateResponse?>

    /**
     * token and lgToken are each dropped from the query string when null, so the request may carry
     * either, both or neither.
     */
    @RealEntity
    @GET("https://gateway.example/sso-server/qrcode/scan")
    fun scan(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query(value = "token") token: String?,
        @Query(value = "lgToken") lgToken: String?
    ): Observable<SuccessData>

    @RealEntity
    @POST("/api/mall-portal/web/sso/verify")
    fun scanCode(@Body mCartParam: ArrayMap<String, Any>): Observable<AddCartStateEntity?>?

    @RealEntity
    @GET("https://gateway.example/calendar/schedule/findById/{id}")
    fun scheduleFindDetailById(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Path("id") id: Int
    ): Observable<MeetingResponse>?

    @GET("api/product/cmsContent/wholeSearch")
    fun searchCircle(@Query("dataObjId") dataObjId: String,@Query("title") title: String,@Query("pageNum") pageNum: String,
               @Query("pageSize") pageSize: String):Observable<ArrayList<CircleEntity>>?


    @GET("/api/mall-portal/web/product/queryProductCondition")
    fun searchShopPosProductList(
        @Query("receiveWay") type: String,
        @Query("keyword") keyword: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String,
        @Query("tag") tag: String
    ): Observable<ArrayList<ShopProductEntity>>


    /**
     * This uses the same endpoint and query as searchCircle; only the element type the response is
     * parsed into differs.
     */
    @GET("api/product/cmsContent/wholeSearch")
    fun searchUser(@Query("dataObjId") dataObjId: String,@Query("title") title: String,@Query("pageNum") pageNum: String,
               @Query("pageSize") pageSize: String):Observable<ArrayList<SearchUserBean>>


    /**
     * sectionId and pageNum are left out of the query when null, but title and pageSize are always
     * sent.
     */
    @RealEntity
    @GET("api/system/cmsPlateSection/sectionQuery")
    fun sectionQuery(
        @Query("sectionId") sectionId: Int?,
        @Query("pageNum") pageNum: Int?,
        @Query("title") title: String,
        @Query("pageSize") pageSize: String): Observable<BaseApiData<ArrayList<BaseWidgetData>>?>?


    @RealEntity
    @POST("editor.exampleplatform-api/app/convergence/order/api/selOrder")
    fun selOrder(@Header("token") token: String, @Body mCartParam: ArrayMap<String, Any>): Observable<StoreUserOrderEntity?>?

    @GET("/api/mall-portal/web/selfPickupApp/selOrder")
    fun selPickupOrder(
        @Query("status") status: Int,
        @Query("shopId") shopId: Int,
        @Query("pickupId") pickupId: Int,
        @Query("mobile") mobile: String,
        @Query("beginTime") beginTime: String,
        @Query("endTime") endTime: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<OrderDetail>>?

    @GET("/api/mall-portal/web/selfPickupApp/selSelfPickupData")
    fun selSelfPickupData(
        @Query("shopId") shopId: Int,
        @Query("pickupId") pickupId: Int
    ): Observable<PickupDataEntity?>?


    @POST("api/app/cmsPlateSection/selTitleFlowBySection")
    fun selTitleFlowBySection(@Body requestParams: ArrayMap<String, Any>): Observable<ArrayList<BaseWidgetData>>?

    @GET("/api/app/AppColor/selectAppColor")
    fun selectAppColor(
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<AppColorEntity>>?

    @RealEntity
    @GET("api/product/cmsContentAccessRecord/selectCmsContentByUserId")
    fun selectCmsContentByUserId(
        @Query("userId") userId: String,@Query("title") title: String,@Query("pageSize") pageSize: Int?,
        @Query("pageNum") pageNum: Int?
    ):Observable<BaseApiData<List<BaseWidgetData>>?>

    @RealEntity
    @POST("editor.exampleplatform-api/app/convergence/user/api/selectIsWithoutCodePay")
    fun selectIsWithoutCodePay(@Header("token") token: String): Observable<StorePayMethod?>?


    @RealEntity
    @GET("https://gateway.example/permission/inventory/selectList")
    fun selectList(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("goodsName") goodsName: String,
        @Query("type") type: String
    ): Observable<GoodsResponseData>

    /**
     * The trailing 1 is a fixed path segment, not a parameter, and it is sent on every call.
     */
    @RealEntity
    @GET("https://gateway.example/calendar/meetingRoom/selectMeetingRoomList/1")
    fun selectMeetingRoomList(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): Observable<MeetingRoomResponse>?

    @GET("/api/xxqg-api/clockRecord/selectMonthRecord")
    fun selectMonthRecord(@Query("userId") userId: String,@Query("appId") appId: String): Observable<SignInEntity?>

    @RealEntity
    @POST
    fun selfApprove(@Header("token") token: String?,@Body requestBody: Any?, @Url url: String?): Observable<SuccessData>

    @GET("/api/mall-portal/web/selfPickupApp/list")
    fun selfPickupList(
        @Query("gs") gs: String,
        @Query("name") name: String,
        @Query("shopId") shopId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<SelfPickupEntity>>


    @POST("api/app/appsms/sendChangePhoneNumberCode")
    fun sendChangePhoneNumberCode(@Body param: SmsParam?): Observable<Any?>

    /**
     * A null SmsParam fails at request time, not at compile time.
     */
    @POST("api/app/appsms/sendCode")
    fun sendSmsCode(@Body param: SmsParam?): Observable<Any?>

    @RealEntity
    @POST("api/app/feedback/send")
    fun sendSupport(@Body param: MessageEntity?): Observable<SendMessageEntity?>

}
