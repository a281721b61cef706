/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime, turns each annotated method into a request, and returns an RxJava Observable that sends
 * nothing until it is subscribed to. Paths without a scheme resolve against the base URL given to
 * the Retrofit builder, absolute URLs ignore it, and @Url parameters let the caller supply the
 * whole address on each call. Most gateway methods take the same ordered Authorization,
 * AuthenticationType, app-platform, X-XSRF-TOKEN and tenantId headers, while tracker methods take
 * x-signature, x-client-id, app-platform and tenantId instead. The interface keeps no state.
 * Bodies and replies pass through whatever converter the builder installs, and default argument
 * values apply only to Kotlin callers, each evaluated afresh per call.
 */
package com.dalrotia.client.net

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AccountClassData
import com.brineno.guanhuaiclient.entity.AccountDynamicData
import com.brineno.guanhuaiclient.entity.AccoutBanner
import com.brineno.guanhuaiclient.entity.ActivityInfoEntity
import com.brineno.guanhuaiclient.entity.ActivitySubmitWithUserIdEntity
import com.brineno.guanhuaiclient.entity.ActivityUserEntity
import com.brineno.guanhuaiclient.entity.AddArticleData
import com.brineno.guanhuaiclient.entity.AddArticleEntity
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.AddHuaiHelpEntity
import com.brineno.guanhuaiclient.entity.AddHuaiShareEntity
import com.brineno.guanhuaiclient.entity.AddStoreEntity
import com.brineno.guanhuaiclient.entity.AddVoteEntity
import com.brineno.guanhuaiclient.entity.AddVoteResultEntity
import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.brineno.guanhuaiclient.entity.AlbumClassif
import com.brineno.guanhuaiclient.entity.AllDetialEntity
import com.brineno.guanhuaiclient.entity.AllListEntity
import com.brineno.guanhuaiclient.entity.AllOrderEntity
import com.brineno.guanhuaiclient.entity.AllQuestionRecordEntity
import com.brineno.guanhuaiclient.entity.AnnouncementEntity
import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.brineno.guanhuaiclient.entity.AppVersion
import com.brineno.guanhuaiclient.entity.ApplyLeaveDays
import com.brineno.guanhuaiclient.entity.ApprovalNode
import com.brineno.guanhuaiclient.entity.ApprovalProcessResponse
import com.brineno.guanhuaiclient.entity.ArticleAndAdDetailEntity
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.ArticleContentEntity
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.AskCategoryEntity
import com.brineno.guanhuaiclient.entity.AskEntity
import com.brineno.guanhuaiclient.entity.AttentionList
import com.brineno.guanhuaiclient.entity.AuthenticationEntity
import com.brineno.guanhuaiclient.entity.AwardUserListEntity
import com.brineno.guanhuaiclient.entity.B2bShopEntity
import com.brineno.guanhuaiclient.entity.BankInfoEntity
import com.brineno.guanhuaiclient.entity.BaseMsg
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CallForPaperEntity
import com.brineno.guanhuaiclient.entity.CarListResponse
import com.brineno.guanhuaiclient.entity.CardEntity
import com.brineno.guanhuaiclient.entity.CartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.CashWithdrawalEntity
import com.brineno.guanhuaiclient.entity.CategoryEntity
import com.brineno.guanhuaiclient.entity.CategoryMenuData
import com.brineno.guanhuaiclient.entity.CbTokenData
import com.brineno.guanhuaiclient.entity.ChannelColumnItem
import com.brineno.guanhuaiclient.entity.ChannelListEntity
import com.brineno.guanhuaiclient.entity.ChannelResponse
import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.CircleTopicMainEntity
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.CollectionEntity
import com.brineno.guanhuaiclient.entity.CommentLike
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.brineno.guanhuaiclient.entity.CommonResultEntity
import com.brineno.guanhuaiclient.entity.ContentInfo
import com.brineno.guanhuaiclient.entity.ContentRequest
import com.brineno.guanhuaiclient.entity.ContestBaseEntity
import com.brineno.guanhuaiclient.entity.ContestBaseForMoveData
import com.brineno.guanhuaiclient.entity.CouponListEntity
import com.brineno.guanhuaiclient.entity.CreateProIns
import com.brineno.guanhuaiclient.entity.CreateTextData
import com.brineno.guanhuaiclient.entity.CreateTextEntity
import com.brineno.guanhuaiclient.entity.DalrotiaHeaderEntity
import com.brineno.guanhuaiclient.entity.DataInfoEntity
import com.brineno.guanhuaiclient.entity.DayChannel
import com.brineno.guanhuaiclient.entity.DeviceInfoEntity
import com.brineno.guanhuaiclient.entity.DigitalPaperEntity
import com.brineno.guanhuaiclient.entity.DisclosureEntity
import com.brineno.guanhuaiclient.entity.DisclosureInfoEntity
import com.brineno.guanhuaiclient.entity.DocumentInfo
import com.brineno.guanhuaiclient.entity.DocumentInfoUpdate
import com.brineno.guanhuaiclient.entity.EveryDaySignEntity
import com.brineno.guanhuaiclient.entity.FlyCardChannelItem
import com.brineno.guanhuaiclient.entity.FlyCardItem
import com.brineno.guanhuaiclient.entity.FocusAndBlockEntity
import com.brineno.guanhuaiclient.entity.FocusAndBlockUserEntity
import com.brineno.guanhuaiclient.entity.FollowBean
import com.brineno.guanhuaiclient.entity.ForgetPwdParam
import com.brineno.guanhuaiclient.entity.GenerateOrder
import com.brineno.guanhuaiclient.entity.GenerateOrderApp
import com.brineno.guanhuaiclient.entity.GetArticleConnectHuaiAccountEntity
import com.brineno.guanhuaiclient.entity.GoodsDetailEntity
import com.brineno.guanhuaiclient.entity.GoodsResponseData
import com.brineno.guanhuaiclient.entity.GuessTopicEntity
import com.brineno.guanhuaiclient.entity.HelpNewRankListEntity
import com.brineno.guanhuaiclient.entity.HelpRankEntity
import com.brineno.guanhuaiclient.entity.HelpRankListInfoEntity
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.brineno.guanhuaiclient.entity.HomePageEntity
import com.brineno.guanhuaiclient.entity.HuaiNanhInfoBean
import com.brineno.guanhuaiclient.entity.HuaiNanhInfoHeadBean
import com.brineno.guanhuaiclient.entity.HuaiString
import com.brineno.guanhuaiclient.entity.HuainahClassBean
import com.brineno.guanhuaiclient.entity.HunaihRegisterInfoBean
import com.brineno.guanhuaiclient.entity.ImLiveRoomEntity
import com.brineno.guanhuaiclient.entity.ImResponseData
import com.brineno.guanhuaiclient.entity.ImTextLiveEntity
import com.brineno.guanhuaiclient.entity.ImageTextLiveEntity
import com.brineno.guanhuaiclient.entity.IsFocus
import com.brineno.guanhuaiclient.entity.KeyResponse
import com.brineno.guanhuaiclient.entity.LaunchAdEntity
import com.brineno.guanhuaiclient.entity.LaunchEntity
import com.brineno.guanhuaiclient.entity.LaunchVideoEntity
import com.brineno.guanhuaiclient.entity.LearnActivityEntity
import com.brineno.guanhuaiclient.entity.LearnActivityInfoEntity
import com.brineno.guanhuaiclient.entity.LearnAwardEntity
import com.brineno.guanhuaiclient.entity.LearnRankEntity
import com.brineno.guanhuaiclient.entity.LeaveResponse
import com.brineno.guanhuaiclient.entity.LikeEntity
import com.brineno.guanhuaiclient.entity.LiveDetailEntity
import com.brineno.guanhuaiclient.entity.LiveEntity
import com.brineno.guanhuaiclient.entity.LiveMoreEntity
import com.brineno.guanhuaiclient.entity.LivingEntity
import com.brineno.guanhuaiclient.entity.LockSuccessData
import com.brineno.guanhuaiclient.entity.LogArticleEntity
import com.brineno.guanhuaiclient.entity.LogArticleTimeEntity
import com.brineno.guanhuaiclient.entity.LogExitAppEntity
import com.brineno.guanhuaiclient.entity.LogInitEntity
import com.brineno.guanhuaiclient.entity.LoginMallEntity
import com.brineno.guanhuaiclient.entity.LoginParam
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.LogoEntity
import com.brineno.guanhuaiclient.entity.LoseCategoryEntity
import com.brineno.guanhuaiclient.entity.LoseCategoryItem
import com.brineno.guanhuaiclient.entity.LosePubParams
import com.brineno.guanhuaiclient.entity.MapData
import com.brineno.guanhuaiclient.entity.MealsData
import com.brineno.guanhuaiclient.entity.MeetingResponse
import com.brineno.guanhuaiclient.entity.MeetingRoom
import com.brineno.guanhuaiclient.entity.MeetingRoomResponse
import com.brineno.guanhuaiclient.entity.MemberCenterEntity
import com.brineno.guanhuaiclient.entity.MessageEntity
import com.brineno.guanhuaiclient.entity.MessageInfoEntity
import com.brineno.guanhuaiclient.entity.MessageListEntity
import com.brineno.guanhuaiclient.entity.MessageRecordEntity
import com.brineno.guanhuaiclient.entity.MineUserInfo
import com.brineno.guanhuaiclient.entity.MoreCircleEntity
import com.brineno.guanhuaiclient.entity.MyPosDataAndCodeEntity
import com.brineno.guanhuaiclient.entity.NewBaseWidgetData
import com.brineno.guanhuaiclient.entity.NewCircleEntity
import com.brineno.guanhuaiclient.entity.NewCodeEntity
import com.brineno.guanhuaiclient.entity.NewFlyCardItem
import com.brineno.guanhuaiclient.entity.NewMyShopDataEntity
import com.brineno.guanhuaiclient.entity.NewStorePageEntity
import com.brineno.guanhuaiclient.entity.NewTopicCategoryEntity
import com.brineno.guanhuaiclient.entity.NewTopicEntity
import com.brineno.guanhuaiclient.entity.NewaddEntity
import com.brineno.guanhuaiclient.entity.NewsAdEntity
import com.brineno.guanhuaiclient.entity.NewsListResponse
import com.brineno.guanhuaiclient.entity.NodeListData
import com.brineno.guanhuaiclient.entity.NoticeResponse
import com.brineno.guanhuaiclient.entity.OaCompleteData
import com.brineno.guanhuaiclient.entity.OfficialMealApply
import com.brineno.guanhuaiclient.entity.OneNewsCategoryEntity
import com.brineno.guanhuaiclient.entity.OneShopDetailEntity
import com.brineno.guanhuaiclient.entity.OneShopEntity
import com.brineno.guanhuaiclient.entity.OrderDetail
import com.brineno.guanhuaiclient.entity.OrderListEntity
import com.brineno.guanhuaiclient.entity.OrderResponseEntity
import com.brineno.guanhuaiclient.entity.PackageInfo
import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListEntity
import com.brineno.guanhuaiclient.entity.PayMethodEntity
import com.brineno.guanhuaiclient.entity.PicSetItem
import com.brineno.guanhuaiclient.entity.PicSetListItem
import com.brineno.guanhuaiclient.entity.PickupDataEntity
import com.brineno.guanhuaiclient.entity.PinLanDecodeEntity
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.PosCartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.PosOrderPrint
import com.brineno.guanhuaiclient.entity.PostPayMethodVirtualCoin
import com.brineno.guanhuaiclient.entity.PreDecreaseData
import com.brineno.guanhuaiclient.entity.PrepayResponse
import com.brineno.guanhuaiclient.entity.ProcessConfig0
import com.brineno.guanhuaiclient.entity.ProcessConfig1
import com.brineno.guanhuaiclient.entity.ProcessDetailByCondition
import com.brineno.guanhuaiclient.entity.ProductCategoryResponse
import com.brineno.guanhuaiclient.entity.ProductDetailData
import com.brineno.guanhuaiclient.entity.QueryTextResponse
import com.brineno.guanhuaiclient.entity.QueryTransferResultEntity
import com.brineno.guanhuaiclient.entity.QuestAskEntity
import com.brineno.guanhuaiclient.entity.QuestionActivityEntity
import com.brineno.guanhuaiclient.entity.QuestionAnswerEntity
import com.brineno.guanhuaiclient.entity.RankSettingEntity
import com.brineno.guanhuaiclient.entity.ReadPaperDataEntity
import com.brineno.guanhuaiclient.entity.ReadResponseData
import com.brineno.guanhuaiclient.entity.RealCodeLoginEntity
import com.brineno.guanhuaiclient.entity.ReplyInfoEntity
import com.brineno.guanhuaiclient.entity.ReportCommentEntity
import com.brineno.guanhuaiclient.entity.ReportEntity
import com.brineno.guanhuaiclient.entity.ReportInfoEntity
import com.brineno.guanhuaiclient.entity.ReportReleaseParams
import com.brineno.guanhuaiclient.entity.ReportThemeEntity
import com.brineno.guanhuaiclient.entity.ResponseEntity
import com.brineno.guanhuaiclient.entity.ResponseWrapper
import com.brineno.guanhuaiclient.entity.ResultEntity
import com.brineno.guanhuaiclient.entity.ReturnApply
import com.brineno.guanhuaiclient.entity.ReviewEntity
import com.brineno.guanhuaiclient.entity.RouterResponse
import com.brineno.guanhuaiclient.entity.SaveAskEntity
import com.brineno.guanhuaiclient.entity.SaveOrUpdateResponse
import com.brineno.guanhuaiclient.entity.SchoolInfoEntity
import com.brineno.guanhuaiclient.entity.ScoreRecordEntity
import com.brineno.guanhuaiclient.entity.SearchRecordInfoBean
import com.brineno.guanhuaiclient.entity.SearchTabItemBean
import com.brineno.guanhuaiclient.entity.SearchUserBean
import com.brineno.guanhuaiclient.entity.SectionInfo
import com.brineno.guanhuaiclient.entity.SelectByAccoutEntity
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.SendMessageEntity
import com.brineno.guanhuaiclient.entity.SessionEntity
import com.brineno.guanhuaiclient.entity.SettingEntity
import com.brineno.guanhuaiclient.entity.ShareEntity
import com.brineno.guanhuaiclient.entity.ShareInfoEntity
import com.brineno.guanhuaiclient.entity.ShootCommentEntity
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.ShopHomeNavResponse
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.ShopReason
import com.brineno.guanhuaiclient.entity.ShopScanStateEntity
import com.brineno.guanhuaiclient.entity.ShoppingCarEntity
import com.brineno.guanhuaiclient.entity.ShortVideoEntity
import com.brineno.guanhuaiclient.entity.SideAdEntity
import com.brineno.guanhuaiclient.entity.SignConfigEntity
import com.brineno.guanhuaiclient.entity.SignInEntity
import com.brineno.guanhuaiclient.entity.SignItem
import com.brineno.guanhuaiclient.entity.SignListEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.SmsParam
import com.brineno.guanhuaiclient.entity.SocialLoginEntity
import com.brineno.guanhuaiclient.entity.SolicitTypeEntity
import com.brineno.guanhuaiclient.entity.StartProcessJsonData
import com.brineno.guanhuaiclient.entity.StopProcess
import com.brineno.guanhuaiclient.entity.StoreBannerList
import com.brineno.guanhuaiclient.entity.StoreClassList
import com.brineno.guanhuaiclient.entity.StoreDetailShopEntity
import com.brineno.guanhuaiclient.entity.StoreDictVosList
import com.brineno.guanhuaiclient.entity.StoreFeedbackPageEntity
import com.brineno.guanhuaiclient.entity.StoreMediaAppEntity
import com.brineno.guanhuaiclient.entity.StoreMyShopDataEntity
import com.brineno.guanhuaiclient.entity.StoreMyShopPageEntity
import com.brineno.guanhuaiclient.entity.StoreNewsDetailEntity
import com.brineno.guanhuaiclient.entity.StoreNewsPageEntity
import com.brineno.guanhuaiclient.entity.StoreOrderEntity
import com.brineno.guanhuaiclient.entity.StorePageEntity
import com.brineno.guanhuaiclient.entity.StorePayMethod
import com.brineno.guanhuaiclient.entity.StorePayStateEntity
import com.brineno.guanhuaiclient.entity.StoreRecordPageEntity
import com.brineno.guanhuaiclient.entity.StoreShopRecordPageEntity
import com.brineno.guanhuaiclient.entity.StoreStateEntity
import com.brineno.guanhuaiclient.entity.StoreUserCodeEntity
import com.brineno.guanhuaiclient.entity.StoreUserEntity
import com.brineno.guanhuaiclient.entity.StoreUserInfo
import com.brineno.guanhuaiclient.entity.StoreUserOrderEntity
import com.brineno.guanhuaiclient.entity.SubjectResponse
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TaskCommentData
import com.brineno.guanhuaiclient.entity.TaskListEntity
import com.brineno.guanhuaiclient.entity.TaskQueryParams
import com.brineno.guanhuaiclient.entity.TaskResultEntity
import com.brineno.guanhuaiclient.entity.TextLiveDataEntity
import com.brineno.guanhuaiclient.entity.ThirdPayEntity
import com.brineno.guanhuaiclient.entity.ThumbsUpParam
import com.brineno.guanhuaiclient.entity.TopContentBean
import com.brineno.guanhuaiclient.entity.TopicAction
import com.brineno.guanhuaiclient.entity.TopicCategoryEntity
import com.brineno.guanhuaiclient.entity.TopicClassifyEntity
import com.brineno.guanhuaiclient.entity.TopicCommentEntity
import com.brineno.guanhuaiclient.entity.TopicEntity
import com.brineno.guanhuaiclient.entity.TopicParamEntity
import com.brineno.guanhuaiclient.entity.TransferResultEntity
import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.brineno.guanhuaiclient.entity.TvProgramDataEntity
import com.brineno.guanhuaiclient.entity.UpdateFactorEntity
import com.brineno.guanhuaiclient.entity.UpdateZt
import com.brineno.guanhuaiclient.entity.UploadDoc
import com.brineno.guanhuaiclient.entity.UploadFileEntity
import com.brineno.guanhuaiclient.entity.UserCollectionEntity
import com.brineno.guanhuaiclient.entity.UserCouponDetail
import com.brineno.guanhuaiclient.entity.UserEntity
import com.brineno.guanhuaiclient.entity.UserIntegralAndCoins
import com.brineno.guanhuaiclient.entity.UserPackageInfo
import com.brineno.guanhuaiclient.entity.UserPayResultEntity
import com.brineno.guanhuaiclient.entity.UserPaymentRecordEntity
import com.brineno.guanhuaiclient.entity.UserResponseData
import com.brineno.guanhuaiclient.entity.UserTopicParamEntity
import com.brineno.guanhuaiclient.entity.Vehicle
import com.brineno.guanhuaiclient.entity.ViewListData
import com.brineno.guanhuaiclient.entity.VirtualCoinEntity
import com.brineno.guanhuaiclient.entity.VirtualCoinRecord
import com.brineno.guanhuaiclient.entity.VoteActivityInfoEntity
import com.brineno.guanhuaiclient.entity.VoteActivityListEntity
import com.brineno.guanhuaiclient.entity.VoteInfoEntity
import com.brineno.guanhuaiclient.entity.WeatherEntity
import com.brineno.guanhuaiclient.entity.WeekEntity
import com.brineno.guanhuaiclient.entity.WenResultData
import com.brineno.guanhuaiclient.entity.WorkbenchEntity
import com.brineno.guanhuaiclient.entity.WorksEntity
import com.brineno.guanhuaiclient.entity.WxLoginEntity
import com.brineno.guanhuaiclient.entity.cwyzData
import com.brineno.guanhuaiclient.entity.listTenantDeptTree
import com.brineno.guanhuaiclient.entity.oaUserResponseData
import com.brineno.guanhuaiclient.entity.pageCurrentUserProcessList
import com.brineno.guanhuaiclient.entity.startFlowDeptEntity
import com.brineno.guanhuaiclient.entity.startFlowEntity
import com.brineno.guanhuaiclient.entity.tupianjingle
import com.brineno.guanhuaiclient.entity.wenDetailEntity
import com.dalrotia.client.http.annotation.RealEntity
import com.dalrotia.client.ui.widgets.DataObjectId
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
import retrofit2.http.QueryMap
import retrofit2.http.Url

