package com.dalrotia.client.ui.module_shop.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.ProductDetailData
import com.dalrotia.client.ui.module_shop.listener.PwdListener
import com.lxj.xpopup.XPopup

/** The parameter row of the business product page opens the product's attributes. */
class ProductAttributeListener(
    private val activity: OneNewsOneShopBusinessProductDetailActivity,
    private val valueList: List<ProductDetailData.AttributeValue>
) : (View) -> Unit {
    override fun invoke(view: View) {
        XPopup.Builder(activity).dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .asCustom(ProductAttributeClickPopup(activity, valueList)).show()
    }
}

/**
 * The pay password of a zero-amount business order: the order is paid with coins, then the result
 * screen opens and the product page closes.
 */
class OrderPwdListener(private val activity: OneNewsOneShopBusinessProductDetailActivity) : PwdListener {
    override fun inputPwdSuccess(pwd: String) {
        activity.mPresenter?.useCoinsPay(activity.orderId, pwd) {
            val result = ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                .withString("payFrom", "user")
            if (it.code == 0) {
                result.withInt("pay_result", 1)
            } else {
                result.withInt("pay_result", 2).withString("pay_error_msg", it.message)
            }
            result.navigation()
            activity.finish()
        }
    }
}
