package com.dalrotia.client.net

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AccoutBanner
import com.brineno.guanhuaiclient.entity.ArticleContentEntity
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CardEntity
import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.CollectionEntity
import com.brineno.guanhuaiclient.entity.ContestBaseEntity
import com.brineno.guanhuaiclient.entity.ContestBaseForMoveData
import com.brineno.guanhuaiclient.entity.CouponListEntity
import com.brineno.guanhuaiclient.entity.DataInfoEntity
import com.brineno.guanhuaiclient.entity.DeviceInfoEntity
import com.brineno.guanhuaiclient.entity.DigitalPaperEntity
import com.brineno.guanhuaiclient.entity.DisclosureEntity
import com.brineno.guanhuaiclient.entity.FollowBean
import com.brineno.guanhuaiclient.entity.HelpNewRankListEntity
import com.brineno.guanhuaiclient.entity.HelpRankListInfoEntity
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.brineno.guanhuaiclient.entity.HomePageEntity
import com.brineno.guanhuaiclient.entity.HuaiNanhInfoBean
import com.brineno.guanhuaiclient.entity.HuaiNanhInfoHeadBean
import com.brineno.guanhuaiclient.entity.HuainahClassBean
import com.brineno.guanhuaiclient.entity.ImageTextLiveEntity
import com.brineno.guanhuaiclient.entity.KeyResponse
import com.brineno.guanhuaiclient.entity.LaunchAdEntity
import com.brineno.guanhuaiclient.entity.LearnRankEntity
import com.brineno.guanhuaiclient.entity.LiveDetailEntity
import com.brineno.guanhuaiclient.entity.LiveEntity
import com.brineno.guanhuaiclient.entity.MapData
import com.brineno.guanhuaiclient.entity.MoreCircleEntity
import com.brineno.guanhuaiclient.entity.NewCircleEntity
import com.brineno.guanhuaiclient.entity.NewStorePageEntity
import com.brineno.guanhuaiclient.entity.OrderDetail
import com.brineno.guanhuaiclient.entity.OrderListEntity
import com.brineno.guanhuaiclient.entity.PayMethodEntity
import com.brineno.guanhuaiclient.entity.PicSetListItem
import com.brineno.guanhuaiclient.entity.ProcessConfig0
import com.brineno.guanhuaiclient.entity.ProcessConfig1
import com.brineno.guanhuaiclient.entity.QuestionAnswerEntity
import com.brineno.guanhuaiclient.entity.ReadPaperDataEntity
import com.brineno.guanhuaiclient.entity.ReplyInfoEntity
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.SolicitTypeEntity
import com.brineno.guanhuaiclient.entity.StoreDictVosList
import com.brineno.guanhuaiclient.entity.StoreFeedbackPageEntity
import com.brineno.guanhuaiclient.entity.StoreNewsDetailEntity
import com.brineno.guanhuaiclient.entity.StoreNewsPageEntity
import com.brineno.guanhuaiclient.entity.StorePageEntity
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TextLiveDataEntity
import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.brineno.guanhuaiclient.entity.UserCouponDetail
import com.brineno.guanhuaiclient.entity.UserIntegralAndCoins
import com.brineno.guanhuaiclient.entity.UserPaymentRecordEntity
import com.brineno.guanhuaiclient.entity.WorksEntity
import com.dalrotia.client.http.annotation.RealEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.ArrayList
import java.util.HashMap
import java.util.List

// Retrofit endpoint declarations that cover solicitation, content, store, live,
// circle, order and newspaper calls.
interface ApiService {
    @GET("api/app/cmsSolicitType/list")
    fun getCmsSolicitTypeList(@Query("title") title: String?,
                              @Query("status") status: Int?
    ): Observable<ArrayList<SolicitTypeEntity>>
    /**
     * Only pageNum and pageSize are non-null and always sent; every other filter is dropped when
     * null.
     */
    @RealEntity
    @GET("api/app/cmsSolicitData/list")
    fun getCmsSolicitDataList(@Query("orderByType") orderByType: Int?,
                              @Query("createId") createId: String?,
                              @Query("activityId") activityId: String?,
                              @Query("type") type: String?,
                              @Query("title") title: String?,
                              @Query("status") status: Int?,
                              @Query("isRecommend") isRecommend: Int?,
                              @Query("pageNum") pageNum: Int,
                              @Query("pageSize") pageSize: Int
    ): Observable<BaseApiData<java.util.ArrayList<WorksEntity>>>
    /**
     * Paths that begin with "/" resolve from the root of the base URL's host and drop any path the
     * base URL carries. Paths without it are appended to that base path. For example, with a base
     * URL ending in "/gw/", "/api/x" becomes host + "/api/x", while "api/x" becomes host +
     * "/gw/api/x".
     */
    @GET("/api/mall-portal/web/virtualPay/getPayOrder")
    fun getPayMethodList(): Observable<PayMethodEntity>

