/*
 * Shows a shop's products for one VIP package, keeps a local cart in step with the server, and
 * runs checkout through confirm-order, order and payment steps. Product pages reach
 * getShopProductList, go into circleTree and the adapter, and also start a one-time server cart
 * load. Cart changes come as EventBus events or row clicks. Each one changes cartList, pushes the
 * whole cart to the server through updateCart and redraws through refreshPage. Checkout choices
 * (orderId, category, receive way, note, address, pickup point and time, coin use) live in fields
 * shared by the handlers and are resent together by updateGenerateConfirmOrder. The isOut flag is
 * set in onStop and cleared in onResume, and while it is set the handlers skip server calls and
 * popups.
 */
package com.dalrotia.client.ui.module_shop.ui.vip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartEvent
import com.brineno.guanhuaiclient.entity.CartBuyEvent
import com.brineno.guanhuaiclient.entity.ChangeNoteEvent
import com.brineno.guanhuaiclient.entity.ChangeReceiveWayEvent
import com.brineno.guanhuaiclient.entity.ChangeVirtualCoinEvent
import com.brineno.guanhuaiclient.entity.ClearCartEvent
import com.brineno.guanhuaiclient.entity.ClearLocalCartEvent
import com.brineno.guanhuaiclient.entity.ConfirmOrderEvent
import com.brineno.guanhuaiclient.entity.DeleteCartEvent
import com.brineno.guanhuaiclient.entity.SelectPickupPointTimeEvent
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.ShowCartEvent
import com.brineno.guanhuaiclient.entity.SimpleShopUserPackageVo
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UpdateCartEvent
import com.brineno.guanhuaiclient.entity.UpdateGenerateConfirmOrderEvent
import com.dalrotia.client.ext.NO_TOP_LIMIT
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneShopVipProductListBinding
import com.dalrotia.client.databinding.ItemVipShopProductListBinding
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.gotoPayActivity
import com.dalrotia.client.ext.gotoProductDetailActivity
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.ext.getReceiveWayName
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.listener.PwdListener
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.ui.module_shop.popup.OrderPopup
import com.dalrotia.client.ui.module_shop.popup.ProductCartPopup
import com.dalrotia.client.ui.module_shop.popup.ProductSelectRulePopup
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.TimeUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the presenter's view and as the refresh layout's listener. It is also the address and
 * pickup listener that getOrder hands to OrderPopup as its last argument.
 */
