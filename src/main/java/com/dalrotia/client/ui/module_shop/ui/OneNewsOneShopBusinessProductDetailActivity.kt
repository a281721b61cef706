/*
 * Shows one shop product's detail page and keeps a local cart and an order confirmation for that
 * shop. loadData sends four presenter requests (shop details, product detail, the shop's cart,
 * school list), and their callbacks fill the receive-way map, the product views and cartList. Cart
 * changes come from the add button or from EventBus events posted by popups. Each change edits
 * cartList, then updateCart sends the whole list to the server (or clears the server cart when the
 * list is empty), and refreshPage redraws the cart bar. Buying calls getOrder, which resets the
 * confirm-order fields and opens BusinessOrderPopup. After that, every note, receive-way, coin,
 * address, pickup-point or pickup-time change resends all fields through
 * updateGenerateConfirmOrder, and BusinessConfirmOrderEvent places the order under orderId.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.BusinessAddCartEvent
import com.brineno.guanhuaiclient.entity.BusinessCartBuyEvent
import com.brineno.guanhuaiclient.entity.BusinessChangeNoteEvent
import com.brineno.guanhuaiclient.entity.BusinessChangeReceiveWayEvent
import com.brineno.guanhuaiclient.entity.BusinessChangeVirtualCoinEvent
import com.brineno.guanhuaiclient.entity.BusinessClearCartEvent
import com.brineno.guanhuaiclient.entity.BusinessClearLocalCartEvent
import com.brineno.guanhuaiclient.entity.BusinessConfirmOrderEvent
import com.brineno.guanhuaiclient.entity.BusinessDeleteCartEvent
import com.brineno.guanhuaiclient.entity.BusinessSelectPickupPointTimeEvent
import com.brineno.guanhuaiclient.entity.BusinessShowCartEvent
import com.brineno.guanhuaiclient.entity.BusinessUpdateCartEvent
import com.brineno.guanhuaiclient.entity.BusinessUpdateGenerateConfirmOrderEvent
import com.brineno.guanhuaiclient.entity.ProductDetailData
import com.brineno.guanhuaiclient.entity.SchoolInfoEntity
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.ShopCarouselEntity
import com.brineno.guanhuaiclient.entity.SkuStock
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.SkuStockResult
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
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.ui.module_shop.popup.BusinessOrderPopup
import com.dalrotia.client.ui.module_shop.popup.BusinessProductCartPopup
import com.dalrotia.client.ui.module_shop.popup.BusinessProductSelectRulePopup
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.util.HashMap

/**
 * 商品详情
 */
