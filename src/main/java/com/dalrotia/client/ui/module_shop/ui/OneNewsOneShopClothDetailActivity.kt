/*
 * Shows one shop's page: it loads the shop's details, builds the receive-way buttons, tabs,
 * announcement ticker and carousel from them, and then keeps a local cart that mirrors the server
 * cart. Cart changes come in as EventBus events from the fragments and popups. Each change edits
 * cartList, pushes the whole list to the presenter while the page is visible, and redraws the cart
 * bar through refreshPage. Checkout goes getOrder → OrderPopup → change events that call
 * updateGenerateConfirmOrder → ConfirmOrderEvent, which calls generateOrder. The order state
 * fields are reset in getOrder before the popup opens. The isOut flag, set in onStop and cleared
 * in onResume, stops a hidden instance from syncing or ordering.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartEvent
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.brineno.guanhuaiclient.entity.CartBuyEvent
import com.brineno.guanhuaiclient.entity.ChangeNoteEvent
import com.brineno.guanhuaiclient.entity.ChangeReceiveWayEvent
import com.brineno.guanhuaiclient.entity.ChangeVirtualCoinEvent
import com.brineno.guanhuaiclient.entity.ClearCartEvent
import com.brineno.guanhuaiclient.entity.ClearLocalCartEvent
import com.brineno.guanhuaiclient.entity.ConfirmOrderEvent
import com.brineno.guanhuaiclient.entity.DeleteCartEvent
import com.brineno.guanhuaiclient.entity.RuleCartBuyEvent
import com.brineno.guanhuaiclient.entity.SelectCategoryIdEvent
import com.brineno.guanhuaiclient.entity.SelectPickupPointTimeEvent
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.brineno.guanhuaiclient.entity.ShopCarouselEntity
import com.brineno.guanhuaiclient.entity.ShowCartEvent
import com.brineno.guanhuaiclient.entity.UpdateCartEvent
import com.brineno.guanhuaiclient.entity.UpdateGenerateConfirmOrderEvent
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneShopClothDetailBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.hasCameraPermissions
import com.dalrotia.client.ext.getReceiveWayName
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.ui.module_shop.fragment.ShopDescFragment
import com.dalrotia.client.ui.module_shop.fragment.ShopHomeFragment
import com.dalrotia.client.ui.module_shop.fragment.ShopProductListFragment
import com.dalrotia.client.ui.module_shop.listener.PwdListener
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.ui.module_shop.popup.OrderPopup
import com.dalrotia.client.ui.module_shop.popup.ProductCartPopup
import com.dalrotia.client.ui.module_shop.popup.ShopAnnouncePopup
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.dataToBaseWidgetData
import com.dalrotia.client.ext.gotoPayActivity
import com.dalrotia.client.ext.increaseQuantity

import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject

import java.math.BigDecimal

/**
 * The activity is also the SelectPickupAndAddressListener handed to OrderPopup, so address and
 * pickup-point choices made in that popup come back to onSelectAddress and onSelectPickup.
 */
