/*
 * Shows one shop's products by category, keeps a local cart in mCartListEntity and takes the user
 * from that cart to a confirmed, paid order. loadData fetches the shop details, then the server
 * cart, and separately the category products; refreshPage redraws the cart bar and every product
 * row from that one cart list. Product rows and popups change the cart by posting EventBus events,
 * which the onMessage handlers apply to the local list before updateCart sends the whole list to
 * the server. Checkout runs getOrder to create a confirm-order; order popup events then resend its
 * fields through updateGenerateConfirmOrder, and BusinessConfirmOrderEvent places the order. isOut
 * is set in onStop and cleared in onResume, and it stops a stopped screen from making server calls
 * or opening popups for events it still receives.
 */
package com.dalrotia.client.ui.module_shop.ui.business

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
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
import com.brineno.guanhuaiclient.entity.CartListEntity
import com.brineno.guanhuaiclient.entity.ProductCategoryResponse
import com.brineno.guanhuaiclient.entity.ProductRuleEntity
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.ShopInfoItem
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UpdateGenerateConfirmOrderEvent
import com.dalrotia.client.ext.NO_TOP_LIMIT
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneShopBusinessShopDetailBinding
import com.dalrotia.client.databinding.ItemVipProductBinding
import com.dalrotia.client.databinding.ItemVipShopProductListBinding
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.gotoPayActivity
import com.dalrotia.client.ext.getReceiveWayName
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.listener.ChangeShopListener
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.ui.module_shop.popup.BusinessOrderPopup
import com.dalrotia.client.ui.module_shop.popup.BusinessProductCartPopup
import com.dalrotia.client.ui.module_shop.popup.BusinessProductSelectRulePopup
import com.dalrotia.client.ui.module_shop.popup.ChangerB2bShopPopup
import com.dalrotia.client.ui.module_shop.popup.SelectB2bShopPopup
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.io.Serializable
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The activity is also the presenter's view and a SelectPickupAndAddressListener, and it passes
 * itself as the last argument of each BusinessOrderPopup it opens.
 */
