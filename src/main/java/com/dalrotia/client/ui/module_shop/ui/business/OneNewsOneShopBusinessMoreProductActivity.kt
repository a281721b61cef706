/*
 * Shows one category of a shop's products in a paged list and keeps a local cart that the rows,
 * the cart badge and the server all follow. Product rows and cart popups change the cart either
 * directly through the presenter or by posting EventBus events, whose handlers edit
 * mCartListEntity, push the whole cart to the server with updateCart and redraw through
 * refreshPage. Checkout starts in getOrder, which stores the draft's id, receive way, address,
 * pickup and coin choices in fields; later choice events change one field and resend them all
 * through updateGenerateConfirmOrder, and BusinessConfirmOrderEvent finally creates the order. The
 * isOut flag, set between onStop and onResume, stops the event handlers from sending requests or
 * opening popups.
 */
package com.dalrotia.client.ui.module_shop.ui.business

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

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
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UpdateGenerateConfirmOrderEvent
import com.dalrotia.client.ext.NO_TOP_LIMIT
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneShopVipMoreProductBinding
import com.dalrotia.client.databinding.ItemVipShopProductListBinding
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.decreaseQuantity
import com.dalrotia.client.ext.gotoPayActivity
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.ui.module_shop.popup.BusinessCountRulePopup
import com.dalrotia.client.ui.module_shop.popup.BusinessOrderPopup
import com.dalrotia.client.ui.module_shop.popup.BusinessProductCartPopup
import com.dalrotia.client.ui.module_shop.popup.BusinessProductSelectRulePopup
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view (product list, SKU list and loading callbacks), as the address and
 * pickup listener handed to BusinessOrderPopup, and as the refresh and load-more listener of srl.
 */