class OneNewsOneShopClothDetailActivity :
    BaseActivity<OneNewsOneShopDetailPresenter, ActivityOneShopClothDetailBinding>(),
    OneNewsOneShopDetailView, SelectPickupAndAddressListener {
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Holds the running ticker animation so a new one, or onDestroy, can cancel it first.
     */
    private var scrollAnimator: ValueAnimator? = null
    private var mNormalBannerWidget: NormalBannerWidget? = null
    /**
     * True between onStop and the next onResume. Most handlers skip server calls and popups while
     * it is set.
     */
    private var isOut: Boolean = false
    private var isOnlineCart: Boolean = false
    /**
     * Filled in the same order as the titles list in loadData, so tab index i always shows
     * fragment i.
     */
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Null when the intent has no "shop_id" extra. Every use falls back to "" (or "0" in
     * updateCart).
     */
    private var shopId: String? = ""
    private var category: String? = ""
    private var shopName: String? = ""
    private var shopLogo: String? = ""
    private var shopAddress: String? = ""
    private var shopPhone: String? = ""
    /**
     * Runs before loadData, which needs shopId for both of its presenter calls.
     */
    override fun initVariable() {
        shopId = intent.getStringExtra("shop_id")
    }

    /**
     * Maps the display name shown on a receive-way button to the raw code from the shop details.
     * getOrder and updateGenerateConfirmOrder look the code up by the selected name.
     */
    private val receiveWayMap = HashMap<String, String>()

    /**
     * Display name of the selected receive way. loadData sets it to the first way, and the button
     * clicks change it.
     */
    private var curReceiveWayText: String = ""
    /**
     * Raw comma-separated receive-way string from the shop details, passed unchanged to
     * OrderPopup.
     */
    private var shopReceiveWay: String = ""

    /**
     * Set only for the product tab ("1"). refreshPage and the category event use it, and both do
     * nothing while it is null.
     */
    private var mShopProductListFragment: ShopProductListFragment? = null

    private val supportClick: (View) -> Unit = { }

    private val qrCodeClick: (View) -> Unit = { }

    /**
     * Used when the camera permission has not been refused yet: confirming only opens the scan
     * route.
     */
    private fun scanPermissionConfirmListener(): PopConfirmListener = object : PopConfirmListener {
        override fun onConfirm() {
            ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity").navigation()
        }
    }

    /**
     * Used after a refusal: confirming opens the system app-details page for this package, where
     * the user can grant the camera permission by hand.
     */
    private fun scanSettingsListener(activity: OneNewsOneShopClothDetailActivity): PopConfirmListener =
        object : PopConfirmListener {
            override fun onConfirm() {
                // 打开本应用的系统设置页
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }
        }

    /**
     * Only wires listeners. The shop fields it reads are filled later by loadData, so the
     * name-detail click sends empty strings until the details arrive.
     */
    override fun initView() {
        binding.linearLayout24.clickNoRepeat {
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopNameDetailActivity").withString("shopName", shopName)
                .withString("shopLogo", shopLogo)
                .withString("shopAddress", shopAddress)
                .withString("shopPhone", shopPhone)
                .navigation()
        }
        binding.root.background = ColorDrawable(Color.parseColor("#EFEFEF"))
        binding.supportImage.clickNoRepeat(listener = supportClick)

        // The four receive-way handlers differ only in which button they select. Each stores that
        // button's text, which is the key for receiveWayMap, and gives only that button white text
        // and the rounded background.
        binding.receiveWay1.clickNoRepeat {
            curReceiveWayText = binding.receiveWay1.text.toString()
            binding.receiveWay1.setTextColor(Color.WHITE)
            binding.receiveWay2.setTextColor(Color.BLACK)
            binding.receiveWay3.setTextColor(Color.BLACK)
            binding.receiveWay4.setTextColor(Color.BLACK)
            binding.receiveWay1.setBackgroundResource(R.drawable.bg_shop_top_rounded_button)
            binding.receiveWay2.background = null
            binding.receiveWay3.background = null
            binding.receiveWay4.background = null
        }

        binding.receiveWay2.clickNoRepeat {
            curReceiveWayText = binding.receiveWay2.text.toString()
            binding.receiveWay1.setTextColor(Color.BLACK)
            binding.receiveWay2.setTextColor(Color.WHITE)
            binding.receiveWay3.setTextColor(Color.BLACK)
            binding.receiveWay4.setTextColor(Color.BLACK)
            binding.receiveWay1.background = null
            binding.receiveWay2.setBackgroundResource(R.drawable.bg_shop_top_rounded_button)
            binding.receiveWay3.background = null
            binding.receiveWay4.background = null
        }

        binding.receiveWay3.clickNoRepeat {
            curReceiveWayText = binding.receiveWay3.text.toString()
            binding.receiveWay1.setTextColor(Color.BLACK)
            binding.receiveWay2.setTextColor(Color.BLACK)
            binding.receiveWay3.setTextColor(Color.WHITE)
            binding.receiveWay4.setTextColor(Color.BLACK)
            binding.receiveWay1.background = null
            binding.receiveWay2.background = null
            binding.receiveWay3.setBackgroundResource(R.drawable.bg_shop_top_rounded_button)
            binding.receiveWay4.background = null
        }

        binding.receiveWay4.clickNoRepeat {
            curReceiveWayText = binding.receiveWay4.text.toString()
            binding.receiveWay1.setTextColor(Color.BLACK)
            binding.receiveWay2.setTextColor(Color.BLACK)
            binding.receiveWay3.setTextColor(Color.BLACK)
            binding.receiveWay4.setTextColor(Color.WHITE)
            binding.receiveWay1.background = null
            binding.receiveWay2.background = null
            binding.receiveWay3.background = null
            binding.receiveWay4.setBackgroundResource(R.drawable.bg_shop_top_rounded_button)
        }

        // Hands cartList itself to the popup. refreshPage disables this image while the cart is
        // empty.
        binding.carImage.clickNoRepeat {
            XPopup.Builder(this@OneNewsOneShopClothDetailActivity).dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(ProductCartPopup(this@OneNewsOneShopClothDetailActivity, shopId ?: "", cartList)).show()
        }

        // An empty cart stops here with a toast, so getOrder never sends an empty list from this
        // button.
        binding.buy.clickNoRepeat {
            if (cartList.isEmpty()) {
                ToastUtils.showShort("购物车为空")
                return@clickNoRepeat
            }
            getOrder()
        }

        binding.qrCodeLayout.clickNoRepeat(listener = qrCodeClick)

        // With the camera permission already held, the scan screen opens at once. Otherwise the
        // value from AppInfoUtils.getCameraPermission() picks the popup: 0 shows the explanation
        // popup, and any other value shows the popup that leads to settings.
        binding.scanLayout.clickNoRepeat {
            if (hasCameraPermissions(this@OneNewsOneShopClothDetailActivity)) {
                ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity").navigation()
            } else {
                if (AppInfoUtils.getCameraPermission() == 0) {
                    XPopup.Builder(this@OneNewsOneShopClothDetailActivity)
                        .asCustom(
                            NormalConfirmPopup(
                                this@OneNewsOneShopClothDetailActivity,
                                "权限提醒",
                                "扫一扫功能需要访问您的相机，我们仅在您操作时使用相机，不会后台调用，也不会使用于扫一扫外的任何场景。是否同意申请权限？",
                                "取消", "确定", scanPermissionConfirmListener()
                            )
                        )
                        .show()
                } else {
                    XPopup.Builder(this@OneNewsOneShopClothDetailActivity)
                        .asCustom(
                            NormalConfirmPopup(
                                this@OneNewsOneShopClothDetailActivity,
                                "权限提醒",
                                "您已经拒绝使用相机权限，是否跳转设置界面打开权限？",
                                "取消", "确定", scanSettingsListener(this@OneNewsOneShopClothDetailActivity)
                            )
                        )
                        .show()
                }
            }
        }
    }

    /**
     * Routes a scan result by prefix. Only a result starting with "wy001" is forwarded, whole, as
     * the "code" extra. A "wy002" prefix and every other result only show a toast.
     */
    @Subscribe
    fun onMessage(event: CameraScanResult) {
        if (event.result.startsWith("wy002")) {
            ToastUtils.showShort("用户不允许扫描用户二维码")
        } else if (event.result.startsWith("wy001")) {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopUserPayActivity").withString("code", event.result)
                .navigation()
        } else {
            ToastUtils.showShort("二维码无法识别，请扫描正确的二维码")
        }
    }

    /**
     * Redraws the cart bar from cartList. For example, items with quantities 2 and 3 show a badge
     * of "5" and the total from calculateTotalAmount. isRefresh is passed on to the product
     * fragment unchanged.
     */
    fun refreshPage(isRefresh: Boolean) {
        if (cartList.size > 0) {
            binding.carImage.setImageResource(R.drawable.car_full)
            binding.num.visibility = View.VISIBLE
            var count = 0
            for (item in cartList) {
                count += item.quantity
            }
            binding.num.text = count.toString()
            binding.carImage.isEnabled = true
            binding.price.text = calculateTotalAmount(cartList)
        } else {
            binding.carImage.setImageResource(R.drawable.car_empty)
            binding.num.visibility = View.GONE
            binding.price.text = "0"
            binding.carImage.isEnabled = false
        }
        mShopProductListFragment?.updateCart(isRefresh, cartList)
    }

    /**
     * Replaces cartList with the server's list instead of merging, then redraws the page with
     * refresh true.
     */
    private fun cartListCallback(activity: OneNewsOneShopClothDetailActivity): (ArrayList<AddCartEntity>) -> Unit =
        { list ->
            activity.cartList = list
            activity.refreshPage(true)
        }

    /**
     * The cart request runs inside the shop-details callback. That way mShopProductListFragment
     * exists before the cart callback's refreshPage tries to update it. The cart is fetched even
     * when shopDetails is null.
     */
    override fun loadData() {
        showPopupLoading()
        mPresenter?.loadShopDetail(shopId ?: "") {
            val mShopDetailEntity = it.shopDetails
            var isOneOrder = false
            if (mShopDetailEntity != null) {
                val shopDetailsReceiveWay = mShopDetailEntity.receiveWay
                if (!shopDetailsReceiveWay.isNullOrEmpty()) {
                    shopReceiveWay = shopDetailsReceiveWay
                    // With "a,b" the split gives two codes. The first name becomes receiveWay1's
                    // text and the default selection, and buttons 3 and 4 are hidden. Entries
                    // after the fourth still enter receiveWayMap but get no button.
                    if (shopDetailsReceiveWay.contains(",")) {
                        binding.receiveWayLayout.visibility = View.VISIBLE
                        val shopDetailsReceiveWays = shopDetailsReceiveWay.split(",")
                        shopDetailsReceiveWays.forEachIndexed { index1, item1 ->
                            val receiveWayName = getReceiveWayName(item1)
                            receiveWayMap[receiveWayName] = item1
                            if (index1 == 0) {
                                binding.receiveWay1.text = receiveWayName
                                curReceiveWayText = receiveWayName
                            }
                            if (index1 == 1) {
                                binding.receiveWay2.text = receiveWayName
                            }
                            if (index1 == 2) {
                                binding.receiveWay3.text = receiveWayName
                            }
                            if (index1 == 3) {
                                binding.receiveWay4.text = receiveWayName
                            }
                        }

                        if (shopDetailsReceiveWays.size == 1) {
                            binding.receiveWayLayout.visibility = View.GONE
                            isOneOrder = true
                        } else if (shopDetailsReceiveWays.size == 2) {
                            binding.receiveWay3.visibility = View.GONE
                            binding.receiveWay4.visibility = View.GONE
                        } else if (shopDetailsReceiveWays.size == 3) {
                            binding.receiveWay4.visibility = View.GONE
                        }
                    } else {
                        // A single code hides the button row. Its name still becomes the
                        // selection, so orders carry that code.
                        binding.receiveWayLayout.visibility = View.GONE
                        isOneOrder = true
                        val receiveWayName = getReceiveWayName(shopDetailsReceiveWay)
                        receiveWayMap[receiveWayName] = shopDetailsReceiveWay
                        curReceiveWayText = receiveWayName
                    }
                } else {
                    // No receive way at all leaves curReceiveWayText empty, so the map lookups in
                    // getOrder find nothing.
                    binding.receiveWayLayout.visibility = View.GONE
                    isOneOrder = true
                }

                // Set only when a product tab exists. Without one, the cart bar is hidden below.
                var isIn = false
                val titles = ArrayList<String>()
                val shopDetailsPubType = mShopDetailEntity.pubType
                if (!shopDetailsPubType.isNullOrEmpty()) {
                    shopDetailsPubType.let { pubType ->
                        val shopDetailsPubTypes = pubType.split(",")
                        // "4" is checked before the loop, so the home tab always comes first. For
                        // example, "1,4,3" gives home, product, intro. The loop has no branch for
                        // "4", so it is not added twice.
                        if (shopDetailsPubTypes.contains("4")) {
                            titles.add("首页")
                            val shopHomeFragment = ShopHomeFragment()
                            val hChat = Bundle()
                            hChat.putString("shopId", shopId ?: "")
                            shopHomeFragment.arguments = hChat
                            mFragmentList.add(shopHomeFragment)
                        }
                        shopDetailsPubTypes.forEach { item ->
                            when (item) {
                                "1" -> {
                                    isIn = true
                                    titles.add("商品")
                                    val shopProductListFragment = ShopProductListFragment()
                                    val bundle = Bundle()
                                    // The whole detail response is handed to the product fragment
                                    // as a Parcelable under "shop_date".
                                    bundle.putParcelable("shop_date", it)
                                    shopProductListFragment.arguments = bundle
                                    mShopProductListFragment = shopProductListFragment
                                    mFragmentList.add(shopProductListFragment)
                                }

                                "2" -> {
                                    titles.add("评价")
                                    // This tab reuses ShopProductListFragment with an empty
                                    // bundle. It is not stored in mShopProductListFragment, so
                                    // cart updates never reach it.
                                    val shopProductListFragment = ShopProductListFragment()
                                    val bundle = Bundle()
                                    shopProductListFragment.arguments = bundle
                                    mFragmentList.add(shopProductListFragment)
                                }

                                "3" -> {
                                    titles.add("简介")
                                    val shopDescFragment = ShopDescFragment()
                                    val hChat = Bundle()
                                    hChat.putString("desc", mShopDetailEntity.description ?: "")
                                    shopDescFragment.arguments = hChat
                                    mFragmentList.add(shopDescFragment)
                                }
                            }
                        }
                    }
                }

                if (!isIn) {
                    binding.carLayout.visibility = View.GONE
                }

                binding.vp.offscreenPageLimit = 0
                // Titles and fragments line up because every branch above adds exactly one of
                // each.
                binding.tabLayout.setViewPager(binding.vp, titles.toTypedArray(), mFragmentList, supportFragmentManager)
                binding.name.text = mShopDetailEntity.name
                shopName = mShopDetailEntity.name
                shopAddress = mShopDetailEntity.addr
                shopPhone = mShopDetailEntity.mobile
                shopLogo = mShopDetailEntity.logo ?: ""

                GlideEngine.getInstance()
                    .loadRoundedPhoto(this, mShopDetailEntity.logo ?: "", binding.image, 10)
                // The announcement is only set up when announceStatus is the string "1". The image
                // needs announceType 1 and a non-empty announceUrl.
                if (mShopDetailEntity.announceStatus == "1") {
                    val announceType = mShopDetailEntity.announceType
                    if (announceType != null && announceType == 1) {
                        binding.shopAnnounceImage.visibility = View.VISIBLE
                        val shopDetailsAnnounceUrl = mShopDetailEntity.announceUrl
                        if (!shopDetailsAnnounceUrl.isNullOrEmpty()) {
                            GlideEngine.getInstance()
                                .loadPhoto(this@OneNewsOneShopClothDetailActivity, shopDetailsAnnounceUrl, binding.shopAnnounceImage)
                        }
                    }

                    val shopDetailsAnnounce = mShopDetailEntity.announce
                    if (!shopDetailsAnnounce.isNullOrEmpty()) {
                        // Expects a JSON array of objects, and JSONArray throws JSONException on
                        // malformed text. For example, [{"announce":"A"},{"x":1},{"announce":"B"}]
                        // gives ["A","B"], which uses the scrolling layout, because objects
                        // without "announce" are skipped.
                        val mJSONArray1 = JSONArray(shopDetailsAnnounce)
                        val list: MutableList<String> = ArrayList()
                        if (mJSONArray1.length() > 0) {
                            for (i in 0 until mJSONArray1.length()) {
                                val obj1: JSONObject = mJSONArray1.getJSONObject(i)
                                if (obj1.has("announce")) {
                                    list.add(obj1.getString("announce"))
                                }
                            }
                            setupViews(list)
                        }
                    }
                } else {
                    // With the announcement off, a shop with a single receive way (or none) hides
                    // the whole scrollViewLayout. Otherwise only the announcement part is hidden
                    // and the button row stays.
                    if (isOneOrder) {
                        binding.scrollViewLayout.visibility = View.GONE
                    } else {
                        binding.shopAnnounceLayout.visibility = View.GONE
                    }
                }

                val carouselStatus = mShopDetailEntity.carouselStatus
                if (carouselStatus != null && carouselStatus == 1) {
                    val carousel = mShopDetailEntity.carousel
                    if (!carousel.isNullOrEmpty()) {
                        val mList = ArrayList<ShopCarouselEntity>()
                        // Each array object becomes one ShopCarouselEntity. Keys that are missing
                        // leave that field at its default.
                        val mJSONArray = JSONArray(carousel)
                        if (mJSONArray.length() > 0) {
                            for (i in 0 until mJSONArray.length()) {
                                val obj: JSONObject = mJSONArray.getJSONObject(i)
                                val shopCarouselEntity = ShopCarouselEntity()
                                if (obj.has("type")) {
                                    shopCarouselEntity.type = obj.getString("type")
                                }

                                if (obj.has("carousel")) {
                                    shopCarouselEntity.carousel = obj.getString("carousel")
                                }

                                if (obj.has("videoUrl")) {
                                    shopCarouselEntity.videoUrl = obj.getString("videoUrl")
                                }

                                if (obj.has("carouseJumpType")) {
                                    shopCarouselEntity.carouseJumpType = obj.getString("carouseJumpType")
                                }

                                if (obj.has("carouselLink")) {
                                    shopCarouselEntity.carouselLink = obj.getString("carouselLink")
                                }

                                if (obj.has("carouselProductId")) {
                                    shopCarouselEntity.carouselProductId = obj.getString("carouselProductId")
                                }
                                mList.add(shopCarouselEntity)
                            }
                        }

                        // When carouselStatus is 1 but no entries parse, topBanner keeps whatever
                        // visibility the layout gave it.
                        if (mList.size > 0) {
                            binding.topBanner.visibility = View.VISIBLE
                            getBannerData(
                                dataToBaseWidgetData(
                                    mShopDetailEntity.carouselSize ?: "",
                                    mList,
                                    shopId ?: ""
                                )
                            )
                        }
                    }
                } else {
                    binding.topBanner.visibility = View.GONE
                }
            }

            mPresenter?.getCartListByShop(shopId ?: "", cartListCallback(this))
        }
    }

    /**
     * One text uses the single marquee TextView, more than one uses the scrolling row, and an
     * empty list changes nothing.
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
        binding.marqueeTextView.visibility = View.VISIBLE
        binding.marqueeTextView.isSelected = true
        binding.marqueeTextView.text = text

        binding.marqueeTextView.setOnClickListener {
            showShopAnnouncePopup(text)
        }
    }

    private fun setupMultipleTexts(texts: List<String>) {
        binding.marqueeTextView.visibility = View.GONE
        binding.horizontalScrollView.visibility = View.VISIBLE

        // Clearing first keeps a repeated call from adding a second copy of each item.
        binding.scrollContainer.removeAllViews()
        texts.forEach { text ->
            binding.scrollContainer.addView(createMarqueeItem(text))
        }

        startAutoScroll()
    }

    /**
     * Each item is a single-line marquee TextView, and tapping it opens the full text in
     * ShopAnnouncePopup.
     */
    private fun createMarqueeItem(text: String): View {
        return TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = 5.dp
            }
            setTextAppearance(R.style.TextAppearance_AppCompat_Body1)
            setPadding(5.dp, 16.dp, 5.dp, 16.dp)
            textSize = 14f
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            isSelected = true
            setText(text)
            setOnClickListener {
                showShopAnnouncePopup(text)
            }
        }
    }

    /**
     * Posting delays the width reads until after layout, when both widths are measured. The
     * animation only starts if the items are wider than the visible area.
     */
    private fun startAutoScroll() {
        binding.scrollContainer.post {
            val containerWidth = binding.scrollContainer.width
            val scrollViewWidth = binding.horizontalScrollView.width

            if (containerWidth > scrollViewWidth) {
                // 取消旧的动画
                scrollAnimator?.cancel()

                // 计算动画参数
                val maxScroll = containerWidth - scrollViewWidth
                // The integer division happens first. For example, a 1000 px row in a 600 px view
                // scrolls 400 px over 1000 / 120 = 8 → 8000 ms, then restarts from 0.
                val duration = containerWidth / 120 * 1000L

                // 创建新的动画
                scrollAnimator = ValueAnimator.ofInt(0, maxScroll).apply {
                    this.duration = duration
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()

                    // Each frame moves the scroll view to the animated offset, so the offset goes
                    // from 0 to maxScroll in a straight line.
                    addUpdateListener { animator ->
                        binding.horizontalScrollView.scrollTo(animator.animatedValue as Int, 0)
                    }

                    addListener(object : Animator.AnimatorListener {
                        // With INFINITE repeats, this only runs after cancel(), and it returns the
                        // row to the start.
                        override fun onAnimationEnd(animation: Animator) {
                            // 重置滚动位置
                            binding.horizontalScrollView.smoothScrollTo(0, 0)
                        }

                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })

                    start()
                }
            }
        }
    }

    /**
     * Both the animator and the banner widget must be stopped here, because they keep running on
     * their own after the views go.
     */
    override fun onDestroy() {
        // 取消滚动动画并销毁轮播
        scrollAnimator?.cancel()
        mNormalBannerWidget?.onDestroy()
        super.onDestroy()
    }

    // 辅助方法：转换dp到px
    private val Int.dp: Int
        get() = (this * resources.displayMetrics.density).toInt()

    /**
     * Tapping outside the popup or pressing back closes it.
     */
    private fun showShopAnnouncePopup(msg: String) {
        XPopup.Builder(this).dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(
                ShopAnnouncePopup(
                    this@OneNewsOneShopClothDetailActivity,
                    msg
                )
            ).show()
    }

    /**
     * UiWidgetFactory must return a NormalBannerWidget for this data, or the cast throws
     * ClassCastException. The widget is kept so onDestroy can release it.
     */
    fun getBannerData(data: BaseWidgetData?) {
        data?.let { bWidgetData ->
            val param = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val normalBannerWidget = UiWidgetFactory.getUiWidget(
                this@OneNewsOneShopClothDetailActivity, bWidgetData, null
            ) as NormalBannerWidget
            mNormalBannerWidget = normalBannerWidget
            mNormalBannerWidget?.let { bannerWidget ->
                bannerWidget.getChildAt(0)?.setBackgroundColor(0)
                binding.topBanner.addView(bannerWidget, param)
            }
        }
    }

    /**
     * Public because cartListCallback assigns it from outside the instance. The clear, load and
     * order paths replace it with a new list instead of emptying it in place.
     */
    var cartList = ArrayList<AddCartEntity>()

    /**
     * An entry matches when productId is equal and either the stored entry has no SKU or the SKU
     * ids are equal. On a match, increaseQuantity checks the stored quantity against stock and
     * limits. If it returns no error, the stored quantity is replaced by the event's quantity.
     * Entries with no match are appended.
     */
    @Subscribe
    fun onMessage(event: UpdateCartEvent) {
        if (cartList.isEmpty()) {
            cartList.add(event.mAddCartEntity)
        } else {
            var isAdd = true
            cartList.forEach { item ->
                if (item.productId == event.mAddCartEntity.productId) {
                    if (item.productSkuId == null) {
                        isAdd = false
                        val quantityResult = increaseQuantity(
                            item.quantity,
                            item.stock,
                            item.isBottomless == 1,
                            item.bottomLimit,
                            item.topLimit
                        )

                        if (quantityResult.errorMessage == null) {
                            item.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(quantityResult.errorMessage)
                        }
                    } else {
                        if (item.productSkuId == event.mAddCartEntity.productSkuId) {
                            isAdd = false
                            // 库存检查
                            val quantityResult = increaseQuantity(
                                item.quantity,
                                item.stock,
                                item.isBottomless == 1,
                                item.bottomLimit,
                                item.topLimit
                            )

                            if (quantityResult.errorMessage == null) {
                                item.quantity = event.mAddCartEntity.quantity
                            } else {
                                ToastUtils.showShort(quantityResult.errorMessage)
                            }
                        }
                    }
                }
            }

            if (isAdd) {
                cartList.add(event.mAddCartEntity)
            }
        }

        // The whole cart is pushed to the server only while the page is visible. The local redraw
        // always happens.
        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)
    }

    /**
     * Matches the same way as UpdateCartEvent. An entry without a SKU takes the event quantity. A
     * SKU entry adds it: stored 2 plus event 1 gives 3. Both only change when increaseQuantity
     * returns no error message.
     */
    @Subscribe
    fun onMessage(event: AddCartEvent) {
        if (cartList.isEmpty()) {
            cartList.add(event.mAddCartEntity)
        } else {
            var isAdd = true
            cartList.forEach { item ->
                if (item.productId == event.mAddCartEntity.productId) {
                    if (item.productSkuId == null) {
                        isAdd = false
                        val quantityResult = increaseQuantity(
                            item.quantity,
                            item.stock,
                            item.isBottomless == 1,
                            item.bottomLimit,
                            item.topLimit
                        )

                        if (quantityResult.errorMessage == null) {
                            item.quantity = event.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(quantityResult.errorMessage)
                        }
                    } else {
                        if (item.productSkuId == event.mAddCartEntity.productSkuId) {
                            isAdd = false
                            // 库存检查
                            val quantityResult = increaseQuantity(
                                item.quantity,
                                item.stock,
                                item.isBottomless == 1,
                                item.bottomLimit,
                                item.topLimit
                            )

                            if (quantityResult.errorMessage == null) {
                                item.quantity += event.mAddCartEntity.quantity
                            } else {
                                ToastUtils.showShort(quantityResult.errorMessage)
                            }
                        }
                    }
                }
            }

            if (isAdd) {
                cartList.add(event.mAddCartEntity)
            }
        }

        if (!isOut) {
            updateCart()
        }
        refreshPage(event.mAddCartEntity.isRefresh)
    }

    /**
     * Removes every entry with the event's productId that has no SKU or the same SKU id. A null
     * productId removes nothing, but the server sync and redraw still run.
     */
    @Subscribe
    fun onMessage(event: DeleteCartEvent) {
        if (event.mAddCartEntity.productId != null) {
            // 遍历时通过迭代器删除
            val iterator = cartList.iterator()
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from cartList inside a for-each would throw.
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.productId == event.mAddCartEntity.productId) {
                    if (item.productSkuId == null) {
                        iterator.remove()
                    } else {
                        if (item.productSkuId == event.mAddCartEntity.productSkuId) {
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

    private val updateCartCallback: (Any?) -> Unit = { }

    private val clearCartCallback: (Any?) -> Unit = { }

    /**
     * Always sends the full cart, not the change. A non-empty cart goes through addCart, and an
     * empty one through clearCart.
     */
    private fun updateCart() {
        if (cartList.size > 0) {
            val list = ArrayList<SendAddCartEntity>()
            cartList.forEach { item ->
                list.add(
                    SendAddCartEntity(
                        (shopId ?: "0").toInt(), "365",
                        item.productId,
                        item.quantity,
                        item.productSkuCode,
                        productSkuId = item.productSkuId,
                        formData = item.formData
                    )
                )
            }
            mPresenter?.addCart(shopId, list, updateCartCallback)
        } else {
            mPresenter?.clearCart(shopId, clearCartCallback)
        }
    }

    /**
     * Opens the same cart popup as the cart image, but only while this page is visible.
     */
    @Subscribe
    fun onMessage(event: ShowCartEvent) {
        if (!isOut) {
            XPopup.Builder(this@OneNewsOneShopClothDetailActivity).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(ProductCartPopup(this@OneNewsOneShopClothDetailActivity, shopId ?: "", cartList)).show()
        }
    }

    private val clearCartResultCallback: (Any?) -> Unit = { }

    /**
     * The local cart is always emptied. The loading popup and the server clearCart only happen
     * while visible, and the loading popup also needs isRefresh.
     */
    @Subscribe
    fun onMessage(event: ClearCartEvent) {
        if (event.isRefresh) {
            if (!isOut) {
                showPopupLoading()
            }
        }

        if (!isOut) {
            mPresenter?.clearCart(shopId, clearCartResultCallback)
        }
        cartList = ArrayList()
        refreshPage(true)
    }

    /**
     * Empties only the local copy, with no server call.
     */
    @Subscribe
    fun onMessage(event: ClearLocalCartEvent) {
        cartList = ArrayList()
        refreshPage(true)
    }

    /**
     * Orders the whole cart. RuleCartBuyEvent below orders only the entity it carries.
     */
    @Subscribe
    fun onMessage(event: CartBuyEvent) {
        if (!isOut) {
            getOrder()
        }
    }

    @Subscribe
    fun onMessage(event: RuleCartBuyEvent) {
        if (!isOut) {
            getOrder(event.mAddCartEntity)
        }
    }

    /**
     * With a null argument the request uses a copy of the whole cart, otherwise a one-item list.
     * The receive-way code may be null when nothing is selected. When code is 0, the data resets
     * the order state fields and opens OrderPopup. Any other code shows the result message as a
     * toast.
     */
    private fun getOrder(mAddCartEntity: AddCartEntity? = null) {
        showPopupLoading()
        val mList = ArrayList<AddCartEntity>()
        if (mAddCartEntity == null) {
            mList.addAll(cartList)
        } else {
            mList.add(mAddCartEntity)
        }
        mPresenter?.generateConfirmOrder(shopId ?: "", receiveWayMap[curReceiveWayText], mList) { result ->
            if (result.code == 0) {
                result.data?.let { mCartOrderEntity ->
                    if (mCartOrderEntity.umsMemberReceiveAddress != null) {
                        curAddressId = mCartOrderEntity.umsMemberReceiveAddress.id
                    }
                    if (!mCartOrderEntity.availVirtualCoinList.isNullOrEmpty()) {
                        isUseCoin = 1
                    } else {
                        isUseCoin = 0
                    }
                    category = mCartOrderEntity.category
                    orderId = mCartOrderEntity.id
                    curReceiveWay = curReceiveWayText
                    curNote = ""
                    curAddressId = mCartOrderEntity.umsMemberReceiveAddress?.id ?: 0
                    curPickupPointId = 0
                    isUseCoin = if (mCartOrderEntity.availVirtualCoinList.isNullOrEmpty()) 0 else 1
                    pickupTime = ""
                    pickupDay = ""
                    XPopup.Builder(this@OneNewsOneShopClothDetailActivity).dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(
                            OrderPopup(
                                this@OneNewsOneShopClothDetailActivity,
                                shopId ?: "",
                                shopName ?: "",
                                shopAddress ?: "",
                                shopPhone ?: "",
                                receiveWayMap[curReceiveWayText] ?: "",
                                shopReceiveWay,
                                mCartOrderEntity,
                                this@OneNewsOneShopClothDetailActivity
                            )
                        ).show()
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * These fields make up the draft order that updateGenerateConfirmOrder sends. getOrder resets
     * them each time a new confirm order is generated.
     */
    private var orderId = 0
    private var curNote: String = ""
    private var curAddressId = 0
    private var curPickupPointId = 0
    private var curReceiveWay: String = ""
    private var isUseCoin = 1
    private var pickupTime: String = ""
    private var pickupDay: String = ""

    /**
     * A server update is sent only when the note actually changes, which avoids repeated requests
     * for the same text.
     */
    @Subscribe
    fun onMessage(event: ChangeNoteEvent) {
        if (!isOut) {
            if (curNote != event.note) {
                curNote = event.note
                updateGenerateConfirmOrder()
            }
        }
    }

    /**
     * The event value is stored as a display name and later used as the key into receiveWayMap,
     * the same way the button texts are.
     */
    @Subscribe
    fun onMessage(event: ChangeReceiveWayEvent) {
        if (!isOut) {
            if (curReceiveWay != event.mReceiveWay) {
                curReceiveWay = event.mReceiveWay
                updateGenerateConfirmOrder()
            }
        }
    }

    /**
     * Unlike the other change events, this one sends an update even when the choice is unchanged.
     */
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
     * Entering a password only dismisses the loading popup.
     */
    private fun pwdListener(activity: OneNewsOneShopClothDetailActivity): PwdListener = object : PwdListener {
        override fun onPwd(pwd: String) {
            activity.dissMissLoad()
        }
    }

    /**
     * When generateOrder returns an order, the local cart is cleared and redrawn, with no server
     * call. payAmount must be non-null. Above zero the flow goes to payment, and zero or less
     * opens a password popup that cannot be dismissed by tapping outside or pressing back.
     */
    @Subscribe
    fun onMessage(event: ConfirmOrderEvent) {
        if (!isOut) {
            showPopupLoading()
            mPresenter?.generateOrder(orderId, shopId, receiveWayMap[curReceiveWay]) { result ->
                if (result.order != null) {
                    cartList = ArrayList()
                    refreshPage(true)
                    orderId = result.order.id
                    if (result.order.payAmount!!.compareTo(BigDecimal.ZERO) > 0) {
                        gotoPayActivity(result.order.payAmount.toString(), result.order.orderSn ?: "")
                    } else {
                        XPopup.Builder(this@OneNewsOneShopClothDetailActivity).dismissOnTouchOutside(false).dismissOnBackPressed(
                            false
                        )
                            .asCustom(
                                UserPwdPopup(
                                    this@OneNewsOneShopClothDetailActivity,
                                    shopName ?: "", "", true, result.order.payMethodAndAmount ?: "",
                                    pwdListener(this@OneNewsOneShopClothDetailActivity)
                                )
                            ).show()
                    }
                }
            }
        }
    }

    /**
     * Sends an update when either the day or the time differs from the stored value.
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

    /**
     * Jumps to the product tab kept in mShopProductListFragment. Without one, nothing happens.
     */
    @Subscribe
    fun onMessage(event: SelectCategoryIdEvent) {
        val shopProductListFragment = mShopProductListFragment ?: return
        binding.tabLayout.setCurrentTab(mFragmentList.indexOf(shopProductListFragment))
        shopProductListFragment.updateCategoryId(event.categoryId)
    }

    private val updateConfirmOrderCallback: (Any?) -> Unit = { }

    /**
     * An empty curReceiveWay falls back to the button selection, so an update made before any
     * receive-way event still carries a code. The cart sent is the current cartList.
     */
    private fun updateGenerateConfirmOrder() {
        if (curReceiveWay.isEmpty()) {
            curReceiveWay = curReceiveWayText
        }
        showPopupLoading()
        // A receive way missing from receiveWayMap is sent as empty.
        mPresenter?.updateGenerateConfirmOrder(
            orderId, shopId ?: "", category ?: "", curAddressId, curPickupPointId,
            pickupDay, pickupTime, curNote,
            receiveWayMap[curReceiveWay] ?: "",
            isUseCoin, cartList, updateConfirmOrderCallback
        )
    }

    private fun showPopupLoading() {
        asLoading.show()
    }

    /**
     * Called from outside, including pwdListener, to close the shared loading popup.
     */
    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    /**
     * Only a different address id triggers a new server update.
     */
    override fun onSelectAddress(mShopAddressEntity: ShopAddressEntity) {
        if (curAddressId != mShopAddressEntity.id) {
            curAddressId = mShopAddressEntity.id
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Only a different pickup-point id triggers a new server update.
     */
    override fun onSelectPickup(mSelfPickupEntity: SelfPickupEntity) {
        if (curPickupPointId != mSelfPickupEntity.id) {
            curPickupPointId = mSelfPickupEntity.id
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(event: UpdateGenerateConfirmOrderEvent) {
        if (!isOut) {
            updateGenerateConfirmOrder()
        }
    }

    // 页面不可见时不处理购物车和下单相关事件
    override fun onStop() {
        // Set after the base class call. Events that arrive while stopped still change the local
        // cart but skip server sync, popups and ordering.
        super.onStop()
        isOut = true
    }

    override fun onResume() {
        // Clearing the flag here turns syncing and ordering back on once the page is in front
        // again.
        super.onResume()
        if (isOut) {
            isOut = false
        }
    }
}