class OneNewsOneShopBusinessProductDetailActivity :
    BaseActivity<OneNewsOneShopProductDetailPresenter, ActivityOneShopProductDetailBinding>(),
    OneNewsOneShopProductDetailView, SelectPickupAndAddressListener {

    /**
     * Address id sent with confirm-order updates; getOrder sets it from the server reply (0 when
     * the reply has no address), and onSelectAddress changes it.
     */
    private var curAddressId = 0
    /**
     * Pickup point id sent with confirm-order updates; getOrder resets it to 0 and onSelectPickup
     * sets it.
     */
    private var curPickupPointId = 0
    /**
     * Banner widget built by getBannerData and added into topBanner.
     */
    private var mNormalBannerWidget: NormalBannerWidget? = null
    /**
     * Set only by the getShopProductDetail callback; while it is null the add button does nothing.
     */
    private var mProductDetailData: ProductDetailData? = null
    /**
     * Holds the id from generateConfirmOrder for the confirm step, then is overwritten with the
     * placed order's id after generateOrder succeeds.
     */
    internal var orderId = 0
    /**
     * This page's count of the current product in the cart; the add button increments it and sends
     * it as the new quantity, and the cart handlers copy an entry's quantity back into it.
     */
    private var productNum = 0
    /**
     * Stored from getSchoolList only when the reply code is 0.
     */
    private var schoolList : SchoolInfoEntity? = null

    /**
     * Both ids come from intent extras and may be null; later calls pass "" (or "0" for the cart
     * upload) in place of null.
     */
    private var productId: String? = ""
    private var shopId: String? = ""

    /**
     * Local copy of the shop's cart. Clearing and placing an order assign a new empty list instead
     * of emptying this one, so a popup that was given the old reference keeps its own list.
     */
    var cartList = ArrayList<AddCartEntity>()
    /**
     * Display name of the default receive way, which is the first entry of the shop's
     * comma-separated list.
     */
    private var curReceiveWayText = ""
    /**
     * The shop's raw receive-way string, passed unchanged to BusinessOrderPopup.
     */
    private var shopReceiveWay = ""
    /**
     * Maps a display name from getReceiveWayName back to the raw receive-way code; every lookup
     * here is by display name.
     */
    private val receiveWayMap = HashMap<String?, String>()
    private var shopName: String? = ""
    private var shopAddress: String? = ""
    private var shopPhone: String? = ""
    private var receiveWay = ""
    private var category: String? = ""
    private var curNote = ""
    /**
     * Display name picked in the confirm popup; it is turned into a code through receiveWayMap
     * before sending.
     */
    private var curReceiveWay: String? = ""
    /**
     * 1 or 0 flag sent as the coin choice; set from whether the confirm reply lists any virtual
     * coins, and changed by BusinessChangeVirtualCoinEvent.
     */
    private var isUseCoin = 1
    /**
     * Pickup slot chosen in the confirm popup; getOrder clears both to "" and
     * BusinessSelectPickupPointTimeEvent fills them.
     */
    private var pickupTime = ""
    private var pickupDay = ""

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initVariable() {
        // Either extra may be missing and then stays null.
        this.productId = intent.getStringExtra("product_id")
        this.shopId = intent.getStringExtra("shop_id")
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = "商品详情"
        // The support image is shown only when the running app's package name equals this value,
        // and its click handler is empty.
        if (packageName == "com.wondertek.suixi") {
            binding.supportImage.visibility = View.VISIBLE
        }
        binding.supportImage.clickNoRepeat { }
        // Without a shop id there is no cart to add to, so the add button and the cart bar are
        // hidden.
        if (shopId.isNullOrEmpty()){
            binding.add.visibility = View.GONE
            binding.carLayout.visibility = View.GONE
        }
        binding.add.clickNoRepeat {
            // Nothing happens before the product detail request has filled mProductDetailData.
            mProductDetailData?.let { data ->
                val productData = data.product
                //有分类，就去请求获取，无分类就加入购物车
                if (productData != null) {
                    // A product with no attribute category is added directly using the first SKU
                    // from the server. Otherwise the presenter fetches the SKU list, and its reply
                    // arrives in getShopProductSkuList, which opens the spec popup.
                    if (productData.productAttributeCategoryId.isNullOrEmpty()) {
                        val mAddCartEntity = AddCartEntity()
                        val stock =
                            data.skuStockList?.get(0)//sku为空，获取后台返回默认sku
                        mAddCartEntity.productId = productData.id.toInt()
                        mAddCartEntity.coinId = productData.coinId
                        // The quantity sent is the new running total, not a delta. For example,
                        // productNum 2 becomes 3, and the entity carries quantity 3.
                        productNum += 1
                        mAddCartEntity.quantity = productNum
                        mAddCartEntity.price = productData.price
                        mAddCartEntity.pic = productData.pic
                        mAddCartEntity.productSkuId = stock?.id?.toInt()
                        mAddCartEntity.name = productData.name
                        mAddCartEntity.description = productData.description
                        mAddCartEntity.stock = stock?.stock!!
                        mAddCartEntity.refresh = false
                        mAddCartEntity.isBottomless = stock?.isBottomless
                        mAddCartEntity.weigh = productData.weigh
                        mAddCartEntity.topLimit = stock?.topLimit
                        mAddCartEntity.bottomLimit = stock?.bottomLimit
                        mAddCartEntity.productCategoryId = productData.productCategoryId
                        // This activity receives its own event in
                        // onMessage(BusinessUpdateCartEvent), so a direct add goes through the
                        // same merge, upload and redraw path as popup updates.
                        EventBus.getDefault().post(BusinessUpdateCartEvent(mAddCartEntity))
                        ToastUtils.showShort("加入购物车成功")
                    } else {
                        // The current detail data is passed along so the reply can be matched to
                        // this product's SKUs and cart entries.
                        mPresenter?.getShopProductSkuList(this.mProductDetailData!!)
                    }
                }
            }
        }

        // Opens the cart popup over the current cartList reference for this shop.
        binding.carImage.clickNoRepeat {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(BusinessProductCartPopup(this, shopId ?: "",cartList, false))
                .show()
        }
        // Ordering needs at least one cart entry, so an empty cart only shows a toast.
        binding.buy.clickNoRepeat {
            if (cartList.isEmpty()) {
                ToastUtils.showShort("购物车为空")
                return@clickNoRepeat
            }
            getOrder()
        }
    }

    /**
     * Any SKU with isBottomless == 1 makes the whole product unlimited. Otherwise the largest
     * single SKU stock is reported. For example, stocks 3, 8 and 5 with none bottomless give
     * maxStock 8, and an empty list gives 0.
     */
    fun analyzeSkuStockList(skuStockList: ArrayList<SkuStock>): SkuStockResult {
        val hasUnlimited = skuStockList.any { it.isBottomless == 1 }
        
        return if (hasUnlimited) {
            SkuStockResult(
                isUnlimited = true,
                maxStock = null
            )
        } else {
            // 查找最大库存
            val maxStock = skuStockList.maxOfOrNull { it.stock }
            
            SkuStockResult(
                isUnlimited = false,
                maxStock = maxStock ?: 0
            )
        }
    }

    /**
     * The four requests are all sent here one after another; this code does not wait for one reply
     * before sending the next.
     */
    override fun loadData() {
        this.mPresenter?.loadShopDetail(shopId ?: "") { entity ->
            if (entity.shopDetails != null) {
                binding.apply {
                    // A list such as "x,y" maps getReceiveWayName(x) to x and getReceiveWayName(y)
                    // to y, and makes the name of x the default curReceiveWayText. A single value
                    // without a comma produces one entry that is also the default.
                    if (!entity.shopDetails?.receiveWay.isNullOrEmpty()) {
                        shopReceiveWay = entity.shopDetails?.receiveWay!!
                        if (entity.shopDetails?.receiveWay!!.contains(",")) {
                            entity.shopDetails?.receiveWay!!.split(",")
                                .forEachIndexed { index, name ->
                                    val nameStr = getReceiveWayName(name)
                                    receiveWayMap[nameStr] = name
                                    if (index == 0) {
                                        curReceiveWayText = nameStr
                                    }
                                }
                        } else {
                            val nameStr = getReceiveWayName(entity.shopDetails?.receiveWay!!)
                            curReceiveWayText = nameStr
                            receiveWayMap[nameStr] = entity.shopDetails?.receiveWay!!
                        }
                    }
                    // Name, address and phone are kept only to fill BusinessOrderPopup later.
                    shopName = entity.shopDetails?.name
                    shopAddress = entity.shopDetails?.addr
                    shopPhone = entity.shopDetails?.mobile
                }
            }
        }
        this.mPresenter?.getShopProductDetail(productId ?: "") { data ->
            mProductDetailData = data
            // The stock line uses analyzeSkuStockList, so it shows either unlimited or the largest
            // SKU stock, not a total across SKUs.
            if(data.skuStockList != null){
                val result = analyzeSkuStockList(data.skuStockList!!)
                if (result.isUnlimited) {
                    binding.productStock.text = "库存：不限量"
                } else {
                   binding.productStock.text = "库存：${result.maxStock}"
                }
            }
            if (data.product != null) {
                binding.productName.text = data.product?.name
                binding.productDesc.text = data.product?.description
                binding.price.text = data.product?.price
                binding.oldPrice.text = data.product?.originalPrice
                binding.productSale.text = "销量：${data.product?.sale}"
                // The label matches the add-button branches: add to cart directly when there is no
                // attribute category, otherwise choose a specification.
                if (data.product?.productAttributeCategoryId.isNullOrEmpty()) {
                     binding.add.text = "加购物车"
                } else {
                     binding.add.text = "选规格"
               }
                // The product's HTML detail is loaded into the web view, using DetailWebViewClient
                // for its page handling.
                data.product?.detailHtml?.let { html ->
                    binding.wvContent.initWebViewSettings()
                    binding.wvContent.webViewClient = DetailWebViewClient(this)
                    binding.wvContent.showArticleDetails(html)
                }
                // albumPics is a comma-separated list of images. Each image becomes a carousel
                // entry of type "1", and the list is passed to dataToBaseWidgetData with a "1:1"
                // ratio for the banner.
                if (data.product?.albumPics.isNullOrEmpty()) {
                     binding.topBanner.visibility =
                        View.GONE
                } else {
                    data.product?.albumPics?.let { albumPics ->
                        val mShopCarouselEntityList: ArrayList<ShopCarouselEntity> = ArrayList()
                        if (albumPics.contains(",")) {
                            albumPics.split(",").forEach { covert ->
                                val shopCarouselEntity = ShopCarouselEntity()
                                shopCarouselEntity.type = "1"
                                shopCarouselEntity.carousel = covert
                                mShopCarouselEntityList.add(shopCarouselEntity)
                            }
                        } else {
                            val shopCarouselEntity = ShopCarouselEntity()
                            shopCarouselEntity.type = "1"
                            shopCarouselEntity.carousel = albumPics
                            mShopCarouselEntityList.add(shopCarouselEntity)
                        }
                        if (mShopCarouselEntityList.size > 0) {
                             binding.topBanner.visibility =
                                View.VISIBLE
                            getBannerData(
                                dataToBaseWidgetData(
                                    "1:1", mShopCarouselEntityList, shopId ?: ""
                                )
                            )
                        }
                    }
                }
            }
            // The parameter row becomes clickable only when the product has attribute values to
            // show.
            if (!data.productAttributeValueList.isNullOrEmpty()) {
                data.productAttributeValueList?.let { valueList ->
                      binding.rlParam.clickNoRepeat(
                          ProductAttributeListener(this, valueList))
                  }
            }
        }
        // A non-empty server cart replaces cartList and sets productNum from the entry for this
        // product; if several SKUs of the product are in the cart, the last one wins. refreshPage
        // runs even when the server cart is empty.
        this.mPresenter?.getCartListByShop(shopId ?: "") {
            if (it.size > 0) {
                cartList = it
                cartList.forEach { entity ->
                    if (entity.productId == productId?.toInt()) {
                        productNum = entity.quantity
                    }
                }
            }
            refreshPage()
        }
        // A nonzero code only shows the server message and leaves schoolList unchanged.
        this.mPresenter?.getSchoolList(){
            if (it.code != 0){
                ToastUtils.showShort(it.message)
            }else{
                schoolList = it
            }
        }
    }

    /**
     * The badge shows the sum of all quantities, so entries with quantities 2 and 3 show "5". The
     * price comes from calculateTotalAmount. An empty cart shows "0" and disables the cart image
     * so its popup cannot open.
     */
    private fun refreshPage() {
        if (cartList.size > 0) {
             binding.carImage.setImageResource(
                R.drawable.car_full
            )
             binding.num.visibility =
                View.VISIBLE
            var totalNum = 0
            cartList.forEach { entity ->
                totalNum += entity?.quantity!!
            }
             binding.num.text =
                (totalNum).toString()
             binding.carImage.setEnabled(true)
             binding.carPrice.text =
                calculateTotalAmount(cartList)
        } else {
             binding.carImage.setImageResource(
                R.drawable.car_empty
            )
             binding.num.visibility =
                View.GONE
             binding.carPrice.text =
                "0"
             binding.carImage.setEnabled(false)
        }
    }

    /**
     * 获取Banner数据
     */
    fun getBannerData(data: BaseWidgetData?) {
        // A null argument does nothing. Each call adds another widget to topBanner, full width and
        // wrap-content height, after making the widget's first child transparent.
        data?.let {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mNormalBannerWidget =
                UiWidgetFactory.getUiWidget(this, it, null) as NormalBannerWidget
                   mNormalBannerWidget?.getChildAt(0)?.setBackgroundColor(Color.TRANSPARENT)
            if (mNormalBannerWidget != null) {
                 binding.topBanner.addView(mNormalBannerWidget!!, layoutParams)
            }
        }
    }

    /**
     * Shows the base class's loading popup; it is closed by dissMissLoad.
     */
    private fun showPopupLoading() {
        this.asLoading.show()
    }

    /**
     * Closes the same loading popup that showPopupLoading opens.
     */
    override fun dissMissLoad() {
        this.asLoading.dismiss()
    }

    /**
     * Handles the SKU list requested by the add button. productCartNum becomes the cart quantity
     * of an entry for this product whose SKU id matches one of the product's SKUs, and the last
     * match wins. That number and the SKU list are handed to the spec popup.
     */
    override fun getShopProductSkuList(
        mProductDetailData: ProductDetailData,
        data: ArrayList<SkuStockListEntity>
    ) {
        var productCartNum = 0
        cartList.forEach { entity ->
            if (entity.productId == mProductDetailData.product!!.id.toInt()) {
                mProductDetailData.skuStockList?.forEach{
                    if (entity.productSkuId == it.id.toInt()){
                        productCartNum = entity.quantity
                    }
                }
            }
        }
        if (mProductDetailData.product!!.productType == "6"){
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    BusinessProductSelectRulePopup(
                        this,
                        mProductDetailData.product!!.id.toInt(),
                        mProductDetailData.product!!.coinId,
                        mProductDetailData.product!!.productCategoryId,
                        mProductDetailData.product!!.name,
                        mProductDetailData.productAttributeList ?: ArrayList(),
                        data,
                        productCartNum
                    )
                )
                .show()
        } else{
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    BusinessProductSelectRulePopup(
                        this,
                        mProductDetailData.product!!.id.toInt(),
                        mProductDetailData.product!!.coinId,
                        mProductDetailData.product!!.productCategoryId,
                        mProductDetailData.product!!.name,
                        mProductDetailData.productAttributeList ?: ArrayList(),
                        data,
                        productCartNum
                    )
                )
                .show()
        }

    }

    /**
     * Merges by product id. An existing entry without a SKU matches on the product id alone; an
     * entry with a SKU also needs the same SKU id. increaseQuantity checks the entry's current
     * quantity against its stock and limits. On success the entry's quantity is replaced by the
     * event's quantity (for example 2 becomes 3 when the event carries 3); on failure the error is
     * shown as a toast. An unmatched event is appended, and then the cart is uploaded and redrawn.
     */
    @Subscribe
    fun onMessage(event: BusinessUpdateCartEvent) {
        if(cartList.isEmpty()){
            cartList.add(event.mAddCartEntity)
        }else{
            var isExist = true
            cartList.forEach { entity ->
                if(entity.productId == event.mAddCartEntity.productId){
                    if (entity.productSkuId == null){
                        val result = increaseQuantity(
                            entity.quantity,
                            entity.stock,
                            entity.isBottomless == 1,
                            entity.bottomLimit,
                            entity.topLimit
                        )
                        if (result.errorMessage == null) {
                            entity.quantity = event.mAddCartEntity.quantity
                            productNum = entity.quantity
                        }  else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                        isExist = false
                    }else if (entity.productSkuId == event.mAddCartEntity.productSkuId){
                        val result = increaseQuantity(
                            entity.quantity,
                            entity.stock,
                            entity.isBottomless == 1,
                            entity.bottomLimit,
                            entity.topLimit
                        )
                        if (result.errorMessage == null) {
                            entity.quantity = event.mAddCartEntity.quantity
                            productNum = entity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                        isExist = false
                    }
                }
            }
            if (isExist){
                cartList.add(event.mAddCartEntity)
            }
        }
        updateCart()
        refreshPage()
    }

    /**
     * Uses the same matching as the update handler. A match without a SKU takes the event's
     * quantity, but a SKU match adds it, so an entry of 2 plus an event of 1 becomes 3. An
     * unmatched event is appended.
     */
    @Subscribe
    fun onMessage(event: BusinessAddCartEvent) {
        if(cartList.isEmpty()){
            cartList.add(event.mAddCartEntity)
        }else{
            var isExist = true
            cartList.forEach { entity ->
                if(entity.productId == event.mAddCartEntity.productId){
                  if (entity.productSkuId == null){
                      val result = increaseQuantity(
                          entity.quantity,
                          entity.stock,
                          entity.isBottomless == 1,
                          entity.bottomLimit,
                          entity.topLimit
                      )
                      if (result.errorMessage == null) {
                          entity.quantity = event.mAddCartEntity.quantity
                          productNum = entity.quantity
                      }  else {
                          ToastUtils.showShort(result.errorMessage)
                      }
                      isExist = false
                  }else if (entity.productSkuId == event.mAddCartEntity.productSkuId){
                      val result = increaseQuantity(
                          entity.quantity,
                          entity.stock,
                          entity.isBottomless == 1,
                          entity.bottomLimit,
                          entity.topLimit
                      )
                      if (result.errorMessage == null) {
                          entity.quantity += event.mAddCartEntity.quantity
                          productNum = entity.quantity
                      } else {
                          ToastUtils.showShort(result.errorMessage)
                      }
                      isExist = false
                  }
                }
            }
            if (isExist){
                cartList.add(event.mAddCartEntity)
            }
        }
        updateCart()
        refreshPage()
    }

    @Subscribe
    fun onMessage(event: BusinessDeleteCartEvent) {
        // An event with a null product id removes nothing, yet the cart is still uploaded and
        // redrawn. Entries with no SKU are removed on a product-id match alone, and entries with a
        // SKU are removed only when the SKU id also matches. The iterator allows removal while
        // looping.
        if(event.mAddCartEntity.productId != null ){
            val iterator = cartList.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                if (entity.productId == event.mAddCartEntity.productId){
                    if (entity.productSkuId == null){
                        iterator.remove()
                    }else{
                        if (entity.productSkuId == event.mAddCartEntity.productSkuId){
                            iterator.remove()
                        }
                    }
                }
            }
        }
        updateCart()
        refreshPage()
    }

    /**
     * Every call sends the whole local list rather than a change. A null shop id is sent as "0",
     * and an empty list becomes a clear request instead. The reply callbacks are empty.
     */
    private fun updateCart() {
        if (cartList.size > 0) {
            val list = ArrayList<SendAddCartEntity>()
            cartList.forEach {
                list.add(
                    SendAddCartEntity(
                        (shopId?:"0").toInt(),
                        "365",
                        it.productId,
                        it.quantity,
                        it.productSkuCode,
                        productSkuId = it.productSkuId,
                        formData = it.formData
                    )
                )
            }
            mPresenter?.addCart(
                shopId,
                list
            ) { }
        } else {
            mPresenter?.clearCart(shopId) { }
        }
    }

    /**
     * Opens the same cart popup as the cart image, using the current cartList.
     */
    @Subscribe
    fun onMessage(event: BusinessShowCartEvent) {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(
                BusinessProductCartPopup(
                    this,
                    shopId ?: "",
                    cartList,
                    false
                )
            )
            .show()
    }

    /**
     * The local list is replaced and redrawn right away, without waiting for the clear reply, and
     * the callback is empty.
     */
    @Subscribe
    fun onMessage(event: BusinessClearCartEvent) {
        showPopupLoading()
        mPresenter?.clearCart(shopId) { }
        cartList = ArrayList()
        refreshPage()
    }

    @Subscribe
    fun onMessage(event: BusinessCartBuyEvent) {
        getOrder()
    }

    /**
     * Requests a confirm order with the default receive-way code, looked up by curReceiveWayText.
     * A nonzero code only shows a toast. On success it stores category and orderId and resets the
     * choice fields, so every later updateGenerateConfirmOrder sends this fresh state.
     */
    private fun getOrder() {
        showPopupLoading()
        mPresenter?.generateConfirmOrder(
            shopId ?: "",
            receiveWayMap[curReceiveWayText], cartList) {
            if (it.code != 0) {
                ToastUtils.showShort(it.message)
            }else{
                it.data?.let { data ->
                    data.umsMemberReceiveAddress?.let { userAddress ->
                        curAddressId = userAddress.id
                    }
                    if(!data.availVirtualCoinList.isNullOrEmpty()){
                        isUseCoin = 1
                    }else{
                        isUseCoin = 0
                    }
                    category = data.category
                    orderId = data.id
                    curReceiveWay = curReceiveWayText
                    curNote = ""
                    // Every new confirm popup starts with the reply's address and coin flag,
                    // curPickupPointId 0, and an empty note and pickup slot.
                    curAddressId = data.umsMemberReceiveAddress?.id ?: 0
                    curPickupPointId = 0
                    isUseCoin = if (data.availVirtualCoinList.isNullOrEmpty()) 0 else 1
                    pickupTime = ""
                    pickupDay = ""
                    // Passing this as the listener routes address and pickup-point picks from the
                    // popup to onSelectAddress and onSelectPickup.
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(
                            BusinessOrderPopup(
                                this,
                                shopId ?: "",
                                shopName ?: "",
                                shopAddress ?: "",
                                shopPhone ?: "",
                                receiveWayMap[curReceiveWayText] ?: "",
                                shopReceiveWay,
                                data,
                                this
                            )
                        )
                        .show()
                }
            }
        }
    }

    /**
     * A note identical to the current one sends nothing.
     */
    @Subscribe
    fun onMessage(event: BusinessChangeNoteEvent) {
        if (curNote != event.note) {
            curNote = event.note
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Resends only when the chosen display name changes.
     */
    @Subscribe
    fun onMessage(event: BusinessChangeReceiveWayEvent) {
        if (curReceiveWay != event.mReceiveWay) {
            curReceiveWay = event.mReceiveWay
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Resends on every event, even when the flag does not change.
     */
    @Subscribe
    fun onMessage(event: BusinessChangeVirtualCoinEvent) {
        if(event.isUse){
            isUseCoin = 1
        }else{
            isUseCoin = 0
        }
        updateGenerateConfirmOrder()
    }

    /**
     * Places the order using orderId and the code of curReceiveWay. When an order comes back, the
     * local cart is emptied without calling updateCart, BusinessClearLocalCartEvent is posted, and
     * orderId becomes the new order's id. A payAmount above zero opens the pay screen with its
     * amount and order number. Otherwise a password popup opens that back press and outside taps
     * cannot dismiss, and OrderPwdListener handles its result.
     */
    @Subscribe
    fun onMessage(event: BusinessConfirmOrderEvent) {
        showPopupLoading()
        mPresenter?.generateOrder(
            orderId, shopId, receiveWayMap[curReceiveWay],
        ) {
            if (it.order != null) {
                cartList = ArrayList()
                refreshPage()
                EventBus.getDefault().post(BusinessClearLocalCartEvent())
                orderId = it.order!!.id
                if (it.order?.payAmount!!.compareTo(BigDecimal(0)) > 0) {
                    gotoPayActivity(
                        it.order?.payAmount.toString(),
                        it.order?.orderSn ?: ""
                    )
                } else {
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(
                            UserPwdPopup(
                                this,
                                shopName ?: "",
                               "",
                                true,
                                it.order?.payMethodAndAmount ?: "",
                               OrderPwdListener(this)
                            )
                        )
                        .show()
                }
            }
        }
    }

    /**
     * Resends when either the date or the time differs from the stored slot.
     */
    @Subscribe
    fun onMessage(event: BusinessSelectPickupPointTimeEvent){
        if (pickupDay != event.date || pickupTime != event.time){
            pickupDay = event.date
            pickupTime = event.time
            updateGenerateConfirmOrder()
        }
    }

    private fun updateGenerateConfirmOrder() {
        // receiveWayMap is keyed by display name, so an empty choice falls back to the default
        // display name; a name missing from the map sends an empty receive way.
        if (curReceiveWay.isNullOrEmpty()){
            curReceiveWay = curReceiveWayText
        }
        // Every update resends all current choices together with the cart, so whatever field
        // changed, the server sees the full state; the callback is empty.
        showPopupLoading()
        mPresenter?.updateGenerateConfirmOrder(
            orderId,
            shopId ?: "",
            category ?: "",
            curAddressId,
            curPickupPointId,
            pickupDay,
            pickupTime,
            curNote,
            receiveWayMap[curReceiveWay] ?: "",
            isUseCoin,
            cartList
        ) { }
    }

    /**
     * A pick of the address already in use sends nothing.
     */
    override fun onSelectAddress(mShopAddressEntity: ShopAddressEntity) {
        if (curAddressId != mShopAddressEntity.id) {
            curAddressId = mShopAddressEntity.id
            updateGenerateConfirmOrder()
        }
    }

    /**
     * A pick of the same pickup point sends nothing.
     */
    override fun onSelectPickup(mSelfPickupEntity: SelfPickupEntity) {
        if (curPickupPointId != mSelfPickupEntity.id) {
            curPickupPointId = mSelfPickupEntity.id
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Resends the current state without changing any field.
     */
    @Subscribe
    fun onMessage(event: BusinessUpdateGenerateConfirmOrderEvent) {
        updateGenerateConfirmOrder()
    }
}
