/*
 * Issues the home screen's network requests and sends their results either to the attached
 * HomeView or to callbacks supplied by the caller. Every method follows the same chain: it builds
 * parameters, calls apiService, hands the subscription to addDisposable, applies
 * RxScheduler.sync(), and subscribes an ApiCallBack whose onSuccess and onError pick what happens
 * next. getNavIconConfig does the most work: it parses each icon's JSON extension, stores
 * double-column channel settings in AppInfoUtils and, for a logged-in user, starts appPlateList
 * for each editable icon. Some methods report to the view through showLoading, showContent or
 * showError; others report failures silently or not at all.
 */
package com.dalrotia.client.ui.common

import android.os.Build
import android.util.ArrayMap

import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.brineno.guanhuaiclient.entity.AppVersion
import com.brineno.guanhuaiclient.entity.AuthenticationEntity
import com.brineno.guanhuaiclient.entity.ChannelListEntity
import com.brineno.guanhuaiclient.entity.DataInfoEntity
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.brineno.guanhuaiclient.entity.LaunchVideoEntity
import com.brineno.guanhuaiclient.entity.LoginMallEntity
import com.brineno.guanhuaiclient.entity.ProcessConfig1
import com.brineno.guanhuaiclient.entity.TopChannelEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils

import org.json.JSONObject

class HomePresenter : BasePresenter<HomeView>() {

