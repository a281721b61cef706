package com.dalrotia.client.net

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.B2bShopEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CallForPaperEntity
import com.brineno.guanhuaiclient.entity.CategoryEntity
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.brineno.guanhuaiclient.entity.CommonResultEntity
import com.brineno.guanhuaiclient.entity.DayChannel
import com.brineno.guanhuaiclient.entity.HelpRankEntity
import com.brineno.guanhuaiclient.entity.LiveMoreEntity
import com.brineno.guanhuaiclient.entity.MessageInfoEntity
import com.brineno.guanhuaiclient.entity.NewBaseWidgetData
import com.brineno.guanhuaiclient.entity.NewTopicCategoryEntity
import com.brineno.guanhuaiclient.entity.NewTopicEntity
import com.brineno.guanhuaiclient.entity.OneShopDetailEntity
import com.brineno.guanhuaiclient.entity.OneShopEntity
import com.brineno.guanhuaiclient.entity.OrderListEntity
import com.brineno.guanhuaiclient.entity.PackageInfo
import com.brineno.guanhuaiclient.entity.ProductDetailData
import com.brineno.guanhuaiclient.entity.ReportCommentEntity
import com.brineno.guanhuaiclient.entity.ReportEntity
import com.brineno.guanhuaiclient.entity.ReportThemeEntity
import com.brineno.guanhuaiclient.entity.SchoolInfoEntity
import com.brineno.guanhuaiclient.entity.SectionInfo
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.ShareEntity
import com.brineno.guanhuaiclient.entity.ShootCommentEntity
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.brineno.guanhuaiclient.entity.ShopHomeNavResponse
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.ShopReason
import com.brineno.guanhuaiclient.entity.SignConfigEntity
import com.brineno.guanhuaiclient.entity.SignItem
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.StoreBannerList
import com.brineno.guanhuaiclient.entity.StoreClassList
import com.brineno.guanhuaiclient.entity.StoreDetailShopEntity
import com.brineno.guanhuaiclient.entity.StoreMediaAppEntity
import com.brineno.guanhuaiclient.entity.StoreUserEntity
import com.brineno.guanhuaiclient.entity.SubjectResponse
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TopicCategoryEntity
import com.brineno.guanhuaiclient.entity.TopicParamEntity
import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.brineno.guanhuaiclient.entity.TvProgramDataEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.brineno.guanhuaiclient.entity.UserPackageInfo
import com.brineno.guanhuaiclient.entity.UserPaymentRecordEntity
import com.brineno.guanhuaiclient.entity.UserTopicParamEntity
import com.brineno.guanhuaiclient.entity.VirtualCoinEntity
import com.brineno.guanhuaiclient.entity.VirtualCoinRecord
import com.brineno.guanhuaiclient.entity.VoteActivityInfoEntity
import com.brineno.guanhuaiclient.entity.VoteActivityListEntity
import com.brineno.guanhuaiclient.entity.DalrotiaHeaderEntity
import com.brineno.guanhuaiclient.entity.WeatherEntity
import com.brineno.guanhuaiclient.entity.WeekEntity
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

/**
 * Retrofit service: each method returns a cold RxJava Observable, so every subscription sends a
 * new request. Paths without a leading slash resolve against the base URL, including any path it
 * carries. Paths starting with "/" resolve from the host root and drop that base path, so
 * "api/..." and "/api/..." reach the same place only when the base URL has no path. A full URL, as
 * in getWeatherInfo, replaces the base URL entirely.
 */
interface ApiService {
    //获取相关推荐视频列表
    @GET("api/app/cmsPlateSection/getRelatedContentList")
    fun getRelatedContentList(@Query("contentId") contentId: String): Observable<ArrayList<BaseWidgetData>>

    //头部
    @GET("api/app/wanAccountApp/getDalrotiaHeader")
    fun getDalrotiaHeader(@Query("id") userId: String): Observable<DalrotiaHeaderEntity>

