package com.dalrotia.client.net

import android.util.ArrayMap

import com.brineno.guanhuaiclient.entity.AccountClassData
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.AddVoteResultEntity
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.CreateTextData
import com.brineno.guanhuaiclient.entity.CreateTextEntity
import com.brineno.guanhuaiclient.entity.DisclosureInfoEntity
import com.brineno.guanhuaiclient.entity.DocumentInfoUpdate
import com.brineno.guanhuaiclient.entity.LikeEntity
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.LosePubParams
import com.brineno.guanhuaiclient.entity.MessageRecordEntity
import com.brineno.guanhuaiclient.entity.PayMethodEntity
import com.brineno.guanhuaiclient.entity.PosCartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.PostPayMethodVirtualCoin
import com.brineno.guanhuaiclient.entity.QuestionActivityEntity
import com.brineno.guanhuaiclient.entity.ResponseWrapper
import com.brineno.guanhuaiclient.entity.ReturnApply
import com.brineno.guanhuaiclient.entity.ScoreRecordEntity
import com.brineno.guanhuaiclient.entity.ShareInfoEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.ShopScanStateEntity
import com.brineno.guanhuaiclient.entity.SideAdEntity
import com.brineno.guanhuaiclient.entity.SocialLoginEntity
import com.brineno.guanhuaiclient.entity.StartProcessJsonData
import com.brineno.guanhuaiclient.entity.StopProcess
import com.brineno.guanhuaiclient.entity.StoreShopRecordPageEntity
import com.brineno.guanhuaiclient.entity.StoreStateEntity
import com.brineno.guanhuaiclient.entity.StoreUserInfo
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TaskListEntity
import com.brineno.guanhuaiclient.entity.ThumbsUpParam
import com.brineno.guanhuaiclient.entity.TransferResultEntity
import com.brineno.guanhuaiclient.entity.UpdateFactorEntity
import com.brineno.guanhuaiclient.entity.UpdateZt
import com.brineno.guanhuaiclient.entity.UploadDoc
import com.brineno.guanhuaiclient.entity.UserEntity
import com.brineno.guanhuaiclient.entity.UserPayResultEntity
import com.brineno.guanhuaiclient.entity.UserResponseData
import com.brineno.guanhuaiclient.entity.Vehicle
import com.brineno.guanhuaiclient.entity.WxLoginEntity
import com.brineno.guanhuaiclient.entity.cwyzData
import com.brineno.guanhuaiclient.entity.startFlowDeptEntity
import com.brineno.guanhuaiclient.entity.startFlowEntity
import com.brineno.guanhuaiclient.entity.wenDetailEntity
import com.dalrotia.client.http.annotation.RealEntity
import com.dalrotia.client.util.AppInfoUtils

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 网络接口
 */
interface ApiService {

    @GET("/api/xxqg-api/content/setContentLike")
    fun setContentLike(@Query("id") id: Int?, @Query("type") type: Int?): Observable<LikeEntity>

    @POST("api/product/cmsHuainhAccout/cancelFocus")
    fun setHuainhAccoutCancelFollowUser(@Body body: RequestBody): Observable<Any>

    @POST("api/product/cmsHuainhAccout/focus")
    fun setHuainhAccoutFollowUser(@Body body: RequestBody): Observable<Any>

    @RealEntity
    @POST("api/app/integral/setIntegralBeans")
    fun setIntegralBeans(@Body param: ArrayMap<String, Any>): Observable<String>

    @POST("/api/mall-portal/web/virtualPay/setPayOrder")
    fun setPayMethodList(@Body param: PostPayMethodVirtualCoin): Observable<PayMethodEntity>

    @GET("api/hbb/hbb/share/user/all/page")
    fun shareList(
        @Query("pageNum") pageNum: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("pageSize") pageSize: Int
    ): Observable<ShareInfoEntity>

    @RealEntity
    @POST("/api/mall-portal/web/device/bind")
    fun shopBind(@Body param: ArrayMap<String, Any>): Observable<AddCartStateEntity>

    @RealEntity
    @GET("store.exampleplatform-api/app/convergence/shop/api/shopEntrance")
    fun shopEntranceList(
        @Header("token") token: String,
        @Query("shopId") shopId: String,
        @Query("page") pageNum: Int,
        @Query("limit") pageSize: String
    ): Observable<StoreShopRecordPageEntity>

    @RealEntity
    @POST("/api/mall-portal/web/sso/verify")
    fun shopScanCode(@Body param: ArrayMap<String, Any>): Observable<ShopScanStateEntity>

    /**
     * 获取商城退出登录
     * @param merchantId 商户号
     * @param deviceId 设备编码id
     * @param stableDeviceId 机器id每台机子的唯一标识
     * @param deviceType 终端类型
     * */
    @RealEntity
    @POST("/api/mall-portal/web/device/unbind")
    fun shopUnbind(
        @Query("merchantId") merchantId: Int,
        @Query("deviceId") deviceId: String,
        @Query("stableDeviceId") stableDeviceId: String,
        @Query("deviceType") deviceType: String
    ): Observable<AddCartStateEntity>

