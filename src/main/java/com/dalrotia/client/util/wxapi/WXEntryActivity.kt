/*
 * Receives the WeChat SDK's callbacks. onCreate builds the API object and hands it the launching
 * intent, and the SDK then calls onReq or onResp on this activity. A successful auth response
 * becomes a TencentLoginEvent posted on the default EventBus, and the activity finishes after any
 * response.
 */
package com.dalrotia.client.util.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api =
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api.handleIntent(this.intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(req: BaseResp) {
        if (req is SendAuth.Resp) {
            // An errCode of 0 means success; any other code posts nothing, but the activity still
            // finishes below.
            if (req.errCode == 0) {
                EventBus.getDefault().post(TencentLoginEvent(true, req.code, "3"))
            }
        }
        if (req is SendMessageToWX.Resp) {

        }
        finish()
    }
}