    //获取天气信息
    @RealEntity
    @GET("https://api.seniverse.com/v3/weather/now.json")
    fun getWeatherInfo(@Query("key") key: String, @Query("location") location: String, @Query("language") language: String, @Query("unit") unit: String)
            : Observable<WeatherEntity>

    /*------------------------------------------------------------------投稿-------------------------------------------------------------*/
    //用户投稿列表
    @RealEntity
    @POST("api/app/cmsCollectReportContent/getReportList")
    fun getUserReportList(@Body topic: UserTopicParamEntity): Observable<BaseApiData<ArrayList<ReportEntity>>>

    //获取投稿列表
    @RealEntity
    @POST("api/app/cmsCollectReportContent/getReportList")
    fun getReportList(@Body topic: TopicParamEntity): Observable<BaseApiData<ArrayList<ReportEntity>>>

    //    1.3. 获取投稿详情
    @POST("api/app/cmsCollectReportContent/getReportById")
    fun getReportDetails(@Body topic: TopicParamEntity): Observable<ReportEntity>

    //    1.10 投稿评论列表
    @POST("api/app/cmsCollectReportContent/getCommentList")
    @RealEntity
    fun getReportCommentList(@Query("pageSize") pageSize: Int, @Query("pageNum") pageNum: Int, @Body topic: TopicParamEntity):
            Observable<BaseApiData<ArrayList<ReportCommentEntity>>>

    /*--------------------------------------------------------------------专题-----------------------------------------------------------*/
    //    获取专题详情
    @POST("api/system/cmsCollectReportTheme/themeDetails")
    fun getReportThemeDetails(@Body topic: TopicParamEntity): Observable<ReportThemeEntity>

    //    获取专题分类列表
    @POST("api/system/cmsCollectReportTheme/hotList")
    @RealEntity
    fun getReportThemeHot(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int,
                          @Query("appId") appId: String): Observable<BaseApiData<ArrayList<ReportThemeEntity>>>

    /**
     * Both dates are sent as raw strings exactly as the caller formats them; no parsing or
     * checking happens here.
     */
    @GET("api/hbb/hbb/getStatistic")
    fun getStatistic(@Query("startDate") startDate: String, @Query("endDate") endDate: String): Observable<HelpRankEntity>

    /*-------------------------------------------------------------------积分分享----------------------------------------------------------------------*/
    //获取分享积分数量
    @RealEntity
    @GET("api/app/cmsContentShareRecord/getShareIntegral")
    fun getShareIntegral(): Observable<String>

    //获取大V评论列表
    @GET("api/hbb/hbb/share/get/{id}")
    fun getShareDetail(@Path("id") id: String): Observable<ShareEntity>

    /*------------------------------------------------------------------拍友圈--------------------------------------------------------------------------*/
    //    拍友圈列表:获取专题
    @GET("api/app/cmsPlateSection/getSectionListInfo")
    fun getSectionListInfo(@Query("channelId") channelId: String): Observable<ArrayList<SectionInfo>>

    //获取直播栏目信息
    @POST("/api/live-api/live/getSectionInfo")
    fun getSectionInfo(@Body param: HashMap<String, String>): Observable<LiveMoreEntity>

    //获取拍友圈推荐列表[分页]
    @GET("/api/system/cmsPlateSection/sectionContentQuery")
    fun getShootVideoList(@Query("channelId") channelId: String, @Query("pageNum") pageNum: Int?, @Query("pageSize") pageSize: String):
            Observable<ArrayList<NewBaseWidgetData>>