class OneNewsOneShopVipProductListActivity :
    BaseActivity<OneNewsOneShopVipProductListPresenter, ActivityOneShopVipProductListBinding>(),
    OneNewsOneShopVipProductListView, OnRefreshLoadMoreListener,
    SelectPickupAndAddressListener {
    /**
     * Package the list is shown for, and it fills the header in initView. Its userPackageId goes
     * into every product, cart and order request. When it is null, requests send 0, or the string
     * "null" where toString() is applied.
     */
    var mSimpleShopUserPackageVo: SimpleShopUserPackageVo? = null
    /**
     * Id of the confirm order from generateConfirmOrder, replaced by the created order's id in the
     * ConfirmOrderEvent handler. It is used by updateGenerateConfirmOrder, generateOrder and
     * payByPwd.
     */
    var orderId = 0

    /**
     * Reads the shop and package from the launching intent. A missing extra leaves the field null,
     * and later calls replace that null with "" or 0.
     */
    override fun initVariable() {
        shopId = intent.getStringExtra("shop_id")
        mShopName = intent.getStringExtra("mShopName")
        shopAddress = intent.getStringExtra("shopAddress")
        shopPhone = intent.getStringExtra("shopPhone")
        shopReceiveWay = intent.getStringExtra("shopReceiveWay")
        mSimpleShopUserPackageVo =
            intent.getParcelableExtra<SimpleShopUserPackageVo>("mSimpleShopUserPackageVo")
    }

    var shopId: String? = ""
    /**
     * Display name of the default receive way, taken from the first code in shopReceiveWay.
     * updateGenerateConfirmOrder falls back to it when curReceiveWay is empty.
     */
    private var curReceiveWayText = ""
    /**
     * Receive-way codes from the intent, comma-separated when there is more than one.
     */
    private var shopReceiveWay: String? = ""
    /**
     * Maps display name to code. Every request that carries a receive way looks its code up here,
     * so any name used as a key must match what getReceiveWayName returned.
     */
    private val receiveWayMap = HashMap<String, String>()
    /**
     * Order category returned by generateConfirmOrder and sent back with every confirm-order
     * update.
     */
    private var category: String? = ""
    private var mShopName: String? = ""
    private var shopAddress: String? = ""
    private var shopPhone: String? = ""

    override fun initView() {
        binding.root.background = ColorDrawable(Color.parseColor("#EFEFEF"))
        binding.srl.setOnRefreshLoadMoreListener(this)
        binding.rvList.adapter = mAdapter

        // The popup gets the cartList object that exists when it opens.
        binding.carImage.clickNoRepeat {
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(ProductCartPopup(this, shopId ?: "", cartList))
                .show()
        }
        // Checkout only starts when the local cart has at least one entry.
        binding.buy.clickNoRepeat {
            if (cartList.isEmpty()) {
                ToastUtils.showShort("购物车为空")
                return@clickNoRepeat
            }
            getOrder()
        }


        mSimpleShopUserPackageVo?.let {
            binding.userName.text = LoginUtils.userSname
            // The expiry string is turned into a timestamp and formatted again. If that throws,
            // the raw value is shown instead.
            try {
                if (it.expirTime != null) {
                    binding.time.text =
                        "到期时间：" + TimeUtils.getInstance()
                            .timeStamp2DateStr(TimeUtils.getInstance().dateStr2timeStamp(it.expirTime))
                }
            } catch (e: Exception) {
                binding.time.text = "到期时间：" + it.expirTime
            }
            binding.vipName.text = "套餐类型：" + it.name
            binding.left.text = "本周剩余：" + it.leftNum + "斤"
            binding.leftTimes.text = "本周配送剩余：" + it.weekLeftTimes + "次"
        }

        // Map each display name of the shop's receive ways to its code; the first one is the default
        shopReceiveWay?.let {
            // With "a,b", both codes are mapped and the name of "a" becomes the default. If two
            // codes give the same name, the later code wins in the map.
            if (it.contains(",")) {
                it.split(",").forEachIndexed { index, technicianId ->
                    val key = getReceiveWayName(technicianId)
                    receiveWayMap[key] = technicianId
                    if (index == 0) curReceiveWayText = key
                }
            } else {
                val key = getReceiveWayName(it)
                receiveWayMap[key] = it
                curReceiveWayText = key
            }
        }

    }


    /**
     * Products currently in the list. A first-page response replaces it and a load-more response
     * appends to it.
     */
    private val circleTree = ArrayList<ShopProductEntity>()

    /**
     * Redraws the cart bar from cartList. The badge is the sum of quantities (entries of 2 and 3
     * show 5), the price comes from calculateTotalAmount, and an empty cart disables the cart
     * icon. Every row is rebound as well, because each row works out its count from cartList.
     */
    private fun refreshPage(isRefresh: Boolean) {
        if (cartList.size > 0) {
            binding.carImage.setImageResource(R.drawable.car_full)
            binding.num.visibility = View.VISIBLE
            var allNum = 0
            cartList.forEach {
                allNum += it.quantity
            }
            binding.num.text = allNum.toString()
            binding.carImage.isEnabled = true
            binding.price.text = cartList.calculateTotalAmount()
        } else {
            binding.carImage.setImageResource(R.drawable.car_empty)
            binding.num.visibility = View.GONE
            binding.price.text = "0"
            binding.carImage.isEnabled = false
        }
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Shows the loading popup and requests the first page of package products for this shop.
     */
    override fun loadData() {
        showPopupLoading()
        mPresenter?.queryPackageProductCondition(
            shopId ?: "",
            mSimpleShopUserPackageVo?.userPackageId ?: 0
        )
    }

    /**
     * Merges an entry into cartList. A stored entry with the same productId matches when it has no
     * SKU or has the same SKU. Its current quantity is checked with increaseQuantity against
     * stock, the bottomless flag and the limits, and if no error comes back the event's quantity
     * replaces it. Without a match the event's entry is added. The local list changes even when
     * stopped, but the server is synced only while not stopped.
     */
    @Subscribe
    fun onMessage(event: UpdateCartEvent) {
        if (cartList.isEmpty()) {
            cartList.add(event.mAddCartEntity)
        } else {
            // forEach keeps going after a match, so every matching entry gets the same treatment.
            var isNew = true
            cartList.forEach {
                if (it.productId == event.mAddCartEntity.productId) {
                    if (it.productSkuId == null) {
                        isNew = false
                        val result =
                            it.quantity.increaseQuantity(
                                it.stock,
                                it.isBottomless == 1,
                                it.bottomLimit,
                                it.topLimit
                            )
                        if (result.errorMessage == null) {
                            it.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    } else if (it.productSkuId == event.mAddCartEntity.productSkuId) {
                        isNew = false
                        val result =
                            it.quantity.increaseQuantity(
                                it.stock,
                                it.isBottomless == 1,
                                it.bottomLimit,
                                it.topLimit
                            )
                        if (result.errorMessage == null) {
                            it.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    }
                }
            }
            if (isNew) {
                cartList.add(event.mAddCartEntity)
            }
        }
        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)
    }

    /**
     * Replaces the server cart with the whole local cart in one addCart call, or clears it when
     * the local cart is empty. shopId must parse as an Int (null becomes 0), or toInt throws.
     */
    private fun updateCart() {
        if (cartList.size > 0) {
            val mAddCart = ArrayList<SendAddCartEntity>()
            cartList.forEach {
                mAddCart.add(
                    SendAddCartEntity(
                        (shopId ?: "0").toInt(),
                        "365",
                        it.productId, it.quantity, it.productSkuCode, mSimpleShopUserPackageVo?.userPackageId.toString(),
                        it.productSkuId,
                        it.formData
                    )
                )
            }
            mPresenter?.addCart(shopId, mAddCart) {}
        } else {
            mPresenter?.clearCart(shopId, mSimpleShopUserPackageVo?.userPackageId.toString()) {}
        }

    }

    /**
     * Matches entries like the UpdateCartEvent handler. Here a matching SKU entry adds the event's
     * quantity (stored 2 plus event 3 gives 5), while an entry without a SKU still takes the
     * event's quantity as it is.
     */
    @Subscribe
    fun onMessage(event: AddCartEvent) {
        if (cartList.isEmpty()) {
            cartList.add(event.mAddCartEntity)
        } else {
            var isNew = true
            cartList.forEach {
                if (it.productId == event.mAddCartEntity.productId) {
                    if (it.productSkuId == null) {
                        isNew = false
                        val result =
                            it.quantity.increaseQuantity(
                                it.stock,
                                it.isBottomless == 1,
                                it.bottomLimit,
                                it.topLimit
                            )
                        if (result.errorMessage == null) {
                            it.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    } else if (it.productSkuId == event.mAddCartEntity.productSkuId) {
                        isNew = false
                        val result =
                            it.quantity.increaseQuantity(
                                it.stock,
                                it.isBottomless == 1,
                                it.bottomLimit,
                                it.topLimit
                            )
                        if (result.errorMessage == null) {
                            it.quantity += event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    }
                }
            }
            if (isNew) {
                cartList.add(event.mAddCartEntity)
            }
        }
        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)
    }

    /**
     * Removes every entry of the product that has no SKU or has the event's SKU. With a null
     * productId nothing is removed, yet the cart is still synced and redrawn.
     */
    @Subscribe
    fun onMessage(event: DeleteCartEvent) {
        event.mAddCartEntity.productId?.let {
            cartList.removeAll { item ->
                item.productId == it &&
                    (item.productSkuId == null || item.productSkuId == event.mAddCartEntity.productSkuId)
            }
        }
        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)

    }

    /**
     * Only an instance that is not stopped opens the cart popup.
     */
    @Subscribe
    fun onMessage(event: ShowCartEvent) {
        if (!isOut)
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(ProductCartPopup(this, shopId ?: "", cartList))
                .show()
    }

    /**
     * The local cart is always emptied, but the loading popup and the server clear happen only
     * while not stopped. A new list is assigned instead of clearing the old one, so whatever still
     * holds the previous list, such as an open ProductCartPopup, keeps its entries.
     */
    @Subscribe
    fun onMessage(event: ClearCartEvent) {
        if (event.isRefresh) {
            if (!isOut)
                showPopupLoading()
        }
        if (!isOut)
            mPresenter?.clearCart(shopId, mSimpleShopUserPackageVo?.userPackageId.toString()) {}
        cartList = ArrayList<AddCartEntity>()
        refreshPage(true)
    }

    /**
     * Empties only the local cart, with no server call, and does so even when stopped.
     */
    @Subscribe
    fun onMessage(event: ClearLocalCartEvent) {
        cartList = ArrayList<AddCartEntity>()
        refreshPage(true)
    }

    @Subscribe
    fun onMessage(event: CartBuyEvent) {
        if (!isOut) {
            getOrder()
        }
    }

    /**
     * Lets loadCar act only once per activity instance, so later page responses do not reload the
     * server cart.
     */
    private var isLoadCar = false

    /**
     * Fetches the server cart for this shop and package. A non-empty result replaces cartList,
     * while an empty one keeps the local cart. refreshPage runs in both cases so the rows show the
     * counts.
     */
    private fun loadCar() {
        if (isLoadCar) {
            return
        }
        isLoadCar = true
        mPresenter?.getCartListByShop(
            shopId ?: "",
            mSimpleShopUserPackageVo?.userPackageId.toString()
        ) {
            if (it.size > 0) {
                cartList = it
            }
            refreshPage(true)
        }
    }

    /**
     * Handles a product page response. A first page replaces circleTree and a later page appends.
     * A later page that is shorter than appPageSize, or empty, ends paging, and an empty first
     * page shows the empty layout. For example, with a page size of 20 and 12 items on load-more,
     * the items are appended and no more data is flagged.
     */
    override fun getShopProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>) {
        loadCar()
        if (isLoadMore) {
            binding.srl.finishLoadMore()
        } else {
            binding.srl.finishRefresh()
        }
        if (data.isNotEmpty()) {
            if (isLoadMore) {
                if (data.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            } else {
                circleTree.clear()
            }
            circleTree.addAll(data)
            mAdapter.setList(circleTree)
        } else {
            if (!isLoadMore) {
                circleTree.clear()
                mAdapter.setList(circleTree)
                mAdapter.setEmptyView(R.layout._loading_layout_empty)
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Binds each row from the product and cartList. Row state is worked out again on every bind,
     * which is why refreshPage calls notifyDataSetChanged.
     */
    private val mAdapter =
        object :
            BindingQuickAdapter<ShopProductEntity, ItemVipShopProductListBinding>() {
            override fun convert(
                holder: BindingHolder<ItemVipShopProductListBinding>,
                item: ShopProductEntity
            ) {
                val binding = holder.binding
                // Sum over all cart entries of this product across SKUs. For example, SKU entries
                // of 1 and 2 show 3.
                var curNum = 0
                if (cartList.isNotEmpty()) {
                    cartList.forEach {
                        if (it.productId == item.id) {
                            curNum += it.quantity
                        }
                    }
                }
                // A product with productAttributeCategoryId is chosen by SKU. Its limit labels
                // stay hidden, and with nothing in the cart the select button takes the place of
                // the plus and minus controls.
                if (item.productAttributeCategoryId != null) {
                    binding.startBuy.visibility = View.GONE
                    binding.limitBuy.visibility = View.GONE
                } else {
                    if (item.bottomLimit > 1) {
                        binding.startBuy.visibility = View.VISIBLE
                        binding.startBuy.text = "【${item.bottomLimit}件起购】"
                    } else {
                        binding.startBuy.visibility = View.GONE
                    }
                    // NO_TOP_LIMIT marks a product without a cap, and any lower topLimit is shown
                    // as the cap.
                    if (item.topLimit < NO_TOP_LIMIT) {
                        binding.limitBuy.visibility = View.VISIBLE
                        binding.limitBuy.text = "【限购${item.topLimit}件】"
                    } else {
                        binding.limitBuy.visibility = View.GONE
                    }
                }
                // The product's quantity is overwritten with the cart sum on each bind. The minus
                // button below relies on this value.
                item.quantity = curNum
                if (curNum > 0) {
                    binding.addLayout.visibility = View.VISIBLE
                    binding.selectLayout.visibility = View.GONE
                    binding.productSub.visibility = View.VISIBLE
                    binding.productNum.visibility = View.VISIBLE
                    binding.productNum.text = item.quantity.toString()
                } else {
                    if (item.productAttributeCategoryId == null) {
                        binding.addLayout.visibility = View.VISIBLE
                        binding.selectLayout.visibility = View.GONE
                        binding.productSub.visibility = View.INVISIBLE
                        binding.productNum.visibility = View.INVISIBLE
                    } else {
                        binding.selectLayout.visibility = View.VISIBLE
                        binding.addLayout.visibility = View.GONE
                    }
                }

                GlideEngine.getInstance()
                    .loadRoundedPhoto(
                        this@OneNewsOneShopVipProductListActivity,
                        item.pic ?: "",
                        binding.image,
                        10
                    )
                binding.productName.text = item.name
                binding.oldPrice.text = item.originalPrice
                binding.price.text = item.price
                binding.sale.text = "销量" + item.sale
                // Requests this product's SKU stock list from the presenter.
                binding.selectLayout.clickNoRepeat {
                    mPresenter?.getShopProductSkuStockList(item.id.toString())
                }
                binding.image.clickNoRepeat {
                    gotoProductDetailActivity(
                        this@OneNewsOneShopVipProductListActivity,
                        item.id,
                        item.others
                    )
                }
                binding.productName.clickNoRepeat {
                    gotoProductDetailActivity(
                        this@OneNewsOneShopVipProductListActivity,
                        item.id,
                        item.others
                    )
                }
                binding.productSub.clickNoRepeat {
                    // Only the first cart entry of the product is changed.
                    val entry = cartList.firstOrNull { it.productId == item.id }
                    if (entry != null && item.quantity > 0) {
                        // A quantity at or below the minimum purchase drops straight to 0 instead
                        // of going below it. With bottomLimit 3, a quantity of 3 becomes 0 and 5
                        // becomes 4. With bottomLimit 0 or 1 the floor is 1, so 1 becomes 0.
                        item.quantity = if (item.quantity in 1..maxOf(item.bottomLimit, 1)) 0 else item.quantity - 1
                        entry.quantity = if (entry.quantity in 1..maxOf(item.bottomLimit, 1)) 0 else entry.quantity - 1
                        // An entry that reaches 0 is removed before syncing, so the synced cart no
                        // longer contains it.
                        if (entry.quantity <= 0) cartList.remove(entry)
                        if (!isOut) updateCart()
                        refreshPage(true)
                        binding.productNum.text = item.quantity.toString()
                    }
                }
                // Adds one unit to a product without SKU selection. An existing SKU-less entry is
                // checked with increaseQuantity, incremented locally, and sent to the presenter's
                // updateCart with its new total.
                binding.productAdd.clickNoRepeat {
                    var isExist = false
                    cartList.forEach {
                        if (it.productId == item.id) {
                            if (it.productSkuId == null) {
                                isExist = true
                                val result =
                                    it.quantity.increaseQuantity(
                                        it.stock,
                                        it.isBottomless == 1,
                                        it.bottomLimit,
                                        it.topLimit
                                    )
                                if (result.errorMessage == null) {
                                    it.quantity++
                                    if (!isOut)
                                        mPresenter?.updateCart(
                                            AddCartEntity(
                                                shopId,
                                                item.id,
                                                null,
                                                it.quantity,
                                                true
                                            )
                                        )
                                } else {
                                    ToastUtils.showShort(result.errorMessage)
                                }
                                // return@forEach only skips to the next entry and does not end the
                                // loop.
                                return@forEach
                            }
                        }
                    }
                    // When no SKU-less entry exists, a first unit is checked against the product's
                    // stock and limits and sent to the presenter with quantity 1. cartList itself
                    // is not changed in this branch.
                    if (!isExist) {
                        val result =
                            1.increaseQuantity(
                                item.stock,
                                item.isBottomless == 1,
                                item.bottomLimit,
                                item.topLimit
                            )
                        if (result.errorMessage == null) {
                            if (!isOut) mPresenter?.updateCart(
                                AddCartEntity(
                                    shopId,
                                    item.id,
                                    null,
                                    1,
                                    true
                                )
                            )
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    }
                }
            }

        }

    /**
     * Local cart shared by the handlers, the adapter and the popups. The clear and order handlers
     * assign a new list to it instead of clearing it.
     */
    var cartList = ArrayList<AddCartEntity>()

    /**
     * Asks the server to build a confirm order from cartList with the current receive-way code. On
     * code 0 it resets every checkout field, takes the id of the returned address, and turns coin
     * use on only when coins are available. It then opens OrderPopup with this activity as the
     * listener. Any other code shows the server message.
     */
    private fun getOrder() {
        showPopupLoading()
        mPresenter?.generateConfirmOrder(
            shopId ?: "",
            mSimpleShopUserPackageVo?.userPackageId.toString(),
            receiveWayMap[curReceiveWayText], cartList
        ) {
            when (it.code) {
                0 -> {
                    it.data?.let { data ->
                        orderId = data.id
                        category = data.category
                        // From here on, curReceiveWay holds a display name that later requests
                        // look up in receiveWayMap.
                        curReceiveWay = curReceiveWayText
                        curNote = ""
                        curAddressId = 0
                        curPickupPointId = 0
                        isUseCoin = 1
                        pickupTime = ""
                        pickupDay = ""
                        data.umsMemberReceiveAddress?.let { address ->
                            curAddressId = address.id
                        }
                        isUseCoin =
                            if (data.availVirtualCoinList?.isNotEmpty() == true) 1 else 0
                        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                            .asCustom(
                                OrderPopup(
                                    this,
                                    shopId ?: "",
                                    mShopName ?: "",
                                    shopAddress ?: "",
                                    shopPhone ?: "",
                                    receiveWayMap[curReceiveWayText] ?: "",
                                    shopReceiveWay ?: "",
                                    data, this
                                )
                            )
                            .show()
                    }
                }
                else -> {
                    ToastUtils.showShort(it.message)
                }
            }
        }
    }

    /**
     * Note and receive way are compared with incoming events, so an unchanged value sends no
     * request.
     */
    private var curNote = ""
    private var curReceiveWay = ""
    /**
     * 1 means use virtual coins and 0 means don't. The coin event resends even when the value is
     * unchanged.
     */
    private var isUseCoin = 1


    @Subscribe
    fun onMessage(event: ChangeNoteEvent) {
        if (!isOut && curNote != event.note) {
            curNote = event.note
            updateGenerateConfirmOrder()
        }
    }

    /**
     * mReceiveWay is stored as a display name, so it must be a key of receiveWayMap for requests
     * to carry a code.
     */
    @Subscribe
    fun onMessage(event: ChangeReceiveWayEvent) {
        if (!isOut)
            if (curReceiveWay != event.mReceiveWay) {
                curReceiveWay = event.mReceiveWay
                updateGenerateConfirmOrder()
            }
    }

    @Subscribe
    fun onMessage(event: ChangeVirtualCoinEvent) {
        if (!isOut) {
            if (event.isUse) {
                isUseCoin = 1
            } else {
                isUseCoin = 0
            }
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Creates the real order from the confirm order. When an order comes back, the local cart is
     * emptied and redrawn and orderId becomes the new order's id. A positive payAmount opens the
     * payment screen and a zero amount asks for the password. A null payAmount throws at !!.
     */
    @Subscribe
    fun onMessage(event: ConfirmOrderEvent) {
        if (!isOut) {
            showPopupLoading()
            mPresenter?.generateOrder(
                orderId,
                shopId,
                mSimpleShopUserPackageVo?.userPackageId.toString(),
                receiveWayMap[curReceiveWay]
            ) {
                it.order?.let { order ->
                    cartList = ArrayList()
                    refreshPage(true)
                    orderId = order.id
                    if (order.payAmount!!.compareTo(BigDecimal(0)) > 0) {
                        gotoPayActivity(order.payAmount.toString(), order.orderSn ?: "")
                    } else {
                        // Nothing left to pay online: confirm with the user's password instead
                        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .asCustom(
                                UserPwdPopup(
                                    this,
                                    mShopName ?: "",
                                    "",
                                    true,
                                    order.payMethodAndAmount ?: "",
                                    object : PwdListener {
                                        // Pays by password, using the orderId just set from the
                                        // created order.
                                        override fun onPwd(pwd: String) {
                                            showPopupLoading()
                                            mPresenter?.payByPwd(orderId, pwd)
                                        }
                                    }
                                )
                            )
                            .show()
                    }
                }

            }
        }
    }

    private var curAddressId = 0
    private var curPickupPointId = 0
    /**
     * Pickup day and time for self pickup, reset to empty by getOrder.
     */
    private var pickupTime: String? = ""
    private var pickupDay: String? = ""
    /**
     * True between onStop and onResume. While it is set, handlers still change the local cart but
     * skip server calls and popups.
     */
    private var isOut = false

    /**
     * Resends only when the day or the time differs from the stored pair.
     */
    @Subscribe
    fun onMessage(event: SelectPickupPointTimeEvent) {
        if (!isOut)
            if (pickupDay != event.date || pickupTime != event.time) {
                pickupDay = event.date
                pickupTime = event.time
                updateGenerateConfirmOrder()
            }
    }

    /**
     * Sends the full checkout state and the cart to refresh the confirm order. With no receive way
     * chosen yet, the default name is used. A name that is missing from receiveWayMap is sent as
     * an empty string.
     */
    private fun updateGenerateConfirmOrder() {
        if (curReceiveWay.isEmpty()) {
            curReceiveWay = curReceiveWayText
        }
        showPopupLoading()
        mPresenter?.updateGenerateConfirmOrder(
            orderId,
            shopId ?: "",
            mSimpleShopUserPackageVo?.userPackageId.toString(),
            category ?: "",
            curAddressId,
            curPickupPointId,
            pickupDay,
            pickupTime,
            curNote,
            receiveWayMap[curReceiveWay] ?: "",
            isUseCoin,
            cartList
        ) {}
    }

    private fun showPopupLoading() {
        asLoading.show()
    }

    /**
     * Hides the loading popup opened by showPopupLoading.
     */
    override fun dissMissLoad() {
        asLoading.dismiss()
    }


    /**
     * Address and pickup choices resend only when they change. Unlike the EventBus handlers, they
     * do not check isOut.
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
        if (!isOut)
            updateGenerateConfirmOrder()
    }

    /**
     * Opens the SKU picker with the product's attributes and stock list. Null fields fall back to
     * empty values or 0.
     */
    override fun getShopProductSkuList(
        product: ShopProductEntity,
        data: ArrayList<SkuStockListEntity>
    ) {
        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(
            ProductSelectRulePopup(
                this,
                product.id,
                product.coinId ?: "",
                product.productCategoryId ?: 0,
                product.name ?: "",
                product.productAttributeList ?: ArrayList(),
                data
            )
        )
            .show()
    }

    /**
     * Reloads the first page without showing the loading popup.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.queryPackageProductCondition(
            shopId ?: "",
            mSimpleShopUserPackageVo?.userPackageId ?: 0
        )
    }

    /**
     * Passing true asks for the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.queryPackageProductCondition(
            shopId ?: "",
            mSimpleShopUserPackageVo?.userPackageId ?: 0,
            true
        )
    }

    /**
     * From here until onResume, events change only local state.
     */
    override fun onStop() {
        super.onStop()
        isOut = true
    }

    override fun onResume() {
        super.onResume()
        if (isOut) {
            isOut = false
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }


}
