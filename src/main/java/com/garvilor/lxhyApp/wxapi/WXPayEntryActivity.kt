/*
 * Handles WeChat's payment result intent: the response error code is mapped to success, user
 * cancel or failure, the last two also show a toast, the matching EventBus event is posted, and
 * the activity closes.
 */
package com.garvilor.lxhyApp.wxapi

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
        // The true flag asks the SDK to check signatures; handleIntent passes the payment result
        // to onResp.
        val api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        api.handleIntent(intent, this)
    }

    override fun onResp(req: BaseResp) {
        // 支付成功
        if (req.errCode == 0){
            EventBus.getDefault().post(WxPaySuccess())
        } else if (req.errCode == -2){
            // A code of -2 is the cancel case, as the toast says; any other nonzero code, such as
            // -1, reaches the failure branch instead.
            ToastUtils.showShort("用户取消支付")
            EventBus.getDefault().post(WxPayCancel())
        } else {
            ToastUtils.showShort("支付失败")
            EventBus.getDefault().post(WxPayFail())
        }
        // Closes the activity after every result so control returns to the screen that started the
        // payment.
        finish()
    }

    override fun onReq(req: BaseReq?) {}
}