    //    拍友圈列表:获获取精选列表
    @RealEntity
    @GET("api/app/cmsPhotographerVideo/page/selected")
    fun getShootTopicVideoFeatured(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseApiData<ArrayList<ShootEntity>>>


    /**
     * Takes the id as an Int, while getShootTopicDetails takes its id as a String. The result is a
     * single ShootEntity with no BaseApiData wrapper.
     */
    @GET("api/app/cmsPhotographerVideo/selectDetails")
    fun getShootVideoFeaturedById(@Query("id") id: Int): Observable<ShootEntity>


    //    拍友圈列表:获取拍友圈列表[分页]
    @RealEntity
    @GET("api/app/cmsPhotographerVideo/page")
    fun getShootTopicVideo(@Query("idUser") idUser: String, @Query("orderType") orderType: Int?, @Query("idTopic") idTopic: String,
                           @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("auditStatus") auditStatus: Int): Observable<BaseApiData<ArrayList<ShootEntity>>>


    //    拍友圈搜索列表:获取主题列表
    @GET("api/app/cmsPhotographerTopic/info")
    fun getShootTopicDetails(@Query("id") id: String): Observable<ShootEntity>

    //    拍友圈搜索列表:获取主题列表（分页）
    @RealEntity
    @GET("api/app/cmsPhotographerTopic/pageList")
    fun getShootTopicList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("title") title: String): Observable<BaseApiData<ArrayList<ShootEntity>>>