// Retrofit endpoint declarations that cover solicitation, content, store, live,
// circle, order and newspaper calls.



/**
 * 网络接口
 */

interface ApiService {

    //下载广告
    @POST("api/app/adv/advEject")
    fun advEject(@Body param: HashMap<String, String>): Observable<AdvEjectResp>

    //Logo
    @RealEntity
    @GET("/api/app/configApp/selByAppId")
    fun configApp(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString()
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
    fun checkPosAppVersion(@Query("appType") appType: String = "1"): Observable<AppVersion>

    // 检查App版本更新
    @GET("api/app/appVersion/getLatestVersion")
    fun checkAppVersion(@Query("appType") appType: String = "1"): Observable<AppVersion>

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
    fun bindPhoneApp(@Body param: ArrayMap<String, Any?>): Observable<String>

    //更换手机号
    @POST("api/app/appAccount/changeMobile")
    fun bindingPhoneNumber(@Body body: RequestBody): Observable<String>

    //实名认证
    @RealEntity
    @GET("/api/app/appAccount/authentication")
    fun authentication(@Query("env") pageNo: String = "app"): Observable<AuthenticationEntity>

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
     * Posts a loosely typed map to the fixed createProIns path and reads the reply as a String. It
     * is one of three createProIns overloads, which Kotlin and Retrofit tell apart by parameter
     * list, so the overload a caller picks also decides the URL, the headers and the reply type.
     */
    @RealEntity
    @POST("/api/product/cmsContent/createProIns")
    fun createProIns(@Body param: ArrayMap<String, Any?>): Observable<String>

    /**
     * Sends a whole list of ReviewEntity objects as one body, so a single request carries every
     * decision in the batch and the converter serializes the list as one array. The combined
     * outcome comes back as a single ResultEntity rather than one result per review.
     */
    @RealEntity
    @POST("/api/product/cmsContent/batchCreateProIns")
    //批量同意批量拒绝
    fun batchCreateProIns(@Body reviews: List<ReviewEntity>): Observable<ResultEntity>

    //征稿保存或更新
    @FormUrlEncoded
    @POST("api/app/cmsSolicitData/saveOrUpdate")
    fun cmsSolicitDataSaveOrUpdate(
        @Field("id") id: String? = null,
        @Field("activityId") activityId: String? = null,
        @Field("type") type: String? = null,
        @Field("title") title: String? = null,
        @Field("content") content: String? = null,
        @Field("status") status: Int? = null
    ): Observable<Any>

    //征稿投稿
    @POST("api/product/cmsSolicit/save")
    fun cmsSolicitContribute(@Body body: RequestBody): Observable<String>

    //征稿详情
    @GET("api/app/cmsSolicitData/detail")
    fun cmsSolicitDataDetail(@Query("id") id: String? = null): Observable<CallForPaperEntity>

    //征稿点赞
    @POST("api/app/cmsSolicitData/like")
    fun cmsSolicitDataLike(@Query("id") id: String? = null, @Query("like") like: String? = null): Observable<Any>

    //征稿删除
    @POST("api/app/cmsSolicitData/remove")
    fun cmsSolicitDataRemove(@Query("id") id: String? = null): Observable<ArrayList<CallForPaperEntity>>

    @RealEntity
    @POST
    fun createProIns(@Url url: String, @Body param: ArrayMap<String, Any?>): Observable<String>

    //检查话题是否已删除
    @RealEntity
    @POST("/api/app/cmsPhotographerTopic/checkTopicIsDeleted/{id}")
    fun checkTopicIsDeleted(@Path("id") relationId: String): Observable<BaseMsg>

    /**
     * Pages notice-style widgets for one section. pageNum and pageSize are Strings passed through
     * exactly as given, so the caller formats the numbers. The list comes wrapped in BaseApiData
     * rather than bare, unlike channelContentQuery.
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
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString()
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
    fun articleLike(@Body param: HashMap<String, String>): Observable<String>

    //信息来源渠道
    @GET("api/app/cmsGlobalSetting/list/{settingType}")
    fun cmsGlobalSettingList(@Path("settingType") settingType: String): Observable<List<SettingEntity>>

    //栏目点击列表
    @GET("/api/app/cmsPlateSection/channelContentQuery")
    fun channelContentQuery(
        @Query("channelId") channelId: String, @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString()
    ): Observable<ArrayList<BaseWidgetData>>

    //板块下的频道列表
    @GET("/api/app/plate_channel/appPlateList")
    fun appPlateList(@Query("plateId") plateId: Int?): Observable<ChannelListEntity>

    //频道排序
    @RealEntity
    @POST("/api/app/plate_channel/addPlateSort")
    fun addPlateSort(@Body param: ArrayMap<String, Any?>): Observable<String>

    /**
     * Uses the same channelContentQuery path as channelContentQuery, but has no default paging and
     * parses each element as tupianjingle instead of BaseWidgetData. The same server response
     * therefore feeds a different item model here.
     */
    @GET("/api/app/cmsPlateSection/channelContentQuery")        //品览荣誉上的点击功能用
    fun tupianjingleimianxi(
        @Query("channelId") channelId: String, @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<tupianjingle>>

    //阿里一键登录
    @RealEntity
    @POST("api/app/aliOneKeyLogin")
    fun aliOneKeyLogin(@Body param: HashMap<String, String>): Observable<CodeLoginEntity>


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
    fun createNewCode(@Query("qrcodeType") qrcodeType: Int, @Query("shopId") shopId: String? = null,@Query("orderId") orderId: String? = null): Observable<NewCodeEntity>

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
    @POST("api/app/favoriteRecord/myFavoriteRecord")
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
    fun cancelFocus(@Query("accountId") accountId: Long = 1L, @Query("userId") userId: String = ""): Observable<String>

    //关注/取消关注用户
    @RealEntity
    @POST("api/app/appUserFollow/action")
    fun appUserFollow(@Body hashMap: HashMap<String?, Any?>): Observable<String>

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
    fun addBlackUser(@Body param: ArrayMap<String, String?>): Observable<ResultEntity>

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
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString(),
        @Query("appId") appId: String = "365"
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
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = AppInfoUtils.appPageSize
    ): Observable<ArrayList<ImLiveRoomEntity>>

    //聊天室记录分页
    @GET("/api/im-server/chatRoom/chatRecord/page")
    fun chatRecord(
        @Query("liveId") liveId: String,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = AppInfoUtils.appPageSize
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
     * Posts a TopicCommentEntity to add a circle comment. The reply is typed Any, so its shape is
     * left entirely to the converter and no field of it is checked at compile time.
     */
    @POST("api/app/circle/addComment")
    fun circleAddComment(@Body comment: TopicCommentEntity): Observable<Any>

    /**
     * Follows a circle by posting the CircleEntity itself. Unlike the neighbouring circle calls,
     * the reply is parsed back into a CircleEntity, so the caller receives a typed object rather
     * than Any.
     */
    @POST("api/app/circle/addFollow")
    fun circleAddFollow(@Body data: CircleEntity): Observable<CircleEntity>

    /**
     * Posts a CircleEntity to the editZan path. No other argument is sent, so the resulting like
     * state depends only on the fields the caller sets in that entity.
     */
    @POST("api/app/circle/editZan")
    fun circleChangeLike(@Body data: CircleEntity): Observable<Any>

    /**
     * Removes a circle comment. It takes the same TopicCommentEntity type as circleAddComment, so
     * the comment to delete is identified only through that entity's fields.
     */
    @POST("api/app/circle/delComment")
    fun circleDeleteComment(@Body comment: TopicCommentEntity): Observable<Any>

    @RealEntity
    @POST("api/app/circle/addContent")
    fun circleReleaseContent(@Body params: TopicEntity): Observable<AddArticleData>

    /**
     * Counterpart of circleAddFollow. It posts the same CircleEntity type to cancelFollow, but the
     * reply is typed Any instead of CircleEntity.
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
     * Second of the three hotadd calls. It sends the same HashMap body shape as hotadd to the
     * upvote add path and reads the reply as a plain String.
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

    @POST
    fun createProIns(
        @Header("token") token: String,
        @Url url: String,
        @Body param: CreateProIns
    ): Observable<SuccessData>

    /**
     * Posts a map body to the feedback createSession path and parses the reply as SessionEntity.
     * supportRecords pages the messages of a session by its sessionId string, and sendSupport
     * posts new messages to the feedback send path.
     */
    @RealEntity
    @POST("api/app/feedback/createSession")
    fun createSupportSession(@Body param: ArrayMap<String, Any>): Observable<SessionEntity>

    /**
     * Creates a text at a caller-supplied URL with Authorization, AuthenticationType,
     * app-platform, X-XSRF-TOKEN and a separate token header, but no tenantId. updateText has
     * exactly the same signature, so only the URL string passed tells create from update.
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
     * Fetches the current user's department selection tree from an absolute gateway URL with the
     * five gateway headers and no query. It parses into ChannelResponse, the same type
     * listTenantDeptTree and getAllSection return.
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
     * Model-list call that differs from caiggl, cggl, askForLeave, cwyz and zsgl only in the last
     * fixed path segment, all parsing into cwyzData. A new list of this kind needs a new method,
     * unless oaMune's path argument on the other gateway host fits.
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

    /**
     * Same headers, URL shape and cwyzData result as cwgl, with cwyz as the fixed final segment.
     * The tenantId Int is written as its decimal text, so 7 goes out as the header value 7.
     */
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
     * Gateway overload of deleteById. The five headers plus a non-null Int path id select an
     * absolute registration URL and a SuccessData reply, and Kotlin picks this overload by its six
     * arguments.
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


    @POST("api/app/appUserComment/deleteVir/{ConId}")
    fun deleteCommentList(@Path("ConId") conId: String): Observable<Any>


    /**
     * 删除订单
     */
    @RealEntity
    @GET("/api/mall-portal/web/order/deleteOrder")
    fun deleteOrder(@Query("orderId") orderId: Int): Observable<AddCartStateEntity>

    /**
     * Posts a map to a caller-given URL with Authorization, AuthenticationType, app-platform and
     * token headers, but without X-XSRF-TOKEN or tenantId. getRedis and deleteText use this same
     * header set.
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
     * Identical in signature to deleteRedis, including the four headers and the map body. Only the
     * URL string the caller passes decides which server operation runs.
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

    /**
     * Reports device data from a map whose values may be null. Whether null entries appear in the
     * JSON depends on the converter's settings. getDeviceRecord reads stored records back as a
     * list of DeviceInfoEntity.
     */
    @RealEntity
    @POST("api/app/appAccount/deviceRecord")
    fun deviceRecord(@Body param: ArrayMap<String, Any?>): Observable<String>

    /**
     * Loads cashier data with no parameter at all and parses it as MyPosDataAndCodeEntity.
     * enterShop is the shop-side GET on the same portal, also argument-free.
     */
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


    /**
     * Sends feedback as query parameters on a POST with no body. Both values default to null, and
     * Retrofit drops null query values, so a call with no arguments posts to the bare path.
     */
    @POST("api/app/cmsFeedback/save")
    fun feedBack(
        @Query("feedbackContent") feedbackContent: String? = null,
        @Query("feedbackType") feedbackType: String? = null
    ): Observable<String>

    /**
     * 获取答题活动排名设置
     */
    @GET("/api/xxqg-api/activityQa/findActivityQaRankSetting/{activityId}")
    fun findActivityQaRankSetting(@Path("activityId") activityId: Int?, @Query("appId") appId: String? = "365"): Observable<RankSettingEntity>

    /**
     * 获取用户活动数据
     */
    @GET("/api/xxqg-api/activityUser/findActivityUserByUserId")
    fun findActivityUserByUserId(@Query("appId") appId: String = "365"): Observable<ActivityUserEntity>


    /**
     * Takes a non-null Int for the path, unlike sibling activity calls that accept Int?, so the
     * compiler keeps a null from reaching this URL.
     */
    @GET("/api/xxqg-api/activity/findAnnouncementByActivityId/{activityId}")
    fun findAnnouncementByActivityId(@Path("activityId") activityId: Int): Observable<AnnouncementEntity>

    /**
     * Fetches the user's base info with no parameter. Nothing here identifies the user, so the
     * server must work it out from the request as it arrives. The reply parses as MineUserInfo.
     */
    @GET("api/app/appAccount/findAppUserBaseInfo")
    fun findAppUserBaseInfo(): Observable<MineUserInfo>


    /**
     * Queries process detail with both processInstanceId and processId as query values.
     * findProcessDetailByConditionWen requests the same absolute URL but sends processId alone.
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
     * Same URL and headers as findProcessDetailByCondition, but omits processInstanceId, so the
     * server receives only processId. Both parse into ProcessDetailByCondition.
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

    /**
     * Places a nullable subjectId into the path. Retrofit refuses null there, so the request fails
     * rather than being sent. The reply parses as OneNewsCategoryEntity.
     */
    @GET("/api/app/subject/findSubjectDetailById/{subjectId}")
    fun findSubjectDetailById(@Path("subjectId") subjectId: String?): Observable<OneNewsCategoryEntity>


    /**
     * 调查
     */
    @GET("api/xxqg-api/vote/findById/{id}")
    fun findVoteInfoById(@Path("id") id: Int = 1): Observable<VoteInfoEntity>

    /**
     * Posts a body typed Any to the registration finished endpoint. The converter serializes
     * whatever object is passed, so the compiler checks nothing about the body's shape.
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
        @Query("pageSize") pageSize: String? = AppInfoUtils.appPageSize.toString()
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

    /**
     * Posts a map with a token header to a path that has no scheme. Retrofit therefore resolves it
     * against the base URL like any relative path, and the reply is read as a String.
     */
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
     * School variant of the confirm-order calls. Its path has no leading slash, unlike
     * generateConfirmOrder: with a base URL ending in /v1/, this resolves to /v1/api/..., while a
     * slash-led path resolves from the host root as /api/....
     */
    @RealEntity
    @POST("api/mall-portal/web/order/generateConfirmSchoolOrder")
    fun generateConfirmSchoolOrder(@Body param: ArrayMap<String, Any>): Observable<CartOrderEntityStateEntity>

    /**
     * Fetches a form whose key is fixed in the absolute URL, so no argument selects a different
     * form. The reply is SuccessData, the generic result type many gateway calls here share.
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

    /**
     * POS counterpart of generateConfirmOrder. It posts to the ByShop path and parses
     * PosCartOrderEntityStateEntity; updateGeneratePosConfirmOrder posts to the matching update
     * path with the same result type.
     */
    @RealEntity
    @POST("/api/mall-portal/web/order/generateConfirmOrderByShop")
    fun generatePosConfirmOrder(@Body param: ArrayMap<String, Any>): Observable<PosCartOrderEntityStateEntity>

    @POST("/api/mall-portal/web/order/generateOrderByShop")
    fun generatePosOrder(@Body param: ArrayMap<String, Any>): Observable<OrderResponseEntity>

    /**
     * Pages received messages of one type. pageSize defaults to AppInfoUtils.appPageSize as text,
     * read at each call, so if it is 20 the query carries pageSize=20. A null type or size is left
     * out of the query.
     */
    @RealEntity
    @GET("api/app/message/getAcceptMessage")
    fun getAcceptMessage(
        @Query("type") type: Int?,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<MessageListEntity>

    /**
     * Unread count for an Int type. A null type is omitted, so the server then receives the
     * request with no type parameter. The count comes back as a String.
     */
    @RealEntity
    @GET("api/app/message/getAcceptNotReadMessageNum")
    fun getAcceptNotReadMessageNum(@Query("type") type: Int?): Observable<String>

    /**
     * String overload of the same endpoint. Retrofit writes both kinds of value as text, so the
     * request is the same whenever the two values print alike, for example 2 and "2".
     */
    @RealEntity
    @GET("api/app/message/getAcceptNotReadMessageNum")
    fun getAcceptNotReadMessageNum(@Query("type") type: String?): Observable<String>

    /**
     * 文章内容
     */
    @GET("api/app/wanAccountApp/getDalrotiaAccountContent")
    fun getAccountContent(
        @Query("id") id: String?,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * 获取文章对象
     */
    @GET("api/app/wanAccountApp/getAccountContentFocus")
    fun getAccountContentFocus(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<ArrayList<BaseWidgetData>>


    /**
     * Pages an account's dynamic feed. A null id drops the id parameter, and the page arrives as
     * one AccountDynamicData rather than the bare list getAccountContent returns.
     */
    @RealEntity
    @GET("api/app/wanAccountApp/getAccountDynamic")
    fun getAccountDynamic(
        @Query("id") id: String?,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<AccountDynamicData>

    /**
     * 获取活动列表
     */
    @RealEntity
    @GET("/api/xxqg-api/activity/page")
    fun getActivitiesByType(@Query("type") activityType: Int? = null, @Query("appId") appId: String? = "365"): Observable<BaseApiData<LearnActivityEntity>>


    /**
     * 活动详情
     */
    @GET("/api/xxqg-api/activity/preview/{activityId}")
    fun getActivityInfo(@Path("activityId") activityId: Int?, @Query("appId") appId: String = "365"): Observable<LearnActivityInfoEntity>


    /**
     * 地址列表
     */
    @GET("/api/mall-portal/web/member/address/list")
    fun getAddressList(): Observable<ArrayList<ShopAddressEntity>>

    /**
     * Posts a map to advInfo and parses the reply as a list of BaseWidgetData, so these ads reuse
     * the widget model that the content lists use.
     */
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
        @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString()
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

    /**
     * Sends no appId even though the name mentions one; only the path is requested, and the server
     * chooses which AppThemeEntity to return.
     */
    @GET("/api/system/sysTheme/getAppThemeConfigByAppId")
    fun getAppThemeConfigByAppId(): Observable<AppThemeEntity>

    /**
     * Posts a typed ApprovalNode with the five gateway headers and parses ApprovalProcessResponse.
     * nextSelectNodeList is the GET alternative, keyed only by taskId.
     */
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

    /**
     * Uses the same getContentDetailsForMove path as getArticleDetail, getPhotoDetail and
     * getVideoDetail. Only the declared result type differs, so the same kind of response is
     * parsed here into ArticleAndAdDetailEntity.
     */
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
        @Query("type") type: Int = 1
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

    /**
     * Fixed-path version of getAuditContent. A null id or dataObjId is omitted from the query
     * rather than sent empty.
     */
    @GET("/api/app/appAudit/getAuditContent")
    fun getAuditContent(
        @Query("id") id: String?,
        @Query("dataObjId") dataObjId: String?
    ): Observable<ArticleDetailEntity>

    /**
     * Overload that adds a caller URL and an appId query. Kotlin picks it by the four arguments,
     * and Retrofit appends id, dataObjId and appId to the given URL, skipping any that are null.
     */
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
    fun getChannelsByPlateId(@Query("plateId") plateId: String?): Observable<ArrayList<PlateChannelEntity>>

    /**
     * Same endpoint as getChannelsByPlateId but takes a non-null plateId, so the plateId parameter
     * is always present in the query.
     */
    @GET("api/app/plate_channel/AppgetPlateMenu")
    fun getChannelsByPlateIdToHuaiNan(@Query("plateId") plateId: String): Observable<ArrayList<PlateChannelEntity>>


    /**
     * Queries circle content with eight parameters, all required. Only appUserId is nullable and
     * drops out when null; empty strings still go out, so searchValue "" is sent as searchValue=.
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

    /**
     * Parameterless GET to the getCircleThree path that returns a list of CircleEntity. Retrofit
     * sends the path as written in the annotation, whatever the Kotlin method is called.
     */
    @GET("api/app/circle/getCircleThree")
    fun getCircleTree(): Observable<ArrayList<CircleEntity>>

    /**
     * 我的圈子
     */
    @GET("api/app/circle/getUserFollow")
    fun getCircleUserFollow(@Query("followType") followType: Int): Observable<ArrayList<CircleEntity>>

    /**
     * Takes a non-null Long userId, so the query always carries it. The profile arrives as
     * UserEntity, the same model getUserIntegral and getUserInfo return.
     */
    @GET("api/app/circle/getUserMainVo")
    fun getCircleUserMainVo(@Query("userId") userId: Long): Observable<UserEntity>

    /**
     * Lists solicit types with optional title and status filters. Nulls drop out of the query, so
     * passing both as null sends no filter parameters at all.
     */
    @GET("api/app/cmsSolicitType/list")
    fun getCmsSolicitTypeList(@Query("title") title: String?,
                              @Query("status") status: Int?
    ): Observable<ArrayList<SolicitTypeEntity>>
    /**
     * Every filter defaults to null and is omitted when null, so callers set only the ones they
     * need, by name. pageNum starts at 1, and pageSize takes AppInfoUtils.appPageSize at call
     * time.
     */
    @RealEntity
    @GET("api/app/cmsSolicitData/list")
    fun getCmsSolicitDataList(@Query("orderByType") orderByType: Int? = null,
                              @Query("createId") createId: String? = null,
                              @Query("activityId") activityId: String? = null,
                              @Query("type") type: String? = null,
                              @Query("title") title: String? = null,
                              @Query("status") status: Int? = null,
                              @Query("isRecommend") isRecommend: Int? = null,
                              @Query("pageNum") pageNum: Int = 1,
                              @Query("pageSize") pageSize: Int = AppInfoUtils.appPageSize
    ): Observable<BaseApiData<java.util.ArrayList<WorksEntity>>>
    /**
     * Reads the stored pay-method order. setPayMethodList posts to the matching setPayOrder path
     * with a PostPayMethodVirtualCoin body and receives the same PayMethodEntity.
     */
    @GET("/api/mall-portal/web/virtualPay/getPayOrder")
    fun getPayMethodList(): Observable<PayMethodEntity>

    @GET("app/cmsPlateSection/getFixedInfoFlowList")
    @Deprecated(message = "  看   getAnnouncementContent()  方法 ")
    fun getFixedInfoFlowList(@Query("sectionId") sectionId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ArrayList<BaseWidgetData>>

    /**
     * Pages the user's coupons by status. pageNum is an Int while pageSize is a String, so callers
     * convert the size themselves.
     */
    @GET("/api/mall-portal/web/couponExchange/listByUser")
    fun getCouponList(
        @Query("status") status: Int,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String
    ): Observable<ArrayList<UserCouponDetail>>

    /**
     * Same paging shape as getCouponList against the order listByUser path. It returns a single
     * OrderListEntity instead of a bare list.
     */
    @GET("/api/mall-portal/web/order/listByUser")
    fun getOrderList(
        @Query("status") status: Int,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String
    ): Observable<OrderListEntity>
    /**
     * String-based fixed info flow list. sectionType is optional and omitted when null, and the
     * page comes back wrapped in BaseApiData. pageSize defaults to the app page size read at call
     * time.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/getFixedInfoFlowList")
    fun getFixedInfoFlowListToHuaiNan(
        @Query("sectionId") sectionId: String?, @Query("sectionType") sectionType: String? = null,
        @Query("pageNum") pageNum: Int = 1, @Query("pageSize") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Fetches further pages of a fixed section through AppGetListForFixe. All three arguments are
     * required Ints with no defaults.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForFixe")
    fun getFixedInfoFlowMore(
        @Query("sectionId") sectionId: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Body-based overload of getFixedInfoFlowList. It posts its filters to selTitleFlowBySection,
     * the same path selTitleFlowBySection uses with an ArrayMap body.
     */
    @POST("api/app/cmsPlateSection/selTitleFlowBySection")
    fun getFixedInfoFlowList(@Body param: HashMap<String, Any>): Observable<ArrayList<BaseWidgetData>>

    /**
     * Parameterless GET under the system path that returns a list of BaseWidgetData from
     * AppGetLists.
     */
    @GET("api/system/cmsPlateSection/AppGetLists")
    fun getLearnPlatform(): Observable<ArrayList<BaseWidgetData>>

    /**
     * id defaults to null, and a null id leaves the query empty, so a bare call asks for content
     * without any id.
     */
    @GET("/api/xxqg-api/content/getContent")
    fun getContent(@Query("id") id: Int? = null): Observable<ArticleContentEntity>

    /**
     * Posts to getContentDetailsForMove like getArticleDetail. The other getPhotoDetail overload
     * instead puts an id in the tailPhoto path.
     */
    @POST("api/product/cmsContent/getContentDetailsForMove")
    fun getPhotoDetail(@Body param: ArrayMap<String, Any>): Observable<ArticleDetailEntity>


    /**
     * Path-based overload of getPhotoDetail. A null id is refused by Retrofit, so the request
     * fails rather than being sent.
     */
    @GET("api/product/cmsContentPhoto/tailPhoto/{id}")
    fun getPhotoDetail(@Path("id") id: String?): Observable<ArticleDetailEntity>

    /**
     * Posts paging and filters as a map and reads a list of PicSetListItem.
     */
    @POST("/api/product/cmsContentPhoto/getPhotoList")
    fun getPicSetList(@Body param: ArrayMap<String, Any>): Observable<ArrayList<PicSetListItem>>

    /**
     * Posts a HashMap of filters to getContentList. The unannotated deleteById and
     * getContListByType return the same ContestBaseForMoveData type.
     */
    @POST("/api/xxqg-api/content/getContentList")
    fun getContestList(@Body param: HashMap<String, Any>): Observable<ContestBaseForMoveData>

    /**
     * Places a nullable activityId in the path. Retrofit refuses null there, so callers check the
     * value before subscribing, or the request fails.
     */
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
        @Query("pageNum") pageNum: Int = 1, @Query("pageSize") pageSize: String? = AppInfoUtils.appPageSize.toString(),
        @Query("appId") appId: String? = "365"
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
     * Reads order cards. A null orderId is dropped, so only type is sent.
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
     * Pages a real-time stream list with an Int page number and a nullable String size. A null
     * size is omitted from the query.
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

    /**
     * Loads image-and-text live entries for the id placed in the path. Retrofit refuses a null id.
     */
    @GET("/api/live-api/live/getLiveGraphicByLiveId/{id}")
    fun getLiveGraphicByLiveId(@Path("id") id: String?): Observable<ArrayList<ImageTextLiveEntity>>


    /**
     * Calls getMoreCircle with no paging and parses the reply as MoreCircleEntity. getMoreCircle
     * and getMoreCircleNew request the same path with paging.
     */
    @RealEntity
    @GET("api/app/circle/getMoreCircle")
    fun getMoreCircleByFunction(): Observable<MoreCircleEntity>

    /**
     * Paged variant of getMoreCircle with required Int page arguments. It reads the list as
     * BaseApiData wrapping CircleEntity items.
     */
    @RealEntity
    @GET("api/app/circle/getMoreCircle")
    fun getMoreCircle(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseApiData<ArrayList<CircleEntity>>>


    /**
     * Adds a keyword filter to getMoreCircle. All three arguments are nullable and vanish from the
     * query when null, and items parse as NewCircleEntity.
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
     * Fetches a personal homepage. A null userId sends no userId parameter.
     */
    @GET("api/app/personal/homepage")
    fun getHomePageInfo(@Query("userId") userId: String?): Observable<HomePageEntity>

    /**
     * Looks up county data by cityCode. A null cityCode is omitted from the query, and the reply
     * parses as MapData.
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
     * Pages info entries for an account id. Each of the three nullable arguments drops out of the
     * query when null.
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
     * Same selOrder path as selPickupOrder, but without the mobile and time filters. Orders are
     * selected only by status, shop and pickup point, and all five values are required.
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
        @Query("page") pageNum: Int = 1,
        @Query("limit") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<StorePageEntity>

    /**
     * Same list path as getListByClassIdNew; the two differ only in parsing, StorePageEntity here
     * versus NewStorePageEntity there. Paging uses the names page and limit, and Retrofit skips
     * the token header when it is null.
     */
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/mediaclassandcommercialtenant/api/list")
    fun getListByClassId(
        @Header("token") token: String?,
        @Query("classId") classId: String?,
        @Query("type") type: String?,
        @Query("page") pageNum: Int = 1,
        @Query("limit") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<StorePageEntity>

    //文化和旅游二级界面
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/mediaclassandcommercialtenant/api/list")
    fun getListByClassIdNew(
        @Header("token") token: String?,
        @Query("classId") classId: String?,
        @Query("type") type: String?,
        @Query("page") pageNum: Int = 1,
        @Query("limit") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<NewStorePageEntity>

    //文化和旅游
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/shop/api/listByTimeToH5")
    fun getListByTime(
        @Header("token") token: String?,
        @Query("page") pageNum: Int = 1,
        @Query("limit") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<StorePageEntity>

    //文化和旅游
    @RealEntity
    @GET("mall.exampleplatform-api/app/convergence/shop/api/listByDiscountToH5")
    fun getListByDiscount(
        @Header("token") token: String?,
        @Query("page") pageNum: Int = 1,
        @Query("limit") pageSize: String? = AppInfoUtils.appPageSize.toString()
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
        @Query("page") pageNum: Int = 1,
        @Query("limit") pageSize: String? = AppInfoUtils.appPageSize.toString()
    ): Observable<StoreFeedbackPageEntity>


    /**
     * Posts to a caller-supplied URL with the same four headers as deleteRedis, all nullable here.
     * Retrofit leaves out any header whose value is null.
     */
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

    //获取相关推荐视频列表
    @GET("api/app/cmsPlateSection/getRelatedContentList")
    fun getRelatedContentList(@Query("contentId") contentId: String): Observable<ArrayList<BaseWidgetData>>

    //头部
    @GET("api/app/wanAccountApp/getDalrotiaHeader")
    fun getDalrotiaHeader(@Query("id") userId: String): Observable<DalrotiaHeaderEntity>

    //获取天气信息
    @RealEntity
    @GET("https://api.seniverse.com/v3/weather/now.json")
    fun getWeatherInfo(@Query("location") location: String, @Query("key") key: String = "", @Query("language") language: String = "zh-Hans", @Query("unit") unit: String = "c")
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
     * Fetches statistics for a date range given as two Strings. Their format passes through
     * untouched, so the caller must match what the server expects.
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
    fun getShootVideoList(@Query("channelId") channelId: String, @Query("pageNum") pageNum: Int?, @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString()):
            Observable<ArrayList<NewBaseWidgetData>>

    //    拍友圈列表:获获取精选列表
    @RealEntity
    @GET("api/app/cmsPhotographerVideo/page/selected")
    fun getShootTopicVideoFeatured(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseApiData<ArrayList<ShootEntity>>>


    /**
     * Loads one featured video by a non-null Int id sent as a query value, and parses a single
     * ShootEntity.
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
    fun getUploadFile(@Path("appId") appId: String = "365"): Observable<UploadFileEntity>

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
    fun getTvAndBroadcastList(@Query("liveType") liveType: Int, @Query("liveReleaseStatus") liveReleaseStatus: String = "2",
                              @Query("clientType") clientType: String = "android", @Query("pageNum") pageNum: Int = 1,
                              @Query("pageSize") pageSize: String = "100"): Observable<BaseApiData<ArrayList<TvAndRadioEntity>>>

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
    fun getTopicList(@Query("pageNum") pageNum: Int?, @Query("pageSize") pageSize: Int? = AppInfoUtils.appPageSize, @Query("keyword") keyword: String? = null): Observable<ArrayList<NewTopicEntity>>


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
     * Loads store detail for the mediaId in the path, sending the store token as a header.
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
     * Reads the user's package info for a shop. Several cart, SKU, order and coin-payment calls
     * here take a userPackageId parameter as text.
     */
    @GET("/api/mall-portal/web/userPackage/getShopUserPackageInfo")
    fun getShopUserPackageInfo(@Query("shopId") shopId: String): Observable<UserPackageInfo>

    /**
     * Lists the packages a shop offers as PackageInfo entries. The shop id is required.
     */
    @GET("/api/mall-portal/web/userPackage/getShopPackageList")
    fun getShopPackageList(@Query("shopId") shopId: String): Observable<ArrayList<PackageInfo>>

    /**
     * One of three methods on queryProductCondition. This one filters by category, receive way and
     * sort; getShopPosProductList swaps sort for a tag, and searchShopPosProductList searches by
     * keyword.
     */
    @GET("/api/mall-portal/web/product/queryProductCondition")
    fun getShopProductList(@Query("productCategoryId") productCategoryId: Int?, @Query("receiveWay") receiveWay: String,
                           @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String, @Query("sort") sort: Int)
            : Observable<ArrayList<ShopProductEntity>>

    /**
     * Same listByShop path as getPosShopOrderList, minus the tag parameter. All four values are
     * required.
     */
    @GET("/api/mall-portal/web/order/listByShop")
    fun getShopOrderList(@Query("status") status: Int, @Query("shopId") shopId: Int,
                         @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String)
            : Observable<OrderListEntity>

    /**
     * The product id goes into the path as a String, unlike postGoodsDetail, which puts an Int id
     * into the product info path.
     */
    @GET("/api/mall-portal/web/product/detail/{id}")
    fun getShopProductDetail(@Path("id") productId: String): Observable<ProductDetailData>


    /**
     * Lists SKU stock for a product. A null id is omitted, while packageId is always sent as
     * userPackageId.
     */
    @GET("/api/mall-portal/web/product/sku")
    fun getShopProductSkuList(@Query("id") id: Int?, @Query("userPackageId") packageId: String): Observable<ArrayList<SkuStockListEntity>>


    /**
     * Lists return reasons for a shop from the returnApply list path, as ShopReason entries.
     */
    @GET("/api/mall-portal/web/returnApply/web/list")
    fun getShopReason(@Query("shopId") shopId: String): Observable<ArrayList<ShopReason>>

    /**
     * Same getShopCoinsLog path as getPosShopCoinsLog, without the tag. The Kotlin parameter type
     * is sent under the query name way.
     */
    @GET("/api/mall-portal/web/virtualPay/getShopCoinsLog")
    fun getShopCoinsLog(@Query("shopId") shopId: String, @Query("way") type: String, @Query("pageNum") pageNum: Int,
                        @Query("pageSize") pageSize: String): Observable<ArrayList<UserPaymentRecordEntity>>

    /**
     * Returns the shops related to a shop id as one B2bShopEntity from the protalShopRelation
     * path.
     */
    @RealEntity
    @GET("/api/mall-portal/web/protalShopRelation/getShopList")
    fun getShopList(@Query("shopId") shopId: String): Observable<B2bShopEntity>

    /**
     * Lists self-pickup points with no parameter. selfPickupList is the filtered, paged call on
     * the same selfPickupApp area.
     */
    @GET("/api/mall-portal/web/selfPickupApp/listByUser")
    fun getSelfPickup(): Observable<ArrayList<SelfPickupEntity>>


    /*------------------------------------------北京商城V2.0----------------------------------------------------*/
    @GET("/api/mall-portal/web/shop/detail/{id}")
    fun getShopDetail(@Path("id") shopId: String): Observable<OneShopDetailEntity>

    /**
     * Same query as getShopProductList, except a tag replaces sort. A null category id is dropped
     * from the query.
     */
    @GET("/api/mall-portal/web/product/queryProductCondition")
    fun getShopPosProductList(@Query("productCategoryId") productCategoryId: Int?, @Query("receiveWay") receiveWay: String,
                              @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String, @Query("tag") tag: String /*tag 标签*/)
            : Observable<ArrayList<ShopProductEntity>>

    /**
     * Lists shops by class, name and tag. classId may be null and is then omitted, while empty
     * name or tagId strings are still sent.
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
    fun getVoteInfoById(@Query("id") id: Int = 1): Observable<VoteActivityInfoEntity>

    /**
     * Posts a map to queryInfo and receives a list of VoteActivityListEntity.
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
     * The body is typed Any, so any object the converter can serialize is accepted. The reply
     * parses as SubjectResponse.
     */
    @RealEntity
    @POST("/api/product/cmsContentSubject/getSubjectListType")
    fun getSubjectListType(@Body param: Any): Observable<SubjectResponse>

    /**
     * The Kotlin parameter channelId is sent as the query key id. All four values are required.
     */
    @GET("api/product/cmsContentSubject/getSubjectDetailByChannelId")
    fun getSubjectList(
        @Query("id") channelId: String,
        @Query("type") type: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Same endpoint as getSubjectList, with defaults: type "1", page 1 and the app page size read
     * at call time.
     */
    @GET("api/product/cmsContentSubject/getSubjectDetailByChannelId")
    fun getSubjectListToHuaiNan(
        @Query("id") channelId: String,
        @Query("type") type: String = "1",
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = AppInfoUtils.appPageSize
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Loads workbench data from the other gateway host with the five gateway headers. The
     * parameters are named after header keys, but in a positional call only their order counts.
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

    /**
     * Parameterless GET whose reply parses as HunaihRegisterInfoBean. registerHuainhAccout is the
     * POST that saves such an account from a RequestBody.
     */
    @GET("api/product/cmsHuainhAccout/gethnh")
    fun getcmsHuainhAccoutIsApply(): Observable<HunaihRegisterInfoBean>

    /**
     * Model-list call with the fixed segment gzbgl on the other gateway host, parsed into cwyzData
     * like cwgl and zsgl.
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
     * Pages all users' disclosures with sort, title and date filters. userHelpNewList takes the
     * same arguments minus the title and reads the caller's own list from the my page path.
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
     * Posts a map with nullable values to the bank init path and parses BankInfoEntity.
     */
    @RealEntity
    @POST("api/system/hsBank/init")
    fun hsBankInit(@Body params: ArrayMap<String, Any?>): Observable<BankInfoEntity>

    /**
     * Pages gateway IM entries. noticePage has the same signature and the same ImResponseData
     * result, and differs only in path.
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
     * Marks a personal letter read by putting its uuid in the path. The reply is typed Any.
     */
    @POST("api/app/cmsPersonalLetter/read/{uuid}")
    fun imReadMessage(@Path("uuid") uuid: String): Observable<Any>

    /**
     * Form-encoded send. The Kotlin names sendUserId and receiveUserId go out as the fields send
     * and receive, and all four fields are non-null, so each is always in the body.
     */
    @FormUrlEncoded
    @POST("api/app/cmsPersonalLetter/save")
    fun imSendMessage(
        @Field("appId") appId: String,
        @Field("content") content: String,
        @Field("send") sendUserId: String,
        @Field("receive") receiveUserId: String,
    ): Observable<Any>

    /**
     * Reads the unread personal-letter count, declared directly as an Int.
     */
    @RealEntity
    @GET("api/app/cmsPersonalLetter/unread/count")
    fun imUnReadMessageCount(): Observable<Int>

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and encoding. The reply
     * is IsFocus, the same type checkHuainhAccoutIsFollow returns.
     */
    @RealEntity
    @POST("api/product/cmsHuainhAccout/isfocusByHnh")
    fun isFocusByHnh(@Body json: RequestBody): Observable<IsFocus>

    /**
     * Parameterless audit check whose answer comes back as a String.
     */
    @RealEntity
    @GET("/api/app/appAudit/judgeAudit")
    fun judgeAudit(): Observable<String>

    /**
     * Posts an ApplyLeaveDays body with the gateway headers and parses LockSuccessData.
     * meetingRoomLock and vehicleLock follow the same lock pattern with their own body types.
     */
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
     * Adds likes to a live by id with a num count. Both are required Ints, sent as query values on
     * a GET.
     */
    @GET("/api/live-api/live/likeById")
    fun likeById(@Query("id") id: Int, @Query("num") num: Int): Observable<String>

    /**
     * Posts string pairs to likeNum and parses CommentLike.
     */
    @RealEntity
    @POST("api/app/appUserComment/likeNum")
    fun likeCommentList(@Body json: ArrayMap<String, String>): Observable<CommentLike>

    /**
     * Both filters default to null and drop out of the query, so a bare call requests plate ads
     * with neither channelId nor columnId.
     */
    @GET("/api/system/advPlate/listByPlate")
    fun listByPlate(
        @Query("channelId") channelId: String? = null,
        @Query("columnId") columnId: String? = null
    ): Observable<ArrayList<NewsAdEntity>>

    /**
     * Pages a user's transaction details filtered by shopName, using the page and limit query
     * names and the store token header.
     */
    @RealEntity
    @GET("media-edit.exampleplatform-api/app/convergence/userbalance/api/listByTransactionDetailUser")
    fun listByTransactionDetailUser(
        @Header("token") token: String,
        @Query("shopName") shopName: String,
        @Query("page") pageNum: Int = 1,
        @Query("limit") pageSize: String = AppInfoUtils.appPageSize.toString()
    ): Observable<StoreRecordPageEntity>

    /**
     * The Kotlin parameter id is sent as taskId, and type is sent as given. Both are required
     * Strings, and the reply parses as TaskCommentData.
     */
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

    /**
     * Pages fly-card content for a channel, wrapped in BaseApiData. listForFlyingCardChannel
     * returns the FlyCardChannelItem list.
     */
    @RealEntity
    @GET("api/app/content/listForFlyingCard")
    fun listForFlyingCard(
        @Query("channelId") channelId: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): Observable<BaseApiData<ArrayList<FlyCardItem>>>

    /**
     * Parameterless channel list for fly cards, with the same item type that flyCardMenuList
     * returns.
     */
    @GET("api/app/plate_channel/listForFlyingCard")
    fun listForFlyingCardChannel(): Observable<ArrayList<FlyCardChannelItem>>

    /**
     * Fourth method on AppGetListForNew. channelId and columnId are both nullable, so either
     * filter can be left out, while pageNum is a required String.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun listForNewsByChannelId(
        @Query("channelId") channelId: String?,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString(),
        @Query("columnId") columnId: String? = null
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Same endpoint as listForNewsByChannelId, but with a required channelId and pageNum
     * defaulting to the string "1".
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/AppGetListForNew")
    fun listForNewsByChannelIdToHuaiNan(
        @Query("channelId") channelId: String,
        @Query("pageNum") pageNum: String = "1",
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString(),
        @Query("columnId") columnId: String? = null
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Sends tenantId twice, once as a header and once as a query value, from separate arguments.
     * Nothing links the two, so the caller keeps them equal.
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

    /**
     * Returns the tenant department tree as ChannelResponse. listTenantDeptTreeOld sends the same
     * URL and headers but parses into listTenantDeptTree.
     */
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
     * Same request as listTenantDeptTree, parsed into the listTenantDeptTree model instead.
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

    /**
     * POST with no body and no argument; the reply is typed Any.
     */
    @POST("api/app/logout")
    fun logOut(): Observable<Any>

    /**
     * Deletes the account of userId; password is the one the login was sent with.
     */
    @POST("api/app/appAccount/logoff")
    fun logoff(@Body param: HashMap<String, Any>): Observable<Any>

    /**
     * Logs in with a typed LoginParams body and parses CodeLoginEntity, the result type most login
     * and binding calls here share.
     */
    @RealEntity
    @POST("api/app/login")
    fun login(@Body params: LoginParams): Observable<CodeLoginEntity>

    /**
     * Parameterless mall sign-in GET that returns LoginMallEntity.
     */
    @GET("/api/mall-portal/web/sso/loginMall")
    fun loginMall(): Observable<LoginMallEntity>

    /**
     * Lists items under a lost category. The Kotlin id is sent as lostCateId.
     */
    @GET("api/app/cmsLostBiz/list")
    fun lostCategoryChildList(@Query("lostCateId") id: String): Observable<ArrayList<LoseCategoryItem>>

    /**
     * Parameterless list of LoseCategoryEntity.
     */
    @GET("api/app/cmsLostCategory/list")
    fun lostCategoryList(): Observable<ArrayList<LoseCategoryEntity>>

    /**
     * Tracker report that posts a LogArticleEntity. It uses the signature headers and takes
     * tenantId as a String, unlike the Int used by gateway calls.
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
     * Companion of manuscript that posts LogArticleTimeEntity under the same headers. appClient
     * and appClientTime form the same pair at app level.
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

    /**
     * Posts a MeetingRoom body with the gateway headers to lock a room. selectMeetingRoomList
     * lists rooms for a start and end time.
     */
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

    /**
     * Same argument shape as getStoreBannerList, with the token header and convergenceMediaId, but
     * sent to the CentralQueryAll path.
     */
    @RealEntity
    @GET("media-edit.exampleplatform-api/app/convergence/mediaslideshow/api/CentralQueryAll")
    fun middleBannerList(
        @Header("token") token: String,
        @Query("convergenceMediaId") convergenceMediaId: String
    ): Observable<StoreBannerList>

    /**
     * POST with only the token header and no body, parsed as StoreMyShopPageEntity.
     */
    @RealEntity
    @POST("media-edit.exampleplatform-api/app/convergence/shop/api/entranceByShop")
    fun myShopList(
        @Header("token") token: String,
    ): Observable<StoreMyShopPageEntity>

    /**
     * Posts a typed ReportInfoEntity to addCommentControl. reportControl posts a map to the save
     * path instead.
     */
    @RealEntity
    @POST("api/app/reportControl/addCommentControl")
    fun newReportControl(
        @Body reportInfoEntity: ReportInfoEntity
    ): Observable<ResultEntity>

    /**
     * Lists the selectable next nodes for a task. The Kotlin id is sent as taskId.
     */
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
     * Loads one notice, with an Int id in the path and the five gateway headers.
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
     * Pages notices with pageNo and a String pageSize. The result type matches imPage.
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

    /**
     * Pages gateway categories into CategoryMenuData. oaViewList filters flow views by a
     * categoryCode.
     */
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
     * Completes a task with a body typed Any. oaReject takes a typed OaCompleteData, so only the
     * reject body is checked at compile time.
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

    /**
     * Fetches the workspace user with nothing but the five gateway headers.
     */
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
     * Generic model-list call in which the id argument fills the last path segment. The path has
     * the same shape as the fixed cwgl, gzbgl and zsgl paths, on this method's own host.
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

    @POST("https://api-gateway.example/notify/im/read/{id}")
    fun oaRead(
        @Header("Authorization") token: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") app_platform: String,
        @Header("X-XSRF-TOKEN") X_XSRF_TOKEN: String,
        @Header("tenantId") tenantId: Int,
        @Path("id") id: Int
    ): Observable<SuccessData>

    /**
     * Rejects a task with a typed OaCompleteData body and the gateway headers.
     */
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


    /**
     * Lists flow views for the categoryCode query and parses ViewListData.
     */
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
     * Marks all messages of a type read. A null type is omitted, so the request then carries no
     * type.
     */
    @RealEntity
    @GET("api/app/message/oneClickReadAll")
    fun oneClickReadAll(@Query("type") type: Int?): Observable<String>

    /**
     * One-key login with a map of Any values. oneKeyLoginBy takes a map of Strings to a different
     * path; both parse CodeLoginEntity.
     */
    @RealEntity
    @POST("api/app/oneKeyLogin")
    fun oneKeyLogin(@Body params: HashMap<String, Any>): Observable<CodeLoginEntity>

    /**
     * String-only map variant of oneKeyLogin, posted to oneKeyLoginBy.
     */
    @RealEntity
    @POST("api/app/oneKeyLoginBy")
    fun oneKeyLoginBy(@Body param: HashMap<String, String>): Observable<CodeLoginEntity>

    /**
     * Requests an SMS code with a non-null SmsParam. sendSmsCode and sendChangePhoneNumberCode
     * take the same type but accept null, and post to other paths.
     */
    @POST("api/app/appsms/smsCode")
    fun oneNewsSmsCode(@Body params: SmsParam): Observable<Any>

    /**
     * Posts a map with the store token and parses StoreMyShopDataEntity.
     */
    @RealEntity
    @POST("media-edit.exampleplatform-api/app/convergence/shop/api/operatingData")
    fun operatingData(
        @Header("token") token: String,
        @Body params: ArrayMap<String, Any>
    ): Observable<StoreMyShopDataEntity>

    /**
     * Posts an order payment map with the store token. orderRefund has the same signature and the
     * same StorePayStateEntity result, and differs only in path.
     */
    @RealEntity
    @POST("media-edit.exampleplatform-api/app/convergence/order/api/pay")
    fun orderPay(
        @Header("token") token: String,
        @Body params: ArrayMap<String, Any>
    ): Observable<StorePayStateEntity>

    /**
     * Refund counterpart of orderPay, sent to the refund path.
     */
    @RealEntity
    @POST("media-edit.exampleplatform-api/app/convergence/order/api/refund")
    fun orderRefund(
        @Header("token") token: String,
        @Body params: ArrayMap<String, Any>
    ): Observable<StorePayStateEntity>

    /**
     * The Kotlin id is sent as pageId. Every paging and filter argument is a required String, so
     * the caller converts numbers first.
     */
    @GET("api/app/cmsPlateSection/pageActivities")
    fun pageActivities(
        @Query("pageId") id: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("channelId") channelId: String,
        @Query("columnId") columnId: String
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Pages replies under the parent comment given as pid, sent together with dataObjId. The
     * paging values are required Ints.
     */
    @RealEntity
    @GET("api/app/appUserComment/pageCommentByFirstLevel")
    fun pageCommentByFirstLevel(
        @Query("pid") pid: String,
        @Query("dataObjId") dataObjId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Observable<BaseApiData<ArrayList<CommentsDetail>>>

    /**
     * keywords defaults to an empty string, which Retrofit still writes into the query. dataObjId
     * defaults to DataObjectId.TYPE_VIDEO.value, and id is the only argument with no default.
     */
    @RealEntity
    @GET("/api/app/content/pageContentByCondition")
    fun pageContentByCondition(
        @Query("keywords") keywords: String = "",
        @Query("pageNum") pageNum: Int = 1,
        @Query("id") id: String,
        @Query("dataObjId") dataObjId: Int? = DataObjectId.TYPE_VIDEO.value,
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString(),
    ): Observable<BaseApiData<ArrayList<BaseWidgetData>>>

    /**
     * Pages the user's affairs processes by time window, model key, name and status. The Kotlin
     * pageNum is sent as pageNo, and items parse as OfficialMealApply.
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
     * Pages done tasks with a time filter, order type, model key and two Booleans, which Retrofit
     * writes as the text true or false.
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
     * POST variant that moves the done-task filters into a TaskQueryParams body.
     * pageCurrentUserToDoTaskListWithVariables is the matching to-do call.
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
     * Pages the user's processes. The Kotlin taskTimeQueryType is sent as timeQueryType and
     * pageNum as pageNo.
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

    /**
     * Pages winner details for a draw. drawId may be null and is then omitted, while appId
     * defaults to a fixed string.
     */
    @GET("/api/xxqg-api/activityQaWinner/pageDetails")
    fun pageDetails(
        @Query("drawId") drawId: Int?, @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString(), @Query("appId") appId: String = "365"
    ): Observable<AwardUserListEntity>

    /**
     * Pages registrations by status. pageMineList has the same signature on the pageMineList path;
     * both parse into WenResultData.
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
     * Same arguments as pageList, sent to the pageMineList path.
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
     * Pages processes with both a tenantId header and a tenantId query from separate arguments,
     * plus currentDept and includeProcessVariables flags.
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
     * Same URL as pageProcessList with an added status query. Kotlin tells the two apart by
     * argument count, so the extra Int lands in status.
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
     * pageCurrentUserProcessList with an added status query. The query order follows the
     * annotations.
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
     * Pages to-do tasks. It mirrors pageCurrentUserDoneTaskList but has no includeProcessVariables
     * flag.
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

    /**
     * Body-based to-do query that takes TaskQueryParams, parallel to the done-task WithVariables
     * call.
     */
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
     * Pages short videos for a channel and column with an Int type. The paging values are Strings.
     */
    @RealEntity
    @GET("api/app/cmsPlateSection/pageSmallChannel")
    fun pageSmallChannel(
        @Query("channelId") channelId: String, @Query("type") type: Int,
        @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String,
        @Query("columnId") columnId: String
    ): Observable<ShortVideoEntity?>

    /**
     * The Kotlin type is sent as tabId. A null tabId or pageNum is left out, while pageSize is
     * required.
     */
    @GET("/api/app/subject/pageSubjectContentList")
    fun pageSubjectContentList(
        @Query("tabId") type: Int?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<BaseWidgetData>>


    /**
     * POS scan verification through verifyByPos. scanCode and shopScanCode post to the sso verify
     * path instead.
     */
    @RealEntity
    @POST("/api/mall-portal/web/sso/verifyByPos")
    fun posScanCode(@Body mCartParam: ArrayMap<String, Any>): Observable<ShopScanStateEntity?>?

    @POST("api/product/cmsHuainhInfo/toinfo")
    fun postDistributeNews(@Body requestBody: RequestBody): Observable<String>

    /**
     * Posts a PreDecreaseData body to batchPreDecrease with the gateway headers. selectList reads
     * the inventory list from the same permission area.
     */
    @RealEntity
    @POST("https://gateway.example/permission/inventory/batchPreDecrease")
    fun preDecrease(
        @Header("Authorization") Authorization: String,
        @Header("AuthenticationType") AuthenticationType: String,
        @Header("app-platform") appPlatform: String,
        @Header("X-XSRF-TOKEN") xXSRFTOKEN: String,
        @Header("tenantId") tenantId: Int, @Body paramEntity: PreDecreaseData
    ): Observable<SuccessData>

    /**
     * Fetches print data for an order id as PosOrderPrint.
     */
    @RealEntity
    @GET("/api/mall-portal/web/cashier/print")
    fun printOrder(@Query("orderId") orderId: Int): Observable<PosOrderPrint?>?

    @POST("api/app/ActivityBaseInfo/queryActivityInfoList")
    fun queryActivityInfoList(@Body mCartParam: ArrayMap<String, Any>): Observable<ArrayList<ActivityInfoEntity>>

    /**
     * Posts a map of string filters and reads the collected items wrapped in BaseApiData.
     */
    @RealEntity
    @POST("api/app/ContentOperate/queryCollectionList")
    fun queryCollectionList(@Body map: HashMap<String, String>): Observable<BaseApiData<List<BaseWidgetData>>?>

    /**
     * Lists products inside a user package for a shop. All four arguments are required, and
     * userPackageId is an Int here.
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

    /**
     * Posts an optional map to a caller URL. The header named token takes the Kotlin parameter
     * appId, so the value passed as appId is sent under token. Retrofit refuses a null body.
     * queryTextShouldCheck has the same signature.
     */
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
     * Posts a map to queryTransferResult on the same pay path as transfer, and parses
     * QueryTransferResultEntity.
     */
    @RealEntity
    @POST("api/mall-portal/web/pay/queryTransferResult")
    fun queryTransferResult(@Body mCartParam: ArrayMap<String, Any>): Observable<QueryTransferResultEntity>

    /**
     * Posts a caller-built RequestBody to certification and parses a nullable ResultEntity.
     */
    @RealEntity
    @POST("api/app/appAccount/certification")
    fun realNameAuthentication(@Body requestBody: RequestBody): Observable<ResultEntity?>

    /**
     * Every argument has a default: type 1, page 1, the app page size at call time and a fixed
     * appId. A bare call therefore lists the first page.
     */
    @GET("/api/xxqg-api/activityQaRecord/page")
    fun recordList(
        @Query("type") activityType: Int = 1,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString(),
        @Query("appId") appId: String = "365"
    ): Observable<AllQuestionRecordEntity?>

    /**
     * Posts an ActivitySubmitWithUserIdEntity to recordUserQa and reads a nullable String.
     */
    @RealEntity
    @POST("/api/xxqg-api/activityQaRecord/recordUserQa")
    fun recordUserQa(@Body params: ActivitySubmitWithUserIdEntity): Observable<String?>

    /**
     * Answers a coin refund request: id names the request, and agree is sent as an Int.
     * applyRefundUseCoinsLog raises refunds on the same virtualPay area.
     */
    @RealEntity
    @GET("/api/mall-portal/web/virtualPay/refundUserCoin")
    fun refundUserCoin(
        @Query("id") id: Int,
        @Query("agree") agree: Int
    ): Observable<AddCartStateEntity?>

    /**
     * Updates a return application's status from a map. userReturnApply creates applications on
     * the same returnApply area.
     */
    @RealEntity
    @POST("/api/mall-portal/web/returnApply/web/update/status")
    fun refundUserOrder(@Body mCartParam: ArrayMap<String, Any>): Observable<AddCartStateEntity?>

    /**
     * Registers with a nullable LoginParam. Retrofit refuses a null body, so a null never reaches
     * the server.
     */
    @RealEntity
    @POST("api/app/appAccount/register")
    fun regAccount(@Body param: LoginParam?): Observable<CodeLoginEntity>

    /**
     * Mobile registration with the same body type as regAccount, but a RealCodeLoginEntity reply.
     */
    @RealEntity
    @POST("api/app/appAccount/regAccountByMobile")
    fun regAccountByMobile(@Body param: LoginParam?): Observable<RealCodeLoginEntity>

    /**
     * Saves an account from a caller-built RequestBody. The reply is a nullable Any.
     */
    @POST("api/product/cmsHuainhAccout/save")
    fun registerHuainhAccout(@Body requestBody: RequestBody): Observable<Any?>

    /**
     * Stages a DocumentInfo with the gateway headers. wenUpdate and startFlow post to the same
     * registration path family.
     */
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

    /**
     * Publishes a report from ReportReleaseParams. The report comment, follow and like calls act
     * on reports through TopicParamEntity.
     */
    @POST("api/app/cmsCollectReportContent/save")
    fun releaseReport(@Body report: ReportReleaseParams): Observable<Any?>

    @RealEntity
    @POST
    fun replaceEdit(@Body param: Any, @Url url: String): Observable<CbTokenData?>

    /**
     * Adds a report comment. reportDeleteComment removes one with the same TopicParamEntity type.
     */
    @POST("api/app/cmsCollectReportContent/addComment")
    fun reportAddComment(@Body topic: TopicParamEntity): Observable<Any?>

    /**
     * Follows a report. reportUnFollow undoes it with the same body type.
     */
    @POST("api/app/cmsCollectReportContent/addFollow")
    fun reportAddFollow(@Body topic: TopicParamEntity): Observable<Any?>

    /**
     * Likes a report. reportUnLike undoes it with the same body type.
     */
    @POST("api/app/cmsCollectReportContent/addLike")
    fun reportAddLike(@Body topic: TopicParamEntity): Observable<Any?>

    /**
     * Posts a map to the report control save path. newReportControl is the typed counterpart on
     * addCommentControl.
     */
    @RealEntity
    @POST("api/app/reportControl/save")
    fun reportControl(@Body mCartParam: ArrayMap<String, Any>): Observable<ResultEntity>?

    @POST("api/app/cmsCollectReportContent/deleteComment")
    fun reportDeleteComment(@Body topic: TopicParamEntity): Observable<Any?>

    /**
     * Undoes reportAddFollow, with the same TopicParamEntity body.
     */
    @POST("api/app/cmsCollectReportContent/unFollow")
    fun reportUnFollow(@Body topic: TopicParamEntity): Observable<Any?>

    /**
     * Undoes reportAddLike, with the same TopicParamEntity body.
     */
    @POST("api/app/cmsCollectReportContent/unLike")
    fun reportUnLike(@Body topic: TopicParamEntity): Observable<Any?>

    /**
     * Same header and body layout as queryText, including the token header fed from appId, but
     * parses SuccessData.
     */
    @RealEntity
    @POST
    fun reviewText(@Header("Authorization") Authorization: String,
                   @Header("AuthenticationType") AuthenticationType: String,
                   @Header("app-platform") appPlatform: String,
                             @Header("token") appId: String,@Url url: String, @Body requestBody: ArrayMap<String, Any>?): Observable<SuccessData?>?

    @RealEntity
    @POST("api/app/ask/save")
    fun saveAskQuestion(@Body params: SaveAskEntity): Observable<String?>


    /**
     * Saves a complaint with the store token header. Retrofit refuses a null body, so callers pass
     * a map even when it is empty.
     */
    @RealEntity
    @POST("editor.exampleplatform-api/app/convergence/complaint/api/save")
    fun saveFeedback(@Header("token") token: String,@Body requestBody: ArrayMap<String, Any>?): Observable<StoreStateEntity?>?

    @RealEntity
    @POST
    fun saveKeyword(@Header("token") token: String,@Body param: Any?,@Url url: String): Observable<SuccessData?>

    /**
     * Posts a typed ContentRequest to a caller URL with token and appId headers, the same headers
     * getApproveListForEdit sends.
     */
    @RealEntity
    @POST
    fun saveOrUpdate(
        @Header("token") token: String,
        @Header("appId") appId: String,
        @Url url: String, @Body param: ContentRequest
    ): Observable<SaveOrUpdateResponse?>

    /**
     * Reports a QR scan with token and lgToken queries, both nullable and dropped when null.
     * confirm, on the same qrcode path, takes tempToken and lgToken.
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

    /**
     * Posts to the sso verify path and reads AddCartStateEntity. shopScanCode requests the same
     * path but reads ShopScanStateEntity.
     */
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


    @GET("api/product/cmsContent/wholeSearch")
    fun searchUser(@Query("dataObjId") dataObjId: String,@Query("title") title: String,@Query("pageNum") pageNum: String,
               @Query("pageSize") pageSize: String):Observable<ArrayList<SearchUserBean>>


    /**
     * Searches a section by title. sectionId and pageNum may be null and are then omitted; title
     * and pageSize are required.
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
        @Query("pageSize") pageSize: String = AppInfoUtils.appPageSize.toString()
    ): Observable<ArrayList<AppColorEntity>>

    /**
     * Pages a user's content access records with a title filter. Null paging values are dropped
     * from the query.
     */
    @RealEntity
    @GET("api/product/cmsContentAccessRecord/selectCmsContentByUserId")
    fun selectCmsContentByUserId(
        @Query("userId") userId: String,@Query("title") title: String,@Query("pageSize") pageSize: Int?,
        @Query("pageNum") pageNum: Int?
    ):Observable<BaseApiData<List<BaseWidgetData>>?>

    /**
     * Reads the store user's code-free payment setting. updateIsWithoutCodePay writes it with a
     * map body.
     */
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
     * Lists meeting rooms for a start and end time. The fixed trailing path segment is part of the
     * URL, not a parameter.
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
    fun selectMonthRecord(@Query("userId") userId: String = "",@Query("appId") appId: String = "365"): Observable<SignInEntity?>

    @RealEntity
    @POST
    fun selfApprove(@Header("token") token: String?,@Body requestBody: Any?, @Url url: String?): Observable<SuccessData>

    /**
     * Pages pickup points filtered by gs, name and shopId, all required Strings.
     */
    @GET("/api/mall-portal/web/selfPickupApp/list")
    fun selfPickupList(
        @Query("gs") gs: String,
        @Query("name") name: String,
        @Query("shopId") shopId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: String
    ): Observable<ArrayList<SelfPickupEntity>>


    /**
     * Posts an SmsParam to the change-phone code path. Retrofit refuses a null body.
     */
    @POST("api/app/appsms/sendChangePhoneNumberCode")
    fun sendChangePhoneNumberCode(@Body param: SmsParam?): Observable<Any?>

    /**
     * General SMS code request with the same nullable SmsParam body as sendChangePhoneNumberCode.
     */
    @POST("api/app/appsms/sendCode")
    fun sendSmsCode(@Body param: SmsParam?): Observable<Any?>

    /**
     * Sends a MessageEntity to the feedback send path and parses SendMessageEntity.
     */
    @RealEntity
    @POST("api/app/feedback/send")
    fun sendSupport(@Body param: MessageEntity?): Observable<SendMessageEntity?>

    /**
     * id and type default to null and are omitted when null.
     */
    @GET("/api/xxqg-api/content/setContentLike")
    fun setContentLike(@Query("id") id: Int? = null, @Query("type") type: Int? = null): Observable<LikeEntity>

    /**
     * Unfollows with a caller-built RequestBody. setHuainhAccoutFollowUser follows with the same
     * kind of body.
     */
    @POST("api/product/cmsHuainhAccout/cancelFocus")
    fun setHuainhAccoutCancelFollowUser(@Body body: RequestBody): Observable<Any>

    /**
     * Follow counterpart of setHuainhAccoutCancelFollowUser.
     */
    @POST("api/product/cmsHuainhAccout/focus")
    fun setHuainhAccoutFollowUser(@Body body: RequestBody): Observable<Any>

    /**
     * Posts a map to setIntegralBeans. addAppUserIntegral adds points through a different path.
     */
    @RealEntity
    @POST("api/app/integral/setIntegralBeans")
    fun setIntegralBeans(@Body param: ArrayMap<String, Any>): Observable<String>

    /**
     * Writes the pay-method order read by getPayMethodList and returns the same PayMethodEntity.
     */
    @POST("/api/mall-portal/web/virtualPay/setPayOrder")
    fun setPayMethodList(@Body param: PostPayMethodVirtualCoin): Observable<PayMethodEntity>

    /**
     * Pages all shares by date range. userShareList takes the same arguments for the caller's own
     * list.
     */
    @GET("api/hbb/hbb/share/user/all/page")
    fun shareList(
        @Query("pageNum") pageNum: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("pageSize") pageSize: Int
    ): Observable<ShareInfoEntity>

    /**
     * Binds a device for a shop from a map. shopUnbind reverses it with query values instead of a
     * body.
     */
    @RealEntity
    @POST("/api/mall-portal/web/device/bind")
    fun shopBind(@Body param: ArrayMap<String, Any>): Observable<AddCartStateEntity>

    /**
     * Pages entrance records for a shop with the store token and the page and limit names. The
     * defaults fill in the paging.
     */
    @RealEntity
    @GET("store.exampleplatform-api/app/convergence/shop/api/shopEntrance")
    fun shopEntranceList(
        @Header("token") token: String,
        @Query("shopId") shopId: String,
        @Query("page") pageNum: Int = 1,
        @Query("limit") pageSize: String = AppInfoUtils.appPageSize.toString()
    ): Observable<StoreShopRecordPageEntity>

    /**
     * Same sso verify path as scanCode, parsed into ShopScanStateEntity.
     */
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

    /**
     * Posts a map to sideAdvertisement and reads a list of SideAdEntity.
     */
    @POST("api/app/adv/sideAdvertisement")
    fun sideAdvertisement(@Body param: HashMap<String, Any>): Observable<ArrayList<SideAdEntity>>

    /**
     * Posts a caller-built RequestBody to signInWithScore; the reply is typed Any.
     */
    @POST("api/app/appAccount/signInWithScore")
    fun signInWithScore(@Body body: RequestBody): Observable<Any>

    /**
     * Posts a map with the store token to smsCodeByCode and parses StoreStateEntity.
     */
    @RealEntity
    @POST("store.exampleplatform-api/app/index/smsCodeByCode")
    fun smsCodeByCode(@Header("token") token: String, @Body param: ArrayMap<String, Any>): Observable<StoreStateEntity>

    @POST("api/app/society/login")
    fun socialLogin(@Body params: LoginParams): Observable<UserEntity>

    /**
     * Map-based socialLogin overload that parses SocialLoginEntity.
     */
    @RealEntity
    @POST("api/app/society/login")
    fun socialLogin(@Body params: HashMap<String, Any>): Observable<SocialLoginEntity>

    /**
     * Starts a registration flow with a startFlowEntity body and the gateway headers.
     */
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

    /**
     * Department flow start with a startFlowDeptEntity body, on the dept path.
     */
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

    /**
     * Starts a process by deployment with a StartProcessJsonData body. stopProcess ends one with a
     * StopProcess body.
     */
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

    /**
     * Posts a map to startQa and parses QuestionActivityEntity.
     */
    @POST("/api/xxqg-api/activityQa/startQa")
    fun startQuestion(@Body param: HashMap<String, Any>): Observable<QuestionActivityEntity>

    /**
     * Posts a StopProcess body with the gateway headers.
     */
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

    /**
     * Logs into the store with a map body and returns StoreUserInfo. Unlike most store calls here,
     * it sends no token header.
     */
    @RealEntity
    @POST("store.exampleplatform-api/app/auth/loginByApp")
    fun storeLoginByToken(@Body param: ArrayMap<String, Any>): Observable<StoreUserInfo>

    /**
     * Posts LosePubParams to the lost info save path; the reply is typed Any.
     */
    @POST("api/app/cmsLostInfo/save")
    fun submitLosePublishInfo(@Body param: LosePubParams): Observable<Any>

    /**
     * Posts a map to a caller URL with the four-header set of deleteText and parses
     * CreateTextData.
     */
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

    /**
     * Pages the records of a feedback session by sessionId, with required paging.
     */
    @RealEntity
    @GET("api/app/feedback/session/pageRecords")
    fun supportRecords(
        @Query("sessionId") sessionId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<MessageRecordEntity>

    /**
     * Same task list path as getSignTaskList, but pages by pageNum and pageSize instead of
     * filtering by type and status.
     */
    @RealEntity
    @GET("api/system/task/list")
    fun taskList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<TaskListEntity>

    /**
     * Posts a caller-built RequestBody to thirdRegister and parses SocialLoginEntity.
     */
    @RealEntity
    @POST("api/app/appAccount/thirdRegister")
    fun thirdBindingPhoneNumber(@Body body: RequestBody): Observable<SocialLoginEntity>

    /**
     * Typed alternative to articleLike on the same ThumbsUp path.
     */
    @POST("api/app/ContentOperate/ThumbsUp")
    fun thumbsUp(@Body data: ThumbsUpParam): Observable<String>

    /**
     * Posts a map to the pay transfer path and parses TransferResultEntity.
     */
    @RealEntity
    @POST("api/mall-portal/web/pay/transfer")
    fun transfer(@Body param: ArrayMap<String, Any>): Observable<TransferResultEntity>

    /**
     * Gateway overload of transfer with the five headers and an Any body. Kotlin picks it by
     * argument count.
     */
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

    /**
     * Parameterless GET that parses UpdateFactorEntity.
     */
    @RealEntity
    @GET("api/app/appAccount/updateFactor")
    fun updateFactor(): Observable<UpdateFactorEntity>

    /**
     * Revises a confirm order from a map, with the same result type as generateConfirmOrder.
     */
    @RealEntity
    @POST("/api/mall-portal/web/order/updateGenerateConfirmOrder")
    fun updateGenerateConfirmOrder(@Body param: ArrayMap<String, Any>): Observable<CartOrderEntityStateEntity>

    /**
     * POS counterpart of updateGenerateConfirmOrder.
     */
    @RealEntity
    @POST("/api/mall-portal/web/order/updateGenerateConfirmOrderByShop")
    fun updateGeneratePosConfirmOrder(@Body param: ArrayMap<String, Any>): Observable<PosCartOrderEntityStateEntity>

    /**
     * Writes the code-free payment setting read by selectIsWithoutCodePay.
     */
    @RealEntity
    @POST("store.exampleplatform-api/app/convergence/user/api/updateIsWithoutCodePay")
    fun updateIsWithoutCodePay(
        @Header("token") token: String,
        @Body param: ArrayMap<String, Any>
    ): Observable<StoreStateEntity>

    /**
     * Sends the new password and the verification code as query values on a GET. getAuthCode
     * requests a code for a telephone number.
     */
    @RealEntity
    @GET("/api/mall-portal/web/sso/updatePassword")
    fun updatePassword(
        @Query("password") password: String,
        @Query("verifyCode") verifyCode: String
    ): Observable<AddCartStateEntity>

    /**
     * Posts a map with the store token to updatePayPassword.
     */
    @RealEntity
    @POST("store.exampleplatform-api/app/convergence/user/api/updatePayPassword")
    fun updatePayPassword(@Header("token") token: String, @Body param: ArrayMap<String, Any>): Observable<StoreStateEntity>

    /**
     * Form-encoded POST with a single field named query.
     */
    @FormUrlEncoded
    @POST("app/ResSyn/ResPushNotify")
    fun updatePushSwitch(@Field("query") query: String): Observable<Any>

    /**
     * Places relId in the path and reads a String.
     */
    @GET("api/app/personal/updateRelId/{relId}")
    fun updateRelId(@Path("relId") relId: String): Observable<String>

    /**
     * Same signature as createText, so the URL passed decides whether the text is created or
     * updated.
     */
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

    /**
     * Posts a caller-built RequestBody and parses CodeLoginEntity.
     */
    @RealEntity
    @POST("api/app/appAccount/updateUserInfo")
    fun updateUserInfo(@Body params: RequestBody): Observable<CodeLoginEntity>

    /**
     * Posts an UpdateZt body with a token header to a caller URL.
     */
    @POST
    fun updateZt(@Header("token") token: String, @Url url: String, @Body param: UpdateZt): Observable<SuccessData>

    @RealEntity
    @Multipart
    @POST("api/product/cmsHuainhInfo/upladDoctoCont")
    fun upladDoctoCont(@Part file: MultipartBody.Part): Observable<UploadDoc>

    /**
     * Pays an order with coins. The order id, password and package id are sent as query values on
     * a GET.
     */
    @RealEntity
    @GET("/api/mall-portal/web/virtualPay/useCoinsPay")
    fun useCoinsPay(
        @Query("orderId") orderId: Int,
        @Query("password") password: String,
        @Query("userPackageId") packageId: String
    ): Observable<AddCartStateEntity>

    /**
     * Pages the caller's own disclosures, with the same arguments as helpNewList minus the title.
     */
    @GET("api/hbb/hbb/disclosure/user/my/page")
    fun userHelpNewList(
        @Query("sort") sort: Int,
        @Query("pageNum") pageNum: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("pageSize") pageSize: Int
    ): Observable<DisclosureInfoEntity>

    /**
     * Pages integral records with required paging.
     */
    @GET("api/system/cmsIntegralRecord/list")
    fun userIntegralRecordList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ArrayList<ScoreRecordEntity>>

    /**
     * Sends a code query and parses UserPayResultEntity.
     */
    @RealEntity
    @GET("/api/mall-portal/web/virtualPay/userNotify")
    fun userNotify(@Query("code") code: String): Observable<UserPayResultEntity>

    /**
     * Pages tenant users filtered by name and deptCode, with the gateway headers.
     */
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

    /**
     * Creates a return application from a ReturnApply body.
     */
    @RealEntity
    @POST("/api/mall-portal/web/returnApply/web/create")
    fun userReturnApply(@Body param: ReturnApply): Observable<AddCartStateEntity>

    /**
     * Own-share counterpart of shareList.
     */
    @GET("api/hbb/hbb/share/user/my/page")
    fun userShareList(
        @Query("pageNum") pageNum: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("pageSize") pageSize: Int
    ): Observable<ShareInfoEntity>

    /**
     * Posts a Vehicle body with the gateway headers to lock a vehicle. carSelectList pages the
     * vehicles.
     */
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

    /**
     * Verifies a pickup code for a pickup point.
     */
    @RealEntity
    @GET("/api/mall-portal/web/selfPickupApp/verifyCode")
    fun verifyPickupCode(@Query("code") code: String, @Query("pickupId") pickupId: Int): Observable<AddCartStateEntity>

    /**
     * Manual pickup verification by orderId instead of a code.
     */
    @RealEntity
    @GET("/api/mall-portal/web/selfPickupApp/verifyPickupCodeManual")
    fun verifyPickupCodeManual(
        @Query("orderId") orderId: Int,
        @Query("pickupId") pickupId: Int
    ): Observable<AddCartStateEntity>

    /**
     * Votes by activityId and id. Nulls are omitted from the query.
     */
    @RealEntity
    @GET("api/xxqg-api/voteRecord/vote")
    fun vote(@Query("activityId") activityId: Int?, @Query("id") id: Int?): Observable<AddVoteResultEntity>

    /**
     * Posts a map to the account saveOrUpdate path and reads a String.
     */
    @RealEntity
    @POST("/api/app/wanAccountApp/saveOrUpdate")
    fun wanAccountApp(@Body param: ArrayMap<String, Any>): Observable<String>

    /**
     * Parameterless class list, parsed as AccountClassData.
     */
    @RealEntity
    @GET("/api/system/wanAccountClass/listForApp")
    fun wanAccountClass(): Observable<AccountClassData>

    /**
     * Posts a map with the store token to wandouPayByShop.
     */
    @RealEntity
    @POST("store.exampleplatform-api/app/convergence/user/api/wandouPayByShop")
    fun wandouPayByShop(@Header("token") token: String, @Body param: ArrayMap<String, Any>): Observable<StoreStateEntity>

    /**
     * Same shape as wandouPayByShop, sent to wandouPayToFriend.
     */
    @RealEntity
    @POST("store.exampleplatform-api/app/convergence/user/api/wandouPayToFriend")
    fun wandouPayToFriend(@Header("token") token: String, @Body param: ArrayMap<String, Any>): Observable<StoreStateEntity>

    /**
     * Loads registration detail for the String id in the path.
     */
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

    /**
     * Lists flow entries for a receipt id and parses ResponseWrapper.
     */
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

    /**
     * Updates a registration with a DocumentInfoUpdate body.
     */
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

    /**
     * Whole-search by dataObjId and title. searchCircle and searchUser hit the same path with
     * their own item types; pageSize defaults to AppInfoUtils.getAppPageSize() at call time.
     */
    @GET("api/product/cmsContent/wholeSearch")
    fun wholeSearch(
        @Query("dataObjId") dataObjId: String,
        @Query("title") title: String,
        @Query("pageNum") pageNum: String = "1",
        @Query("pageSize") pageSize: String = AppInfoUtils.getAppPageSize().toString()
    ): Observable<ArrayList<BaseWidgetData>>

    /**
     * Posts ArticleCommentParams to save a comment; the reply is typed Any.
     */
    @POST("api/app/appUserComment/save")
    fun writeArticleComment(@Body param: ArticleCommentParams): Observable<Any>

    /**
     * Sends an authorization code as a query value and parses WxLoginEntity.
     */
    @GET("api/wechatApi/wxUser/wxLogin")
    fun wxLogin(@Query("code") code: String): Observable<WxLoginEntity>

    /**
     * Model-list call with the fixed segment zsgl, parsed into cwyzData like cwgl.
     */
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
