/*
 * Receives the WeChat pay result through the SDK and turns its errCode into one of three EventBus
 * events. Listeners elsewhere react to the event, and the activity closes.
 */
package com.brineno.guanhuaiclient.wxapi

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

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api.handleIntent(intent, this)
    }

    override fun onResp(req: BaseResp) {
        // Every response is taken as a payment result, with no check on its type. ERR_OK posts
        // WxPaySuccess with no toast. A user cancel shows a toast and posts WxPayCancel.
        if (req.errCode == BaseResp.ErrCode.ERR_OK) {
            //支付成功
            EventBus.getDefault().post(WxPaySuccess())
        }else if (req.errCode ==BaseResp.ErrCode.ERR_USER_CANCEL) {
            //取消
            ToastUtils.showShort("用户取消支付")
            EventBus.getDefault().post(WxPayCancel())
        } else {
            // Any other error code ends up here, as a failure toast plus WxPayFail.
            ToastUtils.showShort("支付失败")
            EventBus.getDefault().post(WxPayFail())
        }
        // Reached from all three branches, so the activity always closes after one result.
        finish()
    }

    override fun onReq(req: BaseReq?) {

    }
}