    //    拍友圈搜索列表:话题广场
    @RealEntity
    @GET("api/app/cmsPhotographerTopic/page")
    fun getShootTopicSquare(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseApiData<ArrayList<ShootEntity>>>

    //    拍友圈列表，视频详情:获取评论列表 （分页）
    @GET("api/app/cmsPhotographerComment/page")
    @RealEntity
    fun getShootTopicCommentList(@Query("idVideo") idVideo: Int, @Query("pId") pId: String, @Query("pageNum") pageNum: Int,
                                 @Query("pageSize") pageSize: Int, @Query("status") status: Int): Observable<BaseApiData<ArrayList<ShootCommentEntity>>>

    //    拍友圈列表，视频详情:新增浏览记录
    @POST("api/app/cmsPhotographerView/record")
    fun getShootTopicAddScan(@Body data: ShootEntity): Observable<Any>

    //    拍友圈列表，视频详情:新增评论
    @POST("api/app/cmsPhotographerComment/record")
    fun getShootTopicAddComment(@Body data: ShootCommentEntity): Observable<Any>

    //    拍友圈列表，视频详情:新增点赞
    @RealEntity
    @POST("api/app/cmsPhotographerFavorite/record")
    fun getShootTopicAddFavorite(@Body data: ShootEntity): Observable<CommonResultEntity>

    //    拍友圈列表，视频详情:新增收藏
    @RealEntity
    @POST("api/app/cmsPhotographerCollection/record")
    fun getShootTopicAddCollection(@Body data: ShootEntity): Observable<CommonResultEntity>

    //    拍友圈列表，视频详情:新增分享
    @POST("api/app/cmsPhotographerShare/record")
    fun getShootTopicAddShare(@Body data: ShootEntity): Observable<Any>

    //    拍友圈列表，视频详情:关注
    @POST("api/app/cmsPhotographerFollow/follow")
    fun getShootTopicAddFollow(@Body data: ShootEntity): Observable<Any>

    //    拍友圈列表，视频详情:取消关注
    @POST("api/app/cmsPhotographerFollow/cancel")
    fun getShootTopicUnFollow(@Body data: ShootEntity): Observable<Any>

    //    拍友圈列表:取消点赞
    @RealEntity
    @POST("api/app/cmsPhotographerFavorite/cancel")
    fun getShootTopicCancelFavorite(@Body data: ShootEntity): Observable<CommonResultEntity>

    //    拍友圈列表:取消收藏
    @RealEntity
    @POST("api/app/cmsPhotographerCollection/cancel")
    fun getShootTopicCancelCollection(@Body data: ShootEntity): Observable<CommonResultEntity>


    //    拍友圈列表，视频详情:取消评论点赞
    @POST("api/app/cmsPhotographerComment/cancel")
    fun getShootTopicCancelComment(@Body data: ShootCommentEntity): Observable<Any>

    //    拍友圈列表，视频详情:发布视频保存
    @POST("api/app/cmsPhotographerVideo/save")
    fun getShootTopicAddTopic(@Body data: ShootEntity): Observable<Any>

    /*-------------------------------------------------------------------签到--------------------------------------------------------------------------------------*/
    //获取当前日期是当前年份的第几周
    @RealEntity
    @GET("api/app/appUserSignRecord/getWeekNum")
    fun getWeekNum(): Observable<WeekEntity>

    //获取签到任务列表
    @GET("api/system/task/list")
    fun getSignTaskList(@Query("taskType") taskType: Int, @Query("status") status: Int): Observable<ArrayList<SignItem>>

    //获取签到配置
    @GET("api/app/appUserSignRecord/getAppSignConfig")
    fun getSignConfig(): Observable<SignConfigEntity>

    /*--------------------------------------------------------------------------------视频-----------------------------------------------------------------*/
    //    根据栏目获取视频列表
    @POST("api/product/cmsContentVideo/getVideoList")
    fun getVideoList(@Body param: HashMap<String, Any>): Observable<ArrayList<BaseWidgetData>>

    //    获取视频详情
    @RealEntity
    @POST("api/product/cmsContent/getContentDetailsForMove")
    fun getVideoDetail(@Body param: ArrayMap<String, Any>): Observable<ArticleDetailEntity>


    /*-------------------------------------------------------------知道分类------------------------------------------------------------------------------------*/
    //    根据类别查询专题
    @GET("api/product/cmsContentSubject/getSubjectDetailBySubjectId")
    fun getTopicCategoryList(@Query("subjectId") subjectId: String): Observable<ArrayList<TopicCategoryEntity>>

    //    根据类别查询专题
    @GET("api/product/cmsContentSubject/getSubjectDetailBySubjectId")
    fun getTopicCategoryList2(@Query("subjectId") subjectId: String): Observable<ArrayList<CategoryEntity>>

    //    获取专题大类型
    @RealEntity
    @GET("api/product/cmsContentSubject/getSubjectDetailBySubjectIdAndIDForDown")
    fun getSubjectDetailBySubjectIdAndIDForDown(@Query("subjectId") subjectId: String,
                                                @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int):
            Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    //    根据大类型，查询类别专题
    @GET("api/product/cmsContentSubject/getSubjectBySubjectAndTitleId")
    fun getSubjectBySubjectAndTitleId(@Query("subjectId") subjectId: String): Observable<NewTopicCategoryEntity>

    //    根据id查找对应专题内容列表
    @GET("api/product/cmsContentSubject/getSubjectTitleByTitleId")
    fun getSubjectTitleByTitleId(@Query("id") id: Int?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int):
            Observable<ArrayList<BaseWidgetData>>

    /*------------------------------------------------------user--------------------------------------------------------------------------------------------*/
    //获取当前用户所在地的平台-栏目
    @RealEntity
    @GET("/api/system/userScope/getUserPlateScopeTreeList/{id}")
    fun getUserPlateScopeTreeList(@Header("token") token: String, @Path("id") id: String, @Query("token") tokenQuery: String): Observable<SuccessData>

    //获取文件上传目录
    @GET("api/app/file/getCommonFile/{appId}")
    fun getUploadFile(@Path("appId") appId: String): Observable<String>

    //获取单位人员融云token
    @POST("api/app/rongCloud/register")
    fun getRongYunToken(@Body hashMap: HashMap<String, Any>): Observable<String>

    //获取具体的用户信息
    @RealEntity
    @GET("api/app/appAccount/infoByUserId")
    fun getUserIntegral(@Query("userId") userId: String): Observable<UserEntity>

    //获取学校列表
    @RealEntity
    @GET("api/mall-portal/web/schoolForApp/getSchoolList")
    fun getSchoolList(): Observable<SchoolInfoEntity>

    /*-------------------------------------------------------------------评论和点赞---------------------------------------------------------------------------*/
    //  获取新闻的评论列表
    @RealEntity
    @GET("api/app/appUserComment/sele4Feign")
    fun getUserCommentList(@Query("cmsContId") cmsContId: String?, @Query("dataObjId") dataObjId: String?,
                           @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int):
            Observable<BaseApiData<ArrayList<CommentsDetail>>>

    //  获取二级评论回复列表
    @RealEntity
    @GET("api/app/appUserComment/getComment4Feign")
    fun getUserSecondsCommentList(@Query("id") id: String, @Query("pageNum") pageNum: Int,
                                  @Query("pageSize") pageSize: Int): Observable<BaseApiData<ArrayList<CommentsDetail>>>

    //获取课程分类
    @RealEntity
    @GET("api/system/cmsLiveStreamList/Applist")
    fun getTvAndBroadcastTypeList(): Observable<BaseApiData<ArrayList<TvAndRadioEntity>>>

    //    获取网络电台直播间列表
    @RealEntity
    @GET("api/system/cmsLiveStream/list")
    fun getTvAndBroadcastList(@Query("liveType") liveType: Int, @Query("liveReleaseStatus") liveReleaseStatus: String,
                              @Query("clientType") clientType: String, @Query("pageNum") pageNum: Int,
                              @Query("pageSize") pageSize: String): Observable<BaseApiData<ArrayList<TvAndRadioEntity>>>

    //    查询电台详情
    @RealEntity
    @GET("api/app/tvChannel/selProgram")
    fun getTvProgramList(@Query("liveId") liveId: Int): Observable<TvProgramDataEntity>

    //   查询电台节目单
    @GET("api/app/tvChannel/getTvByChannelAndDate")
    fun getTvByChannelAndDate(@Query("channelId") channelId: String, @Query("date") date: String): Observable<DayChannel>

    //获取声音课程专辑列表
    @GET("api/app/tvChannel/getChannel")
    fun getTvInfo(): Observable<ArrayList<TvAndRadioEntity>>


    /*---------------------------------------------------------------------话题----------------------------------------------------------------------------*/
    //搜索热门话题
    @GET("/api/app/circleTopic/page")
    fun getTopicList(@Query("pageNum") pageNum: Int?, @Query("pageSize") pageSize: Int?, @Query("keyword") keyword: String): Observable<ArrayList<NewTopicEntity>>


    /*----------------------------------------------------------------------店铺------------------------------------------------------------------------*/
    //获取轮播图
    @RealEntity
    @GET("mall-edit.exampleplatform-api/app/convergence/mediaslideshow/api/queryAll")
    fun getStoreBannerList(@Header("token") token: String, @Query("convergenceMediaId") convergenceMediaId: String)
            : Observable<StoreBannerList>

    //获取店铺类别
    @RealEntity
    @GET("mall-edit.exampleplatform-api/app/convergence/mediaclass/api/queryAll")
    fun getStoreClassList(@Header("token") token: String, @Query("convergenceMediaId") convergenceMediaId: String)
            : Observable<StoreClassList>

    /**
     * The token goes in a header named token, not in the query. Retrofit escapes mediaId as a
     * single path segment, so a "/" in it is encoded rather than adding a segment. The path has no
     * leading slash, so it resolves under the base URL's path.
     */
    @RealEntity
    @GET("mall-edit.exampleplatform-api/app/convergence/shop/api/info/{mediaId}")
    fun getStoreDetail(@Header("token") token: String, @Path("mediaId") mediaId: String): Observable<StoreDetailShopEntity>

    //获取商城用户信息
    @RealEntity
    @POST("mall-edit.exampleplatform-api/app/convergence/user/api/getUserInfo")
    fun getUserInfo(@Header("token") token: String, @Body param: android.util.ArrayMap<String, Any>): Observable<StoreUserEntity>

    //    获取店铺服务信息
    @RealEntity
    @GET("mall-edit.exampleplatform-api/convergence/mediaapp/getMediaId/{appId}")
    fun getStoreIdByAppId(@Path("appId") appId: String): Observable<StoreMediaAppEntity>


    /*---------------------------------------------------------北京商城---------------------------------------------------------*/
    //获取某个属性列表
    @GET("/api/system/cmsPlateSection/sectionContentQuery")
    fun getListByChannelId(@Query("channelId") channelId: String, @Query("pageNum") pageNum: Int?, @Query("pageSize") pageSize: String):
            Observable<ArrayList<NewBaseWidgetData>>

    //获取商城home页
    @GET("/api/mall-portal/web/portalShopHome/getShopHome")
    fun getShopHome(@Query("shopId") shopId: String): Observable<ShopHomeNavResponse>

    /**
     * Leading slash: resolves from the host root, not under the base URL's path. shopId is a
     * required String query value; an empty string is still sent as "shopId=".
     */
    @GET("/api/mall-portal/web/userPackage/getShopUserPackageInfo")
    fun getShopUserPackageInfo(@Query("shopId") shopId: String): Observable<UserPackageInfo>

    /**
     * Returns the list directly rather than wrapped in BaseApiData, like the other unannotated
     * mall calls.
     */
    @GET("/api/mall-portal/web/userPackage/getShopPackageList")
    fun getShopPackageList(@Query("shopId") shopId: String): Observable<ArrayList<PackageInfo>>

    /**
     * A null productCategoryId leaves the parameter out of the query rather than sending an empty
     * value. pageNum is an Int while pageSize is a String, so callers pass the page size already
     * formatted, for example "10". getShopPosProductList uses the same endpoint and sends tag in
     * place of sort.
     */
    @GET("/api/mall-portal/web/product/queryProductCondition")
    fun getShopProductList(@Query("productCategoryId") productCategoryId: Int?, @Query("receiveWay") receiveWay: String,
                           @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String, @Query("sort") sort: Int)
            : Observable<ArrayList<ShopProductEntity>>

    /**
     * shopId is an Int here, while the other mall calls take it as a String. pageSize is a String.
     */
    @GET("/api/mall-portal/web/order/listByShop")
    fun getShopOrderList(@Query("status") status: Int, @Query("shopId") shopId: Int,
                         @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String)
            : Observable<OrderListEntity>

    /**
     * productId is sent as a path segment, and Retrofit escapes any "/" in it. The Kotlin name
     * differs from the path name id, which is what the URL template binds to.
     */
    @GET("/api/mall-portal/web/product/detail/{id}")
    fun getShopProductDetail(@Path("id") productId: String): Observable<ProductDetailData>


    /**
     * The Kotlin parameter packageId goes out under the query name userPackageId. A null id omits
     * the id parameter entirely.
     */
    @GET("/api/mall-portal/web/product/sku")
    fun getShopProductSkuList(@Query("id") id: Int?, @Query("userPackageId") packageId: String): Observable<ArrayList<SkuStockListEntity>>


    /**
     * Lists return reasons for one shop, keyed only by the shopId query value.
     */
    @GET("/api/mall-portal/web/returnApply/web/list")
    fun getShopReason(@Query("shopId") shopId: String): Observable<ArrayList<ShopReason>>

    /**
     * The Kotlin parameter type goes out under the query name way, so renaming the parameter does
     * not change the request.
     */
    @GET("/api/mall-portal/web/virtualPay/getShopCoinsLog")
    fun getShopCoinsLog(@Query("shopId") shopId: String, @Query("way") type: String, @Query("pageNum") pageNum: Int,
                        @Query("pageSize") pageSize: String): Observable<ArrayList<UserPaymentRecordEntity>>

    /**
     * Carries RealEntity, unlike the neighbouring mall calls, and returns one B2bShopEntity rather
     * than a list.
     */
    @RealEntity
    @GET("/api/mall-portal/web/protalShopRelation/getShopList")
    fun getShopList(@Query("shopId") shopId: String): Observable<B2bShopEntity>

    /**
     * Takes no arguments, so nothing in this call chooses whose pickup list is returned.
     */
    @GET("/api/mall-portal/web/selfPickupApp/listByUser")
    fun getSelfPickup(): Observable<ArrayList<SelfPickupEntity>>


    /*------------------------------------------北京商城V2.0----------------------------------------------------*/
    @GET("/api/mall-portal/web/shop/detail/{id}")
    fun getShopDetail(@Path("id") shopId: String): Observable<OneShopDetailEntity>

    /**
     * Same endpoint and parameters as getShopProductList, except that tag is sent instead of sort.
     * A null productCategoryId is dropped from the query; an empty tag is still sent, as "tag=".
     */
    @GET("/api/mall-portal/web/product/queryProductCondition")
    fun getShopPosProductList(@Query("productCategoryId") productCategoryId: Int?, @Query("receiveWay") receiveWay: String,
                              @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String, @Query("tag") tag: String /*tag 标签*/)
            : Observable<ArrayList<ShopProductEntity>>

    /**
     * A null classId drops that parameter. name and tagId are non-null, so an empty string is
     * still sent, for example "name=" and "tagId=". pageSize is passed as a String.
     */
    @GET("/api/mall-portal/web/shop/listQuery")
    fun getShopByClassId(@Query("classId") classId: Int?, @Query("name") name: String, @Query("tagId") tagId: String,
                         @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String)
            : Observable<ArrayList<OneShopEntity>>
 //    虚拟币充话费
    @GET("/api/mall-portal/web/virtualPay/getUseCoinsLog")
    fun getUseCoinsLog(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String): Observable<ArrayList<UserPaymentRecordEntity>>
   // 优惠券 使用记录
    @GET("/api/mall-portal/web/sso/log")
    fun getUseRechargeLog(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String): Observable<ArrayList<VirtualCoinRecord>>
    //获取虚拟币
    @GET("/api/mall-portal/web/virtualPay/getVirtual")
    fun getVirtual(): Observable<ArrayList<VirtualCoinEntity>>

    /*------------------------------------投票---------------------------*/
    @GET("api/xxqg-api/vote/getVoteInfoForm")
    fun getVoteInfoById(@Query("id") id: Int): Observable<VoteActivityInfoEntity>

    /**
     * The map is sent as the request body; its keys and values are whatever the caller puts in it.
     */
    @POST("api/xxqg-api/vote/queryInfo")
    fun getVoteListById(@Body param: ArrayMap<String, Any>): Observable<ArrayList<VoteActivityListEntity>>

    //获取征文投稿列表
    @RealEntity
    @GET("api/app/cmsSolicitActivity/list")
    fun getSolicitActivityPage(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int,
                               @Query("title") title: String, @Query("status") status: Int?): Observable<BaseApiData<ArrayList<CallForPaperEntity>>>
    /*---------------------------------------集团用到的新接口--------------------------------------*/
    //    根据id获取系统消息
    @GET("api/app/message/getSystemMessageById")
    fun getSystemMessageById(@Query("infoId") infoId: Int?, @Query("userId") userId: String): Observable<MessageInfoEntity>

    /**
     * The body accepts any object, so nothing at compile time checks its shape; whatever the
     * caller passes is handed to the converter as is.
     */
    @RealEntity
    @POST("/api/product/cmsContentSubject/getSubjectListType")
    fun getSubjectListType(@Body param: Any): Observable<SubjectResponse>

    /**
     * The Kotlin parameter channelId goes out under the query name id. getSubjectListToHuaiNan
     * calls the same endpoint with the same query names and return type, so changes to one are not
     * reflected in the other.
     */
    @GET("api/product/cmsContentSubject/getSubjectDetailByChannelId")
    fun getSubjectList(
        @Query("id") channelId: String,
        @Query("type") type: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Same endpoint, query names and return type as getSubjectList; channelId is again sent as id.
     */
    @GET("api/product/cmsContentSubject/getSubjectDetailByChannelId")
    fun getSubjectListToHuaiNan(
        @Query("id") channelId: String,
        @Query("type") type: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<BaseWidgetData>>
}
