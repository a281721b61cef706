/*
 * Declares the Retrofit contract the client uses to reach its backend: each method maps to one
 * HTTP request and returns an RxJava Observable that emits the response body decoded into the
 * named type, so nothing is sent until something subscribes. Many methods repeat the same four
 * headers (Authorization, AuthenticationType defaulting to web-auth, app-platform defaulting to
 * app, and token), while the logging endpoints carry x-signature, x-client-id and tenantId
 * instead. Kotlin fills default arguments at the call site before Retrofit's proxy sees the call,
 * so defaults such as page number 1 or the page size from AppInfoUtils are evaluated afresh on
 * every call. Methods with a bare @GET, @POST, @PUT or @HTTP take their whole target from the @Url
 * argument.
 */
package com.dalrotia.client.net

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.CreateTextEntity
import com.brineno.guanhuaiclient.entity.LogArticleEntity
import com.brineno.guanhuaiclient.entity.LogArticleTimeEntity
import com.brineno.guanhuaiclient.entity.LogExitAppEntity
import com.brineno.guanhuaiclient.entity.LogInitEntity
import com.brineno.guanhuaiclient.entity.Vehicle
import com.dalrotia.client.util.AppInfoUtils
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Paths without a leading slash resolve under the base URL's path, while paths starting with a
 * slash replace that path and keep only scheme and host; with a base ending in /api/,
 * app/checkPosAppVersion becomes /api/app/checkPosAppVersion but /wms/card/queryCard becomes
 * /wms/card/queryCard.
 */
interface ApiService {


    /**
     * Called with no argument, the request carries appType=1 and the reply is decoded into
     * AppVersion.
     */
    @GET("app/checkPosAppVersion") //检查版本
    fun checkPosAppVersion(@Query("appType") appType: String = "1"): Observable<AppVersion>

    /**
     * userId and rootId have no default and must always be given; scope is sent as 365 unless the
     * caller passes another string, and the reply is a list of PlateScopeBean.
     */
    @GET("hr/api/user/getUserPlateScopeTreeList")
    fun getUserPlateScopeTreeList(@Query("userId") userId: String, @Query("scope") scope: String = "365", @Query("rootId") rootId: String): Observable<ArrayList<PlateScopeBean>>

    /**
     * Requests the first page by default, and the page size comes from
     * AppInfoUtils.getAppPageSize() at call time, so with a configured size of 20 the query
     * becomes pageNum=1&pageSize=20.
     */
    @GET("system/notify/notice/getKeyword")
    fun getKeyword(@Query("pageNum") pageNum: Int = 1, @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()): Observable<NewsContentEntity>

    /**
     * Same paging defaults as getKeyword; userId is required and the reply is a list of
     * SupportRecordEntity.
     */
    @GET("hr/remakket/supportRecords")
    fun supportRecords(@Query("userId") userId: String, @Query("pageNum") pageNum: Int = 1, @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()): Observable<ArrayList<SupportRecordEntity>>

    /**
     * The Vehicle is serialized as the request body by the Retrofit converter and id goes into the
     * query string; abandoned uses the same path with PUT, so only the HTTP method and body type
     * distinguish the two calls.
     */
    @POST("/wms/card/queryCard")
    fun vehicleLock(@Header("Authorization") oaToken: String, @Header("AuthenticationType") authenticationtype: String = "web-auth", @Header("app-platform") platform: String = "app", @Header("token") token: String, @Query("id") id: Int, @Body params: Vehicle): Observable<VehicleLock>


    @GET("/flow/flow_task/pageCurrentUserAffAirsProcessList")
    fun pageCurrentUserAffAirsProcessList(@Header("Authorization") oaToken: String,
                                          @Header("AuthenticationType") authenticationtype: String = "web-auth",
                                          @Header("app-platform") platform: String = "app",
                                          @Header("token") token: String,
                                          @Query("id") id: Int,
                                          @Query("tenantId") tenantId: String? = "",
                                          @Query("title") title: String? = "",
                                          @Query("module") module: String = "affairs_user_shop",
                                          @Query("processInstanceId") processInstanceId: String? = "",
                                          @Query("pageNum") pageNum: Int = 1,
                                          @Query("status") flag: Int = 1,
                                          @Query("pageSize") pageSize: String? = AppInfoUtils.getAppPageSize().toString()
    ): Observable<CommumiInfo>

