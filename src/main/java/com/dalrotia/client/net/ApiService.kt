package com.dalrotia.client.net

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AddArticleData
import com.brineno.guanhuaiclient.entity.AddArticleEntity
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.AddHuaiHelpEntity
import com.brineno.guanhuaiclient.entity.AddHuaiShareEntity
import com.brineno.guanhuaiclient.entity.AddStoreEntity
import com.brineno.guanhuaiclient.entity.AddVoteEntity
import com.brineno.guanhuaiclient.entity.AddVoteResultEntity
import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.brineno.guanhuaiclient.entity.AppVersion
import com.brineno.guanhuaiclient.entity.AskEntity
import com.brineno.guanhuaiclient.entity.AuthenticationEntity
import com.brineno.guanhuaiclient.entity.BaseMsg
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CallForPaperEntity
import com.brineno.guanhuaiclient.entity.CarListResponse
import com.brineno.guanhuaiclient.entity.ChannelListEntity
import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.ContentInfo
import com.brineno.guanhuaiclient.entity.EveryDaySignEntity
import com.brineno.guanhuaiclient.entity.FocusAndBlockEntity
import com.brineno.guanhuaiclient.entity.FocusAndBlockUserEntity
import com.brineno.guanhuaiclient.entity.ImLiveRoomEntity
import com.brineno.guanhuaiclient.entity.ImTextLiveEntity
import com.brineno.guanhuaiclient.entity.IsFocus
import com.brineno.guanhuaiclient.entity.LaunchVideoEntity
import com.brineno.guanhuaiclient.entity.LearnAwardEntity
import com.brineno.guanhuaiclient.entity.LeaveResponse
import com.brineno.guanhuaiclient.entity.LogExitAppEntity
import com.brineno.guanhuaiclient.entity.LogInitEntity
import com.brineno.guanhuaiclient.entity.LogoEntity
import com.brineno.guanhuaiclient.entity.NewCodeEntity
import com.brineno.guanhuaiclient.entity.PrepayResponse
import com.brineno.guanhuaiclient.entity.ReadResponseData
import com.brineno.guanhuaiclient.entity.ResultEntity
import com.brineno.guanhuaiclient.entity.ReviewEntity
import com.brineno.guanhuaiclient.entity.SearchTabItemBean
import com.brineno.guanhuaiclient.entity.SettingEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.SignListEntity
import com.brineno.guanhuaiclient.entity.StoreOrderEntity
import com.brineno.guanhuaiclient.entity.StoreStateEntity
import com.brineno.guanhuaiclient.entity.StoreUserCodeEntity
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TaskResultEntity
import com.brineno.guanhuaiclient.entity.ThirdPayEntity
import com.brineno.guanhuaiclient.entity.TopicCommentEntity
import com.brineno.guanhuaiclient.entity.TopicEntity
import com.brineno.guanhuaiclient.entity.cwyzData
import com.dalrotia.client.http.annotation.RealEntity
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    //下载广告
    @POST("api/app/adv/advEject")
    fun advEject(@Body param: HashMap<String, Any>): Observable<AdvEjectResp>

    //Logo
    @RealEntity
    @GET("/api/app/configApp/selByAppId")
    fun configApp(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<LogoEntity>

    //发文管理
    @RealEntity
    @GET("https://gateway.example/oa/model/list/caiggl")
    fun caiggl(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int
    ): Observable<cwyzData>

    //采购管理
    @RealEntity
    @GET("https://gateway.example/oa/model/list/cggl")
    fun cggl(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int
    ): Observable<cwyzData>

    //请假申请
    @RealEntity
    @GET("https://gateway.example/oa/model/list/askForLeave")
    fun askForLeave(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int
    ): Observable<cwyzData>

    //认领任务
    @RealEntity
    @POST("https://gateway.example/oa/task/claimTask/{id}")
    fun claimTask(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int, @Path("id") id: String
    ): Observable<SuccessData>

    //放弃任务
    @RealEntity
    @POST("https://gateway.example/oa/task/abandoned")
    fun abandoned(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: ArrayMap<String, Any>
    ): Observable<AddCartStateEntity>

    //OA-二维码登录授权
    @RealEntity
    @GET("https://gateway.example/sso-server/qrcode/confirm")
    fun confirm(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Query("tempToken") tempToken: String,
        @Query("lgToken") lgToken: String
    ): Observable<SuccessData>

    //APP用户绑定接口
    @RealEntity
    @POST("https://gateway.example/permission/device/bind")
    fun bind(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Body param: Any
    ): Observable<SuccessData>

    //上报App使用时长
    @RealEntity
    @POST("https://gateway.example/datatracker/escalation/appClientTime")
    fun appClientTime(
        @Header("x-signature") signature: String,
        @Header("x-client-id") clientId: String,
        @Header("app-platform") platform: String,
        @Header("tenantId") tenantId: String,
        @Body param: LogExitAppEntity
    ): Observable<AddCartStateEntity>

    //上报App启动信息
    @RealEntity
    @POST("https://gateway.example/datatracker/escalation/appClient")
    fun appClient(
        @Header("x-signature") signature: String,
        @Header("x-client-id") clientId: String,
        @Header("app-platform") platform: String,
        @Header("tenantId") tenantId: String,
        @Body param: LogInitEntity
    ): Observable<AddCartStateEntity>

    // 检查版本更新
    @GET("api/mall-portal/web/version/getLatestVersion")
    fun checkPosAppVersion(@Query("appType") appType: String): Observable<AppVersion>

    // 检查App版本更新
    @GET("api/app/appVersion/getLatestVersion")
    fun checkAppVersion(@Query("appType") appType: String): Observable<AppVersion>

    //车辆列表
    @RealEntity
    @GET("https://gateway.example/permission/vehicle/selectList")
    fun carSelectList(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: String,
        @Query("status") status: Int
    ): Observable<CarListResponse>


    //请假天数
    @RealEntity
    @GET("https://gateway.example/permission/leave/calculateDays/7")
    fun calculateDays(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int
    ): Observable<LeaveResponse>

    //新增收货地址
    @RealEntity
    @POST("/api/mall-portal/web/member/address/add")
    fun addAddress(
        @Body param: ShopAddressEntity
    ): Observable<AddCartStateEntity>

    //清空购物车
    @RealEntity
    @GET("/api/mall-portal/web/cart/clear")
    fun clearCart(@Query("shopId") shopId: String,@Query("userPackageId") packageId: String): Observable<AddCartStateEntity>

    //绑定手机号
    @RealEntity
    @POST("api/app/society/bind")
    fun bindPhone(@Body param: HashMap<String, Any>): Observable<CodeLoginEntity>

    //商城设备绑定手机号
    @POST("/api/mall-portal/web/device/bindPhoneApp")
    fun bindPhoneApp(@Body param: ArrayMap<String, Any>): Observable<String>

    //更换手机号
    @POST("api/app/appAccount/changeMobile")
    fun bindingPhoneNumber(@Body body: RequestBody): Observable<String>

    //实名认证
    @RealEntity
    @GET("/api/app/appAccount/authentication")
    fun authentication(@Query("env") pageNo: String): Observable<AuthenticationEntity>

    //oa抄送列表
    @RealEntity
    @POST("https://gateway.example/oa/process/copy/page")
    fun copyPage(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int, @Body param: Any
    ): Observable<ReadResponseData>

    //oa我知道了
    @RealEntity
    @POST("https://gateway.example/oa/process/copy/read")
    fun copyRead(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int, @Body param: Any
    ): Observable<SuccessData>

    //OA 抄送
    @RealEntity
    @POST("https://gateway.example/oa/task/copy")
    fun copy(
        @Header("Authorization") oaToken: String,
        @Header("AuthenticationType") authenticationtype: String,
        @Header("app-platform") platform: String,
        @Header("X-XSRF-TOKEN") xsrfToken: String,
        @Header("tenantId") tenantId: Int, @Body param: Any
    ): Observable<SuccessData>

    /**
     * Fixed-path variant of createProIns. Because of the leading slash, this path always resolves
     * from the host root. The overload further down sends the same ArrayMap body to a URL the
     * caller chooses. Kotlin tells the two apart only by their parameter lists, so changing this
     * signature to match the other one will not compile.
     */
    @RealEntity
    @POST("/api/product/cmsContent/createProIns")
    fun createProIns(@Body param: ArrayMap<String, Any>): Observable<String>

    /**
     * The reviews list is sent as one JSON array in a single request, so the whole batch succeeds
     * or fails together on the client side. An empty list is still sent; nothing here rejects it.
     */
    @RealEntity
    @POST("/api/product/cmsContent/batchCreateProIns")
    //批量同意批量拒绝
    fun batchCreateProIns(@Body reviews: List<ReviewEntity>): Observable<ResultEntity>

    //征稿保存或更新
    @FormUrlEncoded
    @POST("api/app/cmsSolicitData/saveOrUpdate")
    fun cmsSolicitDataSaveOrUpdate(
        @Field("id") id: String,
        @Field("activityId") activityId: String,
        @Field("type") type: String,
        @Field("title") title: String,
        @Field("content") content: String,
        @Field("status") status: Int?
    ): Observable<Any>

    //征稿投稿
    @POST("api/product/cmsSolicit/save")
    fun cmsSolicitContribute(@Body body: RequestBody): Observable<String>

    //征稿详情
    @GET("api/app/cmsSolicitData/detail")
    fun cmsSolicitDataDetail(@Query("id") id: String): Observable<CallForPaperEntity>

    //征稿点赞
    @POST("api/app/cmsSolicitData/like")
    fun cmsSolicitDataLike(@Query("id") id: String, @Query("like") like: String): Observable<Any>

    //征稿删除
    @POST("api/app/cmsSolicitData/remove")
    fun cmsSolicitDataRemove(@Query("id") id: String): Observable<ArrayList<CallForPaperEntity>>

    @RealEntity
    @POST
    fun createProIns(@Url url: String, @Body param: ArrayMap<String, Any>): Observable<String>

    //检查话题是否已删除
    @RealEntity
    @POST("/api/app/cmsPhotographerTopic/checkTopicIsDeleted/{id}")
    fun checkTopicIsDeleted(@Path("id") relationId: String): Observable<BaseMsg>

    /**
     * pageNum and pageSize are Strings here, while channelContentQuery takes pageNum as an Int.
     * Retrofit copies them into the query as given, so the caller must pass plain decimal text,
     * for example "1" and "10". The declared result keeps the BaseApiData wrapper around the list,
     * unlike channelContentQuery, which declares the bare ArrayList. A caller moving between the
     * two must unwrap differently.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNotice")
    fun appGetListForNotice(
        @Query("sectionId") sectionId: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    //问答/求助列表
    @GET("api/app/cmsPlateSection/AppGetAskOrHelpModuleList")
    fun askList(
        @Query("channelId") channelId: String,
        @Query("columnId") columnId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<AskEntity>>

    // 文章收藏
    @POST("api/app/ContentOperate/Collection")
    fun articleCollect(@Body param: HashMap<String, Any>): Observable<Any>

    // 文章是否收藏过
    @POST("api/app/ContentOperate/queryCollection")
    fun articleIsCollect(@Body param: HashMap<String, Any>): Observable<String>


    // 文章是否点过赞
    @POST("api/app/ContentOperate/queryThumbsUp")
    fun articleIsLike(@Body param: HashMap<String, Any>): Observable<String>

    // 文章点赞
    @POST("api/app/ContentOperate/ThumbsUp")
    fun articleLike(@Body param: HashMap<String, Any>): Observable<Any>

    //信息来源渠道
    @GET("api/app/cmsGlobalSetting/list/{settingType}")
    fun cmsGlobalSettingList(@Path("settingType") settingType: String): Observable<List<SettingEntity>>

    //栏目点击列表
    @GET("/api/app/cmsPlateSection/channelContentQuery")
    fun channelContentQuery(
        @Query("channelId") channelId: String, @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<BaseWidgetData>>

    //板块下的频道列表
    @GET("/api/app/plate_channel/appPlateList")
    fun appPlateList(@Query("plateId") plateId: Int?): Observable<ChannelListEntity>

    //频道排序
    @RealEntity
    @POST("/api/app/plate_channel/addPlateSort")
    fun addPlateSort(@Body param: ArrayMap<String, Any>): Observable<String>

    /**
     * Same endpoint and the same three query parameters as channelContentQuery above; only the
     * declared element type differs. The identical response is parsed into tupianjingle items
     * instead of BaseWidgetData. Any change to the server path or parameters has to be made in
     * both methods.
     */
    @GET("/api/app/cmsPlateSection/channelContentQuery")        //品览荣誉上的点击功能用
    fun tupianjingleimianxi(
        @Query("channelId") channelId: String, @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<tupianjingle>>

    //阿里一键登录
    @RealEntity
    @POST("api/app/aliOneKeyLogin")
    fun aliOneKeyLogin(@Body param: HashMap<String, Any>): Observable<CodeLoginEntity>


    //删除某条帖子
    @RealEntity
    @POST("/api/app/cmsPhotographerTopic/deleteTopicByPublisher/{relationId}")
    fun deleteOnePost(
        @Path("relationId") relationId: String,
        @Body param: HashMap<String, Any>
    ): Observable<String>

    //商城下的上传文件
    @POST
    fun addSaveall(
        @Header("token") token: String,
        @Url url: String,
        @Body param: List<ContentInfo>
    ): Observable<SuccessData>

    //搜索的tab栏
    @GET("api/app/appSearchNavigation/list")
    fun appSearchNavigationList(): Observable<ArrayList<SearchTabItemBean>>

    //搜索的tab栏  更多的榜样
    @FormUrlEncoded
    @POST("api/app/convergence/content/api/getTopContent")
    fun postTopContent(
        @Field("categoryId") hotId: Int,
        @Field("type") type: Int,
        @Field("pageSize") pageSize: Int = 10,
        @Field("pageNum") pageNumber: Int
    ): Observable<BaseApiData<ArrayList<TopContentBean>>>

    //今日头条的output网址
    @FormUrlEncoded
    @POST("api/hbb/diseaps/toutiao")
    fun hbbToutiao(): Observable<BaseApiData<ArrayList<TopContentBean>>>

    //今日头条的output网址
    @FormUrlEncoded
    @POST("https://publish.example:8443/hbb/hbb/cms/queryContentByPage/46")
    fun hbbSearch(
        @Field("pageSize") pageSize: Int = 10,
        @Field("pageNum") pageNum: Int,
        @Field("account") account: String,
        @Field("password") password: String
    ): Observable<BaseApiData<ResultEntity>>

    //爆料提交
    @RealEntity
    @POST("api/hbb/hbb/disclosure/save")
    fun addQuestion(@Body params: AddHuaiHelpEntity): Observable<ResultEntity>

    //分享提交
    @RealEntity
    @POST("api/hbb/hbb/share/save")
    fun addShare(@Body params: AddHuaiShareEntity): Observable<ResultEntity>

    //我的收藏的列表
    @GET("/api/app/appuser/favorite")
    fun userCollectionList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<UserCollectionEntity>>
    //获取新的二维码
    @RealEntity
    @GET("/api/mall-portal/web/sso/createCode")
    fun createNewCode(@Query("qrcodeType") qrcodeType: Int, @Query("shopId") shopId: String?,@Query("orderId") orderId: String?): Observable<NewCodeEntity>

    //取消订单
    @RealEntity @POST("edit.exampleplatform-api/app/convergence/order/api/cancelOrder")
    fun cancelOrder(@Header("token") token: String?,@Body param: ArrayMap<String, Any>): Observable<StoreStateEntity>
    //获取二维码
    @RealEntity @GET("edit.exampleplatform-api/app/convergence/order/api/createCode")
    fun createCode(@Header("token") token: String?): Observable<StoreUserCodeEntity>

    //订单生成
    @RealEntity @POST("edit.exampleplatform-api/app/convergence/order/api/createOrder")
    fun createOrder(@Header("token") token: String?,@Body param: ArrayMap<String, Any>): Observable<StoreOrderEntity>

    //新增店铺
    @RealEntity
    @POST("edit.exampleplatform-api/app/convergence/shop/api/save")
    fun addShop(@Header("token") token: String, @Body param: AddStoreEntity): Observable<StoreStateEntity>

    //点赞/收藏
    //type 7=点赞 3 =收藏
    @POST("api/app/favoriteRecord/action")
    fun putLovingAndCollection(@Body param: HashMap<String, Any>): Observable<String>

    //是否收藏
    @POST("null/api/app/favoriteRecord/myFavoriteRecord")
    fun favoriteRecord(@Body param: HashMap<String, Any>): Observable<String>

    //是否关注该账号
    @RealEntity
    @GET("api/product/cmsHuainhAccout/isfocus")
    fun checkHuainhAccoutIsFollow(): Observable<IsFocus>

    //关注账号
    @RealEntity
    @POST("/api/app/accountFocusApp/saveOrUpdate")
    fun accountFocusApp(@Body param: ArrayMap<String, Any>): Observable<String>

    //取消关注账号
    @RealEntity
    @GET("/api/app/accountFocusApp/cancelFocus")
    fun cancelFocus(@Query("accountId") accountId: Long, @Query("userId") userId: String): Observable<String>

    //关注/取消关注用户
    @RealEntity
    @POST("api/app/appUserFollow/action")
    fun appUserFollow(@Body hashMap: HashMap<String, Any>): Observable<String>

    //关注的用户列表
    @RealEntity
    @GET("/api/app/appUserFollow/list")
    fun appUserFollowList(
        @Query("userId") userId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<FocusAndBlockEntity>

    //拉黑用户
    @RealEntity
    @POST("api/app/blackUser/add")
    fun addBlackUser(@Body param: ArrayMap<String, Any>): Observable<ResultEntity>

    //黑名单列表
    @GET("/api/app/blackUser/pageBlackUser")
    fun blackUserList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<FocusAndBlockUserEntity>>

    //垂直关注或取消
    @GET("api/product/cmsHuainhAccout/saveVerticalFocus/{type}")
    fun saveVerticalFocus(@Path("type") type: Int?): Observable<HuaiString>

    //问政详情里面的话题
    @POST("api/app/topic/page")
    fun questAskTopicList(@Body param: HashMap<String, Any>): Observable<QuestAskEntity>

    //问政列表
    @POST("api/app/ask/questAskPage")
    fun questAskPage(@Body param: HashMap<String, Any>): Observable<QuestAskEntity>

    //总社GIF
    @GET("api/app/adv/list/{id}/{id1}")
    fun getLaunchGifAd(
        @Path("id") tenantId: Int?,
        @Path("id1") positionId: Int?
    ): Observable<LaunchEntity>

    //视频广告，进入调这个接口
    @POST("api/app/adv/advVideo")
    fun advVideo(@Body param: HashMap<String, Any>): Observable<ArrayList<LaunchVideoEntity>>

    //点赞评论
    @POST("api/app/cmsCommentAction/doAction")
    fun putContentAccess(@Body param: HashMap<String, Any>): Observable<String>

    //申请退回虚拟币消费
    @RealEntity
    @GET("/api/mall-portal/web/virtualPay/applyRefundUseCoinsLog")
    fun applyRefundUseCoinsLog(@Query("id") id: Int): Observable<AddCartStateEntity>

    //增加用户积分
    @RealEntity
    @POST("api/app/integral/addAppUserIntegral")
    fun addAppUserIntegral(@Body param: ArrayMap<String, Any>): Observable<TaskResultEntity>

    //每日签到
    @GET("api/app/appUserSignRecord/sign")
    fun appUserSign(): Observable<EveryDaySignEntity>

    //签到记录
    @RealEntity
    @GET("api/app/appUserSignRecord/list")
    fun appUserSignRecordList(): Observable<SignListEntity>

    //答题获奖名单
    @GET("/api/xxqg-api/activityQaWinner/page")
    fun activityQaWinner(
        @Query("activityId") activityId: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String,
        @Query("appId") appId: String
    ): Observable<LearnAwardEntity>

    //活动报名
    @POST("/api/xxqg-api/activityUser/add")
    fun addActivityUser(@Body param: HashMap<String, Any>): Observable<String>

    //打卡记录
    @POST("/api/xxqg-api/clockRecord/add")
    fun addMonthRecord(@Body param: HashMap<String, Any>): Observable<String>

    //发布文章
    @POST("/api/xxqg-api/content/add")
    fun addArticle(@Body params: AddArticleEntity): Observable<AddArticleData>

    //发起投票
    @RealEntity
    @POST("api/xxqg-api/vote/appAdd")
    fun addVote(@Body params: AddVoteEntity): Observable<AddVoteResultEntity>

    //访谈记录
    @POST("/api/app/interview/addInterviewRecord")
    fun addInterviewRecord(@Body param: ArrayMap<String, Any>): Observable<String>

    //直播预约
    @RealEntity
    @POST("/api/live-api/liveBookApp/add")
    fun addLive(@Body param: HashMap<String, String>): Observable<String>

    //取消直播预约
    @RealEntity
    @GET("/api/live-api/liveBookApp/cancelBookById/{id}")
    fun cancelBookById(@Path("id") id: String): Observable<String>

    //聊天室记录
    @GET("/api/im-server/chatRoom/chatRecord/add")
    fun addChatRecord(
        @Query("liveId") liveId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<ImLiveRoomEntity>>

    //聊天室记录分页
    @GET("/api/im-server/chatRoom/chatRecord/page")
    fun chatRecord(
        @Query("liveId") liveId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<ImLiveRoomEntity>>

    //聊天室送礼物
    @RealEntity
    @POST("/api/im-server/chatRoom/sendGift")
    fun chatRoomSendGift(@Body msg: ImTextLiveEntity): Observable<String>

    //聊天室发消息
    @RealEntity
    @POST("/api/im-server/chatRoom/send")
    fun chatRoomSendMessage(@Body msg: ImTextLiveEntity): Observable<String>

    //圈子
    @POST("api/app/circle/addCircle")
    fun circleAddCircle(@Body params: CircleEntity): Observable<Any>

    /**
     * Sends the whole TopicCommentEntity as the body, the same type that circleDeleteComment
     * takes. The result is declared as Any, so callers get no typed model back and must not rely
     * on particular fields.
     */
    @POST("api/app/circle/addComment")
    fun circleAddComment(@Body comment: TopicCommentEntity): Observable<Any>

    /**
     * This is the only circle call whose declared result is CircleEntity. The converter must be
     * able to map the reply onto that type, or the Observable fails with a conversion error
     * instead of emitting.
     */
    @POST("api/app/circle/addFollow")
    fun circleAddFollow(@Body data: CircleEntity): Observable<CircleEntity>

    /**
     * Takes the same CircleEntity body type as the follow calls, so the server decides which of
     * its fields apply. The reply is untyped (Any).
     */
    @POST("api/app/circle/editZan")
    fun circleChangeLike(@Body data: CircleEntity): Observable<Any>

    /**
     * Deletion sends the full TopicCommentEntity rather than only an id. It mirrors
     * circleAddComment, so the same object a caller created or loaded can be passed back as it is.
     */
    @POST("api/app/circle/delComment")
    fun circleDeleteComment(@Body comment: TopicCommentEntity): Observable<Any>

    @RealEntity
    @POST("api/app/circle/addContent")
    fun circleReleaseContent(@Body params: TopicEntity): Observable<AddArticleData>

    /**
     * Counterpart of circleAddFollow and takes the same CircleEntity body, but its result is
     * declared as Any rather than CircleEntity.
     */
    @POST("api/app/circle/cancelFollow")
    fun circleUnFollow(@Body data: CircleEntity): Observable<Any>

    //重点、常务模块(专题)
    @GET("api/app/topicClassify/page")
    fun topicClassifyList(
        @Query("plateId") plateId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<TopicClassifyEntity>>

    //专题评论点赞
    @POST("api/app/commentAction/doAction")
    fun topicputinto(@Body topicinto: HashMap<String, Any>): Observable<TopicAction>

    //自动登录(专题)
    @POST("api/app/memberCenter/queryByUserInfo")
    fun memberCenteruser(@Body memberCenter: HashMap<String, String>): Observable<MemberCenterEntity>


    //注册激活
    @POST("api/app/encrypt/register")
    fun userRegistration(@Body param: HashMap<String, String>): Observable<LivingEntity>


    //注册账号
    @POST("api/app/encrypt/register/create")
    fun userRegistered(@Body param: HashMap<String, Any>): Observable<AlbumClassif>


    // 商品详情
    @GET("/api/mall-portal/web/product/info/{id}")
    fun postGoodsDetail(@Path("id") id: Int): Observable<GoodsDetailEntity>

    //加入购物车
    @RealEntity
    @POST("/api/mall-portal/web/cart/addCart")
    fun addCart(@Body param: ArrayMap<String, Any>): Observable<AddCartStateEntity>

    //修改购物车数据
    @RealEntity
    @POST("/api/mall-portal/web/cart/updateCart")
    fun updateCart(
        @Query("id") productId: Int,
        @Query("quantity") quantity: Int
    ): Observable<AddCartStateEntity>

    //获取购物车数据
    @RealEntity
    @GET("/api/mall-portal/web/cart/getCartList")
    fun getShoppingCarList(
        @Query("type") type: String,
        @Query("useBkTime") useBkTime: String
    ): Observable<ShoppingCarEntity>

    //删除购物车数据
    @RealEntity
    @POST("/api/mall-portal/web/cart/deleteCart")
    fun deleteCart(
        @Query("ids") productId: String,
        @Query("shopId") shopId: String,
        @Query("type") type: Int
    ): Observable<AddCartStateEntity>

    //    生成品览订单
    @RealEntity
    @POST("/api/mall-portal/web/orderInfo/generateOrderApp")
    fun generateOrderApp(
        @Query("couponId") couponId: String,
        @Body generateOrder: ArrayList<GenerateOrder>
    ): Observable<GenerateOrderApp>

    //     获取支付宝支付的订单接口
    @RealEntity
    @POST("/api/mall-portal/web/pay/createAppPay")
    fun createAppPay(@Body param: ThirdPayEntity): Observable<PrepayResponse>

    //根据会员ID获取订单列表
    @RealEntity
    @GET("/api/mall-portal/web/order/getAllOrderListApp")
    fun getAllOrderListApp(
        @Query("isPackage") isPackage: Int?,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("status") status: Int?,
        @Query("userPackageId") userPackageId: String
    ): Observable<AllListEntity>

    //订单详情
    @RealEntity
    @GET("/api/mall-portal/web/order/getAllOrderDetail")
    fun getAllOrderDetail(@Query("orderId") orderId: String): Observable<AllDetialEntity>

    //取消订单
    @RealEntity
    @GET("/api/mall-portal/web/order/cancelUserOrder")
    fun cancelUserOrder(@Query("orderId") orderId: Int): Observable<AddCartStateEntity>

    //确认收货
    @RealEntity
    @GET("/api/mall-portal/web/order/confirmReceiveOrder")
    fun confirmReceiveOrder(@Query("orderId") orderId: Int): Observable<AddCartStateEntity>

    //根据会员ID获取订单列表
    @RealEntity
    @GET("/api/mall-portal/web/order/list")
    fun getUserOrderList(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("status") status: String,
        @Query("userId") userId: Int
    ): Observable<AllOrderEntity>

    //删除订单
    @RealEntity
    @POST("/api/mall-portal/web/order/deleteOrderApp")
    fun deleteOrderApp(
        @Query("orderId") orderId: Int,
        @Query("status") status: Int
    ): Observable<AddCartStateEntity>

    //品览生成提现点赞积分提现转账
    @RealEntity
    @POST("edit.example/xxqg-api/webIntegralTransferRecord/add")
    fun webIntegralTransferRecordAdd(@Body params: ArrayMap<String, Any>): Observable<CashWithdrawalEntity>

    //自动登录(品览)
    @POST("api/app/encrypt/getUserInfo")
    fun getUserInfo(@Body memberCenter: HashMap<String, String>): Observable<UserEntity>

    //关注(取消关注)
    @RealEntity
    @GET("api/app/cmsPhotographerTopic/followPHPDetail/{tid}")
    fun followPHPDetail(@Path("tid") id: String): Observable<AddArticleEntity>

    //关注列表
    @RealEntity
    @GET("api/app/cmsPhotographerTopic/getFollowPHPList")
    fun getFollowPHPList(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<AttentionList>>

    //一键留言
    @POST("api/app/cmsMessageForIm/selectByAccout")
    fun selectByAccout(@Body param: HashMap<String, Any>): Observable<SelectByAccoutEntity>

    //话题引导(抓取关键字)
    @RealEntity
    @POST("api/app/cmsPhotographerTopic/guessTopic")
    fun guessTopic(@Body guessTopic: GuessTopicEntity): Observable<AddArticleEntity>

    //工作流测试接口
    @RealEntity
    @POST("/api/act/nodes/create")
    fun updateContent(
        @Body body: RequestBody
    ): Observable<AddArticleEntity>

    //身份证照片认证
    @RealEntity
    @POST("api/app/identityAuth/validateIdentityPhoto")
    fun validateIdentityPhoto(@Body param: HashMap<String, Any>): Observable<Any>

    //人脸认证
    @RealEntity
    @POST("api/app/identityAuth/validateIdentityFace")
    fun validateIdentityFace(@Body param: HashMap<String, String>): Observable<AddArticleEntity>

    //认证信息录入
    @RealEntity
    @POST("api/app/identityAuth/validateIdentityInfo")
    fun validateIdentityInfo(@Body param: HashMap<String, Any>): Observable<String>

    //提交认证申请
    @RealEntity
    @POST("api/app/identityAuth/submitIdentity")
    fun submitIdentity(@Body param: HashMap<String, Any>): Observable<Any>

    // 热搜词列表
    @GET("api/app/searchingRecords/hotsearch")
    fun getHotSearchList(): Observable<ArrayList<SearchRecordInfoBean>>

    // 我的记录
    @GET("api/app/searchingRecords/selfrecord")
    fun getRecordList(): Observable<ArrayList<SearchRecordInfoBean>>

    // 删除我的记录
    @POST("api/app/searchingRecords/removeSelfrecord")
    fun removeSelfrecord(@Query("accountId") id: String): Observable<String>

    //提交
    @POST("api/mall-portal/web/wyshop/saveGoods")
    fun saveGoods(@Body param: HashMap<String, Any>): Observable<String>

    //查询新продукты
    @GET("api/mall-portal/web/product/newadd/{id}")
    fun newadd(@Path("id") id: Int): Observable<NewaddEntity>

    //垂直归属的用户信息
    @GET("api/app/article/getArticleConnectHuaiAccount/{id}")
    fun getArticleConnectHuaiAccount(@Path("id") id: Int): Observable<GetArticleConnectHuaiAccountEntity>

    //hot
    @POST("api/app/readrecord/add")
    fun hotadd(@Body param: HashMap<String, Any>): Observable<String>

    /**
     * Posts to the upvote path, not to the read-record path used by hotadd above, although both
     * take the same HashMap body and return a String. The method names do not tell the two
     * endpoints apart, so check the path before reusing either one.
     */
    @POST("api/app/upvote/add")
    fun hotadd2(@Body param: HashMap<String, Any>): Observable<String>

    //hot1
    @POST("api/app/appCMSV6Click/append")
    fun hotadd3(@Body param: HashMap<String, Any>): Observable<String>

    //    品览二维码判断
    @RealEntity
    @GET("/api/mall-portal/web/sso/decode")
    fun queryDecode(@Query("accessToken") accessToken: String): Observable<PinLanDecodeEntity>

    //     品览二维码确认登录
    @RealEntity
    @GET("/api/mall-portal/web/sso/confirm")
    fun queryConfirm(
        @Query("accessToken") accessToken: String,
        @Query("type") type: String
    ): Observable<PinLanDecodeEntity>

    //     品览二维码取消登录
    @RealEntity
    @GET("/api/mall-portal/web/sso/cancel")
    fun queryCancel(@Query("accessToken") accessToken: String): Observable<AddCartStateEntity>

    // 查文章是否点过赞
    @RealEntity
    @GET("/api/app/reading_club/hasLiked")
    fun hasLiked(@Query("contentId") contentId: String): Observable<String>
}