    @POST("api/app/adv/sideAdvertisement")
    fun sideAdvertisement(@Body param: HashMap<String, Any>): Observable<ArrayList<SideAdEntity>>

    @POST("api/app/appAccount/signInWithScore")
    fun signInWithScore(@Body body: RequestBody): Observable<Any>

    @RealEntity
    @POST("store.exampleplatform-api/app/index/smsCodeByCode")
    fun smsCodeByCode(@Header("token") token: String, @Body param: ArrayMap<String, Any>): Observable<StoreStateEntity>

    @POST("api/app/society/login")
    fun socialLogin(@Body params: LoginParams): Observable<UserEntity>

    @RealEntity
    @POST("api/app/society/login")
    fun socialLogin(@Body params: HashMap<String, Any>): Observable<SocialLoginEntity>

    @RealEntity
    @POST("https://gateway.example/officialflow/receipt/registration/startFlow")
    fun startFlow(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: startFlowEntity
    ): Observable<SuccessData>

    @RealEntity
    @POST("https://gateway.example/officialflow/receipt/dept/startFlow")
    fun startFlowDept(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: startFlowDeptEntity
    ): Observable<SuccessData>

    @RealEntity
    @POST("https://gateway.example/oa/process/startProcessWithFormByDeploymentId")
    fun startProcess(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: StartProcessJsonData
    ): Observable<SuccessData>

    @POST("/api/xxqg-api/activityQa/startQa")
    fun startQuestion(@Body param: HashMap<String, Any>): Observable<QuestionActivityEntity>

    @RealEntity
    @POST("https://gateway.example/oa/process/stopProcess")
    fun stopProcess(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: StopProcess
    ): Observable<SuccessData>

    @RealEntity
    @POST("store.exampleplatform-api/app/auth/loginByApp")
    fun storeLoginByToken(@Body param: ArrayMap<String, Any>): Observable<StoreUserInfo>

    @POST("api/app/cmsLostInfo/save")
    fun submitLosePublishInfo(@Body param: LosePubParams): Observable<Any>

    @RealEntity
    @POST
    fun submitTextToReview(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("token") token: String,
        @Url url: String,
        @Body param: ArrayMap<String, Any>
    ): Observable<CreateTextData>

