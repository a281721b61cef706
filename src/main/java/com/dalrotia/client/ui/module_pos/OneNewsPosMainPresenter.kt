package com.dalrotia.client.ui.module_pos

import android.app.Activity
import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AppVersion
import com.brineno.guanhuaiclient.entity.MyPosDataAndCodeEntity
import com.brineno.guanhuaiclient.entity.NewMyCashDataEntity
import com.brineno.guanhuaiclient.entity.OneShopDetailEntity
import com.brineno.guanhuaiclient.entity.OrderListEntity
import com.brineno.guanhuaiclient.entity.PosAddCartEntity
import com.brineno.guanhuaiclient.entity.PosCartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.ShopScanStateEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UserPaymentRecordEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.ui.popup.LandscapeToastPopup
import com.dalrotia.client.util.AppInfoUtils
import com.lxj.xpopup.XPopup
import io.reactivex.Observable

/**
 * The cashier's requests: the cashier account, products by category or by shop, search, SKUs,
 * confirm order, payment by the customer's code, orders and payment or refund records. Each list
 * keeps its own page number: a first page resets it, a load-more asks for the next.
 */
class OneNewsPosMainPresenter : BasePresenter<OneNewsPosMainView>() {
    private var activity: Activity? = null
    private var productPage = 1
    private var posProductPage = 1
    private var searchPage = 1
    private var orderPage = 1
    private var recordPage = 1

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    private fun <T> Observable<T>.call(success: (T) -> Unit, error: (ApiException) -> Unit = { showToastPopup(it.msg ?: "请求失败") }) {
        doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun onSuccess(data: T) {
                    success(data)
                }

                override fun onError(e: ApiException) {
                    error(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    private fun pageSize() = AppInfoUtils.getAppPageSize().toString()

    /** The signed-in user's cashier account; a user without one gets an account with id 0. */
    fun enterCash(callback: (NewMyCashDataEntity) -> Unit) {
        apiService.enterCash().call({ entity: MyPosDataAndCodeEntity ->
            callback(if (entity.code == 0) entity.data ?: NewMyCashDataEntity() else NewMyCashDataEntity())
        }, { callback(NewMyCashDataEntity()) })
    }

    fun checkAppVersion(checkSuccess: (AppVersion) -> Unit) {
        apiService.checkPosAppVersion().call(checkSuccess) { }
    }

    fun showToastPopup(msg: String) {
        val context = activity ?: return
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(LandscapeToastPopup(context, msg)).show()
    }

    /** The shop's categories. */
    fun loadShopDetail(shopId: String, success: (OneShopDetailEntity) -> Unit) {
        apiService.getShopDetail(shopId).call(success)
    }

    /** One page of a category's products. */
    fun getShopProductList(productCategoryId: Int, receiveWay: String, isLoadMore: Boolean) {
        productPage = if (isLoadMore) productPage + 1 else 1
        apiService.getShopPosProductList(productCategoryId, receiveWay, productPage, pageSize(), "")
            .call({ mView?.getShopProductList(isLoadMore, it) })
    }

    /** One page of a market shop's products. */
    fun getPosProductList(shopId: Int?, isLoadMore: Boolean = false) {
        posProductPage = if (isLoadMore) posProductPage + 1 else 1
        apiService.getPosProductList(shopId, posProductPage, "", pageSize(), "")
            .call({ mView?.getPosProductList(isLoadMore, it) })
    }

    /** Food shops search by name, market shops by name or barcode within the shop. */
    fun searchProduct(shopId: Int?, keyword: String, isLoadMore: Boolean) {
        searchPage = if (isLoadMore) searchPage + 1 else 1
        val request = if (shopId == null) {
            apiService.searchShopPosProductList("6", keyword, searchPage, pageSize(), "")
        } else {
            apiService.getPosProductList(shopId, searchPage, keyword, pageSize(), "")
        }
        request.call({ mView?.searchShopProductList(isLoadMore, it) })
    }

    /** A product's SKUs, for the spec popup. */
    fun getShopProductSkuList(product: ShopProductEntity) {
        apiService.getShopProductSkuList(product.id, "")
            .call({ data: ArrayList<SkuStockListEntity> -> mView?.getShopProductSkuList(product, data) })
    }

    /** Makes the order of the cart; callback gets the answer, also when the server refuses. */
    fun generateConfirmOrder(shopId: String, receiveWay: String, cartList: ArrayList<PosAddCartEntity>,
                             callback: (PosCartOrderEntityStateEntity) -> Unit) {
        val params = ArrayMap<String, Any>()
        params["shopId"] = shopId
        params["receiveWay"] = receiveWay
        params["cartList"] = cartList
        apiService.generatePosConfirmOrder(params).call({
            mView?.dissMissLoad()
            callback(it)
        }, {
            mView?.dissMissLoad()
            showToastPopup(it.msg ?: "下单失败")
        })
    }

    /** Sends the customer's payment code for an order. */
    fun orderScanCode(authCode: String, orderId: String, shopId: String, callback: (ShopScanStateEntity) -> Unit) {
        val params = ArrayMap<String, Any>()
        params["authCode"] = authCode
        params["orderId"] = orderId
        params["shopId"] = shopId
        apiService.posScanCode(params)?.call({ it?.let(callback) })
    }

    /** Sends the customer's payment code for an amount typed on the keypad. */
    fun amountScanCode(authCode: String, amount: String, shopId: String, callback: (ShopScanStateEntity) -> Unit) {
        val params = ArrayMap<String, Any>()
        params["authCode"] = authCode
        params["amount"] = amount
        params["shopId"] = shopId
        apiService.posScanCode(params)?.call({ it?.let(callback) })
    }

    /** One page of the shop's orders of a day (tag 1 today, 2 yesterday). */
    fun getOrderList(shopId: Int, tag: String, isLoadMore: Boolean) {
        orderPage = if (isLoadMore) orderPage + 1 else 1
        apiService.getPosShopOrderList(-1, shopId, orderPage, pageSize(), tag)
            .call({ entity: OrderListEntity -> mView?.getOrderDataSuccess(isLoadMore, entity.list ?: ArrayList()) })
    }

    /** One page of the shop's payment (way 1) or refund (way 2) records. */
    fun getRecordLog(shopId: Int, way: String, isLoadMore: Boolean) {
        recordPage = if (isLoadMore) recordPage + 1 else 1
        apiService.getPosShopCoinsLog(shopId.toString(), way, "", recordPage, pageSize())
            .call({ data: ArrayList<UserPaymentRecordEntity> -> mView?.getRecordLogSuccess(isLoadMore, data) })
    }
}
