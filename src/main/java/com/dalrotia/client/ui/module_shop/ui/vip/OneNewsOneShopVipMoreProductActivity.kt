/*
 * Shows a paged list of one shop category's products with an in-page cart, and runs ordering from
 * that cart. The activity reads the shop, category, receive-way map and starting cart from its
 * intent, asks the presenter for product pages, and the adapter works out each row's count from
 * the cart list rather than storing it. Cart changes arrive as EventBus events; the handlers edit
 * mCartListEntity, most then push the whole cart to the server, and all redraw the footer and
 * rows. Buying asks for a confirm order, opens OrderPopup, resends the chosen options on each
 * change and finally places the order. The isOut flag, set in onStop and cleared in onResume,
 * keeps a stopped instance from calling the server or opening popups.
 */
package com.dalrotia.client.ui.module_shop.ui.vip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEvent
import com.brineno.guanhuaiclient.entity.CartBuyEvent
import com.brineno.guanhuaiclient.entity.CartListEntity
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
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UpdateCartEvent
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
import com.dalrotia.client.ext.gotoPayActivity
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.listener.PwdListener
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.ui.module_shop.popup.OrderPopup
import com.dalrotia.client.ui.module_shop.popup.ProductCartPopup
import com.dalrotia.client.ui.module_shop.popup.ProductSelectRulePopup
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OneNewsOneShopVipMoreProductActivity : BaseActivity<OneNewsOneShopVipMoreProductPresenter, ActivityOneShopVipMoreProductBinding>(),
    OneNewsOneShopVipMoreProductView, SelectPickupAndAddressListener, OnRefreshLoadMoreListener {
    /**
     * Read from the intent; updateCart parses it with toInt, so it must hold a numeric id when the
     * cart is synced.
     */
    private var shopId: String? = ""
    private var categoryName: String? = ""
    /**
     * getIntExtra gives 0 when the extra is missing, and that 0 is then sent as the category for
     * every page request.
     */
    private var mCategoryId: Int? = 0
    /**
     * Parcelable cart handed in by the caller; it is only used once, to seed mCartListEntity.
     */
    private var list: CartListEntity? = null
    /**
     * The one cart state for this screen: the adapter, footer, cart popup, order requests and
     * server sync all read this object's cartList.
     */
    private var mCartListEntity = CartListEntity()
    /**
     * Maps a receive-way key to the value sent to the server; the cast in initVariable needs the
     * extra present, and the later lookups use !! on it.
     */
    private var receiveWayMap: HashMap<String, String>? = null
    /**
     * Receive-way key the page was opened with; it seeds curReceiveWay for each new order and is
     * the fallback when none is set.
     */
    private var curReceiveWayText: String? = ""
    /**
     * Starts from the intent and is replaced by the category of each confirm-order response.
     */
    private var category: String? = ""
    private var shopReceiveWay: String? = ""
    private var shopAddress: String? = ""
    private var shopPhone: String? = ""
    private var mShopName: String? = ""
    /**
     * Address id sent with order updates; 0 when the response carried no address.
     */
    private var curAddressId = 0
    private var curPickupPointId = 0
    /**
     * 1 or 0 flag for spending virtual coins, sent as is with each order update.
     */
    private var isUseCoin = 1
    /**
     * Id of the confirm order being edited; after generateOrder succeeds it holds the placed
     * order's id, which payOrder uses.
     */
    var orderId = 0
    private var pickupTime = ""
    private var pickupDay = ""

    /**
     * Reads every launch extra; the shop name, address, phone and receive way are only stored here
     * to be passed on to OrderPopup.
     */
    override fun initVariable() {
        shopId = intent.getStringExtra("shop_id")
        categoryName = intent.getStringExtra("category_name")
        mCategoryId = intent.getIntExtra("category_id", 0)
        list = intent.getParcelableExtra("cart_list")
        receiveWayMap = intent.getSerializableExtra("receiveWayMap") as HashMap<String, String>
        curReceiveWayText = intent.getStringExtra("curReceiveWayText")
        category = intent.getStringExtra("category")
        shopReceiveWay = intent.getStringExtra("shopReceiveWay")
        shopAddress = intent.getStringExtra("shopAddress")
        shopPhone = intent.getStringExtra("shopPhone")
        mShopName = intent.getStringExtra("mShopName")
        // Only replaces the default empty cart when the caller passed one, so mCartListEntity is
        // never null.
        list?.run {
            mCartListEntity = this
        }
    }

    override fun initView() {
        binding.root.background = ColorDrawable(Color.parseColor("#EFEFEF"))
        binding.srl.setOnRefreshLoadMoreListener(this)
        binding.rvList.adapter = mAdapter
        binding.buy.visibility = View.VISIBLE
        binding.shopName.text = categoryName
        // Opens the cart popup over the live cartList object itself, so edits in the popup act on
        // the same list.
        binding.carImage.clickNoRepeat {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    ProductCartPopup(
                        this,
                        shopId ?: "",
                        mCartListEntity.cartList
                    )
                ).show()
        }
        // Guards the order request: with no cart lines only a toast is shown and getOrder is not
        // called.
        binding.buy.clickNoRepeat {
            if (mCartListEntity.cartList.isNullOrEmpty()) {
                ToastUtils.showShort("购物车为空")
            } else {
                getOrder()
            }
        }
    }

    /**
     * Redraws the cart footer from mCartListEntity and then rebinds every row, since each row's
     * count comes from the cart.
     */
    private fun refreshPage(isRefresh: Boolean) {
        if (mCartListEntity.cartList.size > 0) {
            binding.carImage.setImageResource(R.drawable.car_full)
            binding.num.visibility = View.VISIBLE
            // Badge shows the sum of line quantities, not the line count; lines of 2 and 3 show 5.
            var nums = 0
            for (cart in mCartListEntity.cartList) {
                nums += cart.quantity
            }
            binding.num.text = nums.toString()
            // The cart icon is disabled while the cart is empty, so the cart popup can only open
            // from it when there is something to show.
            binding.carImage.isEnabled = true
            binding.price.text = calculateTotalAmount(mCartListEntity.cartList)
        } else {
            binding.carImage.setImageResource(R.drawable.car_empty)
            binding.num.visibility = View.GONE
            binding.price.text = "0"
            binding.carImage.isEnabled = false
        }
        // A full rebind is needed because one cart change can alter the count on any row.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * First page load; the loading popup shown here is expected to be hidden through dissMissLoad.
     */
    override fun loadData() {
        showPopupLoading()
        mPresenter?.getShopProductList(mCategoryId)
    }

    /**
     * Presenter callback with a product's SKU stock list; opens the picker with null name,
     * category, coin id and attributes replaced by empty values or 0.
     */
    override fun getShopProductSkuList(
        product: ShopProductEntity,
        data: ArrayList<SkuStockListEntity>
    ) {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(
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
     * Presenter callback for one page; it first stops whichever SmartRefreshLayout animation,
     * refresh or load-more, was running.
     */
    override fun getShopProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>) {
        if (isLoadMore) {
            binding.srl.finishLoadMore()
        } else {
            binding.srl.finishRefresh()
        }
        if (data.isNotEmpty()) {
            if (isLoadMore) {
                // A short page ends paging; with a page size of 10, a load-more page of 7 items
                // marks no more data.
                if (data.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A refresh result replaces the list, while load-more results are appended below.
                circleTree.clear()
            }
            circleTree.addAll(data)
            // circleTree holds every loaded page and is handed to the adapter whole each time.
            mAdapter.setList(circleTree)
            refreshPage(true)
        } else {
            // An empty first page clears old rows and shows the empty layout; an empty later page
            // only ends paging.
            if (!isLoadMore) {
                circleTree.clear()
                mAdapter.setList(circleTree)
                mAdapter.setEmptyView(R.layout._loading_store_layout_empty)
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * All product pages loaded so far, in order; cleared on each refresh result.
     */
    private val circleTree: ArrayList<ShopProductEntity> = ArrayList()
    /**
     * Binds one product row: works out its cart count, shows the purchase limits, picks which
     * buttons show, and wires the clicks to the presenter.
     */
    private val mAdapter =
        object : BindingQuickAdapter<ShopProductEntity, ItemVipShopProductListBinding>() {
            override fun convert(
                holder: BindingHolder<ItemVipShopProductListBinding>,
                item: ShopProductEntity
            ) {
                // Total quantity of this product in the cart, over all SKUs
                var num = 0
                if (mCartListEntity.cartList.isNotEmpty()) {
                    for (cartList in mCartListEntity.cartList) {
                        if (cartList.productId == item.id) {
                            num += cartList.quantity
                        }
                    }
                }
                // item.quantity is rewritten on every bind, so the click handlers below see the
                // count from the last bind; SKU lines of 1 and 2 give 3.
                item.quantity = num
                // Products with an attribute category show neither the minimum-buy nor the limit
                // label.
                if (item.productAttributeCategoryId != null) {
                    holder.binding.startBuy.visibility = View.GONE
                    holder.binding.limitBuy.visibility = View.GONE
                } else {
                    // A minimum of 1 is not shown; a bottomLimit of 3 shows the three-piece
                    // minimum label.
                    if (item.bottomLimit > 1) {
                        holder.binding.startBuy.visibility = View.VISIBLE
                        holder.binding.startBuy.text = "【${item.bottomLimit}件起购】"
                    } else {
                        holder.binding.startBuy.visibility = View.GONE
                    }
                    // The cap label shows only for a topLimit below NO_TOP_LIMIT.
                    if (item.topLimit < NO_TOP_LIMIT) {
                        holder.binding.limitBuy.visibility = View.VISIBLE
                        holder.binding.limitBuy.text = "【限购${item.topLimit}件】"
                    } else {
                        holder.binding.limitBuy.visibility = View.GONE
                    }
                }

                // Rows already in the cart show the stepper with the summed count.
                if (num > 0) {
                    holder.binding.addLayout.visibility = View.VISIBLE
                    holder.binding.selectLayout.visibility = View.GONE
                    holder.binding.productSub.visibility = View.VISIBLE
                    holder.binding.productNum.visibility = View.VISIBLE
                    holder.binding.productNum.text = item.quantity.toString()
                } else {
                    // Plain products not yet in the cart show only the add button; INVISIBLE keeps
                    // the space of the minus button and count so the row does not shift.
                    if (item.productAttributeCategoryId == null) {
                        holder.binding.addLayout.visibility = View.VISIBLE
                        holder.binding.selectLayout.visibility = View.GONE
                        holder.binding.productSub.visibility = View.INVISIBLE
                        holder.binding.productNum.visibility = View.INVISIBLE
                    } else {
                        // Products with attributes and no cart lines show the select button in
                        // place of the stepper.
                        holder.binding.selectLayout.visibility = View.VISIBLE
                        holder.binding.addLayout.visibility = View.GONE
                    }
                }
                GlideEngine.getInstance()
                    .loadRoundedPhoto(this@OneNewsOneShopVipMoreProductActivity, item.pic ?: "", holder.binding.image, 10)
                holder.binding.productName.text = item.name
                holder.binding.oldPrice.text = item.originalPrice
                holder.binding.price.text = item.price
                holder.binding.sale.text = "销量" + item.sale.toString()
                // With nothing in the cart and attributes present, the SKU picker opens with a
                // copy of the product's stock list; otherwise one unit is added directly.
                holder.binding.selectLayout.clickNoRepeat {
                    if (item.quantity <= 0 && !item.productAttributeList.isNullOrEmpty()) {
                        val list = ArrayList<SkuStockListEntity>()
                        if (item.productSkuStockList.isNotEmpty()) {
                            for (stock in item.productSkuStockList) {
                                list.add(stock)
                            }
                        }
                        mPresenter?.getShopProductSkuList(item, list)
                    } else {
                        mPresenter?.addCartAndRefresh(
                            this@OneNewsOneShopVipMoreProductActivity,
                            item,
                            1,
                            "",
                            isAdd = false,
                            isRefresh = true
                        )
                    }
                }
                // Tapping the image or the name always asks for the SKU list through the
                // one-argument presenter call, whatever the cart holds.
                holder.binding.image.clickNoRepeat {
                    mPresenter?.getShopProductSkuList(item)
                }
                holder.binding.productName.clickNoRepeat {
                    mPresenter?.getShopProductSkuList(item)
                }
                // The minus button goes through the presenter's updateCart with isAdd false; the
                // local cart changes only when a cart event comes back.
                holder.binding.productSub.clickNoRepeat {
                    mPresenter?.updateCart(
                        this@OneNewsOneShopVipMoreProductActivity,
                        item,
                        "",
                        isAdd = false
                    )
                }
                // Same branching as the select button: the picker for a product with attributes
                // and none in the cart, otherwise one unit is added.
                holder.binding.productAdd.clickNoRepeat {
                    if (item.quantity <= 0 && !item.productAttributeList.isNullOrEmpty()) {
                        val list = ArrayList<SkuStockListEntity>()
                        if (item.productSkuStockList.isNotEmpty()) {
                            for (stock in item.productSkuStockList) {
                                list.add(stock)
                            }
                        }
                        mPresenter?.getShopProductSkuList(item, list)
                    } else {
                        mPresenter?.addCartAndRefresh(
                            this@OneNewsOneShopVipMoreProductActivity,
                            item,
                            1,
                            "",
                            isAdd = false,
                            isRefresh = true
                        )
                    }
                }
            }
        }

    /**
     * Sends curReceiveWay, which stays empty until an order popup has been opened.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getShopProductList(mCategoryId, curReceiveWay)
    }

    /**
     * The trailing true marks a load-more request, which getShopProductList uses to append and to
     * check for the last page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.getShopProductList(mCategoryId, curReceiveWay, true)
    }

    /**
     * Sends the whole cart with the mapped receive way and, on code 0, resets the order options
     * and opens OrderPopup with this activity as its address and pickup listener.
     */
    private fun getOrder() {
        showPopupLoading()
        mPresenter?.generateConfirmOrder(
            shopId ?: "",
            receiveWayMap!![curReceiveWayText],
            mCartListEntity.cartList
        ) {
            if (it.code == 0) {
                // When the response has no data, nothing is shown.
                it.data?.let { data ->
                    data.umsMemberReceiveAddress?.let { address ->
                        curAddressId = address.id
                    }
                    // Coin use starts on whenever the response lists coins the user can spend.
                    if (!data.availVirtualCoinList.isNullOrEmpty()) {
                        isUseCoin = 1
                    } else {
                        isUseCoin = 0
                    }
                    // Later updateGenerateConfirmOrder calls send this orderId and category. The
                    // selection fields below start from their defaults for each new order popup,
                    // the address from the one in the response.
                    category = data.category
                    orderId = data.id
                    // Resetting curReceiveWay to the opening key lets ChangeReceiveWayEvent
                    // compare against the way the order was made with.
                    curReceiveWay = curReceiveWayText ?: ""
                    curNote = ""
                    curAddressId = data.umsMemberReceiveAddress?.id ?: 0
                    curPickupPointId = 0
                    isUseCoin = if (data.availVirtualCoinList.isNullOrEmpty()) 0 else 1
                    pickupTime = ""
                    pickupDay = ""
                    XPopup.Builder(this@OneNewsOneShopVipMoreProductActivity)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(
                            OrderPopup(
                                this@OneNewsOneShopVipMoreProductActivity,
                                shopId ?: "",
                                mShopName ?: "",
                                shopAddress ?: "",
                                shopPhone ?: "",
                                receiveWayMap!![curReceiveWayText] ?: "",
                                shopReceiveWay ?: "",
                                data,
                                this@OneNewsOneShopVipMoreProductActivity
                            )
                        )
                        .show()
                }
            } else {
                // Any nonzero code only shows the server's message.
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Merges one entry into the cart. A line matches when its productId equals the event's and it
     * has no SKU or the same SKU; a match whose increaseQuantity result has no errorMessage takes
     * the event's quantity, otherwise a toast shows and the line is kept. No match appends the
     * entry.
     */
    @Subscribe
    fun onMessage(event: UpdateCartEvent) {
        if (mCartListEntity.cartList.isNullOrEmpty()) {
            mCartListEntity.cartList.add(event.mAddCartEntity)
        } else {
            var isNew = true
            for (cart in mCartListEntity.cartList) {
                if (cart.productId == event.mAddCartEntity.productId) {
                    if (cart.productSkuId == null) {
                        val result = increaseQuantity(
                            cart.quantity,
                            cart.stock,
                            cart.isBottomless == 1,
                            cart.bottomLimit,
                            cart.topLimit
                        )
                        if (null == result.errorMessage) {
                            cart.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    } else {
                        if (cart.productSkuId == event.mAddCartEntity.productSkuId) {
                            val result = increaseQuantity(
                                cart.quantity,
                                cart.stock,
                                cart.isBottomless == 1,
                                cart.bottomLimit,
                                cart.topLimit
                            )
                            if (null == result.errorMessage) {
                                cart.quantity = event.mAddCartEntity.quantity
                            } else {
                                ToastUtils.showShort(result.errorMessage)
                            }
                        } else {
                            // Another SKU of the same product is not a match, so isNew stays true
                            // for this line.
                            continue
                        }
                    }
                    // A matched line means the entry is not appended, even if the quantity check
                    // failed.
                    isNew = false
                    continue
                }
            }
            if (isNew) {
                mCartListEntity.cartList.add(event.mAddCartEntity)
            }
        }
        // While stopped, the local cart still changes but the server is not told.
        if (!isOut) {
            updateCart()
        }

        refreshPage(event.mAddCartEntity.isRefresh)
    }

    /**
     * Same matching as UpdateCartEvent, but a matching SKU line adds the event's quantity (2 plus
     * 1 gives 3), while a line without a SKU takes the event's quantity.
     */
    @Subscribe
    fun onMessage(event: AddCartEvent) {
        if (mCartListEntity.cartList.isNullOrEmpty()) {
            mCartListEntity.cartList.add(event.mAddCartEntity)
        } else {
            var isNew = true
            for (cart in mCartListEntity.cartList) {
                if (cart.productId == event.mAddCartEntity.productId) {
                    if (cart.productSkuId == null) {
                        val result = increaseQuantity(
                            cart.quantity,
                            cart.stock,
                            cart.isBottomless == 1,
                            cart.bottomLimit,
                            cart.topLimit
                        )
                        if (null == result.errorMessage) {
                            cart.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                    } else {
                        if (cart.productSkuId == event.mAddCartEntity.productSkuId) {
                            val result = increaseQuantity(
                                cart.quantity,
                                cart.stock,
                                cart.isBottomless == 1,
                                cart.bottomLimit,
                                cart.topLimit
                            )
                            if (null == result.errorMessage) {
                                cart.quantity += event.mAddCartEntity.quantity
                            } else {
                                ToastUtils.showShort(result.errorMessage)
                            }
                        } else {
                            continue
                        }
                    }
                    isNew = false
                    continue
                }
            }
            if (isNew) {
                mCartListEntity.cartList.add(event.mAddCartEntity)
            }
        }
        if (!isOut) {
            updateCart()
        }

        refreshPage(event.mAddCartEntity.isRefresh)
    }

    /**
     * Removes the matching lines: any line of the product without a SKU, or the line with the
     * event's SKU. A null productId removes nothing yet still syncs and redraws.
     */
    @Subscribe
    fun onMessage(event: DeleteCartEvent) {
        if (event.mAddCartEntity.productId != null) {
            // Removal goes through the iterator; removing from the list inside a for loop would
            // throw ConcurrentModificationException.
            val iterator = mCartListEntity.cartList.iterator()
            while (iterator.hasNext()) {
                val cart = iterator.next()
                if (cart.productId == event.mAddCartEntity.productId) {
                    if (cart.productSkuId == null) {
                        iterator.remove()
                    } else {
                        if (cart.productSkuId == event.mAddCartEntity.productSkuId) {
                            iterator.remove()
                        } else {
                            continue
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

    // Pushes the local cart to the server, or clears it there when it is empty
    private fun updateCart() {
        if (mCartListEntity.cartList.size > 0) {
            // Every sync sends the full cart, one entry per line, not only the changed line.
            val list = ArrayList<SendAddCartEntity>()
            for (cart in mCartListEntity.cartList) {
                list.add(
                    SendAddCartEntity(
                        shopId?.toInt() ?: 0,
                        "365",
                        cart.productId,
                        cart.quantity,
                        cart.productSkuCode,
                        productSkuId = cart.productSkuId,
                        formData = cart.formData
                    )
                )
            }
            mPresenter?.addCart(
                shopId,
                list
            ) { }
        } else {
            // The callbacks of both server calls are empty, so the result is not used here.
            mPresenter?.clearCart(shopId) { }
        }
    }

    /**
     * Opens the same cart popup as the cart icon, only while the activity is showing.
     */
    @Subscribe
    fun onMessage(event: ShowCartEvent) {
        if (!isOut) {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    ProductCartPopup(
                        this,
                        shopId ?: "",
                        mCartListEntity.cartList
                    )
                ).show()
        }
    }

    @Subscribe
    fun onMessage(event: ClearCartEvent) {
        // The loading popup shows only for events with isRefresh, so the clear posted after
        // placing an order stays silent.
        if (event.isRefresh && !isOut) {
            showPopupLoading()
        }
        if (!isOut) {
            mPresenter?.clearCart(shopId) { }
        }
        // The local cart is emptied even while stopped; only the server call depends on isOut.
        mCartListEntity.cartList = ArrayList()
        refreshPage(true)
    }

    /**
     * Empties only the local cart; the server cart is left as it is.
     */
    @Subscribe
    fun onMessage(event: ClearLocalCartEvent) {
        mCartListEntity.cartList = ArrayList()
        refreshPage(true)
    }

    /**
     * Another way to start ordering, via an event, with the same flow as the buy button.
     */
    @Subscribe
    fun onMessage(event: CartBuyEvent) {
        if (!isOut) {
            getOrder()
        }
    }

    /**
     * Note and receive-way key for the open order; both are reset in getOrder.
     */
    private var curNote = ""
    private var curReceiveWay = ""

    @Subscribe
    fun onMessage(event: ChangeNoteEvent) {
        // Resends the order only when the note actually changed, so a repeated event causes no
        // request.
        if (!isOut && curNote != event.note) {
            curNote = event.note
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(event: ChangeReceiveWayEvent) {
        // Same change check for the receive way; the new key is looked up in receiveWayMap when
        // resent.
        if (!isOut && curReceiveWay != event.mReceiveWay) {
            curReceiveWay = event.mReceiveWay
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(event: ChangeVirtualCoinEvent) {
        // Unlike the other option handlers, this one resends even when the coin choice did not
        // change.
        if (!isOut) {
            if (event.isUse) {
                isUseCoin = 1
            } else {
                isUseCoin = 0
            }
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(event: ConfirmOrderEvent) {
        if (!isOut) {
            showPopupLoading()
            // Places the order for orderId with the mapped receive way; the callback acts only
            // when the response has an order.
            mPresenter?.generateOrder(
                orderId,
                shopId,
                receiveWayMap!![curReceiveWay]
            ) {
                it.order?.let { order ->
                    EventBus.getDefault().post(ClearCartEvent(false))
                    orderId = order.id
                    // Orders with an amount to pay go to the payment page, the rest are confirmed by password
                    if (order.payAmount!! > BigDecimal(0)) {
                        gotoPayActivity(order.payAmount.toString(), order.orderSn ?: "")
                    } else {
                        // The password popup cannot be closed by a touch outside or by back, so it
                        // stays until a password is entered.
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(
                                UserPwdPopup(
                                    this,
                                    mShopName ?: "",
                                    "",
                                    true,
                                    order.payMethodAndAmount ?: "",
                                    object : PwdListener {
                                        // payOrder uses the orderId set from the placed order
                                        // above.
                                        override fun onPwdComplete(pwd: String) {
                                            showPopupLoading()
                                            mPresenter?.payOrder(orderId, pwd)
                                        }
                                    }
                                )
                            ).show()
                    }
                }
            }
        }
    }

    @Subscribe
    fun onMessage(event: SelectPickupPointTimeEvent) {
        // Resends only when the day or the time differs from the stored pair.
        if (!isOut && (pickupDay != event.date || pickupTime != event.time)) {
            pickupDay = event.date
            pickupTime = event.time
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Sends every current order option and the full cart again, so each change is sent as a
     * complete order state; the callback is empty.
     */
    private fun updateGenerateConfirmOrder() {
        // Falls back to the receive way the page was opened with when none has been chosen yet.
        // A key missing from receiveWayMap sends an empty receive way.
        if (curReceiveWay.isEmpty()) curReceiveWay = curReceiveWayText ?: ""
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
            receiveWayMap!![curReceiveWay] ?: "",
            isUseCoin,
            mCartListEntity.cartList
        ) { }
    }

    /**
     * Shows the shared loading popup before server requests; dissMissLoad hides it.
     */
    fun showPopupLoading() {
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    /**
     * Listener callback from OrderPopup; a reselected address with the same id sends no request.
     */
    override fun onSelectAddress(mShopAddressEntity: ShopAddressEntity) {
        if (curAddressId != mShopAddressEntity.id) {
            curAddressId = mShopAddressEntity.id
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Same rule for pickup points: only a different id triggers a resend.
     */
    override fun onSelectPickup(mSelfPickupEntity: SelfPickupEntity) {
        if (curPickupPointId != mSelfPickupEntity.id) {
            curPickupPointId = mSelfPickupEntity.id
            updateGenerateConfirmOrder()
        }
    }

    // Set while the activity is stopped; server calls and popups are skipped then
    private var isOut = false

    /**
     * Resends the current options unchanged, for whoever posts this event.
     */
    @Subscribe
    fun onMessage(event: UpdateGenerateConfirmOrderEvent) {
        if (!isOut) {
            updateGenerateConfirmOrder()
        }
    }

    /**
     * From here until onResume, events still edit the local cart but skip server calls and popups.
     */
    override fun onStop() {
        super.onStop()
        isOut = true
    }

    override fun onResume() {
        super.onResume()
        // Clearing isOut again lets the handlers resume server calls and popups.
        if (isOut) {
            isOut = false
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
