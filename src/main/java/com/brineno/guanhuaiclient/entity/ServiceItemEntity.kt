/*
 * Turns a service entry into a navigation action. jump chooses the target by comparing the display
 * name with fixed literals: two launch a WeChat mini program, two route through ARouter with
 * withLogin, and every other name opens a web page using the entry's title and jumpUrl. jump1
 * instead decides by jumpType and by the URL itself.
 */
package com.brineno.guanhuaiclient.entity

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalrotia.client.ext.withLogin

@Deprecated("")
data class ServiceItemEntity(val name: String, val icon: String, val jumpUrl: String,val jumpType: String?=null) {


    fun jump(context: Context) {
        // TextUtils.equals accepts nulls; the checks run in order and the first match wins.
        if (TextUtils.equals(name, "预约挂号")) {
            val wxApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true)//在此处修改为自己的 appId
            val req = WXLaunchMiniProgram.Req()
            req.userName = "MINI_PROGRAM_ID_PLACEHOLDER_1" // 填小程序原始id
            // Opens the release build of the mini program; sendReq's result is not checked.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            wxApi.sendReq(req)

        } else if (TextUtils.equals(name, "遗失刊登")) {
            ARouter.getInstance().build("/MODULE_MAIN/NewLosePublishActivity").withLogin().navigation()
        } else if (TextUtils.equals(name, "投稿")) {
            ARouter.getInstance().build("/MODULE_SERVICE/DistributeNewsActivity").withLogin().navigation()
        } else if(TextUtils.equals(name, "智慧医疗")){
            val wxApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true)//在此处修改为自己的 appId
            val req = WXLaunchMiniProgram.Req()
            req.userName = "MINI_PROGRAM_ID_PLACEHOLDER_2" // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            wxApi.sendReq(req)
        }else {
            // Fallback, so any unmatched name still opens jumpUrl in the web page.
            ARouter.getInstance().build("/MODULE_SERVICE/ServiceWebActivity").withString("title",name).withString("url",jumpUrl).navigation()
        }
    }

    /**
     * Acts only when jumpType is U2; context is never read, and a null jumpType or any other URL
     * does nothing.
     */
    fun jump1(context: Context) {
        if(jumpType == "U2") {
            // The prefix check ignores case, so both http and HTTPS links match.
            if(jumpUrl.startsWith("http",true)){
                ARouter.getInstance().build("/MODULE_SERVICE/ServiceWebActivity").withString("title",name).withString("url",jumpUrl).navigation()
            }else if(jumpUrl=="yishikandeng"){
                ARouter.getInstance().build("/MODULE_MAIN/NewLosePublishActivity").withLogin().navigation()
            }
        }
    }

}
