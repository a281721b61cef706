/*
 * Handles the callback intent the WeChat SDK sends back to the app: a successful login
 * authorization becomes an EventBus login event carrying the returned auth code, and the activity
 * then closes itself.
 */
package com.norririx.forum.wxapi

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
        // The true flag asks the SDK to check the calling app's signature; handleIntent then calls
        // onResp or onReq on this activity.
        val api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        api.handleIntent(intent, this)
    }

    override fun onResp(req: BaseResp) {
        if((req is SendAuth.Resp)) {
            if (req.errCode == BaseResp.ErrCode.ERR_OK){
                val code = req.code
                // Only an ERR_OK authorization posts an event, so subscribers get nothing for a
                // failed or cancelled login.
                EventBus.getDefault().post(TencentLoginEvent(success = true, code = code, type = "3"))
            }
        }
        if(req is SendMessageToWX.Resp) {

        }
        // Runs for every response so the activity does not stay open after the reply.
        finish()
    }

    override fun onReq(req: BaseReq?) {

    }

}