    @RealEntity
    @GET("api/app/feedback/session/pageRecords")
    fun supportRecords(
        @Query("sessionId") sessionId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<MessageRecordEntity>

    @RealEntity
    @GET("api/system/task/list")
    fun taskList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<TaskListEntity>

    @RealEntity
    @POST("api/app/appAccount/thirdRegister")
    fun thirdBindingPhoneNumber(@Body body: RequestBody): Observable<SocialLoginEntity>

    @POST("api/app/ContentOperate/ThumbsUp")
    fun thumbsUp(@Body data: ThumbsUpParam): Observable<String>

    @RealEntity
    @POST("api/mall-portal/web/pay/transfer")
    fun transfer(@Body param: ArrayMap<String, Any>): Observable<TransferResultEntity>

    @RealEntity
    @POST("https://gateway.example/oa/task/transfer")
    fun transfer(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: Any
    ): Observable<SuccessData>

    /**
     * 修改收货地址
     * */
    @RealEntity
    @POST("/api/mall-portal/web/member/address/update/{id}")
    fun updateAddress(@Path("id") id: Int, @Body param: ShopAddressEntity): Observable<AddCartStateEntity>

    @RealEntity
    @GET("api/app/appAccount/updateFactor")
    fun updateFactor(): Observable<UpdateFactorEntity>

    @RealEntity
    @POST("/api/mall-portal/web/order/updateGenerateConfirmOrder")
    fun updateGenerateConfirmOrder(@Body param: ArrayMap<String, Any>): Observable<CartOrderEntityStateEntity>

    @RealEntity
    @POST("/api/mall-portal/web/order/updateGenerateConfirmOrderByShop")
    fun updateGeneratePosConfirmOrder(@Body param: ArrayMap<String, Any>): Observable<PosCartOrderEntityStateEntity>

    @RealEntity
    @POST("store.exampleplatform-api/app/convergence/user/api/updateIsWithoutCodePay")
    fun updateIsWithoutCodePay(
        @Header("token") token: String,
        @Body param: ArrayMap<String, Any>
    ): Observable<StoreStateEntity>

    @RealEntity
    @GET("/api/mall-portal/web/sso/updatePassword")
    fun updatePassword(
        @Query("password") password: String,
        @Query("verifyCode") verifyCode: String
    ): Observable<AddCartStateEntity>

    @RealEntity
    @POST("store.exampleplatform-api/app/convergence/user/api/updatePayPassword")
    fun updatePayPassword(@Header("token") token: String, @Body param: ArrayMap<String, Any>): Observable<StoreStateEntity>

    @FormUrlEncoded
    @POST("app/ResSyn/ResPushNotify")
    fun updatePushSwitch(@Field("query") query: String)

    @GET("api/app/personal/updateRelId/{relId}")
    fun updateRelId(@Path("relId") relId: String): Observable<String>

    @RealEntity
    @POST
    fun updateText(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("token") token: String,
        @Url url: String,
        @Body param: CreateTextEntity
    ): Observable<CreateTextData>

    @RealEntity
    @POST("api/app/appAccount/updateUserInfo")
    fun updateUserInfo(@Body params: RequestBody): Observable<CodeLoginEntity>

    @POST
    fun updateZt(@Header("token") token: String, @Url url: String, @Body param: UpdateZt): Observable<SuccessData>

    @RealEntity
    @Multipart
    @POST("api/product/cmsHuainhInfo/upladDoctoCont")
    fun upladDoctoCont(@Part file: MultipartBody.Part): Observable<UploadDoc>

    @RealEntity
    @GET("/api/mall-portal/web/virtualPay/useCoinsPay")
    fun useCoinsPay(
        @Query("orderId") orderId: Int,
        @Query("password") password: String,
        @Query("userPackageId") packageId: String
    ): Observable<AddCartStateEntity>

    @GET("api/hbb/hbb/disclosure/user/my/page")
    fun userHelpNewList(
        @Query("sort") sort: Int,
        @Query("pageNum") pageNum: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("pageSize") pageSize: Int
    ): Observable<DisclosureInfoEntity>

    @GET("api/system/cmsIntegralRecord/list")
    fun userIntegralRecordList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<ScoreRecordEntity>>

    @RealEntity
    @GET("/api/mall-portal/web/virtualPay/userNotify")
    fun userNotify(@Query("code") code: String): Observable<UserPayResultEntity>

    @RealEntity
    @GET("https://gateway.example/permission/tenant/user/page")
    fun userPage(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: String,
        @Query("name") name: String,
        @Query("deptCode") deptCode: String
    ): Observable<UserResponseData>

    @RealEntity
    @POST("/api/mall-portal/web/returnApply/web/create")
    fun userReturnApply(@Body param: ReturnApply): Observable<AddCartStateEntity>

    @GET("api/hbb/hbb/share/user/my/page")
    fun userShareList(
        @Query("pageNum") pageNum: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("pageSize") pageSize: Int
    ): Observable<ShareInfoEntity>

    @RealEntity
    @POST("https://gateway.example/permission/vehicle/lock")
    fun vehicleLock(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: Vehicle
    ): Observable<SuccessData>

    @RealEntity
    @GET("/api/mall-portal/web/selfPickupApp/verifyCode")
    fun verifyPickupCode(@Query("code") code: String, @Query("pickupId") pickupId: Int): Observable<AddCartStateEntity>

    @RealEntity
    @GET("/api/mall-portal/web/selfPickupApp/verifyPickupCodeManual")
    fun verifyPickupCodeManual(
        @Query("orderId") orderId: Int,
        @Query("pickupId") pickupId: Int
    ): Observable<AddCartStateEntity>

    @RealEntity
    @GET("api/xxqg-api/voteRecord/vote")
    fun vote(@Query("activityId") activityId: Int?, @Query("id") id: Int?): Observable<AddVoteResultEntity>

    @RealEntity
    @POST("/api/app/wanAccountApp/saveOrUpdate")
    fun wanAccountApp(@Body param: ArrayMap<String, Any>): Observable<String>

    @RealEntity
    @GET("/api/system/wanAccountClass/listForApp")
    fun wanAccountClass(): Observable<AccountClassData>

    @RealEntity
    @POST("store.exampleplatform-api/app/convergence/user/api/wandouPayByShop")
    fun wandouPayByShop(@Header("token") token: String, @Body param: ArrayMap<String, Any>): Observable<StoreStateEntity>

    @RealEntity
    @POST("store.exampleplatform-api/app/convergence/user/api/wandouPayToFriend")
    fun wandouPayToFriend(@Header("token") token: String, @Body param: ArrayMap<String, Any>): Observable<StoreStateEntity>

    @RealEntity
    @GET("https://gateway.example/officialflow/receipt/registration/findDetailById/{id}")
    fun wenFindDetailById(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Path("id") id: String
    ): Observable<wenDetailEntity>

    @RealEntity
    @GET("https://gateway.example/officialflow/receipt/flow/listByReceiptId/{id}")
    fun wenListByReceiptId(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Path("id") id: String
    ): Observable<ResponseWrapper>

    @RealEntity
    @POST("https://gateway.example/officialflow/receipt/registration/update")
    fun wenUpdate(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: DocumentInfoUpdate
    ): Observable<SuccessData>

    @GET("api/product/cmsContent/wholeSearch")
    fun wholeSearch(
        @Query("dataObjId") dataObjId: String,
        @Query("title") title: String,
        @Query("pageNum") pageNum: String = "1",
        @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<ArrayList<BaseWidgetData>>

    @POST("api/app/appUserComment/save")
    fun writeArticleComment(@Body param: ArticleCommentParams): Observable<Any>

    @GET("api/wechatApi/wxUser/wxLogin")
    fun wxLogin(@Query("code") code: String): Observable<WxLoginEntity>

    @RealEntity
    @GET("https://gateway.example/oa/model/list/zsgl")
    fun zsgl(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int
    ): Observable<cwyzData>
}