    /**
     * 版本检测
     */
    fun checkAppVersion(checkSuccess: (appVersion: AppVersion) -> Unit) {
        // The caller's callback runs only on success; a failure is only toasted, so the caller
        // gets no signal when the version check fails.
        apiService.checkAppVersion()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<AppVersion>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: AppVersion) {
                    checkSuccess(data)
                }
            })
    }

    /**
     * 获取首页图标配置
     */
    fun getNavIconConfig() {
        // Loading starts here; onSuccess ends it through showContent and onError through
        // showError.
        mView?.showLoading()
        apiService.getHomeNavIconConfig()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<HomeNavIconEntity>>() {

                override fun onError(ex: ApiException) {
                    toast(ex)
                    showError(ex)
                }

                override fun finished(isFinished: Boolean) {
                }

                override fun onSuccess(data: ArrayList<HomeNavIconEntity>) {
                    // The view leaves the loading state before parsing starts, so the content
                    // state is set even if parsing later throws.
                    showContent()
                    data.forEach { homeNavIconEntity ->
                        val extension = homeNavIconEntity.extension
                        // Icons with a null or empty extension keep whatever isJump, isDoublePage
                        // and channel values they arrived with. A malformed extension string makes
                        // the JSONObject constructor throw, which ends this forEach for all later
                        // icons.
                        if (!extension.isNullOrEmpty()) {
                            val extensionObj = JSONObject(extension)
                            // 是否是跳转类型
                            if (extensionObj.has("isJump")) {
                                // getInt throws when the value can be neither read nor converted
                                // as an integer, so a non-numeric isJump stops the parsing.
                                val isJump = extensionObj.getInt("isJump")
                                homeNavIconEntity.isJump = isJump
                            }
                            // 是否双列
                            if (extensionObj.has("isDoublePage")) {
                                val isDoublePage = extensionObj.getInt("isDoublePage")
                                homeNavIconEntity.isDoublePage = isDoublePage
                            }
                            // 双列的具体配置
                            if (homeNavIconEntity.isDoublePage == 1 && extensionObj.has("channelList")) {
                                val channelArr = extensionObj.getJSONArray("channelList")
                                val channelList = ArrayList<TopChannelEntity>()
                                for (i in 0 until channelArr.length()) {
                                    val channelHomeItemObj = channelArr.getJSONObject(i)
                                    val channelItem = TopChannelEntity()
                                    if (channelHomeItemObj.has("newName")) {
                                        // Android's JSONObject.getString converts non-string
                                        // values, so a numeric plateId or channelId is stored as
                                        // its text form, for example 12 becomes "12". Each key is
                                        // copied only when present; a missing key leaves that
                                        // field at the TopChannelEntity default.
                                        val newName = channelHomeItemObj.getString("newName")
                                        channelItem.newName = newName
                                    }
                                    if (channelHomeItemObj.has("plateType")) {
                                        val plateType = channelHomeItemObj.getString("plateType")
                                        channelItem.plateType = plateType
                                    }
                                    if (channelHomeItemObj.has("plateId")) {
                                        val plateId = channelHomeItemObj.getString("plateId")
                                        channelItem.plateId = plateId
                                    }
                                    if (channelHomeItemObj.has("plateName")) {
                                        val plateName = channelHomeItemObj.getString("plateName")
                                        channelItem.plateName = plateName
                                    }
                                    if (channelHomeItemObj.has("channelId")) {
                                        val channelId = channelHomeItemObj.getString("channelId")
                                        channelItem.channelId = channelId
                                    }
                                    if (channelHomeItemObj.has("channelName")) {
                                        val channelName = channelHomeItemObj.getString("channelName")
                                        channelItem.channelName = channelName
                                    }
                                    if (channelHomeItemObj.has("channelType")) {
                                        val channelType = channelHomeItemObj.getString("channelType")
                                        channelItem.channelType = channelType
                                    }
                                    if (channelHomeItemObj.has("columnId")) {
                                        val columnId = channelHomeItemObj.getString("columnId")
                                        channelItem.columnId = columnId
                                    }
                                    if (channelHomeItemObj.has("columnName")) {
                                        val columnName = channelHomeItemObj.getString("columnName")
                                        channelItem.columnName = columnName
                                    }
                                    if (channelHomeItemObj.has("columnType")) {
                                        val columnType = channelHomeItemObj.getString("columnType")
                                        channelItem.columnType = columnType
                                    }
                                    if (channelHomeItemObj.has("existS8")) {
                                        val existS8 = channelHomeItemObj.getString("existS8")
                                        channelItem.existS8 = existS8
                                    }
                                    if (channelHomeItemObj.has("featuresUrlType")) {
                                        val featuresUrlType = channelHomeItemObj.getString("featuresUrlType")
                                        channelItem.featuresUrlType = featuresUrlType
                                    }
                                    if (channelHomeItemObj.has("featuresOutUrl")) {
                                        val featuresOutUrl = channelHomeItemObj.getString("featuresOutUrl")
                                        channelItem.featuresOutUrl = featuresOutUrl
                                    }
                                    channelList.add(channelItem)
                                }
                                // An empty channelList array leaves the stored top-channel setting
                                // alone. When several icons qualify, setTopChannelList runs once
                                // for each, in list order.
                                if (channelList.size > 0) {
                                    //设置顶部栏目列表配置
                                    AppInfoUtils.setTopChannelList(channelList)
                                }
                            }
                        }
                    }
                    // Records whether the view has already received the list, so
                    // getNavIconConfigSuccess runs exactly once per response in either branch.
                    var isNotifyItemChanged = false
                    // 如果是登录状态的话，获取栏目列表
                    if (LoginUtils.isLogin()) {
                        data.forEach { homeNavIconEntity ->
                            if (homeNavIconEntity.isEdit == 1) {
                                // Each request finishes asynchronously, so channelList is filled
                                // in only after the list below has been handed to the view.
                                // Because filter copies references to the same entity objects, the
                                // view's entities change later without another call from this
                                // code.
                                appPlateList(homeNavIconEntity.plateId) { result ->
                                    homeNavIconEntity.channelList = result
                                }
                                if (!isNotifyItemChanged) {
                                    // The logged-in list keeps hidden icons and drops only
                                    // disabled ones. For example, with A enabled, hidden and
                                    // editable, B enabled, and C disabled, a logged-in user gets
                                    // [A, B].
                                    mView?.getNavIconConfigSuccess(data.filter { it.isEnable })
                                    isNotifyItemChanged = true
                                }
                            }
                        }
                    }
                    if (!isNotifyItemChanged) {
                        // Used when the user is logged out or no icon has isEdit equal to 1, and
                        // it drops hidden icons as well. With the same A, B and C as above, the
                        // view gets only [B].
                        mView?.getNavIconConfigSuccess(data.filter { it.isEnable && !it.isHide })
                    }
                }
            })
    }


    /**
     * 获取弹窗广告
     */
    fun getAdList() {
        val params = hashMapOf<String, String>()
        params["appId"] = "365"
        // When no token is stored, an empty string is sent, so the request still goes out for a
        // logged-out user.
        params["token"] = LoginUtils.getToken() ?: ""
        apiService.advEject(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<AdvEjectResp>() {
                override fun onSuccess(data: AdvEjectResp) {
                    // The popup appears only when the response has a non-empty eject URL; an empty
                    // response or any error leaves the screen unchanged.
                    if (!data.cmsBossAdvEjectUrl.isNullOrEmpty())
                        mView?.showAdPopu(data)
                }

                override fun finished(isFinished: Boolean) {

                }

                override fun onError(ex: ApiException) {

                }
            })
    }


    /**
     * 上报设备id
     */
    fun updateRelId(deviceId: String) {
        // Whether the upload succeeds or fails, the loading state ends in showContent, and the
        // user sees no error.
        mView?.showLoading()
        apiService.updateRelId(deviceId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                    showContent()
                }

                override fun onSuccess(data: String) {
                    showContent()
                }
            })
    }

    /**
     * The callback runs only on success; a failed mall login is swallowed and the caller is never
     * called back.
     */
    fun loginMall(success: (data: LoginMallEntity) -> Unit) {
        apiService.loginMall()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<LoginMallEntity>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                }

                override fun onSuccess(data: LoginMallEntity) {
                    success(data)
                }
            })
    }

    /**
     * The response is requested but then discarded, since onSuccess does nothing with it.
     */
    fun findAppUserBaseInfo() {
        apiService.findAppUserBaseInfo()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<Any>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                }

                override fun onSuccess(data: Any) {
                }
            })
    }

    /**
     * Called from getNavIconConfig once per editable icon, and each completion calls showContent
     * or showError again. With several editable icons, the screen state is set by whichever
     * request finishes last.
     */
    fun appPlateList(plateId: Int?, success: (result: ChannelListEntity) -> Unit) {
        apiService.appPlateList(plateId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ChannelListEntity>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                    showError(ex)
                }

                override fun onSuccess(data: ChannelListEntity) {
                    showContent()
                    success(data)
                }
            })
    }

    /**
     * 修改顺序
     */
    fun addPlateSort(plateId: Int?, content: String, success: (t: String) -> Unit) {
        val params = ArrayMap<String, Any?>()
        params["plateId"] = plateId
        params["content"] = content
        apiService.addPlateSort(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                    showError(ex)
                    // The callback also runs on failure, with an empty string, so the caller is
                    // always answered once per request and can treat "" as the failure result.
                    success("")
                }

                override fun onSuccess(data: String) {
                    showContent()
                    success(data)
                }
            })
    }


    /**
     * 绑定设备
     */
    fun bindPhoneApp(deviceId: String) {
        val params = ArrayMap<String, Any?>()
        params["deviceId"] = deviceId
        // deviceType is sent as the integer 1 in the ArrayMap body. Success does nothing; only a
        // failure changes the view, through showError.
        params["deviceType"] = 1
        apiService.bindPhoneApp(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                    showError(ex)
                }

                override fun onSuccess(data: String) {
                }
            })
    }


    /**
     * 设备信息
     */
    fun deviceRecord() {
        // Reports the OS name, the Build brand and model, and the ID from
        // AppInfoUtils.getOAIDId(). The result is ignored either way.
        val params = ArrayMap<String, Any?>()
        params["os"] = "Android"
        params["brand"] = Build.BRAND
        params["deviceModel"] = Build.MODEL
        params["deviceId"] = AppInfoUtils.getOAIDId()
        apiService.deviceRecord(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                }

                override fun onSuccess(data: String) {
                }
            })
    }


    /**
     * 广告视频
     */
    fun advVideo(success: (ads: ArrayList<LaunchVideoEntity>) -> Unit, error: () -> Unit) {
        // Exactly one of the two callbacks runs: error on an API failure, or success with the
        // returned list, which may be empty.
        apiService.advVideo(hashMapOf("appId" to "365"))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<LaunchVideoEntity>>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                    error()
                }

                override fun onSuccess(data: ArrayList<LaunchVideoEntity>) {
                    success(data)
                }
            })
    }


    /**
     * The callback parameter is named data, which is why onSuccess below names its argument data0.
     * The default empty lambda lets callers fire the request without handling the result.
     */
    fun getDataInfoByCondition1(oaToken: String, tenantId: Int, data: (DataInfoEntity) -> Unit = {}) {
        val processConfig1 = ProcessConfig1(
            listOf(
                "receipt_registration",
                "dept_handle_official_doc",
                "issue_official_doc"
            )
        )
        // oaToken is passed in both the first and fourth argument positions, with null in the
        // second and third. The three process keys travel in processConfig1.
        apiService.getDataInfoByCondition1(oaToken, null, null, oaToken, tenantId, processConfig1)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<DataInfoEntity>() {

                override fun finished(isFinished: Boolean) {
                }

                // A failure does nothing and never calls the data callback, so any loading state
                // shown by the caller is not cleared here.
                override fun onError(ex: ApiException) {
                }

                override fun onSuccess(data0: DataInfoEntity) {
                    showContent()
                    data(data0)
                }
            })
    }

    fun authentication() {
        apiService.authentication()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<AuthenticationEntity>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                    showError(ex)
                }

                override fun onSuccess(data: AuthenticationEntity) {
                    showContent()
                    // Unlike most methods here, the result goes to the view rather than to a
                    // caller callback; mView?. skips delivery when no view is set.
                    mView?.getAuthenticationSuccess(data)
                }
            })
    }


    /**
     * 音频点赞
     */
    fun audioLike(id: String, success: () -> Unit) {
        // The like is sent through the articleLike endpoint with fixed objTypeId and appId values.
        // Only success triggers the callback; a failure is silent.
        val params0 = hashMapOf<String, String>()
        params0["contId"] = id
        params0["objTypeId"] = "4"
        params0["appId"] = "365"
        apiService.articleLike(params0)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {

                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                }

                override fun onSuccess(data: String) {
                    success()
                }
            })
    }

}
