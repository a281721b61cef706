/*
 * Maps a WeChat SDK payment response to one of three EventBus events. onCreate hands the launching
 * intent to the SDK with this activity as handler, and the SDK then calls onResp. onResp picks
 * success for errCode 0, cancel for -2 and failure for any other code, showing a short toast on
 * the last two.
 */
package com.briravio.changfeng.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.WxPayCancel
import com.brineno.guanhuaiclient.entity.WxPayFail
import com.brineno.guanhuaiclient.entity.WxPaySuccess
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信支付回调页面
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
      .handleIntent(intent, this)
  }

  override fun onReq(req: BaseReq?) {}

  override fun onResp(req: BaseResp) {
    when {
      req.errCode == 0 -> {
        EventBus.getDefault().post(WxPaySuccess())
      }
      req.errCode == -2 -> {
        ToastUtils.showShort("用户取消支付")
        EventBus.getDefault().post(WxPayCancel())
      }
      else -> {
        ToastUtils.showShort("支付失败")
        EventBus.getDefault().post(WxPayFail())
      }
    }
    // Reached after every branch, so the activity closes whatever the result.
    finish()
  }
}