    /**
     * This path has no leading slash and no "api/" prefix, so it resolves under the base URL's
     * path to a different URL than getFixedInfoFlowListToHuaiNan. Its name is also reused by the
     * POST overload further down.
     */
    @GET("app/cmsPlateSection/getFixedInfoFlowList")
    @Deprecated(message = "  看   getAnnouncementContent()  方法 ")
    fun getFixedInfoFlowList(@Query("sectionId") sectionId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ArrayList<BaseWidgetData>>

    /**
     * pageSize is declared as a String while pageNum is an Int. Both end up as plain text in the
     * query, so "10" and 10 produce the same request.
     */
    @GET("/api/mall-portal/web/couponExchange/listByUser")
    fun getCouponList(
        @Query("status") status: Int,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String
    ): Observable<ArrayList<UserCouponDetail>>

    /**
     * This uses the same String pageSize convention as getCouponList. status is always sent.
     */
    @GET("/api/mall-portal/web/order/listByUser")
    fun getOrderList(
        @Query("status") status: Int,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String
    ): Observable<OrderListEntity>
    /**
     * Null sectionId, sectionType or pageSize values are left out of the query. pageNum is an Int,
     * so it is always sent.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/getFixedInfoFlowList")
    fun getFixedInfoFlowListToHuaiNan(
        @Query("sectionId") sectionId: String?, @Query("sectionType") sectionType: String?,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String?
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Unlike the HuaiNan variant, every parameter here is a non-null Int, so all three are always
     * present.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForFixe")
    fun getFixedInfoFlowMore(
        @Query("sectionId") sectionId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * This overload takes a body map, so Kotlin selects it by argument type instead of the
     * deprecated query version above.
     */
    @POST("api/app/cmsPlateSection/selTitleFlowBySection")
    fun getFixedInfoFlowList(@Body param: HashMap<String, Any>): Observable<ArrayList<BaseWidgetData>>

    /**
     * There is no leading slash, so this path is appended to the base URL's path.
     */
    @GET("api/system/cmsPlateSection/AppGetLists")
    fun getLearnPlatform(): Observable<ArrayList<BaseWidgetData>>

    /**
     * A null id is left out of the query, so the request is sent without any id.
     */
    @GET("/api/xxqg-api/content/getContent")
    fun getContent(@Query("id") id: Int?): Observable<ArticleContentEntity>

    /**
     * The ArrayMap is serialized as the JSON body by the converter. Any key the server expects
     * must be present in the map, because nothing here adds defaults.
     */
    @POST("api/product/cmsContent/getContentDetailsForMove")
    fun getPhotoDetail(@Body param: ArrayMap<String, Any>): Observable<ArticleDetailEntity>


    @GET("api/product/cmsContentPhoto/tailPhoto/{id}")
    fun getPhotoDetail(@Path("id") id: String?): Observable<ArticleDetailEntity>

    /**
     * The body is the serialized ArrayMap; its keys become the JSON field names.
     */
    @POST("/api/product/cmsContentPhoto/getPhotoList")
    fun getPicSetList(@Body param: ArrayMap<String, Any>): Observable<ArrayList<PicSetListItem>>

    /**
     * The HashMap is sent as the JSON body, unlike getContListByType, which sends its map as query
     * parameters.
     */
    @POST("/api/xxqg-api/content/getContentList")
    fun getContestList(@Body param: HashMap<String, Any>): Observable<ContestBaseForMoveData>

    @GET("/api/xxqg-api/contestBaseForMove/getContestBaseByActivityId/{id}")
    fun getContestBaseByActivityId(@Path("id") activityId: Int?): Observable<ContestBaseEntity>

    @POST("/api/xxqg-api/content/getContListByType")
    fun getContListByType(@QueryMap param: HashMap<String, Any>): Observable<ContestBaseForMoveData>

    /**
     * 获取我的稿件列表
     * @param pageNo 页码
     * @param pageSize 页数
     * @param createId 用户ID
     */
    @GET("/api/xxqg-api/content/getMyContent")
    fun getMyContent(
        @Query("pageNo") pageNo: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("createId") createId: Int?
    ): Observable<ContestBaseForMoveData>

    /**
     * 获取ImToken
     * @return Observable<String>
     */
    @GET("/api/im-server/token/generate")
    fun getImToken(): Observable<String>

    /**
     * 获取用户每日答题的绩效
     * @return [LearnRankEntity]
     */
    @GET("/api/xxqg-api/activityQa/pageActivityQaRankList")
    fun getQaRankList(
        @Query("activityId") activityId: Int?,
        @Query("rankType") rankType: Int?,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String?,
        @Query("appId") appId: String?
    ): Observable<LearnRankEntity>

    /**
     * 题库答题
     * @param param HashMap<String, Any>
     * @return Observable<ArrayList<QuestionAnswerEntity>>
     */
    @POST("/api/xxqg-api/activityQa/listQa")
    fun getQuestionList(@Body param: HashMap<String, Any>): Observable<ArrayList<QuestionAnswerEntity>>

    //获取用户可兑换的金币和积分
    @GET("/api/mall-portal/web/virtualPay/getExchangeableVirtualCoin")
    fun getExchangeableVirtualCoin(): Observable<UserIntegralAndCoins>

    /**
     * A null orderId is left out of the query, while type is always sent.
     */
    @GET("/api/mall-portal/web/order/getOrderCard")
    fun getOrderCard(@Query("orderId") orderId: String?, @Query("type") type: Int): Observable<ArrayList<CardEntity>>

    /**
     * 关键词列表
     *
     * @param pageNum  页码
     * @param pageSize 条目
     * @return Observable<KeyResponse>
     */
    @RealEntity
    @GET("/api/system/cms_keyword/list")
    fun getKeyword(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<KeyResponse>

    /**
     * A null pageSize is left out of the query; pageNum is always sent.
     */
    @RealEntity
    @GET("/api/live-api/live/getRealTimeStream")
    fun getRealTimeStream(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String?
    ): Observable<TextLiveDataEntity>

    //直播间详情
    @GET("/api/live-api/live/getLiveDetail/{id}")
    fun getLiveDetail(@Path("id") id: String?): Observable<LiveDetailEntity>

    //直播预告列表
    @POST("/api/live-api/live/getDataForApp")
    fun getDataForApp(@Body param: HashMap<String, String>?): Observable<LiveEntity>

    @GET("/api/live-api/live/getLiveGraphicByLiveId/{id}")
    fun getLiveGraphicByLiveId(@Path("id") id: String?): Observable<ArrayList<ImageTextLiveEntity>>


    /**
     * This call sends no query parameters, so the server's default paging applies. The two methods
     * below use the same path.
     */
    @RealEntity
    @GET("api/app/circle/getMoreCircle")
    fun getMoreCircleByFunction(): Observable<MoreCircleEntity>

    /**
     * This method has the same path as the two calls around it, but pageNum and pageSize are
     * non-null Ints, so both parameters are always sent.
     */
    @RealEntity
    @GET("api/app/circle/getMoreCircle")
    fun getMoreCircle(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseApiData<ArrayList<CircleEntity>>>


    /**
     * Null arguments are left out of the query. getMoreCircleNew(null, null, null) therefore
     * requests exactly the same URL as getMoreCircleByFunction(); only the parsed result type
     * differs.
     */
    @RealEntity
    @GET("api/app/circle/getMoreCircle")
    fun getMoreCircleNew(
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("keyword") keyword: String?
    ): Observable<BaseApiData<ArrayList<NewCircleEntity>>>

    /**
     * 获取启动页广告
     * @param param HashMap<String, Any>
     * @return Observable<LaunchAdEntity>
     */
    @POST("api/app/adv/advStart")
    fun getLaunchAd(@Body param: HashMap<String, Any>): Observable<LaunchAdEntity>

    /**
     * 获取设备登录日志
     * @return Observable<ArrayList<DeviceInfoEntity>>
     */
    @POST("api/app/appAccount/getDeviceRecord")
    fun getDeviceRecord(): Observable<ArrayList<DeviceInfoEntity>>


    //消息模块-获取同其他人的对话记录(私聊)
    @RealEntity
    @POST("api/app/message/getMyMessageListByOther")
    fun getMyMessageListByOther(
        @Body map: HashMap<String, String>?,
        @Query("pageSize") pageSize: Int,@Query("pageNum") pageNum: Int
    ): Observable<BaseApiData<List<CollectionEntity>>>

    // 首页导航栏icon 配置信息
    @GET("api/app/plate_menu/AppList")
    fun getHomeNavIconConfig(): Observable<ArrayList<HomeNavIconEntity>>

    /**
     * A null userId is left out of the query, so the request reaches the endpoint without any user
     * filter.
     */
    @GET("api/app/personal/homepage")
    fun getHomePageInfo(@Query("userId") userId: String?): Observable<HomePageEntity>

    /**
     * A null cityCode is left out of the query.
     */
    @RealEntity
    @GET("/api/app/countyInfo/getCountyInfo")
    fun getCountylnfo(@Query("cityCode") cityCode: String?): Observable<MapData>

    /**
     * 获取tv直播频道
     * @return Observable<ArrayList<TvAndRadioEntity>>
     */
    @GET("api/app/radioChannel/getChannel")
    fun getRadioInfo(): Observable<ArrayList<TvAndRadioEntity>>

    /**
     * 获取某个直播频道
     * @return Observable<ArrayList<TvAndRadioEntity>>
     */
    @GET("api/app/radioChannel/getRadioByChannelAndDate")
    fun getRadioByChannelAndDate(
        @Query("channelId") channelId: String?,
        @Query("date") date: String?
    ): Observable<ArrayList<TvAndRadioEntity>>

    //数字纸质版
    @GET("api/app/newspaper/getPaper")
    fun getPaper(): Observable<ArrayList<DigitalPaperEntity>>

    //数字纸质版（分割）获取版别
    @RealEntity
    @GET("api/app/newspaper/getRevision")
    fun getPaperRevision(
        @Query("launchDate") launchDate: String?,
        @Query("paperId") paperId: String?
    ): Observable<ArrayList<ReadPaperDataEntity>>

    //数字纸质版（分割）获取叠别
    @RealEntity
    @GET("api/app/newspaper/getSource")
    fun getPaperSource(
        @Query("launchDate") launchDate: String?,
        @Query("paperId") paperId: String?
    ): Observable<ReadPaperDataEntity>

    //数字纸质版（分割）获取版面
    @RealEntity
    @GET("api/app/newspaper/getPart")
    fun getPaperPart(
        @Query("launchDate") launchDate: String?,
        @Query("paperId") paperId: String?
    ): Observable<ReadPaperDataEntity>

    //数字纸质版（分割）获取版面下的目录内容
    @RealEntity
    @GET("api/app/newspaper/getCatalogue")
    fun getPaperCatalogue(
        @Query("launchDate") launchDate: String?,
        @Query("paperId") paperId: String?,
        @Query("chapterId") chapterId: String?,
        @Query("partId") partId: String?
    ): Observable<ReadPaperDataEntity>

    //电子密约-办事客户信息
    @RealEntity
    @GET("https://gateway.example/officialflow/workspace/getDataInfo")
    fun getDataInfo(
        @Header("Authorization") oaToken: String?,
        @Header("AuthenticationType") authenticationtype: String?,
        @Header("app-platform") platform: String?,
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header(
            "tenantId"
        ) tenantId: Int
    ): Observable<DataInfoEntity>


    //电子密约-办事类型详情
    @RealEntity
    @POST("https://gateway.example/oa/workspace/getDataInfoByCondition")
    fun getDataInfoByCondition1(
        @Header("Authorization") oaToken: String?,
        @Header("AuthenticationType") authenticationtype: String?,
        @Header("app-platform") platform: String?,
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("tenantId") tenantId: Int,
        @Body param: ProcessConfig1
    ): Observable<DataInfoEntity>

    //电子密约-办事指南详情
    @RealEntity
    @POST("https://gateway.example/oa/workspace/getDataInfoByCondition")
    fun getDataInfoByCondition0(
        @Header("Authorization") oaToken: String?,
        @Header("AuthenticationType") authenticationtype: String?,
        @Header("app-platform") platform: String?,
        @Header("X-XSRF-TOKEN") xsrfToken: String?,
        @Header("tenantId") tenantId: Int,
        @Body param: ProcessConfig0
    ): Observable<DataInfoEntity>

    //党员帮部门排行榜
    @GET("api/hbb/hbb/getDeptRank")
    fun getDeptRank(
        @Query("pageNum") pageNum: Int,
        @Query("cpId") cpId: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("pageSize") pageSize: Int
    ): Observable<HelpRankListInfoEntity>


    //党员帮公示排行榜
    @GET("api/hbb/hbb/getDisclosureRank")
    fun getDisclosureRank(): Observable<ArrayList<HelpNewRankListEntity>>


    //获取公示详情
    @GET("api/hbb/hbb/disclosure/get/{id}")
    fun getDisclosureDetail(@Path("id") id: String?): Observable<DisclosureEntity>

    //获取公示评论
    @GET("api/hbb/hbb/disclosureReply/getByDisclosure")
    fun getDisclosureReply(
        @Query("disclosureId") disclosureId: String?,
        @Query("publishFlag") publishFlag: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ReplyInfoEntity>

    //淮南帮插件界面轮播图接口
    @GET("api/product/cmsHuainhAccout/appbanner")
    fun getHuainhAccoutBanner(): Observable<ArrayList<AccoutBanner>>

    //淮南帮插件界面我关注的接口
    @GET("api/product/cmsHuainhAccout/listByUid")
    fun getHuainhAccoutFollow(
        @Query("aname") aName: String?,
        @Query("atype") aType: Int?,
        @Query("aclass") aClass: Int?,
        @Query("isRecommend") isRecommend: Int?,
        @Query(
            "pageSize"
        ) pageSize: Int?,
        @Query("pageNum") pageNum: Int?
    ): Observable<ArrayList<FollowBean>>

    //淮南帮插件界面全部关注的接口
    @GET("api/product/cmsHuainhAccout/list")
    fun getHuainhAccoutAllFollow(
        @Query("aname") aName: String?,
        @Query("atype") aType: Int?,
        @Query("aclass") aClass: Int?,
        @Query("status") status: Int?,
        @Query("isRecommend") isRecommend: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("pageNum") pageNum: Int?
    ): Observable<ArrayList<FollowBean>>

    //淮南帮插件界面推荐接口
    @GET("api/product/cmsHuainhAccout/applist")
    fun getHuainhAccoutRecommend(
        @Query("aname") aName: String?,
        @Query("atype") aType: Int?,
        @Query("aclass") aClass: Int?,
        @Query(
            "isRecommend"
        ) isRecommend: Int?,
        @Query(
            "pageSize"
        ) pageSize: Int?,
        @Query("pageNum") pageNum: Int?
    ): Observable<ArrayList<AccoutBanner>>

    //淮南帮插件界面推荐接口
    @GET("api/product/cmsHuainhAccout/applistNew")
    fun getHuainhAccoutRecommendNew(
        @Query("aname") aName: String?,
        @Query("atype") aType: Int?,
        @Query("aclass") aClass: Int?,
        @Query(
            "isRecommend"
        ) isRecommend: Int?,
        @Query(
            "pageSize"
        ) pageSize: Int?,
        @Query("pageNum") pageNum: Int?
    ): Observable<ArrayList<AccoutBanner>>

    //淮南帮分类列表接口
    @GET("api/product/cmsHuainhClass/list")
    fun getHuainhClasslist(): Observable<ArrayList<HuainahClassBean>>

    //淮南帮列表头部信息接口
    @GET("api/product/cmsHuainhAccout/get/{id}")
    fun getHuainhInfoByUid(@Path("id") id: String?): Observable<HuaiNanhInfoHeadBean>

    /**
     * Any null argument is left out of the query, so a null aid requests the list unfiltered by
     * account.
     */
    @GET("api/product/cmsHuainhInfo/list")
    fun getHuainhInfoListByUid(
        @Query("aid") aid: String?,
        @Query("pageSize") pageSize: Int?,
        @Query("pageNum") pageNum: Int?
    ): Observable<ArrayList<HuaiNanhInfoBean>>


    //商户的优惠券兑换记录
    @POST("/api/mall-portal/web/couponExchange/listByShop")
    fun getCouponRecordList(@Body param: ArrayMap<String, Any>?): Observable<CouponListEntity>


    //pos机
    @GET("/api/mall-portal/web/order/listByShop")
    fun getPosShopOrderList(
        @Query("status") status: Int, @Query("shopId") shopId: Int,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String, @Query("tag") tag: String
    ): Observable<OrderListEntity>

    //pos机
    @GET("/api/mall-portal/web/product/pos/sku")
    fun getPosProductList(
        @Query("shopId") shopId: Int?,
        @Query("pageNum") pageNum: Int, @Query("keyWord") keyWord: String,
        @Query("pageSize") pageSize: String, @Query("tag") tag: String
    ): Observable<ArrayList<ShopProductEntity>>

    //pos机
    @GET("/api/mall-portal/web/virtualPay/getShopCoinsLog")
    fun getPosShopCoinsLog(
        @Query("shopId") shopId: String, @Query("way") type: String,
        @Query("tag") tag: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String
    ): Observable<ArrayList<UserPaymentRecordEntity>>

    /**
     * Every parameter is non-null, so all five are always sent; pageSize goes as text.
     */
    @GET("/api/mall-portal/web/selfPickupApp/selOrder")
    fun getPickupOrderList(
        @Query("status") status: Int, @Query("shopId") shopId: Int,
        @Query("pickupId") pickupId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String
    ): Observable<ArrayList<OrderDetail>>

    //文化和旅游
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/shop/api/list")
    fun getListBySearch(
        @Header("token") token: String?,
        @Query("commercialName") commercialName: String?,
        @Query("mediaId") mediaId: String?,
        @Query("page") pageNum: Int,
        @Query("limit") pageSize: String?
    ): Observable<StorePageEntity>

    /**
     * This path has no scheme, so Retrofit treats "mall.exampleplatform-api" as a relative path
     * segment under the base URL, not as a host. The getListByClassIdNew call below hits the same
     * URL with the same parameters and differs only in the type the response is parsed into. A
     * null token header is left out. Note that paging uses "page" and "limit" here, not pageNum
     * and pageSize.
     */
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/mediaclassandcommercialtenant/api/list")
    fun getListByClassId(
        @Header("token") token: String?,
        @Query("classId") classId: String?,
        @Query("type") type: String?,
        @Query("page") pageNum: Int,
        @Query("limit") pageSize: String?
    ): Observable<StorePageEntity>

    //文化和旅游二级界面
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/mediaclassandcommercialtenant/api/list")
    fun getListByClassIdNew(
        @Header("token") token: String?,
        @Query("classId") classId: String?,
        @Query("type") type: String?,
        @Query("page") pageNum: Int,
        @Query("limit") pageSize: String?
    ): Observable<NewStorePageEntity>

    //文化和旅游
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/shop/api/listByTimeToH5")
    fun getListByTime(
        @Header("token") token: String?,
        @Query("page") pageNum: Int,
        @Query("limit") pageSize: String?
    ): Observable<StorePageEntity>

    //文化和旅游
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/shop/api/listByDiscountToH5")
    fun getListByDiscount(
        @Header("token") token: String?,
        @Query("page") pageNum: Int,
        @Query("limit") pageSize: String?
    ): Observable<StorePageEntity>


    //文化和旅游
    @RealEntity
    @GET("mall.exampleplatform-api/app/mall/helpnews/list")
    fun getNewsList(
        @Header("token") token: String?,
        @Query("page") pageNum: Int,
        @Query("limit") pageSize: String?
    ): Observable<StoreNewsPageEntity>

    //文化和旅游
    @RealEntity
    @GET("mall.exampleplatform-api/app/mall/helpnews/info/{id}")
    fun getNewsInfo(
        @Header("token") token: String?,
        @Path("id") id: String?
    ): Observable<StoreNewsDetailEntity>

    //文化和旅游
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/user/api/getDictSpecies")
    fun getDictSpecies(@Header("token") token: String?): Observable<StoreDictVosList>

    //文化和旅游
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/complaint/api/list")
    fun getFeedbackList(
        @Header("token") token: String?,
        @Query("page") pageNum: Int,
        @Query("limit") pageSize: String?
    ): Observable<StoreFeedbackPageEntity>


    @RealEntity
    @POST
    fun getRedis(
        @Header("Authorization") oaToken: String?,
        @Header("AuthenticationType") authenticationtype: String?,
        @Header("app-platform") platform: String?,
        @Header("token") token: String?,
        @Url url: String,
        @Body map: ArrayMap<String, Any>
    ): Observable<SuccessData>
}
