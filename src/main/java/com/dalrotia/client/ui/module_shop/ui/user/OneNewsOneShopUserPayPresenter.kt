package com.dalrotia.client.ui.module_shop.ui.user

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.dalrotia.client.ui.module_shop.ui.ShopRequests
import io.reactivex.Observable

/** Paying a merchant: the merchant's shop (loadShopDetail) and the payment itself. */
class OneNewsOneShopUserPayPresenter : ShopRequests<OneNewsOneShopUserPayView>() {

    /**
     * Pays money to the scanned merchant code with the pay password. The answer's code tells the
     * outcome (0 paid, 505 special, any other failed) and goes to data as it is.
     */
    fun scanCode(code: String, money: String, orderId: String, shopId: String, from: String, pwd: String, data: (AddCartStateEntity) -> Unit) {
        val param = ArrayMap<String, Any>()
        param["code"] = code
        param["money"] = money
        param["orderId"] = orderId
        param["shopId"] = shopId
        param["from"] = from
        param["password"] = pwd
        @Suppress("UNCHECKED_CAST")
        request(apiService.scanCode(param) as Observable<AddCartStateEntity>, data)
    }
}
