/*
 * Starts QQ or WeChat login from a Context, or shows a short toast when the matching client app is
 * not installed. QQ results reach the caller's IUiListener. The WeChat path only sends an auth
 * request, and this object does not handle the response.
 */
package com.dalrotia.client.util

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

object TencentUtil {
    /**
     * 开始api qq回调页面
     */
    fun callQqLogin(context: Context,callback: IUiListener) {
        val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.norririx.forum")
        mTencent.releaseResource()
        if (mTencent.isQQInstalled(context)) {
            mTencent.let {
                if (!it.isSessionValid) {
                    // The context is cast to Activity, so a non-Activity context throws. When the
                    // session is already valid, no login starts and the listener is not called.
                    it.login(context as Activity?, "", callback,false)
                }
            }
        } else ToastUtils.showShort("您的设备没有安装QQ客户端")
    }

    /**
     * 创建api 执行微信登录
     */
    fun callWxLogin(context: Context) {
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        if (wxApi.isWXAppInstalled) {
            val req = SendAuth.Req()
            // Requests user-info scope. WeChat returns the state value with its response.
            req.scope = "snsapi_userinfo"
            req.state = "wx_login"
            wxApi.sendReq(req)
        } else {
            ToastUtils.showShort("您的设备没有安装微信客户端")
        }
    }
}