    /**
     * The body is a free-form ArrayMap serialized as the request body, and the reply is decoded as
     * ShopCarDetail.
     */
    @PUT("/wms/card/queryCard")
    fun abandoned(@Header("Authorization") oaToken: String,
                  @Header("AuthenticationType") authenticationtype: String = "web-auth",
                  @Header("app-platform") platform: String = "app",
                  @Header("token") token: String,
                  @Query("id") id: Int,
                  @Body study: ArrayMap<String, Any>): Observable<ShopCarDetail>


    /**
     * Carries no auth headers of its own and every argument has a default, so a bare call sends
     * shopId=0, empty code and remark, and type=1.
     */
    @GET("/wms/bind/unbind")
    fun shopUnbind(@Query("shopId") shopId: Int = 0,
                   @Query("code") code: String? = "",
                   @Query("remark") remark: String? = "",
                   @Query("type") type: String? = "1"):
            Observable<CardUnbindEntity>

    /**
     * Posts the LogInitEntity with the signature and client id headers, whose values the caller
     * must compute since nothing here derives them. This path has no leading slash, unlike the
     * three other sdk endpoints below, so it resolves under the base URL's path.
     */
    @POST("hr/app/sdk/app/client")
    fun appClient(
            @Header("x-signature") signature: String,
            @Header("x-client-id") clientId: String,
            @Header("app-platform") platform: String = "app",
            @Header("tenantId") tenantId: String,
            @Body param: LogInitEntity): Observable<AddCartStateEntity>




    /**
     * Same header set as appClient but sends a LogExitAppEntity to the time endpoint, and the
     * leading slash makes it resolve from the host root.
     */
    @POST("/hr/app/sdk/app/client/time")
    fun appClientTime(
            @Header("x-signature") signature: String,
            @Header("x-client-id") clientId: String,
            @Header("app-platform") platform: String = "app",
            @Header("tenantId") tenantId: String,
            @Body param: LogExitAppEntity): Observable<AddCartStateEntity>

    /**
     * Article counterpart of appClient: posts a LogArticleEntity and decodes the reply as
     * OnehubEntity.
     */
    @POST("/hr/app/sdk/app/article")
    fun manuscript(
            @Header("x-signature") x_signature: String,
            @Header("x-client-id") x_client_id: String,
            @Header("app-platform") platform: String = "app",
            @Header("tenantId") tenantId: String,
            @Body params: LogArticleEntity): Observable<OnehubEntity>

    /**
     * Posts a LogArticleTimeEntity to the article time endpoint; like manuscript, the reply type
     * is OnehubEntity.
     */
    @POST("/hr/app/sdk/app/article/time")
    fun manuscriptTime(
            @Header("x-signature") x_signature: String,
            @Header("x-client-id") x_client_id: String,
            @Header("app-platform") platform: String = "app",
            @Header("tenantId") tenantId: String,
            @Body params: LogArticleTimeEntity): Observable<OnehubEntity>



    /**
     * searchValue is nullable, so passing null omits it from the query entirely, whereas any
     * number is sent as its decimal text.
     */
    @GET("model/wmsService/getAllShopList")
    fun getAllShopList(@Header("Authorization") oaToken: String,
                       @Header("AuthenticationType") authenticationType: String = "web-auth",
                       @Header("app-platform") platform: String = "app",
                       @Header("token") token: String,
                       @Query("id") id: Int,
                       @Query("searchValue") invoiceId: Int?): Observable<T1>


    /**
     * formKey is required and sent as an integer query value; the response is a list of
     * AuditRejectShopFormEntity.
     */
    @GET("flowable/documents/generateFormByKey")
    fun generateFormByKey(@Header("Authorization") oaToken: String,
                          @Header("AuthenticationType") authenticationType: String = "web-auth",
                          @Header("app-platform") platform: String = "app",
                          @Header("token") token: String,
                          @Query("formKey") formKey: Int):
            Observable<ArrayList<AuditRejectShopFormEntity>>

    /**
     * userId is required while paging falls back to page 1 and the configured page size.
     */
    @GET("hr/remakket/follow/appUserFollowList")
    fun appUserFollowList(
            @Query("userId") userId: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()):
            Observable<FocusAndBlockEntity>

