/*
 * Describes one configurable feature entry and turns a tap on it into an action. jump1 reads
 * featuresUrlType and picks one branch. A branch may open an ARouter route, open an in-app link
 * page, launch a WeChat mini program, start another app by URI, or send a bank-initialisation
 * request whose reply decides the next screen. The other fields mean something only in the branch
 * chosen: featuresInUrl, columnInUrl, featuresContent and featuresOutUrl carry ids or links,
 * componentAttr carries JSON, and appOldId and dyId identify external targets. Several branches
 * check LoginUtils.isLogin() first and open the code-login route when the user is logged out.
 */
package com.brineno.guanhuaiclient.entity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.ext.withLogin
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.ui.module_store.popup.OrderHistoryPop
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.ui.widgets.PlateMenuType
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.RongYunUtils
import java.io.Serializable
import org.json.JSONObject

/**
 * Every field is nullable and defaults to null, so an instance can be built from partial data.
 * Because the class is Serializable, params (typed Any?) must hold a serializable value whenever
 * the object is written with Java serialization.
 */
data class PlateFeaturesItem(
    var createBy: String? = null,
    var createTime: String? = null,
    var featuresContent: String? = null,
    var featuresIcon: String? = null,
    var featuresId: Int? = null,
    var featuresInUrl: String? = null,
    var columnInUrl: String? = null,
    var featuresOutUrl: String? = null,
    var componentAttr: String? = null,
    var featuresTitle: String? = null,
    var featuresType: String? = null,
    var featuresUrlType: String? = null,
    var dyId: String? = null,
    var appOldId: String? = null,
    var params: Any? = null
) : Serializable {

    /**
     * Replaces the generated data-class toString and lists only some fields. columnInUrl,
     * componentAttr, dyId and appOldId are left out.
     */
    override fun toString(): String {
        return "PlateFeaturesItem(createBy=$createBy, createTime=$createTime, featuresContent=$featuresContent, " +
                "featuresIcon=$featuresIcon, featuresId=$featuresId, featuresInUrl=$featuresInUrl, " +
                "featuresOutUrl=$featuresOutUrl, featuresTitle=$featuresTitle, featuresType=$featuresType, " +
                "featuresUrlType=$featuresUrlType, params=$params)"
    }

    /**
     * Dispatches on featuresUrlType using exact, case-sensitive string comparisons. A null or
     * unmatched type does nothing, and so do U11 and the U2 LiveType=1/2 values. context is used
     * only by branches that start an intent, create the WeChat API or show a popup. Navigation
     * happens immediately, except in U16, which waits for a network reply.
     */
    fun jump1(context: Context) {
        if (featuresUrlType == "U1") {
            // An empty type means a generic data list. Each id becomes "0" when absent, and the
            // list opens if at least one id is not "0".
            if (featuresType.isNullOrEmpty()) {
                val mColumnId = if (columnInUrl.isNullOrEmpty()) "0" else columnInUrl
                val mCategoryId = if (featuresInUrl.isNullOrEmpty()) "0" else featuresInUrl
                // Example: columnInUrl = null and featuresInUrl = "12" give "0" and "12", so the
                // list opens with columnId 0 and channelId 12. If both are missing, a toast is
                // shown. The test compares strings, so "00" passes it. A non-numeric value makes
                // toInt() throw NumberFormatException, which jump1 does not catch.
                if (mColumnId != "0" || mCategoryId != "0") {
                    ARouter.getInstance().build("/MODULE_MAIN/CommonWidgetDataListActivity")
                        .withString("title", featuresTitle)
                        .withInt("columnId", mColumnId!!.toInt())
                        .withInt("channelId", mCategoryId!!.toInt())
                        .navigation()
                } else {
                    // Reached only when neither id is configured.
                    ToastUtils.showShort("未配置跳转内容")
                }
            } else if (featuresType == PlateMenuType.TYPE_FLY_CARD.value) {
                //飞卡
                ARouter.getInstance().build("/MODULE_MAIN/FlyCardActivity")
                    .withString("channelId", featuresInUrl)
                    .navigation()
            } else if (featuresType == PlateMenuType.TYPE_PROVINCE.value) {
                //省级
                ARouter.getInstance().build("/MODULE_PROVINCE/ProvinceMainActivity")
                    .withLogin()
                    .navigation()
            } else {
                // Any other non-empty type opens the generic plate menu. It passes the raw fields
                // along, nulls included, with needShare always "false".
                ARouter.getInstance().build("/MODULE_MAIN/PlateMenuActivity")
                    .withString("title", featuresTitle)
                    .withString("channelId", featuresInUrl)
                    .withString("channelType", featuresType)
                    .withString("columnInUrl", columnInUrl)
                    .withString("channelH5", featuresOutUrl)
                    .withString("needShare", "false")
                    .navigation()
            }
        } else if (featuresUrlType == "U2") {
            //LiveType=1、LiveType=2 不做跳转
            if (featuresOutUrl == "LiveType=1" || featuresOutUrl == "LiveType=2") {
            } else if (featuresOutUrl == "LiveType=3") {
                // "LiveType=3" is matched as a whole string, not parsed as a query parameter.
                ARouter.getInstance().build("/MEDIA_CONVERGENCE/NewspaperActivity")
                    .navigation()
            } else if (featuresOutUrl == "zhenggao") {
                ARouter.getInstance().build("/MODULE_MAIN/CallForPapersListActivity")
                    .navigation()
            } else if (featuresOutUrl == "yishikandeng") {
                ARouter.getInstance().build("/MODULE_MAIN/NewLosePublishActivity")
                    .withLogin()
                    .navigation()
            } else {
                // Any other value opens only if it starts with "http", ignoring case, which also
                // admits https. Anything else, including null, is ignored without feedback.
                if (featuresOutUrl?.startsWith("http", true) == true) {
                    ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                        .withString("title", featuresTitle)
                        .withString("linkUrl", featuresOutUrl)
                        .navigation()
                }
            }
        } else if (featuresUrlType == "U4") {
            //小程序
            val req = WXLaunchMiniProgram.Req()
            req.userName = appOldId // 填小程序原始id
            req.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
            val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",true)
            // No path is set on the request, and the value returned by sendReq is not checked.
            api.sendReq(req)
        } else if (featuresUrlType == "U7") {
            //电视直播
            ARouter.getInstance().build("/MODULE_VIDEO/OneNewsTvActivity")
                .withString("title", featuresTitle)
                .withString("componentAttr", componentAttr)
                .navigation()
        } else if (featuresUrlType == "U8") {
            //活动
            if (LoginUtils.isLogin()) {
                // Parsing componentAttr, reading its fields and navigating all sit inside one try.
                // Malformed JSON, a null componentAttr and a non-integer id or type therefore all
                // end in the same toast.
                try {
                    val jobject = JSONObject(componentAttr)
                    // Expected shape: {"activity":{"id":7,"type":2,"name":"..."}}. If the
                    // "activity" key or any of the three fields is missing, nothing happens and no
                    // toast appears.
                    if (jobject.has("activity")) {
                        val lObject = jobject.getJSONObject("activity")
                        if (lObject.has("id") && lObject.has("name") && lObject.has("type")) {
                            val mId = lObject.getInt("id")
                            val mType = lObject.getInt("type")
                            val mTitle = lObject.getString("name")
                            // Type 1 ignores the id, 2 to 4 forward the type, and 5 forwards only
                            // the id. Types 6 to 9, and any other value, build H5 links from the
                            // id.
                            when (mType) {
                                1 -> {
                                    ARouter.getInstance()
                                        .build("/MODULE_LEARN/LearnStartActivity")
                                        .withInt("type", 1)
                                        .withString("title", mTitle)
                                        .navigation()
                                }
                                2, 3, 4 -> {
                                    ARouter.getInstance()
                                        .build("/MODULE_LEARN/LearnActivitiesActivity")
                                        .withInt("type", mType)
                                        .withString("title", mTitle)
                                        .navigation()
                                }
                                5 -> {
                                    //投票
                                    ARouter.getInstance()
                                        .build("/MODULE_VOTE/OneNewsVoteMainActivity")
                                        .withInt("activityId", mId)
                                        .navigation()
                                }
                                6, 7, 8, 9 -> {
                                    //H5活动
                                    var mUrl = String.format(PhoneApplication.activity_url, mId)
                                    if (LoginUtils.isLogin()) {
                                        mUrl = "$mUrl&token=${LoginUtils.getToken() ?: ""}"
                                    }
                                    // The share URL is formatted from the same id but never gets
                                    // the token.
                                    val mShareUrl =
                                        String.format(PhoneApplication.activity_share_url, mId)
                                    ARouter.getInstance()
                                        .build("/MODULE_MAIN/OutLinkActivity")
                                        .withString("needBack", "false")
                                        .withString("title", mTitle)
                                        .withString("shareUrl", mShareUrl)
                                        .withString("linkUrl", mUrl)
                                        .navigation()
                                }
                                else -> {
                                    //H5活动
                                    var mUrl = String.format(PhoneApplication.activity_url, mId)
                                    // Built the same way as in the 6–9 branch, so unlisted types
                                    // are treated as H5 activities too.
                                    if (LoginUtils.isLogin()) {
                                        mUrl = "$mUrl&token=${LoginUtils.getToken() ?: ""}"
                                    }
                                    val mShareUrl =
                                        String.format(PhoneApplication.activity_share_url, mId)
                                    ARouter.getInstance()
                                        .build("/MODULE_MAIN/OutLinkActivity")
                                        .withString("needBack", "false")
                                        .withString("title", mTitle)
                                        .withString("shareUrl", mShareUrl)
                                        .withString("linkUrl", mUrl)
                                        .navigation()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Shown for any exception thrown inside the try above.
                    ToastUtils.showShort("数据异常，请检查配置")
                }
            } else {
                // When logged out, componentAttr is never parsed and the user goes straight to
                // code login.
                ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            }
        } else if (featuresUrlType == "U6") {
            // A link that does not start with "http" does nothing, and the login check is never
            // reached.
            if (featuresOutUrl?.startsWith("http", true) == true) {
                if (LoginUtils.isLogin()) {
                    var mUrl: String = if (featuresOutUrl!!.contains("?")) {
                        "$featuresOutUrl&token=${LoginUtils.getToken()}&appId=365"
                    } else {
                        "$featuresOutUrl?token=${LoginUtils.getToken()}&appId=365"
                    }
                    // Unlike U13, this passes hideNavigationBar and no shareUrl.
                    ARouter.getInstance()
                        .build("/MODULE_MAIN/StoreOutLinkActivity")
                        .withString("needBack", "false")
                        .withString("hideNavigationBar", "true")
                        .withString("title", featuresTitle)
                        .withString("linkUrl", mUrl)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
                }
            }
        } else if (featuresUrlType == "U9") {
            //网络培训
            ARouter.getInstance().build("/MODULE_LEARN/LearnMainActivity")
                .withString("channelId", featuresInUrl ?: "")
                .navigation()
        } else if (featuresUrlType == "U10") {
            // 积分
            if (LoginUtils.isLogin()) {
                // This route is reached only after the explicit login check above succeeds.
                ARouter.getInstance().build("/MODULE_STORE/OneNewsOneBeanMainActivity")
                    .withLogin()
                    .navigation()
            } else {
                ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            }
        } else if (featuresUrlType == "U11") {
            //U11 不做跳转
        } else if (featuresUrlType == "U12") {
            //商家
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopCategoryActivity")
                .withString("title", featuresTitle)
                .withString("componentAttr", componentAttr)
                .navigation()
        } else if (featuresUrlType == "U19") {
            //帮一题排行榜
            ARouter.getInstance().build("/MODULE_HUAINAN_HELP/OneNewsHuaiNanRankActivity")
                .withString("featuresUrlType", featuresUrlType)
                .navigation()
        } else if (featuresUrlType == "U21") {
            //帮一题最新列表
            ARouter.getInstance().build("/MODULE_HUAINAN_HELP/OneNewsHuaiNanNewRankActivity")
                .withString("featuresUrlType", featuresUrlType)
                .navigation()
        } else if (featuresUrlType == "U20") {
            //通过配置的链接打开外部应用
            val jobject = runCatching { JSONObject(componentAttr) }.getOrNull() ?: return
            // componentAttr must parse as JSON; invalid or null input returns silently, without a
            // toast. The "packageName" value is treated as a URI, not a package name. It becomes
            // the intent's data with no action set, so the system resolves it by scheme.
            if (jobject.has("packageName")) {
                val url = jobject.getString("packageName")
                try {
                    val intent = Intent()
                    intent.data = Uri.parse(url)
                    // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an
                    // Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // If no installed activity handles the URI, startActivity throws and the toast
                    // below is shown.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showShort("应用未安装")
                }
            }
        } else if (featuresUrlType == "U18") {
            //帮一题
            ARouter.getInstance().build("/MODULE_HUAINAN_HELP/OneNewsHuaiNanAddQuestionActivity")
                .withString("featuresUrlType", featuresUrlType)
                .withLogin()
                .navigation()
        } else if (featuresUrlType == "U17") {
            //帮一题
            ARouter.getInstance().build("/MODULE_HUAINAN_HELP/OneNewsHuaiNanAddQuestionActivity")
                .withString("featuresUrlType", featuresUrlType)
                .withLogin()
                .navigation()
        } else if (featuresUrlType == "U16") {
            if (LoginUtils.isLogin()) {
                // Sends featuresOutUrl as merNo. The reply's code picks the next step: 0 opens the
                // returned link, 3 offers real-name authentication, and any other code shows msg
                // as a toast.
                RongYunUtils.getApiService().hsBankInit(ArrayMap<String, Any?>().apply {
                    put("merNo", featuresOutUrl)
                })
                    .doOnSubscribe(::addDisposable)
                    .compose(RxScheduler.sync())
                    .subscribe(object : ApiCallBack<BankInfoEntity>() {
                        override fun onSuccess(info: BankInfoEntity) {
                            if (info.code == 0) {
                                info.data?.let {
                                    // A code-0 reply with an empty dataStr shows txn_Rsp_Inf
                                    // instead. A null data does nothing.
                                    if (it.dataStr.isNullOrEmpty()) {
                                        ToastUtils.showShort(it.txn_Rsp_Inf)
                                    } else {
                                        ARouter.getInstance()
                                            .build("/MODULE_MAIN/OutLinkActivity")
                                            .withString("needBack", "false")
                                            .withString("title", featuresTitle)
                                            .withString("linkUrl", it.dataStr)
                                            .navigation()
                                    }
                                }
                            } else if (info.code == 3) {
                                // The dialog closes only through its buttons. Confirming opens
                                // real-name authentication, and cancelling does nothing.
                                XPopup.Builder(context).dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(
                                        OrderHistoryPop(
                                            context, "您还没有实名认证，是否跳转实名认证？", "我再看看", "实名认证",
                                            object : DefaultListener {
                                                override fun clickConfirm(content: String) {
                                                    ARouter.getInstance()
                                                        .build("/MODULE_MAIN/RealNameAuthenticationActivity")
                                                        .navigation()
                                                }

                                                override fun clickCancel() {

                                                }
                                            })
                                    )
                                    .show()
                            } else {
                                ToastUtils.showShort(info.msg)
                            }
                        }

                        // Errors and completion are ignored, so a failed request gives the user no
                        // feedback from this method.
                        override fun onError(e: ApiException) {}

                        override fun finished(isFinished: Boolean) {}
                    })
            } else {
                ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity")
                    .navigation()
            }
        } else if (featuresUrlType == "U15") {
            //商务套餐
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopBusinessMealActivity")
                .withLogin()
                .navigation()
        } else if (featuresUrlType == "U14") {
            //商户
            val jobject = runCatching { JSONObject(componentAttr) }.getOrNull() ?: return
            // Expected shape: {"mallShop":{"shopId":..,"shopType":..,"shopName":..}}. All three
            // keys must exist, but only shopId and shopType choose the target. Invalid JSON or
            // missing keys end silently. A non-integer shopId or shopType throws JSONException,
            // which this branch does not catch.
            if (jobject.has("mallShop")) {
                val lObject = jobject.getJSONObject("mallShop")
                if (lObject.has("shopId") && lObject.has("shopName") && lObject.has("shopType")) {
                    val mId = lObject.getInt("shopId")
                    val mType = lObject.getInt("shopType")
                    lObject.getString("shopName")
                    // Types 1, 2, 3, 5 and 6 have their own screens. Type 4 and any other value
                    // fall back to the shop detail screen. Every screen receives the id as a
                    // string.
                    when (mType) {
                        1 -> {
                            //商家
                            ARouter.getInstance()
                                .build("/MODULE_SHOP/OneNewsOneShopDetailActivity")
                                .withString("shop_id", mId.toString())
                                .navigation()
                        }
                        2 -> {
                            //酒店
                            ARouter.getInstance()
                                .build("/MODULE_SHOP/OneNewsOneShopHotelDetailActivity")
                                .withString("shop_id", mId.toString())
                                .navigation()
                        }
                        3 -> {
                            ARouter.getInstance()
                                .build("/MODULE_SHOP/OneNewsOneShopNavigationDetailActivity")
                                .withString("shop_id", mId.toString())
                                .navigation()
                        }
                        5 -> {
                            ARouter.getInstance()
                                .build("/MODULE_SHOP/OneNewsOneShopVipShopActivity")
                                .withString("shop_id", mId.toString())
                                .navigation()
                        }
                        6 -> {
                            ARouter.getInstance()
                                .build("/MODULE_SHOP/OneNewsOneShopHomeActivity")
                                .withString("shop_id", mId.toString())
                                .navigation()
                        }
                        else -> {
                            //商家
                            ARouter.getInstance()
                                .build("/MODULE_SHOP/OneNewsOneShopDetailActivity")
                                .withString("shop_id", mId.toString())
                                .navigation()
                        }
                    }
                }
            }
        } else if (featuresUrlType == "U13") {
            //链接跳转
            if (featuresOutUrl?.startsWith("http", true) == true) {
                if (LoginUtils.isLogin()) {
                    // Builds the link the same way as U6. This branch also passes the untouched
                    // featuresOutUrl as shareUrl, so the shared link carries no token.
                    var mUrl = if (featuresOutUrl!!.contains("?")) {
                        "$featuresOutUrl&token=${LoginUtils.getToken()}&appId=365"
                    } else {
                        "$featuresOutUrl?token=${LoginUtils.getToken()}&appId=365"
                    }
                    ARouter.getInstance()
                        .build("/MODULE_MAIN/StoreOutLinkActivity")
                        .withString("needBack", "false")
                        .withString("title", featuresTitle)
                        .withString("shareUrl", featuresOutUrl)
                        .withString("linkUrl", mUrl)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
                }
            }
        } else if (featuresUrlType == "S21") {
            // Unlike U14, the ids come straight from fields: featuresInUrl as the category and
            // featuresContent as the shop, with the type fixed at "6". Null fields become empty
            // strings.
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopDetailActivity")
                .withString("category_id", featuresInUrl ?: "")
                .withString("shop_id", featuresContent ?: "")
                .withString("shop_type", "6")
                .navigation()
        } else if (featuresUrlType == "S20") {
            // featuresId is reused as the position and defaults to 0 when null.
            ARouter.getInstance().build("/MODULE_STORE/OneNewsOneBeanClassActivity")
                .withInt("position", featuresId ?: 0)
                .withString("store_token", featuresInUrl ?: "")
                .withString("store_media_id", featuresContent ?: "")
                .withLogin()
                .navigation()
        } else if (featuresUrlType == "U5") {
            //抖音跳转
            val douyin = AppInfoUtils.isAppInstalled(context, "com.ss.android.ugc.aweme")
            val toutiao = AppInfoUtils.isAppInstalled(context, "com.ss.android.article.video")
            val kuaishou = AppInfoUtils.isAppInstalled(context, "com.ss.android.ugc.live")
            val intent = Intent()
            // The three checks run in a fixed order, and only the first installed app is launched,
            // each with dyId placed in its own URI. Unlike U20, these startActivity calls are not
            // wrapped in a try.
            if (douyin) {
                intent.data = Uri.parse("snssdk1128://user/profile/$dyId")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else if (toutiao) {
                intent.data = Uri.parse("snssdk1112://user/profile/$dyId")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else if (kuaishou) {
                intent.data = Uri.parse("snssdk1112://profile?id=$dyId")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                // Reached only when none of the three packages is installed.
                ToastUtils.showShort("请先安装此应用")
            }
        }
    }
}
