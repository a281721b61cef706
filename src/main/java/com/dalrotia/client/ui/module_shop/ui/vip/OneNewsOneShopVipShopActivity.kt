/*
 * Shows one shop's products grouped by category, keeps a local cart for that shop in step with the
 * server, and runs the confirm-order and payment steps. loadData fills the header, announcement
 * ticker, banner and VIP panel from the shop detail and then loads the cart, while category
 * products and package info load through separate presenter calls. The row + and - buttons post
 * EventBus events instead of editing the cart; the @Subscribe handlers change
 * mCartListEntity.cartList, mirror it with updateCart and call refreshPage to redraw totals and
 * per-product counts. getOrder has to run first at checkout, because it stores the orderId,
 * category and default receive way that later updateGenerateConfirmOrder and generateOrder calls
 * reuse. The isOut flag is set in onStop and cleared in onResume; while it is set, the screen
 * still tracks the local cart but skips server sync, popups and order requests.
 */
package com.dalrotia.client.ui.module_shop.ui.vip

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartEvent
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CartBuyEvent
import com.brineno.guanhuaiclient.entity.CartListEntity
import com.brineno.guanhuaiclient.entity.ChangeNoteEvent
import com.brineno.guanhuaiclient.entity.ChangeReceiveWayEvent
import com.brineno.guanhuaiclient.entity.ChangeVipEvent
import com.brineno.guanhuaiclient.entity.ChangeVirtualCoinEvent
import com.brineno.guanhuaiclient.entity.ClearCartEvent
import com.brineno.guanhuaiclient.entity.ClearLocalCartEvent
import com.brineno.guanhuaiclient.entity.ConfirmOrderEvent
import com.brineno.guanhuaiclient.entity.DeleteCartEvent
import com.brineno.guanhuaiclient.entity.ProductCategoryResponse
import com.brineno.guanhuaiclient.entity.ProductRuleEntity
import com.brineno.guanhuaiclient.entity.SelectPickupPointTimeEvent
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.ShopCarouselEntity
import com.brineno.guanhuaiclient.entity.ShopInfoItem
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.ShowCartEvent
import com.brineno.guanhuaiclient.entity.SimpleShopUserPackageVo
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UpdateCartEvent
import com.brineno.guanhuaiclient.entity.UpdateGenerateConfirmOrderEvent
import com.dalrotia.client.ext.NO_TOP_LIMIT
import com.lxj.xpopup.XPopup
import com.dalrotia.client.Constants
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneShopVipShopDetailBinding
import com.dalrotia.client.databinding.ItemVipProductBinding
import com.dalrotia.client.databinding.ItemVipShopProductListBinding
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.dataToBaseWidgetData
import com.dalrotia.client.ext.getReceiveWayName
import com.dalrotia.client.ext.gotoPayActivity
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.ext.withLogin
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.module_shop.listener.PwdListener
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.ui.module_shop.popup.OrderPopup
import com.dalrotia.client.ui.module_shop.popup.ProductCartPopup
import com.dalrotia.client.ui.module_shop.popup.ProductSelectRulePopup
import com.dalrotia.client.ui.module_shop.popup.SelectB2bShopPopup
import com.dalrotia.client.ui.module_shop.popup.ShopAnnouncePopup
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray

/**
 * The activity is also the presenter's view, so callbacks such as getShopProductSkuList and
 * getShopList arrive here. It is also the SelectPickupAndAddressListener handed to OrderPopup, so
 * address and pickup choices made there land in onSelectAddress and onSelectPickup.
 */