 /**
  * Unlike appUserFollowList, no userId is sent, so the request carries only paging parameters.
  */
 @GET("hr/remakket/follow/blackUserList")
    fun blackUserList(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()):
            Observable<ArrayList<FocusAndBlockUserEntity>>

    /**
     * Every filter defaults to an empty string, so a bare call sends complexId=0 plus empty
     * keyword, type and status parameters rather than leaving them out.
     */
    @GET("system/notify/notice/helpNewList")
    fun helpNewList(
            @Query("complexId") id: Int = 0,
            @Query("pageNum") pageNum: Int = 1,
            @Query("keyword") keyword: String = "",
            @Query("type") type: String = "",
            @Query("status") status: String = "",
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()):
            Observable<NewsContentEntity>

    /**
     * Same shape as helpNewList but filters by dpId and has no status parameter.
     */
    @GET("system/notify/notice/userHelpNewList")
    fun userHelpNewList(
            @Query("dpId") id: Int = 0,
            @Query("pageNum") pageNum: Int = 1,
            @Query("keyword") keyword: String = "",
            @Query("type") type: String = "",
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()):
            Observable<NewsContentEntity>

    /**
     * shareList and userShareList send identical parameters and differ only in path.
     */
    @GET("hr/remakket/share/shareList")
    fun shareList(
            @Query("pageNum") pageNum: Int = 1,
            @Query("keyword") keyword: String = "",
            @Query("type") type: String = "",
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()):
            Observable<FocusAndBlockEntity>  //转赠

    @GET("hr/remakket/share/userShareList")
    fun userShareList(
            @Query("pageNum") pageNum: Int = 1,
            @Query("keyword") keyword: String = "",
            @Query("type") type: String = "",
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()):
            Observable<FocusAndBlockEntity>  //转赠


    /**
     * parentCommentId defaults to empty and type to 2, so replies are requested with type=2 unless
     * the caller overrides it.
     */
    @GET("hr/app/disclosure/reply")
    fun getDisclosureReply(
            @Query("parentCommentId") id: String = "",
            @Query("type") type: String = "2",
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()):
            Observable<NewsContentEntity>


    /**
     * Both dates default to empty strings and are passed through as given, so any date formatting
     * has to happen in the caller.
     */
    @GET("hr/app/disclosure/statistic")
    fun getStatistic(
            @Query("startDate") startDate: String = "",
            @Query("endDate") endDate: String = ""):
            Observable<StatisticEntity>


    /**
     * deptName, children and deptId default to empty, so a bare call sends them as empty
     * parameters together with page 1 and the configured page size.
     */
    @GET("hr/app/disclosure/deptRank")
    fun getDeptRank(
            @Query("pageNum") pageNum: Int = 1,
            @Query("deptName") deptName: String = "",
            @Query("children") children: String = "",
            @Query("deptId") deptId: String = "",
            @Query("pageSize") pageSize: Int = AppInfoUtils.getAppPageSize()):
            Observable<DeptRankEntity>


    /**
     * Has no pageSize parameter, so the page length is left to the server; plateNumber is bound to
     * the Kotlin name keyword.
     */
    @GET("hr/remakket/follow/orderCard")
    fun getOrderCard(
            @Query("plateNumber") keyword: String = "",
            @Query("pageNum") pageNum: Int = 1):
            Observable<OrderSearchEntity>


    @GET
    fun getAllSection(@Header("token") token: String,
                      @Url url: String,
                      @Query("appId") appId: Int = 1): Observable<ChannelResponse>

    /**
     * POSTs the CreateTextEntity to the caller-supplied url with resourceCode added to the query,
     * and decodes the reply as SignInToadyEntity.
     */
    @POST
    fun createText(@Header("Authorization") oaToken: String,
                   @Header("AuthenticationType") authenticationType: String = "web-auth",
                   @Header("app-platform") platform: String = "app",
                   @Header("token") token: String,
                   @Url url: String,
                   @Query("resourceCode") resourceCode: String,
                   @Body body: CreateTextEntity): Observable<SignInToadyEntity>

    //维护新增分组下短信配置
              @PUT
    fun updateText(@Header("Authorization") oaToken: String,
                   @Header("AuthenticationType") authenticationType: String = "web-auth",
                   @Header("app-platform") platform: String = "app",
                   @Header("token") token: String,
                   @Url url: String,
                   @Query("configCode") resourceCode: String,
                   @Body body: CreateTextEntity): Observable<SignInToadyEntity>

