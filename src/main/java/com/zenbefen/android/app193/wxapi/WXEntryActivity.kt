/*
 * Turns a WeChat SDK login response into an app event. onCreate passes the launching intent to the
 * SDK, which calls back onResp on this activity. onResp posts a TencentLoginEvent carrying the
 * auth code only when the error code is ERR_OK.
 */
package com.zenbefen.android.app193.wxapi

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
    WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
      .handleIntent(intent, this)
  }

  override fun onReq(req: BaseReq?) {
  }

  override fun onResp(req: BaseResp) {
    if (req is SendAuth.Resp) {
      if (req.errCode == BaseResp.ErrCode.ERR_OK) {
        EventBus.getDefault().post(TencentLoginEvent(true, (req as SendAuth.Resp).code, "3"))
      }
    } else if (req is SendMessageToWX.Resp) {}
    // Runs for every response type and outcome, so the screen closes even when nothing was posted.
    finish()
  }

}