class OneNewsOneShopVipShopActivity :
    BaseActivity<OneNewsOneShopVipShopPresenter, ActivityOneShopVipShopDetailBinding>(), OneNewsOneShopVipShopView,
    SelectPickupAndAddressListener {


    /**
     * Read from the "shop_id" intent extra in initVariable. Every presenter call and popup
     * receives it, with null turned into "", and in updateCart into "0" before Integer.parseInt.
     */
    var shopId: String? = ""
    private var mNormalBannerWidget: NormalBannerWidget? = null
    /**
     * Kept so that a new run of startAutoScrollNow, and onDestroy, can cancel the ticker animator
     * that is already running.
     */
    private var scrollAnimator: ValueAnimator? = null

    /**
     * Stored when the B2B entry is tapped, so getShopList can pass the presenter's shop list to
     * the popup that asked for it.
     */
    private var mSelectB2bShopPopup: SelectB2bShopPopup? = null
    /**
     * Holds the first package returned by getShopUserPackageInfo. While it is non-null, tapping
     * the VIP panel opens the package product list instead of the buy page.
     */
    private var mSimpleShopUserPackageVo: SimpleShopUserPackageVo? = null
    var mShopName: String? = ""
    var category: String? = ""
    var shopAddress: String? = ""
    var shopPhone: String? = ""

    /**
     * Maps a receive way's display name, from getReceiveWayName, to the raw code taken from
     * shopDetails.receiveWay. curReceiveWayText and curReceiveWay hold names, and lookups here
     * turn them back into the codes sent to the presenter.
     */
    val receiveWayMap = HashMap<String, String>()
    /**
     * Local copy of this shop's cart. The EventBus handlers change it, updateCart mirrors it to
     * the server, and the product rows read it to show per-product counts.
     */
    var mCartListEntity = CartListEntity()
    /**
     * Display name of the first receive way the shop lists. Each new confirm-order run starts from
     * this default.
     */
    var curReceiveWayText = ""
    /**
     * Raw comma-separated receive-way string from the shop detail, passed unchanged to OrderPopup
     * and to the package product list.
     */
    var shopReceiveWay = ""

    override fun initVariable() {
        shopId = intent.getStringExtra("shop_id")
        // Gives the cart a list owned by this screen, so the event handlers' add calls have a list
        // to work on until the server cart replaces it in loadData.
        mCartListEntity.cartList = ArrayList()
    }

    /**
     * createChildAdapter appends one entry each time a category row is bound. The "more" button
     * passes the index of the first equal list as productIdx, which is -1 when the category has no
     * product list.
     */
    private val selectRule = arrayListOf<ArrayList<ShopProductEntity>>()

    /**
     * Outer adapter with one row per category; each row holds its own nested product-list adapter.
     */
    private val mAdapter = object : BindingQuickAdapter<ProductCategoryResponse, ItemVipProductBinding>() {
        override fun convert(
            holder: BindingHolder<ItemVipProductBinding>,
            item: ProductCategoryResponse
        ) {

            // A new child adapter is built on every bind, so each notifyDataSetChanged from
            // refreshPage recounts the cart quantities for the visible rows.
            holder.binding.rvCategory.adapter = createChildAdapter(item)
            holder.binding.label.text = item.categoryName
            holder.binding.more.clickNoRepeat {

                // "More" opens the rule popup for the category's first product only. An empty or
                // missing product list falls back to id 0 and to an empty name, coin id and rule
                // list.
                XPopup.Builder(this@OneNewsOneShopVipShopActivity).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).asCustom(
                        ProductSelectRulePopup(
                            context = this@OneNewsOneShopVipShopActivity,
                            productId = item.productResultList?.firstOrNull()?.id ?: 0,
                            productCouponId = item.productResultList?.firstOrNull()?.coinId ?: "",
                            doNotShowProductCategoryId = item.productResultList?.firstOrNull()?.productCategoryId ?: 0,
                            productName = item.productResultList?.firstOrNull()?.name ?: "",
                            ruleList = item.productResultList?.firstOrNull()?.productAttributeList ?: arrayListOf(),
                            skuList = arrayListOf(),
                            productIdx = selectRule.indexOf(item.productResultList)
                        )
                    ).show()
            }
        }

        // Builds the product list for one category. Its convert works out each product's on-screen
        // quantity from mCartListEntity instead of keeping a separate count.
        private fun createChildAdapter(item: ProductCategoryResponse): BindingQuickAdapter<ShopProductEntity, ItemVipShopProductListBinding> {
            val list = item.productResultList ?: arrayListOf()
            selectRule.add(list)

            return object :
                BindingQuickAdapter<ShopProductEntity, ItemVipShopProductListBinding>() {

                override fun convert(
                    holder: BindingHolder<ItemVipShopProductListBinding>,
                    item: ShopProductEntity
                ) {
                    val binding = holder.binding
                    // Adds up every cart entry with this product id, so a product with several
                    // SKUs in the cart shows their total: entries of 2 and 3 give 5.
                    var cartNum = 0
                    if (mCartListEntity.cartList.isNotEmpty()) {

                        for (product in mCartListEntity.cartList) {
                            if (product.productId == item.id) {
                                cartNum += product.quantity
                            }
                        }
                    }
                    // Products with an attribute category are bought through the rule popup, so
                    // their start-buy and purchase-limit labels stay hidden.
                    if (item.productAttributeCategoryId != null) {
                        binding.startBuy.visibility = View.GONE
                        binding.limitBuy.visibility = View.GONE

                    } else {

                        // The start-buy label appears only when bottomLimit is above 1, and the
                        // limit label only when topLimit is below NO_TOP_LIMIT.
                        if (item.bottomLimit > 1) {
                            binding.startBuy.visibility = View.VISIBLE
                            binding.startBuy.text = "【${item.bottomLimit}件起购】"

                        } else {
                            binding.startBuy.visibility = View.GONE
                        }
                        if (item.topLimit < NO_TOP_LIMIT) {
                            binding.limitBuy.visibility = View.VISIBLE
                            binding.limitBuy.text = "【限购${item.topLimit}件】"
                        } else {
                            binding.limitBuy.visibility = View.GONE
                        }
                    }

                    // Writes the summed count back to the item, so the + and - handlers below
                    // start from what the cart holds.
                    item.quantity = cartNum
                    // With units in the cart, the stepper shows the count. Otherwise a simple
                    // product keeps - and the count INVISIBLE, which holds their space in the row,
                    // and a product with an attribute category shows the select button instead.
                    if (cartNum > 0) {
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
                            // At zero the labels set above are hidden again, so for simple
                            // products they only show while the product is in the cart.
                            binding.startBuy.visibility = View.GONE
                            binding.limitBuy.visibility = View.GONE
                        } else {
                            binding.selectLayout.visibility = View.VISIBLE
                            binding.addLayout.visibility = View.GONE
                        }
                    }
                    GlideEngine.getInstance()
                        .loadRoundedPhoto(this@OneNewsOneShopVipShopActivity, item.pic ?: "", binding.image, 10)

                    binding.productName.text = item.name
                    binding.oldPrice.text = item.originalPrice
                    binding.price.text = item.price
                    binding.sale.text = "销量${item.sale}"

                    // The select button opens the rule popup with an empty SKU list;
                    // getShopProductSkuList is the path that opens it with SKU data.
                    binding.selectLayout.clickNoRepeat {
                        XPopup.Builder(this@OneNewsOneShopVipShopActivity).dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true).asCustom(
                                ProductSelectRulePopup(
                                    context = this@OneNewsOneShopVipShopActivity,
                                    productId = item.id,
                                    productCouponId = item.coinId ?: "",
                                    doNotShowProductCategoryId = item.productCategoryId ?: 0,
                                    productName = item.name ?: "",
                                    ruleList = item.productAttributeList ?: arrayListOf(),
                                    skuList = arrayListOf()
                                )
                            ).show()
                    }
                    binding.image.clickNoRepeat {
                    }
                    binding.productName.clickNoRepeat {
                    }
                    // Minus only acts on simple products. The step is the whole quantity while the
                    // quantity is within 1..max(bottomLimit, 1), and -1 otherwise. With
                    // bottomLimit 3, a count of 3 steps by -3 and a count of 5 by -1; with
                    // bottomLimit 0, a count of 1 steps by -1.
                    binding.productSub.clickNoRepeat {

                        if (item.productAttributeCategoryId == null) {
                            val result = increaseQuantity(
                                item.quantity,
                                item.stock,
                                item.isBottomless == 1,
                                item.bottomLimit,
                                item.topLimit,
                                if (item.quantity in 1..maxOf(item.bottomLimit, 1)) -item.quantity else -1
                            )
                            // A positive effectiveQuantity posts UpdateCartEvent with that value,
                            // and zero or less posts DeleteCartEvent for the product. The cart
                            // list itself changes in those handlers, which then redraw every
                            // visible row.
                            if (result.errorMessage == null) {
                                if (result.effectiveQuantity > 0) {

                                    binding.productNum.text = "${result.effectiveQuantity}"
                                    binding.productNum.visibility = View.VISIBLE
                                    EventBus.getDefault().post(
                                        UpdateCartEvent(
                                            AddCartEntity(
                                                productId = item.id, productSkuId = null, quantity = result.effectiveQuantity
                                            )
                                        )
                                    )
                                } else {
                                    binding.productNum.visibility = View.INVISIBLE
                                    EventBus.getDefault().post(
                                        DeleteCartEvent(
                                            AddCartEntity(
                                                productId = item.id, productSkuId = null, quantity = 0
                                            )
                                        )
                                    )
                                }
                            } else {
                                ToastUtils.showShort(result.errorMessage)
                            }
                        }
                    }
                    // Plus checks a step of 1 with increaseQuantity. On success, both the shown
                    // count and the posted quantity are item.quantity + 1, so 2 becomes 3. On an
                    // error the message is toasted and nothing is posted.
                    binding.productAdd.clickNoRepeat {
                        if (item.productAttributeCategoryId == null) {
                            val result = increaseQuantity(
                                item.quantity,
                                item.stock,
                                item.isBottomless == 1,
                                item.bottomLimit,
                                item.topLimit,
                                1
                            )
                            if (result.errorMessage == null) {
                                binding.productNum.text = "${item.quantity + 1}"
                                binding.productNum.visibility = View.VISIBLE
                                EventBus.getDefault().post(
                                    UpdateCartEvent(
                                        AddCartEntity(
                                            productId = item.id, productSkuId = null, quantity = item.quantity + 1
                                        )
                                    )
                                )
                            } else {
                                ToastUtils.showShort(result.errorMessage)
                            }
                        }
                    }
                }
            }.apply {
                setList(list)
            }
        }

        // Splits a comma-separated id string into rule entities and marks only the first as
        // selected. "a,b,c" gives three entities with the first selected; null or "" gives an
        // empty list.
        private fun parseInputList(input: String?): ArrayList<ProductRuleEntity> {
            val resultList = arrayListOf<ProductRuleEntity>()
            input?.takeIf { it.isNotEmpty() }?.split(",")?.forEachIndexed { index, value ->
                val productRuleEntity = ProductRuleEntity(
                    id = value,
                    isSelected = index == 0  // 第一个元素设置为 true，其他元素设置为 false
                )
                resultList.add(productRuleEntity)
            }
            return resultList
        }
    }

    var isOnlineCart: Boolean = false

    /**
     * True between onStop and onResume. While it is set, the cart handlers still update the local
     * list but skip server sync, and popups and order requests are held back.
     */
    private var isOut: Boolean = false

    /**
     * Order state sent by updateGenerateConfirmOrder. getOrder resets it for each run. The note,
     * receive way, address, pickup point and pickup date/time handlers re-request only when the
     * value really changes.
     */
    private var curNote: String = ""
    private var curReceiveWay = ""
    private var curAddressId = 0
    private var curPickupPointId = 0
    /**
     * Holds 1 or 0. It comes first from whether the confirm-order reply lists available coins, and
     * later from ChangeVirtualCoinEvent.isUse.
     */
    private var isUseCoin = 1
    private var pickupTime: String = ""
    private var pickupDay: String = ""
    /**
     * Confirm-order id from getOrder, sent by updateGenerateConfirmOrder and by generateOrder.
     * After generateOrder succeeds it is replaced by the created order's id.
     */
    var orderId: Int = 0


    override fun initView() {
        binding.root.background = ColorDrawable(Color.parseColor("#EFEFEF"))
        binding.rvList.adapter = mAdapter

        // The cart popup receives mCartListEntity.cartList itself. refreshPage disables this icon
        // while the cart is empty.
        binding.carImage.clickNoRepeat {
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(
                    ProductCartPopup(
                        context = this, shopId = shopId ?: "", cartList = mCartListEntity.cartList
                    )
                ).show()
        }
        binding.b2bEntry.clickNoRepeat {
            // Built fresh on each tap and stored so getShopList can fill it. mPresenter!! throws
            // if the presenter is not set.
            mSelectB2bShopPopup = SelectB2bShopPopup(this, shopId ?: "", mPresenter!!)
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(mSelectB2bShopPopup)
                .show()
        }
        binding.buy.clickNoRepeat {
            // Keeps an empty cart from ever reaching generateConfirmOrder.
            if (mCartListEntity.cartList.isNullOrEmpty()) {
                ToastUtils.showShort("购物车为空")
                return@clickNoRepeat
            }
            getOrder()
        }
        binding.vipLayout.clickNoRepeat {
            // When package info is loaded, the panel opens the package product list with this
            // shop's details and closes this screen. Otherwise it opens the buy-VIP page for the
            // shop, and this screen stays open.
            if (mSimpleShopUserPackageVo != null) {
                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopVipProductListActivity")
                    .withString(
                        "shop_id", shopId ?: ""
                    ).withString("mShopName", mShopName ?: "").withString("shopAddress", shopAddress ?: "")
                    .withString("shopPhone", shopPhone ?: "").withString("shopReceiveWay", shopReceiveWay)
                    .withParcelable("mSimpleShopUserPackageVo", mSimpleShopUserPackageVo).withLogin().navigation()
                finish()
            } else {
                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopBuyVipActivity").withString(
                    "shop_id", shopId ?: ""
                ).withString("shop_name", mShopName ?: "").withLogin().navigation()
            }
        }
        // An empty address label opens the address setup page with type 0, isSelect 0 and an empty
        // shopId; otherwise the address list opens with type 2. The label below follows the same
        // rule.
        binding.imageAddress.clickNoRepeat {
            if (binding.addressName.text.isNullOrEmpty()) {
                ARouter.getInstance().build(Constants.MODULE_MAIN.USER_ADDRESS_SET_ACTIVITY).withInt(
                    "type", 0
                ).withInt(
                    "isSelect", 0
                ).withString("shopId", "").withLogin().navigation()
            } else {
                ARouter.getInstance().build(Constants.MODULE_MAIN.USER_ADDRESS_ACTIVITY).withInt(
                    "type", 2
                ).withLogin().navigation()
            }
        }
        binding.addressName.clickNoRepeat {
            if (binding.addressName.text.isNullOrEmpty()) {
                ARouter.getInstance().build(Constants.MODULE_MAIN.USER_ADDRESS_SET_ACTIVITY).withInt(
                    "type", 0
                ).withInt(
                    "isSelect", 0
                ).withString("shopId", "").withLogin().navigation()
            } else {
                ARouter.getInstance().build(Constants.MODULE_MAIN.USER_ADDRESS_ACTIVITY).withInt(
                    "type", 2
                ).withLogin().navigation()
            }
        }
    }

    /**
     * Redraws the cart bar from mCartListEntity. The badge is the sum of all quantities, so
     * entries of 2 and 3 show 5, and the price comes from calculateTotalAmount.
     */
    fun refreshPage(isRefresh: Boolean) {
        if (mCartListEntity.cartList.size > 0) {
            binding.carImage.setImageResource(R.drawable.car_full)
            binding.num.visibility = View.VISIBLE

            var total = 0

            for (goods in mCartListEntity.cartList) {
                total += goods.quantity
            }
            binding.num.text = "$total"


            // A non-empty cart re-enables the icon; an empty one disables it and shows the price
            // "0".
            binding.carImage.isEnabled = true
            binding.price.text = calculateTotalAmount(mCartListEntity.cartList)
        } else {
            binding.carImage.setImageResource(R.drawable.car_empty)
            binding.num.visibility = View.GONE
            binding.price.text = "0"
            binding.carImage.isEnabled = false
        }

        // Rebinds the category rows, which rebuild their child adapters and recount per-product
        // quantities from the updated cart.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shop detail, category products and package info are all requested at once. The server cart
     * is loaded only inside the detail callback, even when shopDetails is null, so it always
     * arrives after the detail reply.
     */
    override fun loadData() {
        showPopupLoading()
        mPresenter?.loadShopDetail(shopId ?: "") {
            val shopDetails = it.shopDetails
            if (shopDetails != null) {
                // Only onRelation equal to 1 shows the B2B entry; any other value hides it.
                if (shopDetails.onRelation != 1) {
                    binding.b2bEntry.visibility = View.GONE
                } else {
                    binding.b2bEntry.visibility = View.VISIBLE
                }
                val receiveWay = shopDetails.receiveWay
                // A receive way of "a,b" maps getReceiveWayName("a") to "a" and
                // getReceiveWayName("b") to "b", and the first name becomes the default. A single
                // code maps only its own name. An empty or null value leaves the map and the
                // default as they were.
                if (!receiveWay.isNullOrEmpty()) {
                    shopReceiveWay = receiveWay
                    if (receiveWay.contains(",")) {
                        receiveWay.split(",").forEachIndexed { index, way ->
                            val receiveWayName = getReceiveWayName(way)
                            receiveWayMap[receiveWayName] = way
                            if (index == 0) {
                                curReceiveWayText = receiveWayName
                            }
                        }
                    } else {
                        val receiveWayName = getReceiveWayName(receiveWay)
                        receiveWayMap[receiveWayName] = receiveWay
                        curReceiveWayText = receiveWayName
                    }
                }
                binding.shopName.text = shopDetails.name
                binding.addressName.text = shopDetails.addr
                // The address icon appears once details arrive; its tap handler checks the address
                // label filled here.
                binding.imageAddress.visibility = View.VISIBLE
                mShopName = shopDetails.name
                shopAddress = shopDetails.addr
                shopPhone = shopDetails.mobile
                // announceStatus is compared with the string "1", and any other value hides the
                // ticker area. Type 1 also shows the announcement image, which is loaded only when
                // its URL is present.
                if (shopDetails.announceStatus == "1") {
                    if (shopDetails.announceType == 1) {
                        binding.shopAnnounceImage.visibility = View.VISIBLE
                        if (!shopDetails.announceUrl.isNullOrEmpty()) {
                            GlideEngine.getInstance()
                                .loadPhoto(this, shopDetails.announceUrl, binding.shopAnnounceImage)
                        }
                    }
                    if (!shopDetails.announce.isNullOrEmpty()) {
                        // The announcement is a JSON array of objects, and only objects with an
                        // "announce" key add text. A malformed string makes JSONArray throw
                        // JSONException inside this callback.
                        val array = JSONArray(shopDetails.announce)
                        val list = ArrayList<String>()
                        if (array.length() > 0) {
                            for (i in 0 until array.length()) {
                                val jsonObject = array.getJSONObject(i)
                                if (jsonObject.has("announce")) {
                                    list.add(jsonObject.getString("announce"))
                                }
                            }
                            // If no object has the key, setupViews receives an empty list and
                            // shows nothing.
                            setupViews(list)
                        }
                    }
                } else {
                    binding.scrollViewLayout.visibility = View.GONE
                }
                // The banner can only show when carouselStatus is 1 and the carousel string is
                // non-empty. Each JSON object becomes a ShopCarouselEntity that copies only the
                // keys the object has; absent keys keep the entity's defaults.
                if (shopDetails.carouselStatus != 1) {
                    binding.topBanner.visibility = View.GONE
                } else {
                    if (!shopDetails.carousel.isNullOrEmpty()) {
                        val list = ArrayList<ShopCarouselEntity>()
                        val array = JSONArray(shopDetails.carousel)
                        if (array.length() > 0) {
                            for (i in 0 until array.length()) {
                                val jsonObject = array.getJSONObject(i)
                                val entity = ShopCarouselEntity()
                                if (jsonObject.has("type")) {
                                    entity.type = jsonObject.getString("type")
                                }
                                if (jsonObject.has("carousel")) {
                                    entity.carousel = jsonObject.getString("carousel")
                                }
                                if (jsonObject.has("videoUrl")) {
                                    entity.videoUrl = jsonObject.getString("videoUrl")
                                }
                                if (jsonObject.has("carouseJumpType")) {
                                    entity.carouseJumpType = jsonObject.getString("carouseJumpType")
                                }
                                if (jsonObject.has("carouselLink")) {
                                    entity.carouselLink = jsonObject.getString("carouselLink")
                                }
                                if (jsonObject.has("carouselProductId")) {
                                    entity.carouselProductId = jsonObject.getString("carouselProductId")
                                }
                                list.add(entity)
                            }
                        }
                        if (list.size > 0) {
                            binding.topBanner.visibility = View.VISIBLE
                            // dataToBaseWidgetData receives the carousel size, the parsed entries,
                            // the shop id and the values 15 and "3" passed here; getBannerData
                            // then adds the built widget to topBanner.
                            getBannerData(
                                dataToBaseWidgetData(shopDetails.carouselSize ?: "", list, shopId ?: "", 15, "3")
                            )
                        }
                    } else {
                        binding.topBanner.visibility = View.GONE
                    }
                }
                // onPackage equal to 1 shows the VIP panel; loadVip fills its contents separately.
                if (shopDetails.onPackage != 1) {
                    binding.vipLayout.visibility = View.GONE
                } else {
                    binding.vipLayout.visibility = View.VISIBLE
                }
            }
            // Replaces the local list with the server's list for this shop and then redraws, so
            // any local change made before this reply is overwritten.
            mPresenter?.getCartListByShop(shopId ?: "") { cart ->
                mCartListEntity.cartList = cart.cartList
                refreshPage(true)
            }
        }
        // Category rows replace the adapter data. Each row reads whatever cart is loaded at bind
        // time, and refreshPage rebinds them after the cart reply.
        mPresenter?.getAllCategoryProducts(shopId ?: "") { data ->
            mAdapter.setList(data)
        }
        loadVip()
    }

    /**
     * A logged-out user and a user without a package both get the non-VIP button, with the two
     * counters INVISIBLE. With a package, the first entry of simpleShopUserPackageVos fills both
     * counters and becomes mSimpleShopUserPackageVo. An empty package list keeps the VIP button
     * and leaves the counters and the stored package as they were.
     */
    private fun loadVip() {
        if (LoginUtils.isLogin()) {
            mPresenter?.getShopUserPackageInfo(shopId ?: "") {
                if (it.hasPackage == 1) {
                    GlideEngine.getInstance().loadPhotoByRes(this, R.drawable.vip_shop_vip_button, binding.imageView)
                    if (it.simpleShopUserPackageVos.isNotEmpty()) {
                        binding.leftText.visibility = View.VISIBLE
                        binding.leftText.text = "本周剩余：${it.simpleShopUserPackageVos[0].leftNum}斤"
                        binding.leftTimeText.visibility = View.VISIBLE
                        binding.leftTimeText.text = "本周配送剩余：${it.simpleShopUserPackageVos[0].weekLeftTimes}次"
                        mSimpleShopUserPackageVo = it.simpleShopUserPackageVos[0]
                    }
                } else {
                    GlideEngine.getInstance()
                        .loadPhotoByRes(this, R.drawable.vip_shop_not_vip_button, binding.imageView)
                    binding.leftText.visibility = View.INVISIBLE
                    binding.leftTimeText.visibility = View.INVISIBLE
                }
            }
        } else {
            GlideEngine.getInstance().loadPhotoByRes(this, R.drawable.vip_shop_not_vip_button, binding.imageView)
            binding.leftText.visibility = View.INVISIBLE
            binding.leftTimeText.visibility = View.INVISIBLE
        }
    }

    /**
     * One text uses the single marquee TextView and several use the scrolling row; an empty list
     * changes neither.
     */
    private fun setupViews(texts: List<String>) {
        if (texts.size == 1) {
            setupSingleText(texts[0])
        } else if (texts.size > 1) {
            setupMultipleTexts(texts)
        }
    }

    private fun setupSingleText(text: String) {
        binding.horizontalScrollView.visibility = View.GONE
        binding.marqueeTextView.apply {
            visibility = View.VISIBLE
            // TextView marquee scrolling runs only while the view is selected or focused, so
            // setting isSelected starts it.
            isSelected = true
            this.text = text
            setOnClickListener { showShopAnnouncePopup(text) }
        }
    }

    private fun setupMultipleTexts(texts: List<String>) {
        binding.marqueeTextView.visibility = View.GONE
        binding.horizontalScrollView.visibility = View.VISIBLE
        // Cleared first so that reloading the announcement does not append a second copy of the
        // texts.
        binding.scrollContainer.removeAllViews()
        texts.forEach { text ->
            binding.scrollContainer.addView(createMarqueeItem(text))
        }
        startAutoScroll()
    }

    /**
     * Each item is a single-line marquee TextView with a 5 dp end margin and padding. Tapping it
     * opens the full text in ShopAnnouncePopup.
     */
    private fun createMarqueeItem(text: String): View = TextView(this).apply {
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            marginEnd = 5.dp
        }
        setTextAppearance(R.style.TextAppearance_AppCompat_Body1)
        setPadding(5.dp, 16.dp, 5.dp, 16.dp)
        textSize = 14f
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSelected = true
        this.text = text
        setOnClickListener { showShopAnnouncePopup(text) }
    }

    /**
     * Posted so the widths are measured after layout. Before layout both widths are 0 and nothing
     * would animate.
     */
    private fun startAutoScroll() {
        binding.scrollContainer.post {
            startAutoScrollNow()
        }
    }

    private fun startAutoScrollNow() {
        val containerWidth = binding.scrollContainer.width
        val scrollViewWidth = binding.horizontalScrollView.width
        // Scrolls only when the items are wider than the visible area, and the scroll distance is
        // the overflow. The duration is containerWidth / 120 whole seconds using integer division:
        // a 1000 px row gives 8 s, and a row narrower than 120 px would give 0.
        if (containerWidth > scrollViewWidth) {
            // Cancels the ticker from any earlier load, so two animators never drive the same
            // scroll view.
            scrollAnimator?.cancel()
            scrollAnimator = ValueAnimator.ofInt(0, containerWidth - scrollViewWidth).apply {
                duration = (containerWidth / 120) * 1000L // 固定速度
                // On each infinite restart, AutoScrollListener jumps the scroll back to 0 as the
                // values begin again from 0.
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { binding.horizontalScrollView.scrollTo(it.animatedValue as Int, 0) }
                addListener(AutoScrollListener(this@OneNewsOneShopVipShopActivity))
                start()
            }
        }
    }

    /**
     * Stops the endless animator, whose update listener touches binding, and releases the banner
     * widget before the base class tears the screen down.
     */
    override fun onDestroy() {
        scrollAnimator?.cancel()
        mNormalBannerWidget?.onDestroy()
        super.onDestroy()
    }

    /**
     * Converts dp to pixels by the display density and truncates the result: 5.dp at density 2.625
     * is 13.
     */
    private val Int.dp: Int
        get() {
            val scale = resources.displayMetrics.density
            return (this * scale).toInt()
        }


    private fun showShopAnnouncePopup(msg: String) {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(
                ShopAnnouncePopup(
                    this, msg
                )
            )
            .show()
    }

    /**
     * Null data does nothing. The factory result is cast with as, so a null or
     * non-NormalBannerWidget result throws here. The first child's background is made transparent,
     * and each call adds one more widget to topBanner.
     */
    fun getBannerData(data: BaseWidgetData?) {
        data?.let {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            mNormalBannerWidget = UiWidgetFactory.getUiWidget(this, it, null) as NormalBannerWidget
            mNormalBannerWidget?.getChildAt(0)?.setBackgroundColor(Color.TRANSPARENT)
            if (mNormalBannerWidget != null) {
                binding.topBanner.addView(mNormalBannerWidget, params)
            }
        }
    }

    /**
     * Sets rather than adds: an existing entry with the same product id and either no SKU or the
     * same SKU takes the event's quantity, so a count of 4 with an event of 3 becomes 3.
     * increaseQuantity runs on the entry's current values with its default step, and an error
     * message leaves the entry unchanged. An event that matches nothing is appended as a new
     * entry.
     */
    @Subscribe
    fun onMessage(event: UpdateCartEvent) {
        val cartList = mCartListEntity.cartList

        if (cartList.isNullOrEmpty()) {
            mCartListEntity.cartList.add(event.mAddCartEntity)
        } else {
            var needAdd = true

            for (goods in mCartListEntity.cartList) {
                if (goods.productId == event.mAddCartEntity.productId) {
                    if (goods.productSkuId == null) {

                        val result = increaseQuantity(
                            currentQuantity = goods.quantity,
                            stockQuantity = goods.stock,
                            isInfiniteStock = goods.isBottomless == 1,
                            minRequired = goods.bottomLimit,
                            maxAllowed = goods.topLimit
                        )
                        if (result.errorMessage == null) {
                            goods.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                        needAdd = false
                    } else if (goods.productSkuId == event.mAddCartEntity.productSkuId) {

                        val result = increaseQuantity(
                            currentQuantity = goods.quantity,
                            stockQuantity = goods.stock,
                            isInfiniteStock = goods.isBottomless == 1,
                            minRequired = goods.bottomLimit,
                            maxAllowed = goods.topLimit
                        )
                        if (result.errorMessage == null) {
                            goods.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                        needAdd = false
                    }
                }
            }

            if (needAdd) {
                mCartListEntity.cartList.add(event.mAddCartEntity)
            }
        }
        // Server sync happens only while the screen is visible; the local list and the redraw
        // change either way.
        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)
    }

    /**
     * Matches the same way as UpdateCartEvent. A matched SKU entry adds the event quantity, so 2
     * plus 3 gives 5, while a matched entry without a SKU still takes the event quantity.
     */
    @Subscribe
    fun onMessage(event: AddCartEvent) {
        val cartList = mCartListEntity.cartList

        if (cartList.isNullOrEmpty()) {
            mCartListEntity.cartList.add(event.mAddCartEntity)
        } else {
            var needAdd = true

            for (goods in mCartListEntity.cartList) {
                if (goods.productId == event.mAddCartEntity.productId) {
                    if (goods.productSkuId == null) {

                        val result = increaseQuantity(
                            currentQuantity = goods.quantity,
                            stockQuantity = goods.stock,
                            isInfiniteStock = goods.isBottomless == 1,
                            minRequired = goods.bottomLimit,
                            maxAllowed = goods.topLimit
                        )
                        if (result.errorMessage == null) {
                            goods.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                        needAdd = false
                    } else if (goods.productSkuId == event.mAddCartEntity.productSkuId) {

                        val result = increaseQuantity(
                            currentQuantity = goods.quantity,
                            stockQuantity = goods.stock,
                            isInfiniteStock = goods.isBottomless == 1,
                            minRequired = goods.bottomLimit,
                            maxAllowed = goods.topLimit
                        )
                        if (result.errorMessage == null) {
                            goods.quantity += event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(result.errorMessage)
                        }
                        needAdd = false
                    }
                }
            }

            if (needAdd) {
                mCartListEntity.cartList.add(event.mAddCartEntity)
            }
        }
        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)
    }

    /**
     * Removes every entry for the product that has no SKU or has the event's SKU. Removing through
     * the iterator avoids the ConcurrentModificationException that removing inside a for loop
     * would raise. A null product id removes nothing but still syncs and redraws.
     */
    @Subscribe
    fun onMessage(event: DeleteCartEvent) {
        if (event.mAddCartEntity.productId != null) {
            val iterator = mCartListEntity.cartList.iterator()
            while (iterator.hasNext()) {
                val goods = iterator.next()
                if (goods.productId == event.mAddCartEntity.productId) {
                    if (goods.productSkuId == null) {
                        iterator.remove()
                    } else if (goods.productSkuId == event.mAddCartEntity.productSkuId) {
                        iterator.remove()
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
     * Sends the whole local cart in one addCart call, or calls clearCart once the cart is empty;
     * both callbacks are empty. Integer.parseInt throws NumberFormatException for a non-numeric
     * shop id.
     */
    private fun updateCart() {
        if (mCartListEntity.cartList.size > 0) {
            val cartList: ArrayList<SendAddCartEntity> = arrayListOf()

            for (goods in mCartListEntity.cartList) {
                cartList.add(
                    SendAddCartEntity(
                        shopId = Integer.parseInt(shopId ?: "0"),
                        openId = "365",
                        productId = goods.productId,
                        quantity = goods.quantity,
                        productSkuCode = goods.productSkuCode,
                        productSkuId = goods.productSkuId,
                        formData = goods.formData
                    )
                )
            }
            mPresenter?.addCart(shopId, cartList) { }
        } else {
            mPresenter?.clearCart(shopId) { }
        }


    }

    /**
     * Opens the cart popup from an event only while the screen is visible, with the same list the
     * cart icon passes.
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
                        shopId ?: "", mCartListEntity.cartList
                    )
                )
                .show()
        }
    }

    /**
     * The loading popup shows only when isRefresh is set and the screen is visible. The server
     * cart is cleared only while visible, but the local cart is always emptied and redrawn.
     */
    @Subscribe
    fun onMessage(event: ClearCartEvent) {
        if (event.isRefresh) {
            if (!isOut) {
                showPopupLoading()
            }

        }
        if (!isOut) {
            mPresenter?.clearCart(shopId) { }
        }
        mCartListEntity.cartList = arrayListOf()
        refreshPage(true)
    }

    /**
     * Empties only the local cart; no server request is made.
     */
    @Subscribe
    fun onMessage(event: ClearLocalCartEvent) {
        mCartListEntity.cartList = arrayListOf()
        refreshPage(true)
    }


    @Subscribe
    fun onMessage(event: CartBuyEvent) {
        if (!isOut) {
            getOrder()
        }
    }

    /**
     * Starts checkout by requesting a confirm order for the cart, using the code of the default
     * receive way. On code 0 with data, it records orderId, category, address and coin state, then
     * opens OrderPopup with this activity as the address and pickup listener. Any other code
     * toasts the server message.
     */
    private fun getOrder() {
        showPopupLoading()
        mPresenter?.generateConfirmOrder(
            shopId ?: "", receiveWayMap[curReceiveWayText], mCartListEntity.cartList
        )
        { data ->
            when (data.code) {
                //请求成功
                0 -> {
                    val mCartOrderEntity = data.data
                    if (mCartOrderEntity != null) {
                        if (mCartOrderEntity.umsMemberReceiveAddress != null) {
                            curAddressId = mCartOrderEntity.umsMemberReceiveAddress.id
                        }
                        // An absent or empty coin list gives 0; any listed coin gives 1.
                        isUseCoin =
                            if (mCartOrderEntity.availVirtualCoinList == null || mCartOrderEntity.availVirtualCoinList.isEmpty()) 0
                            else 1
                        category = mCartOrderEntity.category
                        orderId = mCartOrderEntity.id
                        // Each confirm-order run starts from defaults: the receive way goes back
                        // to the default, note and pickup date/time are cleared, the pickup point
                        // becomes 0, and address and coin flag come from the reply.
                        curReceiveWay = curReceiveWayText
                        curNote = ""
                        curAddressId = mCartOrderEntity.umsMemberReceiveAddress?.id ?: 0
                        curPickupPointId = 0
                        isUseCoin = if (mCartOrderEntity.availVirtualCoinList.isNullOrEmpty()) 0 else 1
                        pickupTime = ""
                        pickupDay = ""

                        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(
                            OrderPopup(
                                this,
                                shopId ?: "",
                                mShopName ?: "",
                                shopAddress ?: "",
                                shopPhone ?: "",
                                receiveWayMap[curReceiveWayText] ?: "",
                                shopReceiveWay,
                                mCartOrderEntity,
                                this
                            )
                        ).show()
                    }
                }

                else -> {
                    ToastUtils.showShort(data.message)
                }

            }


        }
    }

    /**
     * This and the handlers below re-request the confirm order through updateGenerateConfirmOrder;
     * for the note, only when it differs from the stored one.
     */
    @Subscribe
    fun onMessage(event: ChangeNoteEvent) {
        if (!isOut && curNote != event.note) {
            curNote = event.note
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(event: ChangeReceiveWayEvent) {
        // The stored value is later used as a key in receiveWayMap, so it has to be a display name
        // like curReceiveWayText for a code to be found when sending.
        if (!isOut && curReceiveWay != event.mReceiveWay) {
            curReceiveWay = event.mReceiveWay
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(event: ChangeVirtualCoinEvent) {
        // There is no change check here, so each toggle event sends a new request.
        if (!isOut) {
            isUseCoin = if (event.isUse) 1 else 0
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Places the order from orderId and the code of the selected receive way. On success the local
     * cart is emptied without a server call and orderId takes the new order's id. payAmount is
     * compared with compareTo semantics: 12.50 opens the pay screen with that amount and orderSn,
     * while 0 or 0.00 opens a password popup that touch and back cannot dismiss. payAmount!!
     * throws when the amount is null.
     */
    @Subscribe
    fun onMessage(event: ConfirmOrderEvent) {
        if (!isOut) {
            showPopupLoading()
            mPresenter?.generateOrder(orderId, shopId, receiveWayMap[curReceiveWay]) {
                val mOrder = it.order
                if (mOrder != null) {
                    mCartListEntity.cartList = arrayListOf()
                    refreshPage(true)
                    orderId = mOrder.id
                    if (mOrder.payAmount!! > BigDecimal(0)) {
                        gotoPayActivity(mOrder.payAmount.toString(), mOrder.orderSn ?: "")
                    } else {
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(
                                UserPwdPopup(
                                    this,
                                    mShopName ?: "",
                                    "",
                                    true,
                                    mOrder.payMethodAndAmount ?: "",
                                    object : PwdListener {
                                        // The popup's refresh request runs the activity's own
                                        // updateGenerateConfirmOrder; the this@ qualifier keeps
                                        // the call from recursing into this override.
                                        override fun updateGenerateConfirmOrder() {
                                            this@OneNewsOneShopVipShopActivity.updateGenerateConfirmOrder()
                                        }

                                        override fun sendUpdate() {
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

    /**
     * Re-requests only when the date or the time differs from the stored pair.
     */
    @Subscribe
    fun onMessage(event: SelectPickupPointTimeEvent) {
        if (!isOut) {
            if (pickupDay != event.date || pickupTime != event.time) {
                pickupDay = event.date
                pickupTime = event.time
                updateGenerateConfirmOrder()
            }
        }
    }

    @Subscribe
    fun onMessage(event: UpdateGenerateConfirmOrderEvent) {
        if (!isOut) {
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Runs even while the screen is hidden: it shows the loading popup and reloads package info.
     */
    @Subscribe
    fun onMessage(event: ChangeVipEvent) {
        showPopupLoading()
        loadVip()
    }

    /**
     * Sends all confirm-order state together with the stored orderId and category, which getOrder
     * sets; before any getOrder they are 0 and "" as declared. An empty receive way falls back to
     * the default name, and a name missing from receiveWayMap is sent as "". The callback is
     * empty.
     */
    private fun updateGenerateConfirmOrder() {
        if (curReceiveWay.isNullOrEmpty()) curReceiveWay = curReceiveWayText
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
            mCartListEntity.cartList
        ) { }
    }


    override fun showPopupLoading() {
        getAsLoading().show()
    }

    override fun dissMissLoad() {
        getAsLoading().dismiss()
    }

    /**
     * Selecting the same address id again does nothing; a new id stores it and re-requests.
     */
    override fun onSelectAddress(mShopAddressEntity: ShopAddressEntity) {
        if (curAddressId != mShopAddressEntity.id) {
            curAddressId = mShopAddressEntity.id
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Selecting the same pickup point id again does nothing; a new id stores it and re-requests.
     */
    override fun onSelectPickup(mSelfPickupEntity: SelfPickupEntity) {
        if (curPickupPointId != mSelfPickupEntity.id) {
            curPickupPointId = mSelfPickupEntity.id
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Presenter callback carrying a product's SKU stock list. It opens the rule popup with that
     * list, whereas the row's select button passes an empty one. productCategoryId is converted
     * with toInt here.
     */
    override fun getShopProductSkuList(product: ShopProductEntity, data: ArrayList<SkuStockListEntity>) {
        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(
            ProductSelectRulePopup(
                context = this,
                productId = product.id,
                productCouponId = product.coinId ?: "",
                doNotShowProductCategoryId = product.productCategoryId?.toInt() ?: 0,
                productName = product.name ?: "",
                ruleList = product.productAttributeList ?: arrayListOf(),
                skuList = data
            )
        ).show()
    }

    /**
     * The list is dropped unless the B2B popup exists and is showing.
     */
    override fun getShopList(data: ArrayList<ShopInfoItem>) {
        mSelectB2bShopPopup?.apply {
            if (this.isShow) {
                setData(data)
            }
        }
    }


    /**
     * Marks the screen as hidden, so event handlers stop syncing and stop opening popups.
     */
    override fun onStop() {
        super.onStop()
        isOut = true
    }

    /**
     * Clears the mark set in onStop, so event handlers act fully again.
     */
    override fun onResume() {
        super.onResume()
        if (isOut) {
            isOut = false
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Only the repeat callback does anything: at each restart of the ticker it resets the scroll
     * view to 0. It reaches binding through the activity it is given.
     */
    inner class AutoScrollListener(private val activity: OneNewsOneShopVipShopActivity) : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {

        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
            with(activity) {
                binding.horizontalScrollView.scrollTo(0, 0) // 瞬间重置位置
            }
        }

    }
}
