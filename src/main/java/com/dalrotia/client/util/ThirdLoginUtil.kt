/*
 * Sends links and pictures to WeChat and QQ. The public functions build a message or a parameter
 * Bundle and hand it to sendToWx or shareQQ. Those create the SDK client on each call, check that
 * the app is installed, and only then send. WeChat link shares wrap the URL in a web-page object
 * with its title and a scene, either a chat or the moments. QQ shares go through
 * Tencent.shareToQQ, which reports to the caller's listener.
 */
package com.dalrotia.client.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

/**
 * Shares links and pictures to WeChat (a friend or the moments) and to QQ, through their SDKs.
 * Without the app installed, a toast says so and nothing is sent.
 */
object ThirdLoginUtil {

    fun share2Friend(context: Context, title: String, url: String, img: String) =
        shareLink(context, title, url, SendMessageToWX.Req.WXSceneSession)

    fun share2TimeLine(context: Context, title: String, url: String, img: String) =
        shareLink(context, title, url, SendMessageToWX.Req.WXSceneTimeline)

    /** A picture to the moments when timeLine is true, else to a friend. */
    fun sharePic2TimeLine(context: Context, bitmap: Bitmap, timeLine: Boolean) {
        // The bitmap goes whole into a WXImageObject, and "img" starts the transaction name.
        sendToWx(context, WXMediaMessage(WXImageObject(bitmap)), "img",
            if (timeLine) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession)
    }

    /**
     * The default QQ share type carries the title, the target URL and an image URL in one Bundle.
     */
    fun shareToQQ(context: Context, title: String, url: String, img: String, listener: IUiListener) {
        shareQQ(context, listener, Bundle().apply {
            putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            putString(QQShare.SHARE_TO_QQ_TITLE, title)
            putString(QQShare.SHARE_TO_QQ_TARGET_URL, url)
            putString(QQShare.SHARE_TO_QQ_IMAGE_URL, img)
        })
    }

    /**
     * The image-only QQ share reads the picture from a local file path, not from a URL.
     */
    fun sharePic2QQ(context: Context, path: String, listener: IUiListener) {
        shareQQ(context, listener, Bundle().apply {
            putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
            putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path)
        })
    }

    /**
     * Only the URL and the title go into the message; no description or thumbnail is set.
     */
    private fun shareLink(context: Context, title: String, url: String, scene: Int) {
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url })
        message.title = title
        sendToWx(context, message, "webpage", scene)
    }

    private fun sendToWx(context: Context, message: WXMediaMessage, type: String, scene: Int) {
        // A new client is made for each share and checked before any request is built, so a
        // missing app returns after the toast.
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showShort("您的设备没有安装微信客户端")
            return
        }
        val req = SendMessageToWX.Req()
        // The transaction is the type followed by the current millisecond clock, which tells one
        // request apart from the next.
        req.transaction = type + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        wxApi.sendReq(req)
    }

    private fun shareQQ(context: Context, listener: IUiListener, params: Bundle) {
        // The instance is created for each share from the app id, the context and the given
        // authority string.
        val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.norririx.forum")
        if (tencent.isQQInstalled(context)) {
            // The context is cast to Activity, so callers must pass an Activity; any other context
            // throws ClassCastException here.
            tencent.shareToQQ(context as Activity, params, listener)
        } else {
            ToastUtils.showShort("您的设备没有安装QQ客户端")
        }
    }
}
