/*
 * Receives WeChat SDK results: onCreate hands the launching intent to the SDK, which calls back
 * onResp. A successful auth response is posted on the default EventBus as a TencentLoginEvent
 * carrying the auth code, and the activity then closes.
 */
package com.brineno.guanhuaiclient.wxapi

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
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // The SDK calls onReq or onResp on this handler, depending on the intent.
        api.handleIntent(intent, this)
    }

    override fun onResp(req: BaseResp) {
        if (req is SendAuth.Resp) {
            // Only ERR_OK posts an event, so a failed or cancelled login gives subscribers
            // nothing.
            if (req.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(TencentLoginEvent(true, req.code, "3"))
            }
        }
        if (req is SendMessageToWX.Resp) {
        }
        // Runs for every response type, so the activity never stays open.
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }
}
