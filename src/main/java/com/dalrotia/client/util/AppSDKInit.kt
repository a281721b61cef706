/*
 * Sets up the app's third-party SDKs and two HTTP clients from one Application, in a fixed order:
 * logging, image loading, storage and utility libraries; an EasyHttp client; speech; the X5 web
 * core; video cache; Umeng; pull-to-refresh defaults; an RxPanda client; and finally Analysys.
 * startInit is the entry point. The private helpers run either from it or from the interceptors it
 * installs. The RxPanda client gets a chain of interceptors that attach login headers, add a fixed
 * appId to GET query strings, and merge the same appId into JSON POST bodies.
 */
package com.dalrotia.client.util

import android.app.Application

import com.analysys.AnalysysAgent
import com.analysys.AnalysysConfig
import com.android.iplayer.video.cache.VideoCache
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.hjq.http.EasyConfig
import com.brineno.guanhuaiclient.net.RequestHandler
import com.brineno.guanhuaiclient.net.RequestInterceptor
import com.iflytek.cloud.SpeechUtility
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import com.dalrotia.client.R
import com.dalrotia.client.http.RxPanda
import com.dalrotia.client.http.entity.NullDataValue
import com.dalrotia.client.http.log.HttpLoggingInterceptor
import com.dalrotia.client.log.LogAPI
import com.dalrotia.client.net.BaseApiData

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer

import org.json.JSONObject

import priv.songxusheng.easystorer.EasyStorer

/**
 * 程序开始初始化SDK类
 */
class AppSDKInit {