class OneNewsOneShopBusinessShopActivity: BaseActivity<OneNewsOneShopBusinessShopPresenter, ActivityOneShopBusinessShopDetailBinding>(),
    OneNewsOneShopBusinessShopView,SelectPickupAndAddressListener{

    /**
     * Comes from the "shop_id" extra and is overwritten when another shop is picked; most
     * presenter calls send null as an empty string.
     */
    var shopId:String?=""
    /**
     * The shops offered by the switch-shop popup, read once from the "list" extra.
     */
    private var list:ArrayList<ShopInfoItem>?=null
    var mShopName:String?=""
    var category:String?=""
    /**
     * Address and pickup point ids sent by updateGenerateConfirmOrder; getOrder resets them for
     * each new confirm-order, the address to 0 when the reply has none.
     */
    var curAddressId = 0
    var curPickupPointId = 0
    /**
     * True between onStop and onResume; while it is true, the event handlers still change the
     * local cart but skip server requests and popups.
     */
    private var isOut = false
    /**
     * Display name of the shop's first receive-way code; it is the default receive way for a new
     * confirm-order.
     */
    var curReceiveWayText = ""
    /**
     * Gets the product list of each category as its child adapter is built.
     */
    private val selectRule: ArrayList<ArrayList<ShopProductEntity>> = ArrayList()
    /**
     * Raw receive-way codes from the shop details, comma-separated when the shop has several, for
     * example "2,3".
     */
    var shopReceiveWay=""
    /**
     * Maps a display name from getReceiveWayName back to its code, so popups and fields work in
     * names while requests send codes.
     */
    val receiveWayMap: HashMap<String, String> = HashMap()
    private var mSelectB2bShopPopup: SelectB2bShopPopup? = null
    /**
     * Id of the confirm-order from getOrder; after BusinessConfirmOrderEvent it holds the id of
     * the placed order.
     */
    var orderId = 0
    var shopAddress:String?=""
    var shopPhone:String?=""
    var isOnlineCart = false
    /**
     * The local cart; loadData and the clear and confirm handlers replace cartList with a new
     * list, so a popup that was handed the old list keeps that old instance.
     */
    var mCartListEntity = CartListEntity()
    override fun initVariable() {
        // A missing extra leaves shopId null; requests then send an empty string, or 0 in
        // updateCart.
        shopId= intent.getStringExtra("shop_id")
        // The non-null cast throws when the intent carries no "list" extra, so every launch of
        // this screen must supply it.
        list =intent.getSerializableExtra("list")as ArrayList<ShopInfoItem>
        // Gives the cart a list before the server cart arrives, so events and refreshPage can use
        // it at once.
        mCartListEntity.cartList = ArrayList()
    }
    override fun initView() {
        binding.root.background =
            ColorDrawable(
                Color.parseColor("#EFEFEF")
            )
        binding.rvList.adapter = mAdapter
        // The popup is anchored under the shop name; choosing a shop replaces shopId and reruns
        // loadData for that shop.
        binding.shopName.clickNoRepeat {
            // 点击弹Pop
            val attachPopupView = XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .atView(binding.shopName)
                .asCustom(
                    ChangerB2bShopPopup(
                        this@OneNewsOneShopBusinessShopActivity,
                        list?:ArrayList(), object : ChangeShopListener {
                            override fun onSelectShop(item: ShopInfoItem) {
                                // 改变shopId 刷新页面
                                shopId = item.id.toString()
                                loadData()
                            }
                        })
                ) as AttachPopupView
            attachPopupView.show()
        }
        // Opens the same switch-shop popup as the shop name, also anchored at binding.shopName.
        binding.other.clickNoRepeat {
            // 点击弹Pop
            val attachPopupView = XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .atView(binding.shopName)
                .asCustom(
                    ChangerB2bShopPopup(
                        this@OneNewsOneShopBusinessShopActivity,
                        list?:ArrayList(), object : ChangeShopListener {
                            override fun onSelectShop(item: ShopInfoItem) {
                                // 改变shopId 刷新页面
                                shopId = item.id.toString()
                                loadData()
                            }
                        })
                ) as AttachPopupView
            attachPopupView.show()
        }
        // The cart popup gets the current cartList instance; refreshPage disables this image while
        // the cart is empty.
        binding.carImage.clickNoRepeat {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    BusinessProductCartPopup(
                        this@OneNewsOneShopBusinessShopActivity,
                        shopId?:"",
                        mCartListEntity.cartList
                    )
                )
                .show()
        }
        // Checkout only starts with a non-empty local cart; getOrder then asks the server for a
        // confirm-order.
        binding.buy.clickNoRepeat {
            if (mCartListEntity.cartList.isNullOrEmpty()) {
                ToastUtils.showShort("购物车为空")
            } else {
                getOrder()
            }
        }
        binding.imageAddress.clickNoRepeat {
            // A single code is compared whole and a list is split first, so "2,3" sets both flags
            // and "2" sets only pickup. Code "2" leads to the pickup point list and "3" to the
            // address list.
            val pickup = if (shopReceiveWay.contains(","))
                shopReceiveWay.split(",").contains("2")
            else "2" == shopReceiveWay
            val delivery = if (shopReceiveWay.contains(","))
                shopReceiveWay.split(",").contains("3")
            else "3" == shopReceiveWay
            // With both ways the order popup opens with no order so the user can choose; with one
            // way the matching list screen opens directly; with neither, the tap does nothing.
            if (pickup&&delivery) {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        BusinessOrderPopup(
                            this@OneNewsOneShopBusinessShopActivity,
                            shopId?:"",
                            mShopName?:"",
                            shopAddress?:"",
                            shopPhone?:"",
                            receiveWayMap[curReceiveWayText]?:"",
                            shopReceiveWay,
                            null,
                            this@OneNewsOneShopBusinessShopActivity
                        )
                    )
                    .show()
            }
            else if (delivery){
                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopAddressListActivity").navigation()
            }
            else if (pickup){
                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopMyPickupPointActivity").navigation()
            }
        }
        // ShopActionPopup gets the raw codes and calls back onAddress or onPickup, which open the
        // address list or the pickup point list.
        binding.addressName.clickNoRepeat {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    ShopActionPopup(
                        this@OneNewsOneShopBusinessShopActivity,
                        shopReceiveWay,
                        object : OnActionListener {
                            override fun onAddress() {
                                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopAddressListActivity").navigation()
                            }

                            override fun onPickup() {
                                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopMyPickupPointActivity").navigation()
                            }
                        }
                    )
                )
                .show()
        }
    }
    /**
     * The badge is the sum of all line quantities, so lines of 2 and 3 show 5, and the price comes
     * from calculateTotalAmount. notifyDataSetChanged rebinds every category row, so each product
     * row recounts its own quantity from the cart.
     */
    fun refreshPage(isRefresh:Boolean){
        if (mCartListEntity.cartList.size>0){
            binding.carImage.setImageResource(R.drawable.car_full)
            binding.num.visibility = View.VISIBLE
            var num=0
            mCartListEntity.cartList.forEach {
                num +=it.quantity
            }
            binding.num.text = num.toString()
            binding.carImage.isEnabled = true
            binding.price.text = mCartListEntity.cartList.calculateTotalAmount()
        }
        else{
            // An empty cart shows the empty icon, hides the badge, sets the price to "0" and
            // disables the cart image.
            binding.carImage.setImageResource(R.drawable.car_empty)
            binding.num.visibility = View.GONE
            binding.price.text = "0"
            binding.carImage.isEnabled = false
        }
        mAdapter.notifyDataSetChanged()
    }
    /**
     * The server cart is requested inside the shop detail callback, so the loading dialog closes
     * only after the cart has arrived and refreshPage has run.
     */
    override fun loadData() {
        showPopupLoading()
        mPresenter?.loadShopDetail(shopId?:""){
            if (it.shopDetails != null) {
                // A null or empty receive way leaves shopReceiveWay, receiveWayMap and
                // curReceiveWayText as they were.
                if (!it.shopDetails?.receiveWay.isNullOrEmpty()) {
                    shopReceiveWay = it.shopDetails!!.receiveWay!!
                    if (it.shopDetails!!.receiveWay!!.contains(",")) {
                        // For "2,3" the map gets two name-to-code entries, and curReceiveWayText
                        // becomes the name of "2" because it has index 0.
                        it.shopDetails!!.receiveWay!!.split(",").forEachIndexed { index, it ->
                            val name = getReceiveWayName(it)
                            receiveWayMap[name] = it
                            if (index == 0) {
                                curReceiveWayText = name
                            }
                        }
                    } else {
                        val name = getReceiveWayName(it.shopDetails!!.receiveWay!!)
                        receiveWayMap[name] = it.shopDetails!!.receiveWay!!
                        curReceiveWayText = name
                    }
                }
                binding.shopName.text = it.shopDetails?.name
                binding.addressName.text = it.shopDetails?.addr
                binding.imageAddress.visibility = View.VISIBLE
                mShopName = it.shopDetails?.name
                shopAddress = it.shopDetails?.addr
                shopPhone = it.shopDetails?.mobile
            }
            mPresenter?.getCartListByShop(shopId?:""){
                // Replaces the whole local cart with the server copy, so lines added locally
                // before this reply are dropped.
                mCartListEntity = it
                dissMissLoad()
                refreshPage(true)
            }
        }
        // Runs alongside the shop detail request, not after it; products may show before cart
        // quantities, and the later refreshPage rebinds them.
        mPresenter?.getAllCategoryProducts(shopId?:""){
            mAdapter.setList(it)
        }
    }
    /**
     * Sends the code for curReceiveWayText together with the whole cart; the reply is the
     * confirm-order shown in the order popup.
     */
    private fun getOrder(){
        showPopupLoading()
        mPresenter?.generateConfirmOrder(shopId?:"",receiveWayMap[curReceiveWayText],mCartListEntity.cartList){
            // On success every per-order field (address, pickup point, note, coin use, pickup day
            // and time, receive way) is reset, so choices from an earlier checkout are not sent
            // with this order.
            if (it.code == 0) {
                it.data?.apply {
                    umsMemberReceiveAddress?.let { address -> curAddressId = address.id }
                    // Coin use starts switched on only when the reply lists available virtual
                    // coins.
                    isUseCoin = if (availVirtualCoinList.isNullOrEmpty()) 0 else 1
                    this@OneNewsOneShopBusinessShopActivity.category = this.category
                    orderId = this.id
                    curReceiveWay = curReceiveWayText
                    curNote = ""
                    curAddressId = umsMemberReceiveAddress?.id ?: 0
                    curPickupPointId = 0
                    isUseCoin = if (availVirtualCoinList.isNullOrEmpty()) 0 else 1
                    pickupTime = ""
                    pickupDay = ""
                    // Inside apply, this is the confirm-order data, so the popup gets that order
                    // along with the activity.
                    XPopup.Builder(this@OneNewsOneShopBusinessShopActivity)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(
                            BusinessOrderPopup(
                                this@OneNewsOneShopBusinessShopActivity,
                            shopId?:"",
                                mShopName?:"",
                                shopAddress?:"",
                                shopPhone?:"",
                                receiveWayMap[curReceiveWayText]?:"",
                                shopReceiveWay,
                                this,
                                this@OneNewsOneShopBusinessShopActivity)
                        )
                        .show()
                }
            }
            else{
                // A non-zero code only shows the server message; no order popup opens.
                ToastUtils.showShort(it.message)
            }
        }
    }
    /**
     * Sets a cart line to the event's quantity. A line matches on productId and either has no SKU
     * or has the event's SKU, so a SKU-less line matches any event for its product. Every matching
     * line is changed, not just the first, and no match appends the event's entity as a new line.
     */
    @Subscribe
    fun onMessage(event: BusinessUpdateCartEvent) {
        if (mCartListEntity.cartList.isNullOrEmpty()){
            //没有任何商品直接add
            mCartListEntity.cartList.add(event.mAddCartEntity)
        }
        else{
            var isNotFound = true
            mCartListEntity.cartList.forEach {
                if (it.productId == event.mAddCartEntity.productId){
                    if (it.productSkuId==null){
                        // increaseQuantity checks the line's current quantity against its stock,
                        // bottomless flag and limits; only its error message is used. No error
                        // means the line takes the event quantity; an error shows a toast and
                        // keeps the old quantity.
                        val result = increaseQuantity(
                            it.quantity,
                            it.stock,
                            it.isBottomless == 1,
                            it.bottomLimit,
                            it.topLimit,
                        )
                        if (result.errorMessage == null) {
                            it.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                        // The line counts as found even when the change was rejected, so a
                        // rejected change is never appended as a new line.
                        isNotFound = false
                    }
                    else{
                        if (it.productSkuId == event.mAddCartEntity.productSkuId) {
                            val result = increaseQuantity(
                                it.quantity,
                                it.stock,
                                it.isBottomless == 1,
                                it.bottomLimit,
                                it.topLimit,
                            )
                            if (result.errorMessage == null) {
                                it.quantity = event.mAddCartEntity.quantity
                            } else {
                                ToastUtils.showShort(result.errorMessage)
                            }
                            isNotFound = false
                        }
                    }
                }
            }
            if (isNotFound){
                mCartListEntity.cartList.add(event.mAddCartEntity)
            }
        }

        // The server sync is skipped while the screen is stopped, but the local list and the cart
        // bar still update.
        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)
    }
    /**
     * Matches lines as the update handler does, but a matching SKU line adds the event quantity: a
     * line of 2 plus an event of 1 gives 3. A matching line without a SKU takes the event
     * quantity.
     */
    @Subscribe
    fun onMessage(event: BusinessAddCartEvent) {
        if (mCartListEntity.cartList.isNullOrEmpty()){
            //没有任何商品直接add
            mCartListEntity.cartList.add(event.mAddCartEntity)
        }
        else{
            var isNotFound = true
            mCartListEntity.cartList.forEach {
                if (it.productId == event.mAddCartEntity.productId){
                    if (it.productSkuId==null){
                        val result = increaseQuantity(
                            it.quantity,
                            it.stock,
                            it.isBottomless == 1,
                            it.bottomLimit,
                            it.topLimit,
                        )
                        if (result.errorMessage == null) {
                            it.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                        isNotFound = false
                    }
                    else{
                        if (it.productSkuId == event.mAddCartEntity.productSkuId) {
                            val result = increaseQuantity(
                                it.quantity,
                                it.stock,
                                it.isBottomless == 1,
                                it.bottomLimit,
                                it.topLimit,
                            )
                            if (result.errorMessage == null) {
                                it.quantity = it.quantity + event.mAddCartEntity.quantity
                            } else {
                                ToastUtils.showShort(result.errorMessage)
                            }
                            isNotFound = false
                        }
                    }
                }
            }
            if (isNotFound){
                mCartListEntity.cartList.add(event.mAddCartEntity)
            }
        }
        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)
    }
    /**
     * Removes the event product's lines: every line without a SKU, plus the lines whose SKU equals
     * the event's. A null productId removes nothing but still syncs and redraws.
     */
    @Subscribe
    fun onMessage(event: BusinessDeleteCartEvent) {
        if (event.mAddCartEntity.productId != null) {
            // Removing through the iterator lets lines be dropped during the loop without a
            // ConcurrentModificationException.
            val iterator = mCartListEntity.cartList.iterator()
            while (iterator.hasNext()) {
                val i = iterator.next()
                if (i.productId == event.mAddCartEntity.productId){
                    if (i.productSkuId == null){
                        iterator.remove()
                    }
                    else{
                        if (i.productSkuId == event.mAddCartEntity.productSkuId){
                            iterator.remove()
                        }
                    }
                }
            }
        }
        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)
    }
    /**
     * Sends the whole local list each time, not just the change; an empty list clears the server
     * cart instead.
     */
    private fun updateCart() {
        if (mCartListEntity.cartList.size>0){
            val data = arrayListOf<SendAddCartEntity>()
            mCartListEntity.cartList.forEach {
                val i =
                    SendAddCartEntity(
                        (shopId ?: "0").toInt(),
                        "365",
                        it.productId,
                        it.quantity,
                        it.productSkuCode,
                        productSkuId = it.productSkuId,
                        formData = it.formData)
                data.add(i)
            }
            // Success needs no action here; a failure only shows a toast, and the local cart keeps
            // its changes.
            mPresenter?.addCart(shopId, data) {
                if (it.code == 0) {

                } else {
                    ToastUtils.showShort(it.message)
                }
            }
        }
        else {
            mPresenter?.clearCart(shopId) {
                if (it.code == 0) {

                } else {
                    ToastUtils.showShort(it.message)
                }
            }
        }
    }
    /**
     * Lets other code open the cart popup over this screen; ignored while stopped.
     */
    @Subscribe
    fun onMessage(event: BusinessShowCartEvent) {
        if (!isOut) {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    BusinessProductCartPopup(
                        this@OneNewsOneShopBusinessShopActivity,
                        shopId?:"",
                        mCartListEntity.cartList
                    )
                )
                .show()
        }
    }
    /**
     * The server clear is sent only while the screen is shown, but the local list is emptied in
     * every case.
     */
    @Subscribe
    fun onMessage(event: BusinessClearCartEvent) {
        if (event.isRefresh && !isOut) showPopupLoading()
        if (!isOut) {
            mPresenter?.clearCart(shopId) {
                if (it.code == 0) {

                } else {
                    ToastUtils.showShort(it.message)
                }
            }
        }
        mCartListEntity.cartList = ArrayList()
        refreshPage(true)
    }
    /**
     * Empties only the local cart, with no server request.
     */
    @Subscribe
    fun onMessage(event: BusinessClearLocalCartEvent) {
        mCartListEntity.cartList = ArrayList()
        refreshPage(true)
    }
    /**
     * Lets other code, such as a popup, start checkout; ignored while stopped.
     */
    @Subscribe
    fun onMessage(event: BusinessCartBuyEvent) {
        if (!isOut) {
            getOrder()
        }
    }
    override fun showPopupLoading() {
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }
    /**
     * Order popup state: getOrder resets it, the event handlers below change it, and
     * updateGenerateConfirmOrder sends it. isUseCoin is 1 to use coins and 0 not to.
     */
    var pickupTime = ""
    var pickupDay = ""
    var curNote = ""
    var curReceiveWay = ""
    var isUseCoin = 1
    /**
     * A resend happens only when the note really changes, so repeated events with the same text
     * make no request.
     */
    @Subscribe
    fun onMessage(event: BusinessChangeNoteEvent) {
        if (!isOut && curNote != event.note) {
            curNote = event.note
            updateGenerateConfirmOrder()
        }
    }
    /**
     * curReceiveWay holds a display name; updateGenerateConfirmOrder maps it to its code through
     * receiveWayMap.
     */
    @Subscribe
    fun onMessage(event: BusinessChangeReceiveWayEvent) {
        if (!isOut && curReceiveWay != event.mReceiveWay) {
            curReceiveWay = event.mReceiveWay
            updateGenerateConfirmOrder()
        }
    }
    /**
     * There is no change check here: every event resends, even when the flag is unchanged.
     */
    @Subscribe
    fun onMessage(event: BusinessChangeVirtualCoinEvent) {
        if (!isOut) {
            isUseCoin = if (event.isUse) 1 else 0
            updateGenerateConfirmOrder()
        }
    }
    /**
     * Places the order for orderId with the code of curReceiveWay. When the reply has an order,
     * the local cart is emptied and redrawn and orderId takes the new order's id. A positive
     * payAmount opens the pay screen with the amount and orderSn; zero or less opens a
     * UserPwdPopup that cannot be dismissed. A null payAmount makes the !! throw.
     */
    @Subscribe
    fun onMessage(event: BusinessConfirmOrderEvent) {
        if (!isOut) {
            showPopupLoading()
            mPresenter?.generateOrder(orderId, shopId, receiveWayMap[curReceiveWay]) {
                // A reply without an order changes nothing in this callback.
                it.order?.apply {
                    mCartListEntity.cartList = ArrayList()
                    refreshPage(true)
                    orderId = this.id
                    if (this.payAmount!! > BigDecimal(0))
                        gotoPayActivity(this.payAmount.toString(), this.orderSn?:"")
                    else XPopup.Builder(this@OneNewsOneShopBusinessShopActivity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(
                            UserPwdPopup(
                                this@OneNewsOneShopBusinessShopActivity,
                                mShopName?:"", "",
                                true,
                                payMethodAndAmount?:"",
                                pwdListener(this@OneNewsOneShopBusinessShopActivity)
                            )
                        )
                        .show()
                }
            }
        }
    }
    /**
     * A change in either the day or the time triggers a resend, and both are stored together.
     */
    @Subscribe
    fun onMessage(event: BusinessSelectPickupPointTimeEvent) {
        if (!isOut && (pickupDay != event.date || pickupTime != event.time)) {
            pickupDay = event.date
            pickupTime = event.time
            updateGenerateConfirmOrder()
        }
    }
    /**
     * Falls back to the default receive way text when none was chosen; a name missing from
     * receiveWayMap sends an empty receive way. Both result callbacks are empty, so the reply does
     * not change local state here.
     */
    private fun updateGenerateConfirmOrder() {
        if (curReceiveWay.isEmpty()) {
            curReceiveWay = curReceiveWayText
        }
        showPopupLoading()
        // Each call sends every order field plus the full cart, not only the field that changed.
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
            mCartListEntity.cartList,
            { },
            { }
        )
    }
    /**
     * Only a different id triggers a resend; choosing the same address again makes no request.
     */
    override fun onSelectAddress(mShopAddressEntity: ShopAddressEntity) {
        if (curAddressId != mShopAddressEntity.id) {
            curAddressId = mShopAddressEntity.id
            updateGenerateConfirmOrder()
        }
    }
    /**
     * As with addresses, a resend happens only when the pickup point id really changes.
     */
    override fun onSelectPickup(mSelfPickupEntity: SelfPickupEntity) {
        if (curPickupPointId != mSelfPickupEntity.id) {
            curPickupPointId = mSelfPickupEntity.id
            updateGenerateConfirmOrder()
        }
    }
    /**
     * Lets other code force a resend with unchanged fields; ignored while stopped.
     */
    @Subscribe
    fun onMessage(event: UpdateGenerateConfirmOrderEvent) {
        if (!isOut) {
            updateGenerateConfirmOrder()
        }
    }
    /**
     * One row per category; each bind builds a new nested product adapter for that row.
     */
    private val mAdapter =
        object : BindingQuickAdapter<ProductCategoryResponse, ItemVipProductBinding>() {
            override fun convert(
                holder: BindingHolder<ItemVipProductBinding>,
                data: ProductCategoryResponse
            ) {
                holder.binding.apply {
                    rvCategory.adapter = createChildAdapter(data)
                    label.text = data.categoryName
                    more.clickNoRepeat {
                        // The category id comes from the first product, so a category with no
                        // products sends null. The category page also gets the receive-way setup,
                        // the shop details and the whole cart entity.
                        jumpToPage<ProductTypeActivity>(
                            "shop_id" to shopId,
                            "category_id" to data.productResultList.firstOrNull()?.productCategoryId,
                            "category_name" to data.categoryName,
                            "receiveWayMap" to receiveWayMap,
                            "curReceiveWayText" to curReceiveWayText,
                            "shopReceiveWay" to shopReceiveWay,
                            "mShopName" to mShopName,
                            "shopAddress" to shopAddress,
                            "shopPhone" to shopPhone,
                            "cart_list" to mCartListEntity
                        )
                    }
                }
            }

            // Creates the product list adapter for one category and records that category's list
            // in selectRule.
            private fun createChildAdapter(item: ProductCategoryResponse): BindingQuickAdapter<ShopProductEntity, ItemVipShopProductListBinding> {
                val productResultList = item.productResultList
                selectRule.add(productResultList)
                return object : BindingQuickAdapter<ShopProductEntity, ItemVipShopProductListBinding>() {
                    override fun convert(
                        holder: BindingHolder<ItemVipShopProductListBinding>,
                        data: ShopProductEntity
                    ) {
                        holder.binding.apply {
                            // Start and limit badges show only for products without an attribute
                            // category. A bottomLimit of 5 shows "【5件起购】", and a topLimit below
                            // NO_TOP_LIMIT shows the limit badge.
                            if (data.productAttributeCategoryId == null) {
                                if (data.bottomLimit > 1) {
                                    startBuy.visibility = View.VISIBLE
                                    startBuy.text = "【${data.bottomLimit}件起购】"
                                } else startBuy.visibility = View.GONE
                                if (data.topLimit < NO_TOP_LIMIT){
                                    limitBuy.visibility = View.VISIBLE
                                    limitBuy.text = "【限购${data.topLimit}件】"
                                }
                                else limitBuy.visibility = View.GONE
                            } else {
                                startBuy.visibility = View.GONE
                                limitBuy.visibility = View.GONE
                            }
                            // Sums every cart line of this product across its SKUs, so lines of 2
                            // and 3 give 5. The sum is written into data.quantity, which the minus
                            // and plus buttons start from.
                            var quantity = 0
                            if (mCartListEntity.cartList.isNotEmpty()) {
                                for (i in mCartListEntity.cartList) {
                                    if (i.productId == data.id) {
                                        quantity += i.quantity
                                    }
                                }
                            }
                            data.quantity = quantity
                            // A row has three states: with items in the cart, the stepper shows
                            // its number; with none and no attribute category, only plus shows,
                            // and minus and the number are INVISIBLE so they keep their space;
                            // with none and an attribute category, the select-spec button shows.
                            if (quantity > 0) {
                                addLayout.visibility = View.VISIBLE
                                selectLayout.visibility = View.GONE
                                productSub.visibility = View.VISIBLE
                                productNum.visibility = View.VISIBLE
                                productNum.text = data.quantity.toString()
                            } else {
                                if (data.productAttributeCategoryId == null) {
                                    addLayout.visibility = View.VISIBLE
                                    selectLayout.visibility = View.GONE
                                    productSub.visibility = View.INVISIBLE
                                    productNum.visibility = View.INVISIBLE
                                } else {
                                    selectLayout.visibility = View.VISIBLE
                                    addLayout.visibility = View.GONE
                                }
                            }
                            GlideEngine.getInstance().loadRoundedPhoto(
                                this@OneNewsOneShopBusinessShopActivity,
                                data.pic ?: "",
                                image,
                                10
                            )
                            productName.text = data.name
                            oldPrice.text = data.originalPrice
                            price.text = data.price
                            sale.text = "销量${data.sale}"
                            // An empty productAttributeList first fetches the SKU list, stores it
                            // as selectedSpecification and then opens the picker; otherwise the
                            // picker opens with the stored list, or an empty one.
                            selectLayout.clickNoRepeat {
                                if (data.productAttributeList.isNullOrEmpty()) {
                                    mPresenter?.getShopProductSkuList(
                                        data.id,
                                        data.selectedSpecification?: arrayListOf()
                                    ) { list ->
                                        data.selectedSpecification = list
                                        this@OneNewsOneShopBusinessShopActivity.getShopProductSkuList(
                                            data,
                                            list
                                        )
                                    }
                                } else {
                                    this@OneNewsOneShopBusinessShopActivity.getShopProductSkuList(
                                        data,
                                        data.selectedSpecification?: arrayListOf()
                                    )
                                }
                            }
                            // Tapping the image or the name opens the product detail page for this
                            // product and shop.
                            image.clickNoRepeat {
                                launchByActivity<ProductDetailActivity> {
                                    putExtra(PRODUCT_ID, data.id.toString())
                                    putExtra(shop_id, shopId)
                                }
                            }
                            productName.clickNoRepeat {
                                launchByActivity<ProductDetailActivity> {
                                    putExtra(PRODUCT_ID, data.id.toString())
                                    putExtra(shop_id, shopId)
                                }
                            }
                            productSub.clickNoRepeat {
                                // Stepping down from the minimum drops straight to 0. With a
                                // bottomLimit of 5, 5 goes to 0 and 7 goes to 6; with a
                                // bottomLimit of 0 or 1, 1 goes to 0.
                                val quantity = if (data.quantity in 1..maxOf(data.bottomLimit, 1)) 0 else data.quantity - 1
                                val result = validateQuantity(quantity, data.stock, data.bottomLimit,data.topLimit)
                                data.quantity = quantity
                                if (data.quantity > 0) {
                                    addLayout.visibility = View.VISIBLE
                                    selectLayout.visibility = View.GONE
                                    productSub.visibility = View.VISIBLE
                                    productNum.visibility = View.VISIBLE
                                    productNum.text = data.quantity.toString()
                                } else {
                                    if (data.productAttributeCategoryId == null) {
                                        selectLayout.visibility = View.GONE
                                        addLayout.visibility = View.VISIBLE
                                        productSub.visibility = View.INVISIBLE
                                        productNum.visibility = View.INVISIBLE
                                    } else {
                                        selectLayout.visibility = View.VISIBLE
                                        addLayout.visibility = View.GONE
                                        productSub.visibility = View.VISIBLE
                                        productNum.visibility = View.VISIBLE
                                    }
                                }
                                // The row has already been redrawn when the result is checked; on
                                // an error only a toast shows and no cart event is posted.
                                if (result.errorMessage!=null) {
                                    ToastUtils.showShort(result.errorMessage)
                                    return@clickNoRepeat
                                }
                                // A quantity of 0 removes the product's lines through
                                // BusinessDeleteCartEvent; any other value is sent as a
                                // BusinessUpdateCartEvent that sets the line to it.
                                if (quantity == 0) EventBus.getDefault().post(
                                    BusinessDeleteCartEvent(
                                        AddCartEntity("", data.id, 0, null, null, data.selectedSpecification, true,data.stock,data.topLimit, productAttributeId = null))
                                )
                                else EventBus.getDefault().post(
                                    BusinessUpdateCartEvent(
                                        AddCartEntity(
                                            "", data.id, quantity, null, null, data.selectedSpecification,true,data.stock,data.topLimit, productAttributeId = null).withProduct(data)
                                        )
                                    )
                            }
                            productNum.clickNoRepeat {
                                // Products with an attribute category get a toast here (their
                                // quantity goes by SKU). Only the others open the quantity dialog.
                                if (data.productAttributeCategoryId != null) {
                                    ToastUtils.showShort("请选择规格")
                                } else {
                                    MaterialDialog.Builder(this@OneNewsOneShopBusinessShopActivity)
                                        .title("请输入购买数量")
                                        .content("")
                                        .inputType(
                                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_NORMAL
                                        )
                                        .inputRange(0, 6)
                                        .input(null, null) { _, input ->
                                            var quantity = 0
                                            if (input.ifNullOrEmpty()) {
                                                zLogE("isEmpty  cuntity : $quantity")
                                            } else {
                                                quantity = input.toString().toIntOrNull() ?: 0
                                            }
                                            if (quantity <= 0) {
                                                ToastUtils.showShort("输入数量有误")
                                            } else {
                                                // The checks run in order: above topLimit, below
                                                // bottomLimit, above stock, and the first failure
                                                // shows its toast. With top 10, bottom 2 and stock
                                                // 8: 12 hits the limit, 1 the minimum, 9 the stock,
                                                // and 5 is accepted.
                                                if (data.topLimit <quantity){
                                                    ToastUtils.showShort("输入数量超过限制")
                                                } else if (data.bottomLimit > quantity) {
                                                    ToastUtils.showShort("输入数量不满足最低购买数")
                                                } else if (quantity > data.stock) {
                                                    ToastUtils.showShort("输入数量超过库存数")
                                                } else {
                                                    // An accepted value is posted as an update event,
                                                    // which sets the cart line to this quantity and
                                                    // syncs it to the server.
                                                    data.quantity = quantity
                                                    EventBus.getDefault().post(
                                                        BusinessUpdateCartEvent(
                                                            AddCartEntity(
                                                                "",
                                                                data.id,
                                                                quantity,
                                                                null,
                                                                null,
                                                                data.selectedSpecification,
                                                                true,data.stock,data.topLimit, productAttributeId = null
                                                            ).withProduct(data)
                                                        )
                                                    )
                                                    data.quantity = quantity
                                                    if (data.quantity > 0) {
                                                        addLayout.visibility = View.VISIBLE
                                                        selectLayout.visibility = View.GONE
                                                        productSub.visibility = View.VISIBLE
                                                        productNum.visibility = View.VISIBLE
                                                        productNum.text = data.quantity.toString()
                                                    } else {
                                                        if (data.productAttributeCategoryId == null) {
                                                            addLayout.visibility = View.VISIBLE
                                                            selectLayout.visibility = View.GONE
                                                            productSub.visibility =
                                                                View.INVISIBLE
                                                            productNum.visibility =
                                                                View.INVISIBLE
                                                        } else {
                                                            selectLayout.visibility = View.VISIBLE
                                                            addLayout.visibility = View.GONE
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .show()
                                }
                            }
                            // Going up from zero gives 1, or straight bottomLimit when the
                            // minimum is above 1, so a minimum of 5 gives 5.
                            productAdd.clickNoRepeat {
                                // The starting guess is replaced by increaseQuantity's
                                // effectiveQuantity when there is no error; an error shows a toast
                                // and returns before the row or the cart changes. Bottomless is
                                // always passed as false here.
                                var quantity = if (data.quantity == 0) 1 else data.quantity + 1
                                var result = increaseQuantity(
                                    data.quantity,
                                    data.stock,
                                    false,
                                    data.bottomLimit ,
                                    data.topLimit
                                )
                                if (result.errorMessage.isNullOrEmpty()) quantity = result.effectiveQuantity
                                else { ToastUtils.showShort(result.errorMessage); return@clickNoRepeat }
                                data.quantity = quantity
                                if (data.quantity > 0) {
                                    addLayout.visibility = View.VISIBLE
                                    selectLayout.visibility = View.GONE
                                    productSub.visibility = View.VISIBLE
                                    productNum.visibility = View.VISIBLE
                                    productNum.text = data.quantity.toString()
                                } else {
                                    if (data.productAttributeCategoryId == null) {
                                        addLayout.visibility = View.VISIBLE
                                        selectLayout.visibility = View.GONE
                                        productSub.visibility = View.INVISIBLE
                                        productNum.visibility = View.INVISIBLE
                                    } else {
                                        selectLayout.visibility = View.VISIBLE
                                        addLayout.visibility = View.GONE
                                        productSub.visibility = View.VISIBLE
                                        productNum.visibility = View.VISIBLE
                                    }
                                }
                                if (result.errorMessage.isNullOrEmpty()){
                                    // A quantity of 1 goes as an add event, which appends a new
                                    // line when none matches; larger quantities go as update
                                    // events that set the matching line.
                                    if (quantity == 1) EventBus.getDefault().post(
                                        BusinessAddCartEvent(AddCartEntity("", data.id, 1, null, null, data.selectedSpecification,true,data.stock, data.topLimit, productAttributeId = null).withProduct(data))
                                    )
                                    else EventBus.getDefault().post(
                                        BusinessUpdateCartEvent(AddCartEntity("", data.id, quantity, null, null, data.selectedSpecification,true,data.stock, data.topLimit, productAttributeId = null).withProduct(data))
                                    )
                                }
                                else{
                                    ToastUtils.showShort(result.errorMessage)
                                }
                            }
                        }
                    }

                }.apply{
                    setList(productResultList)
                }
            }

            // 逗号分隔的规格列表，第一项默认选中
            private fun parseInputList(input: String?): ArrayList<ProductRuleEntity> {
                // A null or empty input gives an empty list; "a,b,c" gives three rules, with only
                // "a" marked true.
                val list = ArrayList<ProductRuleEntity>()
                input?.takeIf { it.isNotEmpty() }?.split(",")?.forEachIndexed { index, s ->
                    list.add(ProductRuleEntity(s, index == 0))
                }
                return list
            }
        }
    /**
     * Finds this product's quantity in the cart: a line with its productId whose SKU id is in
     * productAttributeList, and the last such match wins. The popup starts at that quantity, or 0
     * when the product is not in the cart.
     */
    override fun getShopProductSkuList(
        product: ShopProductEntity,
        data: ArrayList<SkuStockListEntity>
    ) {
        var quantity = 0
        for (i in mCartListEntity.cartList) {
            if (i.productId == product.id) {
                product.productAttributeList?.forEach {
                    if (i.productSkuId == it.id) {
                        quantity = i.quantity
                    }
                }
            }
        }
        XPopup.Builder(this@OneNewsOneShopBusinessShopActivity)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(
                BusinessProductSelectRulePopup(
                    this@OneNewsOneShopBusinessShopActivity,
                    product.id,
                    product.coinId ?: "",
                    product.productCategoryId ?: 0,
                    product.name ?: "",
                    product.productAttributeList ?: arrayListOf(),
                    data,
                    quantity
                )
            )
            .show()
    }
    /**
     * The shop list is handed over only while the popup is showing; otherwise the result is
     * dropped.
     */
    override fun getShopList(data: ArrayList<ShopInfoItem>) {
        mSelectB2bShopPopup?.apply { if (isShow) setData(data) }
    }
    override fun onStop() {
        super.onStop()
        // From here until onResume, the event handlers only change local state.
        isOut = true
    }
    override fun onResume() {
        super.onResume()
        if (isOut) isOut = false
    }
    override fun isRegisterEventBus(): Boolean = true
}
