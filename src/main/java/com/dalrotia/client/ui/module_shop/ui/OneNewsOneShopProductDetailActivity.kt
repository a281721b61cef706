/*
 * Shows one shop product's details, keeps a local copy of that shop's cart in step with the
 * server, and runs the order-confirm and payment flow. loadData starts presenter requests for shop
 * detail, product detail, the shop cart and a school list, and each callback fills its own fields.
 * Cart changes arrive as EventBus events, including the one the add button posts. Each cart
 * handler merges the change into cartList, pushes the whole list with updateCart and redraws the
 * cart bar with refreshPage. Buying calls generateConfirmOrder and resets the selection fields.
 * Later changes resend those fields through updateGenerateConfirmOrder, and ConfirmOrderEvent
 * places the order.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartEvent
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CartBuyEvent
import com.brineno.guanhuaiclient.entity.ChangeNoteEvent
import com.brineno.guanhuaiclient.entity.ChangeReceiveWayEvent
import com.brineno.guanhuaiclient.entity.ChangeVirtualCoinEvent
import com.brineno.guanhuaiclient.entity.ClearCartEvent
import com.brineno.guanhuaiclient.entity.ClearLocalCartEvent
import com.brineno.guanhuaiclient.entity.ConfirmOrderEvent
import com.brineno.guanhuaiclient.entity.DeleteCartEvent
import com.brineno.guanhuaiclient.entity.ProductDetailData
import com.brineno.guanhuaiclient.entity.RuleCartBuyEvent
import com.brineno.guanhuaiclient.entity.SchoolInfoEntity
import com.brineno.guanhuaiclient.entity.SelectPickupPointTimeEvent
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.ShopCarouselEntity
import com.brineno.guanhuaiclient.entity.ShowCartEvent
import com.brineno.guanhuaiclient.entity.SkuStock
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.SkuStockResult
import com.brineno.guanhuaiclient.entity.UpdateCartEvent
import com.brineno.guanhuaiclient.entity.UpdateGenerateConfirmOrderEvent
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneShopProductDetailBinding
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.dataToBaseWidgetData
import com.dalrotia.client.ext.gotoPayActivity
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.ext.initWebViewSettings
import com.dalrotia.client.ext.showArticleDetails
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.getReceiveWayName
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.module_shop.listener.PwdListener
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.ui.module_shop.popup.OrderPopup
import com.dalrotia.client.ui.module_shop.popup.ProductCartPopup
import com.dalrotia.client.ui.module_shop.popup.ProductSelectRulePopup
import com.dalrotia.client.ui.module_shop.popup.ProductServicePopup
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal

class OneNewsOneShopProductDetailActivity :
    BaseActivity<OneNewsOneShopProductDetailPresenter, ActivityOneShopProductDetailBinding>(),
    OneNewsOneShopProductDetailView, SelectPickupAndAddressListener {

    /**
     * Address and pickup point sent with confirm-order updates, where 0 means none is chosen;
     * getOrder resets both for each new confirm order, and the listener callbacks below set them.
     */
    private var curAddressId: Int = 0
    private var curPickupPointId: Int = 0

    /**
     * Built by getBannerData only when the product has album pictures.
     */
    private var mNormalBannerWidget: NormalBannerWidget? = null
    /**
     * Set when product detail loads; the add button does nothing until this is non-null.
     */
    private var mProductDetailData: ProductDetailData? = null
    /**
     * First holds the confirm-order id returned by generateConfirmOrder, then the placed order's
     * id once generateOrder succeeds, which is the id useCoinsPay receives.
     */
    @JvmField
    var orderId: Int = 0
    /**
     * Quantity of this page's product in the cart; it is seeded from the server cart, incremented
     * by the add button and overwritten by the cart handlers.
     */
    private var productNum: Int = 0
    /**
     * Passed to the rule popup only for products whose productType is "6".
     */
    private var schoolList: SchoolInfoEntity? = null

    /**
     * Both ids come from intent extras and may be null; later uses fall back to "".
     */
    private var productId: String? = ""

    private var shopId: String? = ""

    /**
     * Handlers that empty the cart assign a new list instead of clearing this one, so any holder
     * of the previous reference keeps the old entries.
     */
    var cartList: ArrayList<AddCartEntity> = ArrayList()

    /**
     * Display name of the default receive way, the first one listed by the shop; it is used as the
     * key into receiveWayMap.
     */
    private var curReceiveWayText: String = ""

    /**
     * Raw receive-way codes from shop detail, possibly comma-separated; they are passed unchanged
     * to OrderPopup.
     */
    private var shopReceiveWay: String = ""

    // receive way display name -> receive way code
    private val receiveWayMap = HashMap<String, String>()

    /**
     * Shop details shown in the order and password popups; each falls back to "" when null.
     */
    private var shopName: String? = ""
    private var shopAddress: String? = ""
    private var shopPhone: String? = ""
    private var receiveWay: String? = ""
    private var category: String? = ""
    private var curNote: String? = ""
    /**
     * Display name of the receive way chosen during confirmation; updateGenerateConfirmOrder and
     * generateOrder turn it back into a code through receiveWayMap.
     */
    private var curReceiveWay: String = ""
    /**
     * Sent as 1 or 0; getOrder sets it to 1 only when the confirm order lists available virtual
     * coins.
     */
    private var isUseCoin = 1
    /**
     * Pickup slot from SelectPickupPointTimeEvent, cleared for each new confirm order.
     */
    private var pickupTime: String? = ""
    private var pickupDay: String? = ""

    private val serviceAdapter = ServiceAdapter()

    /**
     * getStringExtra returns null when an extra is missing, which the nullable fields allow.
     */
    override fun initVariable() {
        productId = intent.getStringExtra("product_id")
        shopId = intent.getStringExtra("shop_id")
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = "商品详情"
        // The support image is shown only when the app's package name equals this exact value.
        val isSuiXi = packageName == "com.wondertek.suixi"
        if (isSuiXi) {
            binding.supportImage.visibility = View.VISIBLE
        }
        binding.supportImage.clickNoRepeat {
        }

        // Without a shop id there is no cart to add to, so the add button and the cart bar are
        // hidden.
        if (shopId.isNullOrEmpty()) {
            binding.add.visibility = View.GONE
            binding.carLayout.visibility = View.GONE
        }
        // Products without attributes are added directly; the others first fetch their SKU list,
        // and the presenter answers through getShopProductSkuList.
        binding.add.clickNoRepeat {
            mProductDetailData?.let { it1 ->
                val product = it1.product
                if (product != null) {
                    // products without attributes go straight into the cart with their first sku
                    if (product.productAttributeCategoryId.isNullOrEmpty()) {
                        val mAddCartEntity = AddCartEntity()
                        val skuStockList = it1.skuStockList
                        val firstStockEntity: SkuStock? = skuStockList?.get(0)
                        mAddCartEntity.apply {
                            this.productId = product.id.toInt()
                            this.coinId = product.coinId
                            // Each tap raises the running count and sends the new total, not a
                            // delta. For example, productNum 2 becomes 3 and the entity carries
                            // quantity 3, which the UpdateCartEvent handler writes over the
                            // existing entry.
                            ++productNum
                            this.quantity = productNum
                            this.price = product.price
                            this.pic = product.pic
                            this.productSkuId = firstStockEntity?.id?.toInt()
                            this.name = product.name
                            this.description = product.description
                            this.stock = firstStockEntity?.stock!!
                            this.refresh = false
                            this.isBottomless = firstStockEntity?.isBottomless
                            this.weigh = product.weigh
                            this.topLimit = firstStockEntity?.topLimit
                            this.bottomLimit = firstStockEntity?.bottomLimit
                            this.productCategoryId = product.productCategoryId
                        }
                        // This activity subscribes to its own post (isRegisterEventBus returns
                        // true), so the merge, sync and redraw happen in
                        // onMessage(UpdateCartEvent).
                        EventBus.getDefault().post(UpdateCartEvent(mAddCartEntity))
                        ToastUtils.showShort("加入购物车成功")
                    } else {
                        mPresenter?.getShopProductSkuList(it1)
                    }
                }
            }
        }
        // The popup gets the current cartList object, so it sees the entries held at the moment it
        // opens.
        binding.carImage.clickNoRepeat {
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(
                    ProductCartPopup(this, shopId ?: "", cartList, false)
                ).show()
        }

        // Orders the whole cart; with an empty cart it only shows a toast.
        binding.buy.clickNoRepeat {
            if (cartList.isEmpty()) {
                ToastUtils.showShort("购物车为空")
            } else {
                getOrder()
            }
        }
    }

    // unlimited if any sku is bottomless, otherwise the largest sku stock
    fun analyzeSkuStockList(skuStockList: ArrayList<SkuStock>): SkuStockResult {
        val hasUnlimited = skuStockList.any { it.isBottomless == 1 }
        return if (hasUnlimited) {
            SkuStockResult(true, null)
        } else {
            SkuStockResult(false, skuStockList.maxOfOrNull { it.stock } ?: 0)
        }
    }

    /**
     * The four requests run independently, and each callback writes only its own fields, so their
     * order does not affect one another's state.
     */
    override fun loadData() {
        mPresenter?.loadShopDetail(shopId ?: "") {
            if (it.shopDetails != null) {
                val receiveWay = it.shopDetails?.receiveWay
                if (!receiveWay.isNullOrEmpty()) {
                    shopReceiveWay = it.shopDetails?.receiveWay!!
                    // For codes "a,b", each code is stored under its display name and the name of
                    // "a" becomes the default; a single code is stored and made the default in the
                    // same way.
                    if (shopReceiveWay.contains(",")) {
                        val receiveWays = it.shopDetails?.receiveWay!!.split(",")
                        receiveWays.forEachIndexed { index, receiveWay ->
                            val receiveWayName = getReceiveWayName(receiveWay)
                            receiveWayMap[receiveWayName] = receiveWay
                            if (index == 0) {
                                curReceiveWayText = receiveWayName
                            }
                        }
                    } else {
                        val receiveWayName = getReceiveWayName(receiveWay)
                        curReceiveWayText = receiveWayName
                        receiveWayMap[receiveWayName] = it.shopDetails?.receiveWay!!
                    }
                }
                shopName = it.shopDetails?.name
                shopAddress = it.shopDetails?.addr
                shopPhone = it.shopDetails?.mobile
            }
        }

        // Stores the detail for the add button, then fills the service row, stock label, text
        // fields, HTML body, banner and parameter row from it.
        mPresenter?.getShopProductDetail(productId ?: "") {
            this.mProductDetailData = it
            val serviceGuaranteeList = it.serviceGuaranteeList
            if (!serviceGuaranteeList.isNullOrEmpty()) {
                binding.apply {
                    rlService.visibility = View.VISIBLE
                    rlServiceLine.visibility = View.VISIBLE
                    // Tapping either the row or any item opens the same popup with the full
                    // guarantee list.
                    rvService.adapter = serviceAdapter
                    serviceAdapter.setList(serviceGuaranteeList)

                    rlService.clickNoRepeat {
                        XPopup.Builder(this@OneNewsOneShopProductDetailActivity)
                            .dismissOnTouchOutside(true).dismissOnBackPressed(true)
                            .asCustom(
                                ProductServicePopup(
                                    this@OneNewsOneShopProductDetailActivity, serviceGuaranteeList
                                )
                            ).show()
                    }

                    serviceAdapter.setOnItemClickListener { _, _, _ ->
                        XPopup.Builder(this@OneNewsOneShopProductDetailActivity)
                            .dismissOnTouchOutside(true).dismissOnBackPressed(true)
                            .asCustom(
                                ProductServicePopup(
                                    this@OneNewsOneShopProductDetailActivity, serviceGuaranteeList
                                )
                            ).show()
                    }
                }
            }
            val skuStockList = it.skuStockList
            skuStockList?.let {
                // The stock label shows "不限量" (unlimited) when any SKU is bottomless, otherwise
                // the largest single SKU stock.
                val mSkuAPI = analyzeSkuStockList(skuStockList)
                val isUnlimited = mSkuAPI.isUnlimited
                val maxStock = mSkuAPI.maxStock
                if (isUnlimited) {
                    binding.productStock.text = "库存：不限量"
                } else {
                    binding.productStock.text = "库存：$maxStock"
                }
            }
            val product = it.product
            if (product != null) {
                binding.apply {
                    productName.text = product.name
                    productDesc.text = product.description
                    price.text = product.price
                    oldPrice.text = product.originalPrice
                    productSale.text = "销量：" + product.sale
                    // The button label matches the add-button branch: direct add for products
                    // without attributes, spec selection for the others.
                    if (product.productAttributeCategoryId.isNullOrEmpty()) {
                        add.text = "加购物车"
                    } else {
                        add.text = "选规格"
                    }
                    product.detailHtml?.let {
                        // The WebView is configured before the client is set and the HTML is
                        // loaded.
                        initWebViewSettings(wvContent)
                        wvContent.webViewClient = DetailWebViewClient(this@OneNewsOneShopProductDetailActivity)
                        showArticleDetails(wvContent, it)
                    }
                    // For example, "x.jpg,y.jpg" becomes two carousel entries and "x.jpg" becomes
                    // one; every entry gets type "1".
                    val albums = product.albumPics
                    if (albums.isNullOrEmpty()) {
                        topBanner.visibility = View.GONE
                    } else {
                        product.albumPics?.let { albums ->
                            val list = ArrayList<ShopCarouselEntity>()
                            if (albums.contains(",")) {
                                val tempAlbums = albums.split(",")
                                tempAlbums.forEach { album ->
                                    val mShopCarouselEntity = ShopCarouselEntity()
                                    mShopCarouselEntity.type = "1"
                                    mShopCarouselEntity.carousel = album
                                    list.add(mShopCarouselEntity)
                                }
                            } else {
                                val mShopCarouselEntity = ShopCarouselEntity()
                                mShopCarouselEntity.type = "1"
                                mShopCarouselEntity.carousel = albums
                                list.add(mShopCarouselEntity)
                            }
                            if (list.size > 0) {
                                topBanner.visibility = View.VISIBLE
                                // The banner widget data is built with a "1:1" ratio and the shop
                                // id.
                                getBannerData(
                                    dataToBaseWidgetData("1:1", list, shopId ?: "")
                                )
                            }
                        }
                    }
                }
            }

            // The parameter row appears only when attribute values exist; otherwise both the row
            // and its divider line are hidden.
            if (!it.productAttributeValueList.isNullOrEmpty()) {
                binding.apply {
                    rlParam.visibility = View.VISIBLE
                    val productAttributeValueList = it.productAttributeValueList
                    productAttributeValueList?.let { attributeList ->
                        rlParam.clickNoRepeat {
                            XPopup.Builder(this@OneNewsOneShopProductDetailActivity)
                                .dismissOnTouchOutside(true).dismissOnBackPressed(true)
                                .asCustom(ProductAttributeClickPopup(this@OneNewsOneShopProductDetailActivity,
                                    attributeList
                                ))
                                .show()
                        }
                    }
                }
            } else {
                binding.apply {
                    rlParam.visibility = View.GONE
                    rlParamLine.visibility = View.GONE
                }
            }
        }

        // An empty server cart leaves cartList as it is. When several SKUs of this product are in
        // the cart, the last match sets productNum.
        mPresenter?.getCartListByShop(shopId ?: "") {
            if (it.size > 0) {
                this.cartList = it
                this.cartList.forEach { mAddCartEntity ->
                    if (mAddCartEntity.productId == productId?.toInt()) {
                        this.productNum = mAddCartEntity.quantity
                    }
                }
            }
            // Runs for empty results too, so the cart bar always matches cartList after loading.
            refreshPage()
        }

        // A non-zero code shows the server message and leaves schoolList null.
        mPresenter?.getSchoolList {
            if (it.code == 0) {
                schoolList = it
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * The badge shows the sum of quantities, for example 2 and 3 show "5"; the price comes from
     * calculateTotalAmount. With an empty cart, the cart icon is disabled, so the cart popup
     * cannot open.
     */
    private fun refreshPage() {
        if (cartList.size > 0) {
            binding.carImage.setImageResource(R.drawable.car_full)
            binding.num.visibility = View.VISIBLE

            var sumNum = 0
            cartList.forEach {
                sumNum += it.quantity
            }

            binding.num.text = sumNum.toString()
            binding.carImage.isEnabled = true
            binding.carPrice.text = calculateTotalAmount(cartList)
        } else {
            binding.carImage.setImageResource(R.drawable.car_empty)
            binding.num.visibility = View.GONE
            binding.carPrice.text = "0"
            binding.carImage.isEnabled = false
        }
    }

    /**
     * The factory result is cast to NormalBannerWidget. Its first child gets a transparent
     * background, and the widget is added at full width with its own height.
     */
    fun getBannerData(data: BaseWidgetData?) {
        if (null != data) {
            val layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            mNormalBannerWidget = UiWidgetFactory.getUiWidget(this, data, null).let {
                it as NormalBannerWidget
            }
            mNormalBannerWidget?.getChildAt(0)?.setBackgroundColor(Color.TRANSPARENT)
            if (null != mNormalBannerWidget) {
                binding.topBanner.addView(mNormalBannerWidget, layoutParams)
            }
        }
    }

    /**
     * The same loading dialog is shown by cart clearing, ordering and confirm-order updates, and
     * dissMissLoad hides it.
     */
    private fun showPopupLoading() {
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    /**
     * First finds the cart quantity of this product for any of its listed SKUs, with the last
     * match winning, so the rule popup opens with that count. The two popup calls differ only in
     * whether schoolList is passed.
     */
    override fun getShopProductSkuList(mProductDetailData: ProductDetailData, data: ArrayList<SkuStockListEntity>) {
        // quantity of this product's sku already in the cart
        var productNum = 0
        this.cartList.forEach {
            if (it.productId == mProductDetailData.product!!.id.toInt()) {
                val skuStockList = mProductDetailData.skuStockList
                skuStockList?.forEach { mStockEntity ->
                    if (it.productSkuId == mStockEntity.id.toInt()) {
                        productNum = it.quantity
                    }
                }
            }
        }
        val mProductEntity = mProductDetailData.product!!
        if (mProductEntity.productType == "6") {
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(
                    ProductSelectRulePopup(
                        this, mProductEntity.id.toInt(), mProductEntity.coinId,
                        mProductEntity.productCategoryId, mProductEntity.name,
                        mProductDetailData.productAttributeList ?: ArrayList(),
                        data, schoolList, productNum
                    )
                ).show()
        } else {
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(
                    ProductSelectRulePopup(
                        this, mProductEntity.id.toInt(), mProductEntity.coinId,
                        mProductEntity.productCategoryId, mProductEntity.name,
                        mProductDetailData.productAttributeList ?: ArrayList(),
                        data, null, productNum
                    )
                ).show()
        }
    }

    /**
     * An entry matches when it has the same product and either has no SKU or the same SKU. A match
     * gets the event's quantity only if increaseQuantity reports no error for the current
     * quantity; otherwise the error is shown. A different SKU of the same product skips that entry
     * without clearing needAdd. For example, product 7 with SKU 1 in the cart plus an event for
     * SKU 3 appends a new entry.
     */
    @Subscribe
    fun onMessage(event: UpdateCartEvent) {
        if (cartList.isEmpty()) {
            cartList.add(event.mAddCartEntity)
        } else {
            var needAdd = true
            cartList.forEach {
                if (it.productId == event.mAddCartEntity.productId) {
                    if (it.productSkuId == null) {
                        val mResult = increaseQuantity(it.quantity, it.stock,
                            it.isBottomless == 1, it.bottomLimit, it.topLimit)
                        if (mResult.errorMessage == null) {
                            it.quantity = event.mAddCartEntity.quantity
                            this.productNum = it.quantity
                        } else {
                            ToastUtils.showShort(mResult.errorMessage)
                        }
                    } else {
                        if (it.productSkuId == event.mAddCartEntity.productSkuId) {
                            val mResult = increaseQuantity(it.quantity, it.stock,
                                it.isBottomless == 1, it.bottomLimit, it.topLimit)
                            if (mResult.errorMessage == null) {
                                it.quantity = event.mAddCartEntity.quantity
                                this.productNum = it.quantity
                            } else {
                                ToastUtils.showShort(mResult.errorMessage)
                            }
                        } else {
                            return@forEach
                        }
                    }
                    needAdd = false
                }
            }

            if (needAdd) {
                cartList.add(event.mAddCartEntity)
            }
        }
        // The server is synced before the cart bar is redrawn, and both happen even when
        // increaseQuantity reported an error.
        updateCart()
        refreshPage()
    }

    /**
     * Uses the same matching as UpdateCartEvent. A matching entry without a SKU takes the event
     * quantity, while a matching SKU adds to it: quantity 2 plus an event of 1 gives 3.
     */
    @Subscribe
    fun onMessage(event: AddCartEvent) {
        if (cartList.isEmpty()) {
            cartList.add(event.mAddCartEntity)
        } else {
            var needAdd = true
            cartList.forEach {
                if (it.productId == event.mAddCartEntity.productId) {
                    if (it.productSkuId == null) {
                        val mResult = increaseQuantity(it.quantity, it.stock,
                            it.isBottomless == 1, it.bottomLimit, it.topLimit)
                        if (mResult.errorMessage == null) {
                            it.quantity = event.mAddCartEntity.quantity
                            this.productNum = it.quantity
                        } else {
                            ToastUtils.showShort(mResult.errorMessage)
                        }
                    } else {
                        if (it.productSkuId == event.mAddCartEntity.productSkuId) {
                            val mResult = increaseQuantity(it.quantity, it.stock,
                                it.isBottomless == 1, it.bottomLimit, it.topLimit)
                            if (mResult.errorMessage == null) {
                                it.quantity = it.quantity + event.mAddCartEntity.quantity
                                this.productNum = it.quantity
                            } else {
                                ToastUtils.showShort(mResult.errorMessage)
                            }
                        } else {
                            return@forEach
                        }
                    }
                    needAdd = false
                }
            }

            if (needAdd) {
                cartList.add(event.mAddCartEntity)
            }
        }
        updateCart()
        refreshPage()
    }

    /**
     * Removes entries of the event's product whose SKU is null or equal to the event's SKU.
     * productNum resets only when that product is this page's product.
     */
    @Subscribe
    fun onMessage(event: DeleteCartEvent) {
        if (null != event.mAddCartEntity.productId) {
            cartList.removeAll {
                it.productId == event.mAddCartEntity.productId &&
                    (it.productSkuId == null || it.productSkuId == event.mAddCartEntity.productSkuId)
            }
            if (event.mAddCartEntity.productId == productId?.toIntOrNull()) {
                productNum = 0
            }
        }
        updateCart()
        refreshPage()
    }

    // sync the local cart to the server, or clear it when empty
    private fun updateCart() {
        if (cartList.size > 0) {
            val list = ArrayList<SendAddCartEntity>()
            cartList.forEach {
                list.add(
                    SendAddCartEntity(
                        (shopId?:"0").toInt(),
                        "365",
                        it.productId, it.quantity, it.productSkuCode, null, it.productSkuId, it.formData
                    )
                )
            }
            mPresenter?.addCart(shopId, list) {
            }
        } else {
            mPresenter?.clearCart(shopId) {
            }
        }
    }

    /**
     * Opens the same cart popup as the cart icon, on request from other components.
     */
    @Subscribe
    fun onMessage(event: ShowCartEvent) {
        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .asCustom(
                ProductCartPopup(
                    this, shopId ?: "", cartList, false,
                )
            ).show()
    }

    /**
     * The local cart is emptied at once, without waiting for the server clear to finish.
     */
    @Subscribe
    fun onMessage(event: ClearCartEvent) {
        showPopupLoading()
        mPresenter?.clearCart(shopId) {
        }
        cartList = ArrayList()
        productNum = 0
        refreshPage()
    }

    /**
     * Whole-cart purchase; RuleCartBuyEvent below orders a single entity.
     */
    @Subscribe
    fun onMessage(event: CartBuyEvent) {
        getOrder()
    }

    @Subscribe
    fun onMessage(event: RuleCartBuyEvent) {
        getOrder(event.mAddCartEntity)
    }

    // orders the given entity only, or the whole cart when it is null
    private fun getOrder(mAddCartEntity: AddCartEntity?=null) {
        showPopupLoading()
        val mOrderList = ArrayList<AddCartEntity>()
        if (mAddCartEntity == null) {
            mOrderList.addAll(cartList)
        } else {
            mOrderList.add(mAddCartEntity)
        }
        mPresenter?.generateConfirmOrder(shopId ?: "", receiveWayMap[curReceiveWayText], mOrderList) {
            if (it.code == 0) {
                it.data?.let { it1 ->
                    it1.umsMemberReceiveAddress?.let { address ->
                        curAddressId = address.id
                    }
                    isUseCoin = if (it1.availVirtualCoinList.isNullOrEmpty()) {
                        0
                    } else {
                        1
                    }
                    category = it1.category
                    orderId = it1.id
                    // Starts the confirm flow on the shop's default receive way;
                    // ChangeReceiveWayEvent may replace it later.
                    curReceiveWay = curReceiveWayText
                    curNote = ""
                    curAddressId = it1.umsMemberReceiveAddress?.id ?: 0
                    curPickupPointId = 0
                    isUseCoin = if (it1.availVirtualCoinList.isNullOrEmpty()) 0 else 1
                    pickupTime = ""
                    pickupDay = ""
                    XPopup.Builder(this@OneNewsOneShopProductDetailActivity)
                        .dismissOnTouchOutside(true).dismissOnBackPressed(true)
                        .asCustom(
                            OrderPopup(
                                this@OneNewsOneShopProductDetailActivity,
                                shopId ?: "",
                                shopName ?: "",
                                shopAddress ?: "",
                                shopPhone ?: "",
                                        receiveWayMap[curReceiveWayText] ?: "",
                                shopReceiveWay,
                                it1,
                                this@OneNewsOneShopProductDetailActivity
                            )
                        )
                        .show()
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Re-requests the confirm order only when the note actually changed; the receive-way,
     * pickup-time, address and pickup handlers follow the same rule.
     */
    @Subscribe
    fun onMessage(event: ChangeNoteEvent) {
        if (curNote != event.note) {
            curNote = event.note
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(event: ChangeReceiveWayEvent) {
        if (curReceiveWay != event.mReceiveWay) {
            curReceiveWay = event.mReceiveWay
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Unlike the other change handlers, this one always re-requests, even when the flag is
     * unchanged.
     */
    @Subscribe
    fun onMessage(event: ChangeVirtualCoinEvent) {
        isUseCoin = if (event.isUse) {
            1
        } else {
            0
        }
        updateGenerateConfirmOrder()
    }

    /**
     * Places the order for the current confirm-order id and receive-way code. On success, it
     * empties the local cart, tells other subscribers to clear theirs, and stores the new order
     * id.
     */
    @Subscribe
    fun onMessage(event: ConfirmOrderEvent) {
        showPopupLoading()
        mPresenter?.generateOrder(orderId, shopId, receiveWayMap[curReceiveWay]) {
            it.order?.let { order ->
                cartList = ArrayList()
                productNum = 0
                refreshPage()
                EventBus.getDefault().post(ClearLocalCartEvent())
                orderId = order.id
                // orders with an amount to pay go to payment, others are paid with coins after password entry
                if (order.payAmount!! > BigDecimal(0)) {
                    gotoPayActivity(order.payAmount.toString(), order.orderSn ?: "")
                } else {
                    // The password popup cannot be dismissed by touch or back, so the user has to
                    // enter a password to continue. After coin payment, the result screen opens
                    // with pay_result 1 or 2, and this activity finishes either way.
                    XPopup.Builder(this@OneNewsOneShopProductDetailActivity)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(
                            UserPwdPopup(this@OneNewsOneShopProductDetailActivity,
                                shopName ?: "", "", true, order.payMethodAndAmount ?: "",
                                object : PwdListener {
                                    override fun inputPwdSuccess(pwd: String) {
                                        mPresenter?.useCoinsPay(orderId, pwd) {
                                            if (it.code == 0) {
                                                ARouter.getInstance()
                                                    .build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                                                    .withInt("pay_result", 1)
                                                    .withString("payFrom", "user").navigation()
                                                finish()
                                            } else {
                                                ARouter.getInstance()
                                                    .build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                                                    .withString("pay_error_msg", it.message)
                                                    .withString("payFrom", "user")
                                                    .withInt("pay_result", 2)
                                                    .navigation()
                                                finish()
                                            }
                                        }
                                    }

                                })
                        )
                        .show()
                }
            }
        }
    }

    @Subscribe
    fun onMessage(event: SelectPickupPointTimeEvent) {
        if (pickupDay != event.date || pickupTime != event.time) {
            pickupDay = event.date
            pickupTime = event.time
            updateGenerateConfirmOrder()
        }
    }

    /**
     * An empty chosen receive way falls back to the default name, and an unmapped name is sent as
     * "". The whole current state, including the full cartList, is sent on every change, and the
     * callback ignores the result.
     */
    private fun updateGenerateConfirmOrder() {
        if (curReceiveWay.isEmpty()) {
            curReceiveWay = curReceiveWayText
        }
        showPopupLoading()
        mPresenter?.updateGenerateConfirmOrder(orderId, shopId ?: "",
            category ?: "", curAddressId, curPickupPointId,
            pickupDay,
            pickupTime, curNote, receiveWayMap[curReceiveWay] ?: "", isUseCoin, cartList) {
        }
    }

    /**
     * A repeated pick of the same address does not trigger a request.
     */
    override fun onSelectAddress(mShopAddressEntity: ShopAddressEntity) {
        if (curAddressId != mShopAddressEntity.id) {
            curAddressId = mShopAddressEntity.id
            updateGenerateConfirmOrder()
        }
    }

    override fun onSelectPickup(mSelfPickupEntity: SelfPickupEntity) {
        if (curPickupPointId != mSelfPickupEntity.id) {
            curPickupPointId = mSelfPickupEntity.id
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(event: UpdateGenerateConfirmOrderEvent) {
        updateGenerateConfirmOrder()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