    /**
     * Should be called with the Application before any screen uses these libraries, because
     * several steps register static defaults, such as the SmartRefreshLayout creators below.
     */
    fun startInit(application: Application) {

        //初始化日志管理
        LogAPI.register(application)
        //初始化 Fresco 框架
        Fresco.initialize(application)
        //初始化轻量级文件存储器 (轻量级存储类)
        EasyStorer.init(application)
        // Gives the utilcode helpers their Application context, including the ToastUtils used by
        // the login helpers.
        Utils.init(application)

        //初始化 网络请求框架
        EasyConfig.with(OkHttpClient())
                // 是否打印日志
                .setLogEnabled(true)
                // 设置服务器配置
                .setServer("https://api.client.example/")
                // 设置请求处理策略
                .setHandler(RequestHandler(application))
                // 设置请求重试次数
                .setRetryCount(1)
                // 设置请求拦截器
                .setInterceptor(RequestInterceptor())
                .into()

        //初始化讯飞语音
        SpeechUtility.createUtility(application, "appid=${application.getString(R.string.app_id)}")
        // The completion callback is empty, so nothing waits for or reports the outcome of speech
        // synthesis setup.
        TextToSpeechUtil.createInit(application) { }
        initX5(application)
        VideoCache.getInstance().initCache(application)
        UMConfigure.init(application, "", "android",
                UMConfigure.DEVICE_TYPE_PHONE, "")
        //初始化下拉刷新
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setDragRate(0.9f).setEnableRefresh(true)//全局设置（优先级最低）
        }
        // Runs for each SmartRefreshLayout that has no header of its own: it tints the layout with
        // the window background color and returns a Material spinner header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.res_windowBackgroundColor)//全局设置主题颜色（优先级第二低）
            MaterialHeader(context)
        }
        // Layouts without their own footer get a classic text footer with a drawable size of 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }


        //初始化Http配置
        initHttpConfig(application)
        //初始化分析
        initAnalysys(application)
    }

    /**
     * Starts loading the X5 web core. Both callbacks are empty, so the app neither waits for the
     * load nor records whether X5 or the system WebView ended up in use.
     */
    private fun initX5(application: Application) {
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(isX5: Boolean) {
            }
        })
    }

    private fun initHttpConfig(application: Application) {
        // Holds false, 0 or empty-string defaults for each primitive type and is passed to
        // defaultValue below.
        val nullDataValue = NullDataValue()
        nullDataValue.defBoolean = false
        nullDataValue.defDouble = 0.toDouble()
        nullDataValue.defFloat = 0f
        nullDataValue.defInt = 0
        nullDataValue.defLong = 0
        nullDataValue.defString = ""
        RxPanda.init(application)
                .defaultValue(nullDataValue)
                .connectTimeout(35000)
                .readTimeout(25000)
                .writeTimeout(25000)
                .interceptor { chain ->
                    val requestBuilder = chain.request().newBuilder()
                    // Built only to read the current headers. Later changes go to requestBuilder,
                    // which is rebuilt when calling proceed.
                    val request = requestBuilder.build()
                    val token: String? = request.header("token")
                    // The stored token is added only when no non-empty token header was sent and
                    // the user is logged in. A logged-out user's request gets no token.
                    if (token.isNullOrEmpty()) {
                        if (LoginUtils.isLogin()) {
                            val tokenData: String? = LoginUtils.getToken()
                            requestBuilder.addHeader("token", tokenData ?: "")
                        }

                    }
                    // header() replaces any existing userId, so each request carries one userId,
                    // which is empty when none is stored.
                    requestBuilder.header("userId", LoginUtils.getUserId() ?: "")
                    chain.proceed(requestBuilder.build())
                }.interceptor { chain ->
                    val request = chain.request()
                    // Only GET requests get appId in the query: for example, .../list?page=2
                    // becomes .../list?page=2&appId=365. All other methods pass through unchanged.
                    if (request.method == "GET") {
                        val new_request = addDefaultParams(request)
                        return@interceptor chain.proceed(new_request)
                    } else {
                        return@interceptor chain.proceed(request.newBuilder().build())
                    }
                }.interceptor { chain ->
                    val request = chain.request()
                    // Only POST bodies are rewritten. Other methods are forwarded unchanged.
                    if (request.method == "POST") {
                        val new_request = addDefaultParams2(request)
                        return@interceptor chain.proceed(new_request)
                    } else {
                        return@interceptor chain.proceed(request.newBuilder().build())
                    }
                }.apiDataClazz(BaseApiData::class.java)
                .netInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .globalHeader(emptyMap<String, String>())
                .baseUrl("https://api.client.example/")
                .apiSuccessCode("0L")
                .debug(false)
    }

    private fun addDefaultParams(request: Request): Request {
        val oldUrl = request.url
        val new_url = addDefaultParamsToUrl(oldUrl)
        val new_request = request.newBuilder().url(new_url).build()
        return new_request
    }

    private fun addDefaultParamsToUrl(url: HttpUrl): HttpUrl {
        // addQueryParameter appends to the existing query and keeps the earlier parameters.
        val new_url = url.newBuilder()
                .addQueryParameter("appId", "365")
                .build()
        return new_url
    }

    /**
     * Reads the whole body as UTF-8 text, then rebuilds the request with post() and the original
     * content type, so the method stays POST.
     */
    private fun addDefaultParams2(request: Request): Request {
        val body = request.body
        val okBuffer = Buffer()
        body?.writeTo(okBuffer)
        val old_body_param = okBuffer.readUtf8()
        // A missing or empty body is replaced by {"appId":"365"}.
        if (old_body_param.isEmpty()) {
            val paramJson = JSONObject()
            if (!paramJson.has("appId")) {
                paramJson.put("appId", "365")
            }
            if (paramJson.getString("appId") == "0") {
                paramJson.remove("appId")
            }
            val requestBody = RequestBody.create(body?.contentType(), paramJson.toString())
            return request.newBuilder().post(requestBody).build()
        }
        // 非 JSON 的请求体保持原样
        val new_body_param = try {
            // For example, {"page":1} becomes {"page":1,"appId":"365"}. An appId that is already
            // present is kept. {"appId":"0"}, as a string or a number (getString converts it),
            // loses the key and becomes {}.
            val paramJson = JSONObject(old_body_param)
            if (!paramJson.has("appId")) {
                paramJson.put("appId", "365")
            }
            if (paramJson.getString("appId") == "0") {
                paramJson.remove("appId")
            }
            paramJson.toString()
        } catch (e: Exception) {
            // Text that is not a JSON object, such as a=1&b=2, fails to parse and is resent as it
            // was read.
            old_body_param
        }
        val requestBody = RequestBody.create(body?.contentType(), new_body_param)
        return request.newBuilder().post(requestBody).build()
    }

    /**
     * Every setting goes on the config before init receives it. The upload URL is set on the agent
     * after init.
     */
    private fun initAnalysys(application: Application) {
        val analysysConfig = AnalysysConfig()
        analysysConfig.setAppKey("YOUR_ANALYSYS_APP_KEY")
        AnalysysAgent.setDebugMode(application, 2)
        analysysConfig.setChannel("示例渠道")
        // 是否使用自动圈选
        analysysConfig.setAutoProfile(true)
        // 是否允许时间校正
        analysysConfig.setAllowTimeCheck(true)
        // 设置时间误差
        analysysConfig.setMaxDiffTimeInterval(300)
        // 是否自动采集 pageview 事件
        analysysConfig.setAutoTrackPageView(true)
        // 是否自动采集 fragment 页面事件
        analysysConfig.setAutoTrackFragmentPageView(true)
        // 是否自动采集点击事件
        analysysConfig.setAutoTrackClick(true)
        AnalysysAgent.init(application, analysysConfig)
        AnalysysAgent.setUploadURL(application, "https://stats.client.example/apmdatareceive/sdk/")
    }
}
