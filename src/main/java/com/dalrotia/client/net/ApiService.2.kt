package com.dalrotia.client.net

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AccountDynamicData
import com.brineno.guanhuaiclient.entity.ActivityUserEntity
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.AnnouncementEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.brineno.guanhuaiclient.entity.ApprovalNode
import com.brineno.guanhuaiclient.entity.ApprovalProcessResponse
import com.brineno.guanhuaiclient.entity.ArticleAndAdDetailEntity
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.AskCategoryEntity
import com.brineno.guanhuaiclient.entity.AskEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.ChannelColumnItem
import com.brineno.guanhuaiclient.entity.ChannelResponse
import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.CircleTopicMainEntity
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.ContestBaseForMoveData
import com.brineno.guanhuaiclient.entity.CreateProIns
import com.brineno.guanhuaiclient.entity.CreateTextData
import com.brineno.guanhuaiclient.entity.CreateTextEntity
import com.brineno.guanhuaiclient.entity.FlyCardChannelItem
import com.brineno.guanhuaiclient.entity.ForgetPwdParam
import com.brineno.guanhuaiclient.entity.LearnActivityEntity
import com.brineno.guanhuaiclient.entity.LearnActivityInfoEntity
import com.brineno.guanhuaiclient.entity.MealsData
import com.brineno.guanhuaiclient.entity.MessageListEntity
import com.brineno.guanhuaiclient.entity.MineUserInfo
import com.brineno.guanhuaiclient.entity.MyPosDataAndCodeEntity
import com.brineno.guanhuaiclient.entity.NewFlyCardItem
import com.brineno.guanhuaiclient.entity.NewMyShopDataEntity
import com.brineno.guanhuaiclient.entity.OneNewsCategoryEntity
import com.brineno.guanhuaiclient.entity.OrderResponseEntity
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.PosCartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.ProcessDetailByCondition
import com.brineno.guanhuaiclient.entity.ProductCategoryResponse
import com.brineno.guanhuaiclient.entity.RankSettingEntity
import com.brineno.guanhuaiclient.entity.ResultEntity
import com.brineno.guanhuaiclient.entity.SessionEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TopicCommentEntity
import com.brineno.guanhuaiclient.entity.TopicEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.brineno.guanhuaiclient.entity.VoteInfoEntity
import com.brineno.guanhuaiclient.entity.cwyzData
import com.dalrotia.client.http.annotation.RealEntity

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @POST
    fun createProIns(
        @Header("token") token: String,
        @Url url: String,
        @Body param: CreateProIns
    ): Observable<SuccessData>

    @RealEntity
    @POST("api/app/feedback/createSession")
    fun createSupportSession(@Body param: ArrayMap<String, Any>): Observable<SessionEntity>

    /**
     * The target comes only from url. Four gateway headers plus token go out with each request,
     * and all are non-null by type.
     */
    @RealEntity
    @POST
    fun createText(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("token") token: String,
        @Url url: String,
        @Body param: CreateTextEntity
    ): Observable<CreateTextData>

    /**
     * The absolute URL in the annotation bypasses the base URL. tenantId is sent as its decimal
     * text, so 12 becomes the header value "12".
     */
    @RealEntity
    @GET("https://gateway.example/permission/tenant/dept/curUserDeptSelectTree")
    fun curUserDeptSelectTree(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int
    ): Observable<ChannelResponse>

    /**
     * cwgl and cwyz send the same headers and decode into the same type; only the path differs.
     */
    @RealEntity
    @GET("https://gateway.example/oa/model/list/cwgl")
    fun cwgl(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int
    ): Observable<cwyzData>

    @RealEntity
    @GET("https://gateway.example/oa/model/list/cwyz")
    fun cwyz(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int
    ): Observable<cwyzData>

    /**
     * 解绑
     */
    @RealEntity
    @POST("api/app/society/delBind")
    fun delBind(@Body param: HashMap<String, Any>): Observable<CodeLoginEntity>

    /**
     * 从黑名单中移出
     */
    @RealEntity
    @GET("api/app/blackUser/delBlackUser")
    fun delBlackUser(@Query("id") id: String): Observable<ResultEntity>

    /**
     * 删除消息
     */
    @RealEntity
    @GET("api/app/message/delSystemMessageById")
    fun delSystemMessageById(
        @Query("infoId") infoId: Int?,
        @Query("userId") userId: String
    ): Observable<String>


    /**
     * 删除地址
     */
    @RealEntity
    @POST("/api/mall-portal/web/member/address/delete/{id}")
    fun deleteAddress(@Path("id") id: Int): Observable<AddCartStateEntity>


    @GET("/api/xxqg-api/contentProcess/deleteById/{id}")
    fun deleteById(@Path("id") id: Int?): Observable<ContestBaseForMoveData>


    /**
     * Overloads deleteById by parameter list. Unlike the other one, this is a POST to an absolute
     * URL and needs the gateway headers.
     */
    @RealEntity
    @POST("https://gateway.example/officialflow/receipt/registration/deleteById/{id}")
    fun deleteById(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Path("id") id: Int
    ): Observable<SuccessData>


    /**
     * conId is URL-encoded before substitution, so a "/" in it becomes %2F rather than a new path
     * segment.
     */
    @POST("api/app/appUserComment/deleteVir/{ConId}")
    fun deleteCommentList(@Path("ConId") conId: String): Observable<Any>


    /**
     * 删除订单
     */
    @RealEntity
    @GET("/api/mall-portal/web/order/deleteOrder")
    fun deleteOrder(@Query("orderId") orderId: Int): Observable<AddCartStateEntity>

    /**
     * Unlike createText, this sends no X-XSRF-TOKEN header.
     */
    @RealEntity
    @POST
    fun deleteRedis(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("token") token: String,
        @Url url: String,
        @Body param: ArrayMap<String, Any>
    ): Observable<SuccessData>

    /**
     * Same headers and body type as deleteRedis; only url selects the target.
     */
    @RealEntity
    @POST
    fun deleteText(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("token") token: String,
        @Url url: String,
        @Body param: ArrayMap<String, Any>
    ): Observable<SuccessData>

    @RealEntity
    @POST("api/app/appAccount/deviceRecord")
    fun deviceRecord(@Body param: ArrayMap<String, Any>): Observable<AddCartStateEntity>

    @RealEntity
    @GET("/api/mall-portal/web/cashier/enterCash")
    fun enterCash(): Observable<MyPosDataAndCodeEntity>

    @GET("/api/mall-portal/web/shop/enterShop")
    fun enterShop(): Observable<NewMyShopDataEntity>


    /**
     * 兑换
     */
    @RealEntity
    @POST("/api/mall-portal/web/virtualPay/exchangeVirtualCoin")
    fun exchangeVirtualCoin(@Body param: ArrayMap<String, Any>): Observable<ResultEntity>


    @POST("api/app/cmsFeedback/save")
    fun feedBack(
        @Query("feedbackContent") feedbackContent: String,
        @Query("feedbackType") feedbackType: String
    ): Observable<String>

    /**
     * 获取答题活动排名设置
     */
    @GET("/api/xxqg-api/activityQa/findActivityQaRankSetting/{activityId}")
    fun findActivityQaRankSetting(@Path("activityId") activityId: Int?, @Query("appId") appId: String?): Observable<RankSettingEntity>

    /**
     * 获取用户活动数据
     */
    @GET("/api/xxqg-api/activityUser/findActivityUserByUserId")
    fun findActivityUserByUserId(@Query("appId") appId: String): Observable<ActivityUserEntity>


    @GET("/api/xxqg-api/activity/findAnnouncementByActivityId/{activityId}")
    fun findAnnouncementByActivityId(@Path("activityId") activityId: Int): Observable<AnnouncementEntity>

    @GET("api/app/appAccount/findAppUserBaseInfo")
    fun findAppUserBaseInfo(): Observable<MineUserInfo>


    /**
     * processInstanceId and processId are both required here. findProcessDetailByConditionWen
     * calls the same URL without processInstanceId.
     */
    @RealEntity
    @GET("https://gateway.example/oa/process/findProcessDetailByCondition")
    fun findProcessDetailByCondition(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Query("processInstanceId") processInstanceId: String,
        @Query("processId") processId: String,

        ): Observable<ProcessDetailByCondition>

    /**
     * Sends only processId to the same endpoint as findProcessDetailByCondition.
     */
    @RealEntity
    @GET("https://gateway.example/oa/process/findProcessDetailByCondition")
    fun findProcessDetailByConditionWen(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Query("processId") processId: String,

        ): Observable<ProcessDetailByCondition>

    @GET("/api/app/subject/findSubjectDetailById/{subjectId}")
    fun findSubjectDetailById(@Path("subjectId") subjectId: String?): Observable<OneNewsCategoryEntity>


    /**
     * 调查
     */
    @GET("api/xxqg-api/vote/findById/{id}")
    fun findVoteInfoById(@Path("id") id: Int): Observable<VoteInfoEntity>

    /**
     * param is typed Any, so the body's shape is not checked at compile time.
     */
    @RealEntity
    @POST("https://gateway.example/officialflow/receipt/registration/finished")
    fun finished(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: Any
    ): Observable<SuccessData>

    /**
     * 获取飞卡内容详细项
     */
    @RealEntity
    @GET("api/app/flyingcard/pageFlyingcardCmsContentList")
    fun flyCardContentList(
        @Query("pageNum") pageNum: Int,
        @Query("relationId") relationId: String, @Query("relationType") relationType: String,
        @Query("pageSize") pageSize: String?
    ): Observable<BaseApiData<ArrayList<NewFlyCardItem>>>


    /**
     * 飞卡分类列表
     */
    @GET("api//app/flyingcard/listFlyingcardRelationNavs/{flyingcardId}")
    fun flyCardMenuList(@Path("flyingcardId") flyingcardId: String): Observable<ArrayList<FlyCardChannelItem>>

    /**
     * 忘记密码
     */
    @RealEntity
    @POST("api/app/appAccount/forgetPwd")
    fun forgetPwd(
        @Body param: ForgetPwdParam
    ): Observable<CodeLoginEntity>

    @RealEntity
    @POST("edit.exampleplatform-api/app/convergence/shop/api/generateCode")
    fun generateCode(@Header("token") token: String, @Body param: ArrayMap<String, Any>): Observable<String>

    /*生成优惠券订单*/
    @RealEntity
    @POST("/api/mall-portal/web/order/generateConfirmCouponOrder")
    fun generateConfirmCouponOrder(@Body param: ArrayMap<String, Any>): Observable<CartOrderEntityStateEntity>

    /*生成确认订单*/
    @RealEntity
    @POST("/api/mall-portal/web/order/generateConfirmOrder")
    fun generateConfirmOrder(@Body param: ArrayMap<String, Any>): Observable<CartOrderEntityStateEntity>

    /**
     * Unlike the other order endpoints, this path has no leading "/", so it resolves under the
     * base URL's path.
     */
    @RealEntity
    @POST("api/mall-portal/web/order/generateConfirmSchoolOrder")
    fun generateConfirmSchoolOrder(@Body param: ArrayMap<String, Any>): Observable<CartOrderEntityStateEntity>

    /**
     * The form key is fixed in the URL; no parameter can change it.
     */
    @RealEntity
    @GET("https://gateway.example/oa/form/generateFormByKey/affairs_user_shop")
    fun generateFormByKey(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int
    ): Observable<SuccessData>

    /*生成提交订单*/
    @POST("/api/mall-portal/web/order/generateOrder")
    fun generateOrder(@Body param: ArrayMap<String, Any>): Observable<OrderResponseEntity>

    @RealEntity
    @POST("/api/mall-portal/web/order/generateConfirmOrderByShop")
    fun generatePosConfirmOrder(@Body param: ArrayMap<String, Any>): Observable<PosCartOrderEntityStateEntity>

    @POST("/api/mall-portal/web/order/generateOrderByShop")
    fun generatePosOrder(@Body param: ArrayMap<String, Any>): Observable<OrderResponseEntity>

    /**
     * A null type is left out of the query string, so the request then carries no type parameter.
     */
    @RealEntity
    @GET("api/app/message/getAcceptMessage")
    fun getAcceptMessage(
        @Query("type") type: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String?
    ): Observable<MessageListEntity>

    /**
     * The two overloads build the same request. Both accept null, so a bare null argument is
     * ambiguous and does not compile; pass a typed value.
     */
    @RealEntity
    @GET("api/app/message/getAcceptNotReadMessageNum")
    fun getAcceptNotReadMessageNum(@Query("type") type: Int?): Observable<String>

    @RealEntity
    @GET("api/app/message/getAcceptNotReadMessageNum")
    fun getAcceptNotReadMessageNum(@Query("type") type: String?): Observable<String>

    /**
     * 文章内容
     */
    @GET("api/app/wanAccountApp/getDalrotiaAccountContent")
    fun getAccountContent(
        @Query("id") id: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String?
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * 获取文章对象
     */
    @GET("api/app/wanAccountApp/getAccountContentFocus")
    fun getAccountContentFocus(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String?
    ): Observable<ArrayList<BaseWidgetData>>


    @RealEntity
    @GET("api/app/wanAccountApp/getAccountDynamic")
    fun getAccountDynamic(
        @Query("id") id: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String?
    ): Observable<AccountDynamicData>

    /**
     * 获取活动列表
     */
    @RealEntity
    @GET("/api/xxqg-api/activity/page")
    fun getActivitiesByType(@Query("type") activityType: Int?, @Query("appId") appId: String?): Observable<BaseApiData<LearnActivityEntity>>


    /**
     * 活动详情
     */
    @GET("/api/xxqg-api/activity/preview/{activityId}")
    fun getActivityInfo(@Path("activityId") activityId: Int?, @Query("appId") appId: String): Observable<LearnActivityInfoEntity>


    /**
     * 地址列表
     */
    @GET("/api/mall-portal/web/member/address/list")
    fun getAddressList(): Observable<ArrayList<ShopAddressEntity>>

    @POST("/api/app/adv/advInfo")
    fun getAdvInfo(
        @Body param: ArrayMap<String, Any>
    ): Observable<ArrayList<BaseWidgetData>>


    @POST("/api/mall-portal/web/product/getAllCategoryProducts")
    fun getAllCategoryProducts(@Body param: ArrayMap<String, Any>): Observable<ArrayList<ProductCategoryResponse>>


    @RealEntity
    @GET
    fun getAllSection(
        @Header("token") token: String,
        @Url url: String,
        @Query("appId") appId: Int
    ): Observable<ChannelResponse>


    @GET("https://gateway.example/permission/affairs/getAllShopList/{id}")
    fun getAllShopList(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Path("id") id: Int?
    ): Observable<ArrayList<MealsData>>


    /**
     * 获取图文文章内容（ api/app/cmsPlateSection/AppGetListForNew）
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun getAnnouncementContent(
        @Query("channelId") channelId: String,
        @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * 获取栏目下图文文章内容列表（ api/app/cmsPlateSection/AppGetListForNew）
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun getAnnouncementContentByColumnId(
        @Query("columnId") columnId: String?,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String?
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    @GET("/api/system/sysTheme/getAppThemeConfigByAppId")
    fun getAppThemeConfigByAppId(): Observable<AppThemeEntity>

    @RealEntity
    @POST("https://gateway.example/oa/activity/getApprovalNodeList")
    fun getApprovalNodeList(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: ApprovalNode
    ): Observable<ApprovalProcessResponse>

    /**
     * 待我审核
     */
    @POST("/api/app/appAudit/getApproveList")
    fun getApproveList(@Body param: HashMap<String, String>): Observable<ArrayList<BaseWidgetData>>

    @POST()
    fun getApproveListForEdit(@Header("token") token: String,
                              @Header("appId") appId: String,
                              @Url url: String, @Body param: HashMap<String, String>): Observable<ArrayList<BaseWidgetData>>

    @RealEntity
    @POST("api/product/cmsContent/getContentDetailsForMove")
    fun getArticleAndAdDetail(@Body param: ArrayMap<String, Any>): Observable<ArticleAndAdDetailEntity>


    /**
     * 获取文章详情
     */
    @POST("api/product/cmsContent/getContentDetailsForMove")
    fun getArticleDetail(@Body param: ArrayMap<String, Any>): Observable<ArticleDetailEntity>

    /**
     * 获问答的类别
     */
    @GET("api/app/askCategories/list")
    fun getAskCategories(
        @Query("channelId") channelId: String,
        @Query("columnId") columnId: String?,
        @Query("type") type: Int
    ): Observable<ArrayList<AskCategoryEntity>>

    /**
     * 获问答的详情
     */
    @GET("api/app/ask/get/{id}")
    fun getAskDetail(@Path("id") id: Int?): Observable<AskEntity>

    /**
     * 获音频详情
     */
    @GET("api/product/cmsContentAudio/getAudioDetail")
    fun getAudioArticleDetail(
        @Query("id") contId: String,
        @Query("dataObjId") dataObjId: String
    ): Observable<ArticleDetailEntity>

    @GET("/api/app/appAudit/getAuditContent")
    fun getAuditContent(
        @Query("id") id: String?,
        @Query("dataObjId") dataObjId: String?
    ): Observable<ArticleDetailEntity>

    @GET
    fun getAuditContent(
        @Url url: String,
        @Query("id") id: String?,
        @Query("dataObjId") dataObjId: String?,
        @Query("appId") appId: String?
    ): Observable<ArticleDetailEntity>


    /*获取验证码*/
    @RealEntity
    @GET("/api/mall-portal/web/sso/getAuthCode")
    fun getAuthCode(@Query("telephone") telephone: String): Observable<AddCartStateEntity>

    /**
     * 列表查询
     */
    @GET("/api/mall-portal/web/cart/listByShop")
    fun getCartListByShop(
        @Query("shopId") shopId: String,
        @Query("userPackageId") packageId: String
    ): Observable<ArrayList<AddCartEntity>>

    /**
     * 获取所有频道栏目
     */
    @GET("api/app/cmsPlateSection/getAllColumn")
    fun getChannelColumns(@Query("channelId") channelId: String): Observable<ArrayList<ChannelColumnItem>>

    /**
     * 获取所有频道栏目
     */
    @GET("api/app/cmsPlateSection/getAllColumn")
    fun getChannelColumns2(
        @Query("channelId") channelId: String,
        @Query("appId") appId: String?
    ): Observable<ArrayList<PlateChannelEntity>>


    /**
     * 获取频道下的子频道
     */
    @GET("api/app/plate_channel/AppgetPlateMenu")
    fun getChannelsByPlateId(@Query("plateId") plateId: String): Observable<ArrayList<PlateChannelEntity>>

    /**
     * Builds the same request as getChannelsByPlateId; only the method name differs.
     */
    @GET("api/app/plate_channel/AppgetPlateMenu")
    fun getChannelsByPlateIdToHuaiNan(@Query("plateId") plateId: String): Observable<ArrayList<PlateChannelEntity>>


    /**
     * Query parameters are appended in declaration order. A null appUserId is omitted. The String
     * parameters are non-null, so an empty string is still sent, e.g. "topicId=".
     */
    @RealEntity
    @GET("api/app/circle/getCircle")
    fun getCircle(@Query("orderBy") orderBy: Int, @Query("searchValue") searchValue: String,
                  @Query("appUserId") appUserId: Long?, @Query("topicId") topicId: String,
                  @Query("circleId") circleId: String, @Query("contentId") contentId: String,
                  @Query("pageSize") pageSize: Int, @Query("pageNum") pageNum: Int): Observable<BaseApiData<ArrayList<TopicEntity>>>


    /**
     * 获取话题评论
     */
    @GET("api/app/circle/getComment")
    fun getCircleComment(@Query("contentId") contentId: String?): Observable<ArrayList<TopicCommentEntity>>

    /**
     * 获取手机端圈子主页
     */
    @GET("api/app/circle/getCircleMainVo")
    fun getCircleMainVo(@Query("circleId") circleId: String?): Observable<CircleEntity>

    /**
     * 获取推荐圈子
     */
    @GET("api/app/circle/getRecommendCircle")
    fun getCircleRecommendCircle(): Observable<ArrayList<CircleEntity>>

    /**
     * 圈子话题
     */
    @GET("api/app/circle/getCircleTopicMainVo")
    fun getCircleTopicMainVo(@Query("topicId") topicId: String?): Observable<CircleTopicMainEntity>

    @GET("api/app/circle/getCircleThree")
    fun getCircleTree(): Observable<ArrayList<CircleEntity>>

    /**
     * 我的圈子
     */
    @GET("api/app/circle/getUserFollow")
    fun getCircleUserFollow(@Query("followType") followType: Int): Observable<ArrayList<CircleEntity>>

    @GET("api/app/circle/getUserMainVo")
    fun getCircleUserMainVo(@Query("userId") userId: Long): Observable<UserEntity>

}