                                  @GET
    fun queryText(@Header("Authorization") oaToken: String,
                  @Header("AuthenticationType") authenticationType: String = "web-auth",
                  @Header("app-platform") platform: String = "app",
                  @Header("token") token: String,
                  @Url url: String,
                  @QueryMap params:ArrayMap<String,Any>): Observable<SignInToadyEntity>

    /**
     * Same request shape as queryText but decodes the reply as TextConfig.
     */
    @GET
    fun queryTextShouldCheck(@Header("Authorization") oaToken: String,
                             @Header("AuthenticationType") authenticationType: String = "web-auth",
                             @Header("app-platform") platform: String = "app",
                             @Header("token") token: String,
                             @Url url: String,
                             @QueryMap params:ArrayMap<String,Any>): Observable<TextConfig>


    /**
     * Unlike the other paged calls here, pageSize defaults to 1, so a call with only configCode
     * and configType asks for a single record on page 1.
     */
    @GET("wms/info/getTextByConfigCode")
    fun queryTextDetail(
            @Query("configCode") configCode:String,
            @Query("configType") configType:String,
            @Query("pageNum") pageNum:Int= 1,
            @Query("pageSize") pageSize:Int= 1
            ): Observable<MutableList<TextDetail>>

    @POST
    fun reviewText(@Header("Authorization") oaToken: String,
                   @Header("AuthenticationType") authenticationType: String = "web-auth",
                   @Header("app-platform") platform: String = "app",
                   @Header("token") token: String,
                   @Url url: String,
                   @QueryMap params:ArrayMap<String,Any>): Observable<TextConfig>

    /**
     * PUT with its parameters in the query map and no declared body; the reply is decoded as
     * TextConfig.
     */
    @PUT
    fun submitTextToReview(@Header("Authorization") oaToken: String,
                           @Header("AuthenticationType") authenticationType: String = "web-auth",
                           @Header("app-platform") platform: String = "app",
                           @Header("token") token: String,
                           @Url url: String,
                           @QueryMap params:ArrayMap<String,Any>): Observable<TextConfig>


    @HTTP(method = "DELETE", hasBody = true)
    fun deleteText(@Header("Authorization") oaToken: String,
                   @Header("AuthenticationType") authenticationtype: String = "web-auth",
                   @Header("app-platform") platform: String = "app",
                   @Header("token") token: String,
                   @Url url: String,
                   @Body param:ArrayMap<String,Any>): Observable<SuccessData>

    /**
     * Same request shape as queryTextShouldCheck; only the caller's url and map tell the two
     * apart.
     */
    @GET
    fun getRedis(@Header("Authorization") oaToken: String,
                 @Header("AuthenticationType") authenticationType: String = "web-auth",
                 @Header("app-platform") platform: String = "app",
                 @Header("token") token: String,
                 @Url url: String,
                 @QueryMap params:ArrayMap<String,Any>): Observable<TextConfig>

   /**
    * Despite the name this is a POST carrying the map as its body, with the reply decoded as
    * SuccessData.
    */
   @POST
    fun deleteRedis(@Header("Authorization") oaToken: String,
                 @Header("AuthenticationType") authenticationtype: String = "web-auth",
                 @Header("app-platform") platform: String = "app",
                 @Header("token") token: String,
                 @Url url: String,
                 @Body param:ArrayMap<String,Any>): Observable<SuccessData>

    /**
     * pageNum and pageSize have no defaults and must be passed; routerType defaults to the string
     * custem and menuType to 2, and the reply is a PageInfo of ProcessButtom.
     */
    @GET("/flow/model/listRouterByUserId")
    fun listRouterByUserId(@Header("Authorization") oaToken: String,
                           @Header("AuthenticationType") authenticationtype: String = "web-auth",
                           @Header("app-platform") platform: String = "app",
                           @Header("token") token: String,
                           @Query("pageNum") pageNum: Int,
                           @Query("pageSize") pageSize: Int,
                           @Query("routerType") routerType: String="custem",
                           @Query("menuType") menuType: Int = 2
    ): Observable<PageInfo<ProcessButtom>>
}