class OneNewsOneShopBusinessMoreProductActivity : BaseActivity<OneNewsOneShopBusinessMoreProductPresenter,
        ActivityOneShopVipMoreProductBinding>(), OneNewsOneShopBusinessMoreProductView,SelectPickupAndAddressListener,
    OnRefreshLoadMoreListener {
    /**
     * Read from the intent; it is converted with toInt() when cart requests are built, so it must
     * be numeric or those calls throw.
     */
    var shopId: String? = ""
    private var categoryName: String? = ""
    /**
     * Category whose products are requested; 0 when the intent carries no category_id.
     */
    private var mCategoryId: Int? = 0
    /**
     * Receive-way key the screen was opened with; getOrder looks it up in receiveWayMap and copies
     * it into curReceiveWay.
     */
    private var curReceiveWayText: String? = ""

    /**
     * Starts from the intent and is replaced by the category of each draft getOrder prepares; it
     * is sent back in updateGenerateConfirmOrder.
     */
    private var category: String? = ""
    /**
     * These three fields and mShopName are only passed on to BusinessOrderPopup, and the shop name
     * also to UserPwdPopup.
     */
    private var shopReceiveWay: String? = ""
    private var shopAddress: String? = ""
    private var shopPhone: String? = ""

    private var mShopName: String? = ""

    /**
     * Cart handed in by the opening screen; when present it becomes mCartListEntity, so both refer
     * to the same object.
     */
    private var list: CartListEntity? =null

    /**
     * Local cart that every row, the badge, the popups and the server sync read; it starts empty
     * unless initVariable adopts the passed-in cart.
     */
    var mCartListEntity = CartListEntity()

    /**
     * Maps a receive-way key to the value sent to the server; it is looked up with
     * curReceiveWayText or curReceiveWay.
     */
    private var receiveWayMap: HashMap<String, String>?=null
    override fun initVariable() {
        shopId = intent.getStringExtra("shop_id")
        categoryName=intent.getStringExtra("category_name")
        mCategoryId=intent.getIntExtra("category_id", 0)
        list = intent.getParcelableExtra("cart_list")

        // The extra must be present: if it is missing, this non-null cast throws during
        // initVariable.
        receiveWayMap = intent.getSerializableExtra("receiveWayMap") as HashMap<String, String>
        curReceiveWayText = intent.getStringExtra("curReceiveWayText")

        category = intent.getStringExtra("category")
        shopReceiveWay = intent.getStringExtra("shopReceiveWay")
        shopAddress = intent.getStringExtra("shopAddress")
        shopPhone = intent.getStringExtra("shopPhone")
        mShopName = intent.getStringExtra("mShopName")
        list?.let {
            mCartListEntity = it
        }
    }

    override fun initView() {
        binding.root.background = ColorDrawable(Color.parseColor("#EFEFEF"))
        binding.srl.setOnRefreshLoadMoreListener(this)
        binding.rvList.adapter=mAdapter
        binding.buy.isVisible=true
        binding.shopName.text=categoryName
        // Opens the cart popup on the current cart list; refreshPage disables this icon while the
        // cart is empty.
        binding.carImage.clickNoRepeat {
            XPopup.Builder(this@OneNewsOneShopBusinessMoreProductActivity)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    BusinessProductCartPopup(this@OneNewsOneShopBusinessMoreProductActivity, this.shopId?:"", mCartListEntity.cartList)
                )
                .show()

        }
        binding.buy.clickNoRepeat {
            // An empty cart is refused here, so generateConfirmOrder is never asked for a draft
            // with no items.
            if(mCartListEntity.cartList.isEmpty()){
                ToastUtils.showShort("购物车为空")
                return@clickNoRepeat
            }
            getOrder()
        }
    }

    /**
     * All products loaded so far across pages; the adapter is given this list after each page.
     */
    private var circleTree= arrayListOf<ShopProductEntity>()

    /**
     * Redraws the cart bar from mCartListEntity and rebinds every row so each one recomputes its
     * quantity from the cart.
     */
    private fun refreshPage(refresh: Boolean){
        if(mCartListEntity.cartList.size>0){
            binding.carImage.setImageResource(R.drawable.car_full)
            binding.num.isVisible=true

            // The badge counts items, not entries: two entries with quantities 2 and 3 show 5.
            var num=0
            mCartListEntity.cartList.forEach {
                num+=it.quantity
            }

            binding.num.text=num.toString()

            binding.carImage.isEnabled=true

            binding.price.text=mCartListEntity.cartList.calculateTotalAmount()
        }else{
            binding.carImage.setImageResource(R.drawable.car_empty)
            binding.num.isVisible=false
            binding.price.text="0"

            // Disabled so the cart popup cannot be opened from the icon while the cart is empty.
            binding.carImage.isEnabled=false
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Binds one product row; its quantity is derived from the cart on every bind rather than kept
     * on the product.
     */
    private val mAdapter = object :BindingQuickAdapter<ShopProductEntity, ItemVipShopProductListBinding>(){
        override fun convert(holder: BindingHolder<ItemVipShopProductListBinding>, item: ShopProductEntity) {
            val binding=holder.binding
            // Products with a productAttributeCategoryId are bought through the spec popup, so
            // they show no minimum or limit labels.
            if(item.productAttributeCategoryId!=null){
                binding.startBuy.isVisible=false
                binding.limitBuy.isVisible=false
            }else {
                // A minimum of 1 needs no label; for example, bottomLimit 3 shows the
                // minimum-purchase label with 3.
                if (item.bottomLimit> 1) {
                    binding.startBuy.isVisible=true
                    binding.startBuy.text = "【${item.bottomLimit}件起购】"
                } else {
                    binding.startBuy.isVisible=false
                }

                // A topLimit at or above NO_TOP_LIMIT counts as unlimited and hides the limit
                // label.
                if (item.topLimit < NO_TOP_LIMIT) {
                    binding.limitBuy.isVisible=true
                    binding.limitBuy.text = "【限购${item.topLimit}件】"
                } else {
                    binding.limitBuy.isVisible=false
                }
            }

            // Sums every cart entry of this product across SKUs: entries of product 7 with
            // quantities 1 and 2 give 3.
            var num=0
            if(mCartListEntity.cartList.isNotEmpty()){
                mCartListEntity.cartList.forEach {
                    if(it.productId!=null && it.productId==item.id){
                        num+=it.quantity
                    }
                }
            }
            // Written back so the step buttons below start from the cart's count.
            item.quantity=num

            if (num>0){
                binding.addLayout.isVisible=true
                binding.selectLayout.isVisible=false

                binding.productSub.isVisible=true
                binding.productNum.isVisible=true
                binding.productNum.text = item.quantity.toString()
            }else{
                // With nothing in the cart, a plain product keeps the step layout but hides minus
                // and count with isInvisible, which keeps their space in the layout.
                if(item.productAttributeCategoryId==null){
                    binding.addLayout.isVisible=true
                    binding.selectLayout.isVisible=false

                    binding.productSub.isInvisible=true
                    binding.productNum.isInvisible=true
                }else{
                    // Spec products show the select button until one of their SKUs is in the cart.
                    binding.selectLayout.isVisible=true
                    binding.addLayout.isVisible=false
                }
            }

            GlideEngine.getInstance().loadRoundedPhoto(this@OneNewsOneShopBusinessMoreProductActivity, item.pic?:"", binding.image, 10)
            binding.productName.text=item.name
            binding.oldPrice.text=item.originalPrice
            binding.price.text=item.price
            binding.sale.text="销量${item.sale}"

            binding.selectLayout.clickNoRepeat {
                // The spec popup needs the product's SKUs: getShopProductSkuList opens it with them.
                mPresenter?.getShopProductSkuList(item)
            }
            binding.image.clickNoRepeat {

            }
            binding.productName.clickNoRepeat {

            }
            binding.productSub.clickNoRepeat {
                // decreaseQuantity returns an error message when the step is refused; in that case
                // only a toast shows and nothing is sent.
                val result = item.decreaseQuantity()
                if(result.errorMessage==null){
                    showPopupLoading()
                    binding.productNum.text = item.quantity.toString()
                    // The label changes before the server answers; a missing item.id is sent as 0.
                    mPresenter?.setBusinessDeleteCart(shopId, item.id?:0)
                }else{
                    ToastUtils.showShort(result.errorMessage)
                }
            }
            // Tapping the count opens BusinessCountRulePopup with the current quantity and the
            // product name.
            binding.productNum.clickNoRepeat {
                XPopup.Builder(this@OneNewsOneShopBusinessMoreProductActivity)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        BusinessCountRulePopup(this@OneNewsOneShopBusinessMoreProductActivity, item.quantity,item.name?:"")
                    )
                    .show()
            }
            binding.productAdd.clickNoRepeat {
                val result = item.increaseQuantity()
                if(result.errorMessage==null){
                    showPopupLoading()
                    binding.productNum.text = item.quantity.toString()
                    // Each tap sends one item of this product with its skuStock code and id;
                    // shopId must be numeric for toInt().
                    mPresenter?.addCart(shopId,AddCartEntity(shopId?.toInt()?:0,"365",item.id?:0,1,item.skuStock?.productSkuCode,item.skuStock?.id,null))
                }else{
                    ToastUtils.showShort(result.errorMessage)
                }
            }
        }
    }
    /**
     * Requests the first page of the category without the receive way that onRefresh and
     * onLoadMore pass.
     */
    override fun loadData() {
        showPopupLoading()
        mPresenter?.getShopProductList(mCategoryId)
    }

    /**
     * Called back by the presenter after getShopProductSkuList; opens the spec popup with the
     * product's attributes and SKUs, with missing ids defaulting to 0 and missing text to empty.
     */
    override fun getShopProductSkuList(product: ShopProductEntity, data: ArrayList<SkuStockListEntity>) {
        XPopup.Builder(this@OneNewsOneShopBusinessMoreProductActivity)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(BusinessProductSelectRulePopup(this@OneNewsOneShopBusinessMoreProductActivity,
                product.id?:0,product.coinId?:"",product.productCategoryId?:0, product.name?:"",product.productAttributeList?: arrayListOf(),data))
            .show()
    }

    /**
     * Merges a page into circleTree: a refresh replaces the list and a load more appends to it.
     */
    override fun getShopProductList(isLoadMore:Boolean,data: ArrayList<ShopProductEntity>) {
        // The matching srl state is finished first, whatever the page holds.
        if(isLoadMore){
            binding.srl.finishLoadMore()
        }else{
            binding.srl.finishRefresh()
        }

        if(data.isNotEmpty()){
            if(isLoadMore){
                // A short page ends paging: with a page size of 20, a load more that returns 12
                // products is appended and srl is told there is no more data.
                if (data.size < AppInfoUtils.getAppPageSize()) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            }else{
                circleTree.clear()
            }
            circleTree.addAll(data)
            mAdapter.setList(circleTree)
            // Rows are rebound against the cart so their counts match.
            refreshPage(true)
        }else{
            // An empty first page clears the list and shows the empty layout; an empty later page
            // only ends paging.
            if(!isLoadMore) {
                circleTree.clear()
                mAdapter.setList(circleTree)

                mAdapter.setEmptyView(R.layout._loading_store_layout_empty)
            }else{
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh and load more both pass the receive way chosen during checkout; load more also
        // passes true.
        mPresenter?.getShopProductList(mCategoryId,curReceiveWay)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.getShopProductList(mCategoryId,curReceiveWay, true)
    }

    /**
     * Asks the server for a confirm-order draft covering the whole cart under the opening receive
     * way, then resets the checkout fields to that draft and opens BusinessOrderPopup with this
     * screen as its address and pickup listener.
     */
    private fun getOrder() {
        showPopupLoading()
        mPresenter?.generateConfirmOrder(shopId?:"",receiveWayMap!![curReceiveWayText],mCartListEntity.cartList) { data ->
            if (data.code == 0) {
                data.data?.let {
                    it.umsMemberReceiveAddress?.let { adress ->
                        curAddressId=adress.id
                    }

                    if(!it.availVirtualCoinList.isNullOrEmpty()){
                        isUseCoin=1
                    }else{
                        isUseCoin=0
                    }

                    // From here the checkout state is reset for the new draft: the note, pickup
                    // point and pickup day and time are cleared, the address comes from the
                    // draft's receive address or 0, and coins are on only when the draft lists
                    // any.
                    this.category = it.category
                    // Later draft updates and the final generateOrder use this id.
                    orderId=it.id
                    // Receive-way change events are compared against this text, so an event that
                    // carries the same text sends nothing.
                    curReceiveWay=curReceiveWayText?:""

                    curNote=""
                    curAddressId=it.umsMemberReceiveAddress?.id ?: 0
                    curPickupPointId=0
                    isUseCoin=if (it.availVirtualCoinList.isNullOrEmpty()) 0 else 1
                    pickupTime=""
                    pickupDay=""

                    XPopup.Builder(this@OneNewsOneShopBusinessMoreProductActivity)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(BusinessOrderPopup(this@OneNewsOneShopBusinessMoreProductActivity,this.shopId?:"",mShopName
                            ?:"" ,this.shopAddress?:"",this.shopPhone?:"",
                            this.receiveWayMap!![curReceiveWayText]?:"",this.shopReceiveWay?:"", it,this))
                        .show()
                }
            } else {
                ToastUtils.showShort(data.message)
            }
        }
    }

    /**
     * 0 until getOrder's draft arrives; replaced by the created order's id after
     * BusinessConfirmOrderEvent.
     */
    var orderId=0

    @Subscribe
    fun onMessage(event: BusinessUpdateCartEvent) {
        var gotoInsert=true

        if(mCartListEntity.cartList.isEmpty()){
            mCartListEntity.cartList.add(event.mAddCartEntity)
        }else{
            mCartListEntity.cartList.forEach {
                if (it.productId == event.mAddCartEntity.productId) {
                    if (it.productSkuId == null) {
                        // The check runs on the entry's current quantity against its stock,
                        // bottomless flag and limits; if it fails, a toast shows, the entry keeps
                        // its quantity and the event is still not inserted.
                        val result = it.quantity.increaseQuantity(it.stock,it.isBottomless==1,
                            it.bottomLimit,it.topLimit)
                        if(result.errorMessage==null){
                            it.quantity = event.mAddCartEntity.quantity
                        }else{
                            ToastUtils.showShort(result.errorMessage)
                        }
                        gotoInsert=false
                    } else if (it.productSkuId == event.mAddCartEntity.productSkuId) {
                        val result = it.quantity.increaseQuantity(it.stock,it.isBottomless==1,
                            it.bottomLimit,it.topLimit)
                        if(result.errorMessage==null){
                            it.quantity = event.mAddCartEntity.quantity
                        }else{
                            ToastUtils.showShort(result.errorMessage)
                        }
                        gotoInsert=false
                    }
                }
            }
            if(gotoInsert){
                mCartListEntity.cartList.add(event.mAddCartEntity)
            }
        }

        // Only a visible screen pushes the cart to the server; a stopped one changes its local
        // copy only.
        if(!isOut){
            updateCart()
        }

        // Rows and the bar are redrawn even when the change was refused.
        refreshPage(event.mAddCartEntity.isRefresh)
    }

    @Subscribe
    fun onMessage(event: BusinessAddCartEvent) {
        var gotoInsert=true

        if(mCartListEntity.cartList.isEmpty()){
            mCartListEntity.cartList.add(event.mAddCartEntity)
        }else{
            mCartListEntity.cartList.forEach {
                if (it.productId == event.mAddCartEntity.productId) {
                    if (it.productSkuId == null) {
                        val result = it.quantity.increaseQuantity(it.stock,it.isBottomless==1,
                            it.bottomLimit,it.topLimit)
                        if(result.errorMessage==null){
                            it.quantity = event.mAddCartEntity.quantity
                        }else{
                            ToastUtils.showShort(result.errorMessage)
                        }
                        gotoInsert=false
                    } else if (it.productSkuId == event.mAddCartEntity.productSkuId) {
                        val result = it.quantity.increaseQuantity(it.stock,it.isBottomless==1,
                            it.bottomLimit,it.topLimit)
                        if(result.errorMessage==null){
                            it.quantity += event.mAddCartEntity.quantity
                        }else{
                            ToastUtils.showShort(result.errorMessage)
                        }
                        gotoInsert=false
                    }
                }
            }
            if(gotoInsert){
                mCartListEntity.cartList.add(event.mAddCartEntity)
            }
        }

        if(!isOut){
            updateCart()
        }

        refreshPage(event.mAddCartEntity.isRefresh)
    }

    @Subscribe
    fun onMessage(event: BusinessDeleteCartEvent) {
        event.mAddCartEntity.productId?.let {
            // An entry without a SKU matches on product alone, otherwise the SKU must match too
            mCartListEntity.cartList.removeAll { cart ->
                cart.productId==it &&
                    (cart.productSkuId==null || cart.productSkuId==event.mAddCartEntity.productSkuId)
            }
        }


        if(!isOut){
            updateCart()
        }

        refreshPage(event.mAddCartEntity.isRefresh)
    }

    /**
     * Sends the whole local cart as the server's cart state, one SendAddCartEntity per entry with
     * its quantity, SKU and form data; an empty cart is cleared with clearCart instead. Success is
     * silent and a non-zero code only shows a toast, so the local cart is not rolled back.
     */
    private fun updateCart(){
        if(mCartListEntity.cartList.size>0){
            val productList = arrayListOf<SendAddCartEntity>()
            mCartListEntity.cartList.forEach {
                productList.add(SendAddCartEntity(this.shopId?.toInt()?:0,"365",it.productId, it.quantity, it.productSkuCode,
                    productSkuId = it.productSkuId, formData = it.formData))
            }
            mPresenter?.addCart(shopId,productList) { data ->
                if (data.code != 0) {
                    ToastUtils.showShort(data.message)
                }
            }
        }else{
            mPresenter?.clearCart(shopId) { data ->
                if (data.code != 0) {
                    ToastUtils.showShort(data.message)
                }
            }
        }
    }

    @Subscribe
    fun onMessage(event: BusinessShowCartEvent) {
        if(!isOut) {
            XPopup.Builder(this@OneNewsOneShopBusinessMoreProductActivity)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    BusinessProductCartPopup(this@OneNewsOneShopBusinessMoreProductActivity, this.shopId?:"",mCartListEntity.cartList)
                )
                .show()
        }
    }

    @Subscribe
    fun onMessage(event: BusinessClearCartEvent) {
        // The loading popup shows only for a refreshing clear on a visible screen;
        // BusinessConfirmOrderEvent posts this event with false to clear the cart without it.
        if(event.isRefresh&&!isOut)  {
            showPopupLoading()
        }
        if(!isOut) {
            mPresenter?.clearCart(shopId) { data ->
                if (data.code != 0) {
                    ToastUtils.showShort(data.message)
                }
            }
        }
        // The local cart is emptied even while the screen is stopped, when no server clear is
        // sent.
        mCartListEntity.cartList= arrayListOf()

        refreshPage(true)
    }

    @Subscribe
    fun onMessage(event: BusinessClearLocalCartEvent) {
        // Empties only the local cart and sends no request, whether or not the screen is visible.
        mCartListEntity.cartList= arrayListOf()

        refreshPage(true)
    }

    @Subscribe
    fun onMessage(event: BusinessCartBuyEvent) {
        if(!isOut) {
            getOrder()
        }
    }

    /**
     * Order note sent with draft updates; getOrder clears it.
     */
    private var curNote: String?=""
    @Subscribe
    fun onMessage(event: BusinessChangeNoteEvent) {
        if(!isOut) {
            // An unchanged note sends no update request.
            if (curNote != event.note) {
                curNote = event.note
                updateGenerateConfirmOrder()
            }
        }
    }

    /**
     * Address and pickup point chosen for the draft; getOrder resets them and the listener methods
     * below change them.
     */
    private var curAddressId=0
    private var curPickupPointId=0

    /**
     * Receive-way key used for draft updates, the final order and list refreshes; empty until
     * getOrder copies curReceiveWayText or a change event sets it.
     */
    private var curReceiveWay: String?=""
    @Subscribe
    fun onMessage(event: BusinessChangeReceiveWayEvent) {
        if(!isOut) {
            if (curReceiveWay != event.mReceiveWay) {
                curReceiveWay = event.mReceiveWay
                updateGenerateConfirmOrder()
            }
        }
    }

    /**
     * 1 uses the draft's virtual coins and 0 does not; getOrder sets it from whether the draft
     * offers any.
     */
    private var isUseCoin=1
    @Subscribe
    fun onMessage(event: BusinessChangeVirtualCoinEvent) {
        if(!isOut) {
            // Unlike the other choice events, this one has no equality check, so every coin event
            // resends the draft.
            if (event.isUse) {
                isUseCoin = 1
            } else {
                isUseCoin = 0
            }

            updateGenerateConfirmOrder()
        }
    }

    private var pickupTime: String?=""
    private var pickupDay: String?=""
    @Subscribe
    fun onMessage(event: BusinessConfirmOrderEvent) {
        if(!isOut) {
            showPopupLoading()
            mPresenter?.generateOrder(
                orderId,
                this.shopId,
                this.receiveWayMap!![curReceiveWay]
            ) { data ->
                val order = data.order
                order?.let {
                    // Posted with false, so the clear-cart handler empties the cart without a
                    // loading popup.
                    EventBus.getDefault().post(BusinessClearCartEvent(false))

                    orderId = order.id

                    // payAmount must be present or the !! throws; an amount above 0, such as
                    // 12.50, is passed as a string to gotoPayActivity together with orderSn, or an
                    // empty string when orderSn is missing.
                    if (order.payAmount!! > BigDecimal(0)) {
                        gotoPayActivity(order.payAmount.toString(), order.orderSn ?: "")
                    } else {
                        // Nothing left to pay: confirm with the user's password instead
                        XPopup.Builder(this@OneNewsOneShopBusinessMoreProductActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                UserPwdPopup(
                                    this@OneNewsOneShopBusinessMoreProductActivity,
                                    this.mShopName ?: "",
                                    "",
                                    true,
                                    order.payMethodAndAmount?:"",
                                    pwdListenerFor(this@OneNewsOneShopBusinessMoreProductActivity)
                                )
                            )
                            .show()
                    }
                }
            }
        }
    }
    @Subscribe
    fun onMessage(event: BusinessSelectPickupPointTimeEvent) {
        if(!isOut) {
            if (pickupDay != event.date || pickupTime != event.time) {
                pickupDay = event.date
                pickupTime = event.time

                updateGenerateConfirmOrder()
            }
        }
    }

    /**
     * Resends every checkout field with the current cart so the draft named by orderId is
     * recalculated, so it relies on getOrder having run first; before that, orderId is 0. Both
     * result callbacks are empty, so nothing here reacts to the answer.
     */
    private fun updateGenerateConfirmOrder() {
        // Before any receive-way change, the text the screen was opened with is used. A text
        // that is no map key sends an empty receive way.
        if (curReceiveWay.isNullOrEmpty()) {
            curReceiveWay = curReceiveWayText ?: ""
        }
        showPopupLoading()
        mPresenter?.updateGenerateConfirmOrder(
            orderId,
            this.shopId ?: "",
            this.category ?: "",
            this.curAddressId,
            this.curPickupPointId,
            this.pickupDay,
            this.pickupTime,
            this.curNote,
            receiveWayMap!![curReceiveWay] ?: "",
            isUseCoin,
            mCartListEntity.cartList,
            { },
            { }
        )
    }

    /**
     * Shows the loading popup from asLoading; dissMissLoad hides the same popup.
     */
    fun showPopupLoading() {
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    /**
     * Listener callback for an address choice; the draft is resent only for a different address
     * id.
     */
    override fun onSelectAddress(mShopAddressEntity: ShopAddressEntity) {
        if(curAddressId!=mShopAddressEntity.id){
            curAddressId=mShopAddressEntity.id
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Listener callback for a pickup-point choice; the draft is resent only for a different point
     * id.
     */
    override fun onSelectPickup(mSelfPickupEntity: SelfPickupEntity) {
        if(curPickupPointId!=mSelfPickupEntity.id){
            curPickupPointId=mSelfPickupEntity.id
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(event: UpdateGenerateConfirmOrderEvent) {
        if(!isOut) {
            updateGenerateConfirmOrder()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * True from onStop until the next onResume; while it is true, the event handlers change only
     * the local cart and send no requests or popups.
     */
    private var isOut=false
    override fun onStop() {
        super.onStop()
        isOut=true
    }
    /**
     * Clears the flag so events act fully again once the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        if(isOut) {
            isOut=false
        }
    }

}
