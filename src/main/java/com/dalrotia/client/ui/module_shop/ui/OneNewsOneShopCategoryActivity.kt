/*
 * Shows the shops of one category as a paged list that can be filtered by tag tabs and search
 * text, with each row showing its distance from the device. initVariable reads the category id and
 * tag list from the componentAttr JSON extra, and initView builds the tabs and wires the search,
 * QR-code and scan buttons. loadData asks the presenter for the first page and then starts
 * location. Pages arrive in getShopList, which merges them into circleTree. A location fix stores
 * latitude and longitude and rebinds every row so that distances appear. Camera scan results come
 * back through EventBus to onMessage.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.brineno.guanhuaiclient.entity.NewsTitleEntity
import com.brineno.guanhuaiclient.entity.OneShopEntity
import com.brineno.guanhuaiclient.entity.ShopTagEntity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneShopCategoryBinding
import com.dalrotia.client.databinding.ItemShopLabelBinding
import com.dalrotia.client.databinding.ItemShopListBinding
import com.dalrotia.client.ext.checkPermissions
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.formatDistance
import com.dalrotia.client.ext.haversine
import com.dalrotia.client.ext.hasCameraPermissions
import com.dalrotia.client.ext.isGPSEnabled
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.ui.module_shop.util.LocationHelper
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class OneNewsOneShopCategoryActivity :
    BaseActivity<OneNewsOneShopCategoryPresenter, ActivityOneShopCategoryBinding>(),
    OneNewsOneShopCategoryView, OnRefreshLoadMoreListener, LocationHelper.LocationCallback {

    /**
     * Raw JSON string from the intent. It is parsed only in initVariable.
     */
    private var componentAttr: String? = null
    /**
     * Stays null when the JSON has no mallClass.classId or cannot be parsed, and is then passed to
     * the presenter as null.
     */
    private var classId: Int? = null
    private var title: String? = null
    /**
     * Tags in JSON order. Tab position i maps to list[i], so the tabs and this list must stay in
     * the same order.
     */
    val list = ArrayList<ShopTagEntity>()
    /**
     * Id of the selected tag. It is 0 when there are no tags or the tag id is null.
     */
    private var tagId = 0
    /**
     * Set only when the search button is tapped. Later refresh and load-more calls reuse it, so a
     * search term stays in effect across pages and tab switches.
     */
    private var searchName = ""
    /**
     * Holds every page loaded so far. The adapter is always given this same list, cleared on a
     * first-page result and appended to on load-more.
     */
    private val circleTree = arrayListOf<OneShopEntity>()
    private val circleAdapter =
        object : BindingQuickAdapter<OneShopEntity, ItemShopListBinding>() {
            // Builds a fresh label adapter on every bind, so a recycled row never keeps the labels
            // of its previous shop.
            private fun createChildAdapter(data: List<String>): BindingQuickAdapter<String, ItemShopLabelBinding> {
                return object : BindingQuickAdapter<String, ItemShopLabelBinding>() {
                    override fun convert(holder: BindingHolder<ItemShopLabelBinding>, item: String) {
                        holder.binding.tvLabel.text = item
                    }
                }.apply { setList(data) }
            }

            override fun convert(
                holder: BindingHolder<ItemShopListBinding>,
                item: OneShopEntity,
            ) {
                val binding = holder.binding
                // Opens the detail screen with the shop id and the current user's merchant id,
                // which is null when there is no user.
                binding.root.clickNoRepeat {
                    ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopDetailActivity")
                        .withString("shop_id", item.id)
                        .withString("shopId", AppInfoUtils.getUser()?.merchantId)
                        .withTransition(R.anim.slide_in_right, R.anim.no_anim)
                        .navigation()
                }
                binding.name.text = item.name
                binding.phoneName.text = item.mobile
                GlideEngine.getInstance().loadRoundedPhoto(
                    this@OneNewsOneShopCategoryActivity,
                    item.logo ?: "",
                    binding.image,
                    10
                )
                // Both an empty price and the string "0" count as no price. INVISIBLE keeps the
                // space in the layout, so rows stay aligned.
                if (item.startPrice.isNullOrEmpty() || item.startPrice == "0") {
                    binding.price.visibility = View.INVISIBLE
                    binding.priceLabel.visibility = View.INVISIBLE
                } else {
                    binding.price.visibility = View.VISIBLE
                    binding.priceLabel.visibility = View.VISIBLE
                    binding.price.text = item.startPrice
                }
                // The rating string is turned into five star codes. For example "3.6" gives
                // "11123": three filled, one half and one empty star.
                if (item.assess != null) {
                    binding.shopStar.text = "${item.assess}分"
                    var index = 0
                    formatSingleRating(item.assess!!).forEach {
                        // index runs from 0 to 4 because formatSingleRating always returns exactly
                        // five characters.
                        val imageView = getImageView(holder, index++)
                        when (it) {
                            '1' -> {
                                imageView.setImageResource(R.drawable.shop_star_filled)
                            }

                            '2' -> {
                                imageView.setImageResource(R.drawable.shop_star_half)
                            }

                            else -> {
                                imageView.setImageResource(R.drawable.shop_star_empty)
                            }
                        }
                    }
                } else {
                    // Recycled rows may still show stars from another shop, so all five are reset
                    // to empty when there is no rating.
                    binding.shopStar.text = ""
                    for (i in 0 until 5) {
                        getImageView(holder, i).setImageResource(R.drawable.shop_star_empty)
                    }
                }

                val labelList = item.label?.split(",")
                binding.rvLabel.adapter = createChildAdapter(labelList ?: arrayListOf())
                // Cleared first so a recycled row does not keep the previous shop's distance while
                // location or coordinates are missing.
                binding.shopDistance.text = ""
                // Until the first location fix arrives, no distance is shown. onLocationResult
                // later rebinds all rows so they fill in.
                if (latitude == null || longitude == null || item.gs == null) {

                } else {
                    // gs is read as "latitude,longitude". The first part is the shop's latitude
                    // and the second its longitude.
                    if (item.gs!!.contains(",")) {
                        val list = item.gs!!.split(",")
                        val lat = list[0].toDouble()
                        val lng = list[1].toDouble()
                        // The device position comes first and the shop position second.
                        // formatDistance turns the result into display text.
                        val shopDistance =
                            haversine(latitude!!, longitude!!, lat, lng).formatDistance()
                        binding.shopDistance.text = "距您${shopDistance}"
                    }
                }
            }
        }

    /**
     * Set only by onLocationResult. Both stay null until the first fix.
     */
    private var latitude: Double?= null
    private var longitude: Double?= null
    /**
     * Set when the user is sent to the system location settings, so that onResume knows to check
     * GPS again on return.
     */
    private var isGotoGPS = false

    @Subscribe
    fun onMessage(cameraScanResult: CameraScanResult) {
        // Routing depends on the prefix of the scanned text. A "wy002" code is rejected, and a
        // "wy001" code opens the pay screen with the whole scanned string as code.
        if (cameraScanResult.result.startsWith("wy002")) {
            ToastUtils.showShort("用户不允许扫描用户二维码")
        } else if (cameraScanResult.result.startsWith("wy001")) {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopUserPayActivity")
                .withString("code", cameraScanResult.result).navigation()
        } else {
            ToastUtils.showShort("二维码无法识别，请扫描正确的二维码")
        }
    }

    // 从系统设置返回后检查定位服务是否已打开
    override fun onResume() {
        super.onResume()
        // The flag is cleared before the check, so later resumes do not repeat the GPS check or
        // the toast.
        if (isGotoGPS) {
            isGotoGPS = false
            if (this.isGPSEnabled()) {
                startLocationUpdates()
            } else {
                ToastUtils.showShort("定位服务未打开")
            }
        }
    }

    /**
     * Returning true subscribes the activity to EventBus, which is how onMessage receives
     * CameraScanResult.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initVariable() {
        componentAttr = intent.getStringExtra("componentAttr")
        title = intent.getStringExtra("title")
        // A null or malformed componentAttr, or a missing field, ends parsing silently. Tags added
        // before the failure stay in list.
        try {
            val jsonObject = JSONObject(componentAttr)
            if (jsonObject.has("mallClass")) {
                val mallClassObj = jsonObject.getJSONObject("mallClass")
                if (mallClassObj.has("classId")) {
                    classId = mallClassObj.getInt("classId")
                }
            }
            if (jsonObject.has("shopTags")) {
                val tagsArray = jsonObject.getJSONArray("shopTags")
                for (i in 0 until tagsArray.length()) {
                    val tagObj = tagsArray.getJSONObject(i)
                    list.add(ShopTagEntity(tagObj.getString("tagName"), tagObj.getInt("id")))
                }
                // Selects the first tag at start, which matches the tab layout's default position
                // 0.
                tagId = list[0].id ?: 0
            }
        } catch (e: Exception) {
        }
    }

    override fun initView() {
        binding.srl.setOnRefreshLoadMoreListener(this)
        // With no tags the tab bar is hidden, and tagId stays 0.
        if (list.isNotEmpty()) {
            val tabs = arrayListOf<CustomTabEntity>()
            list.forEach {
                tabs.add(NewsTitleEntity(it.tagName))
            }
            binding.tabLayout.setTabData(tabs)
        } else {
            binding.tabLayout.visibility = View.GONE
        }
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switching tabs changes tagId and then calls autoRefresh, which reaches onRefresh
                // and reloads the first page for the new tag.
                tagId = list[position].id ?: 0
                binding.srl.autoRefresh()
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.rvTopicItem.adapter = circleAdapter
        binding.titleBar.categoryName.text = title
        binding.titleBar.text2.clickNoRepeat() {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // When no view has focus, a new unattached View stands in so the call still has an
            // argument.
            imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
            //搜索框有文字/条形码输入内容的时候，点击搜索键
            searchName = binding.titleBar.text.text.toString()
            // Unlike refresh and load-more, this call passes no tagId, and it does not finish the
            // refresh layout itself.
            mPresenter?.getShopByClassId(classId, searchName)
        }

        binding.titleBar.qrCodeLayout.clickNoRepeat {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopQrCodeActivity")
                .navigation()
        }
        binding.titleBar.scanLayout.clickNoRepeat() {
            // With camera permission the scanner opens directly. Otherwise
            // AppInfoUtils.getCameraPermission decides the path: 0 shows an explanation before
            // opening the scanner, and any other value offers the app's permission settings.
            if (hasCameraPermissions()) {
                ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity")
                    .navigation()
            } else {
                when (AppInfoUtils.getCameraPermission()) {
                    0 -> {
                        XPopup.Builder(this)
                            .asCustom(
                                NormalConfirmPopup(
                                    this,
                                    "权限提醒",
                                    "扫一扫功能需要访问您的相机，我们仅在您操作时使用相机，不会后台调用，也不会使用于扫一扫外的任何场景。是否同意申请权限？",
                                    "取消",
                                    "确定",
                                    object : PopConfirmListener {
                                        override fun onConfirm() {
                                            ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity")
                                                .navigation()
                                        }

                                        override fun onCancel() {
                                        }
                                    }
                                )
                            ).show()
                    }

                    else -> {
                        XPopup.Builder(this)
                            .asCustom(
                                NormalConfirmPopup(
                                    this, "权限提醒",
                                    "您已经拒绝使用相机权限，是否跳转设置界面打开权限？",
                                    "取消", "确定",
                                    object : PopConfirmListener {
                                        override fun onConfirm() {
                                            XXPermissions.startPermissionActivity(
                                                this@OneNewsOneShopCategoryActivity,
                                                Manifest.permission.CAMERA
                                            )
                                        }

                                        override fun onCancel() {
                                        }
                                    }
                                )
                            ).show()
                    }
                }
            }

        }
    }

    override fun loadData() {
        // The first page is requested before location is ready. Distances are filled in by the
        // later location callback.
        mPresenter?.getShopByClassId(classId, searchName, tagId)
        // If location services are off, a dialog offers the system settings, and onResume
        // continues from there. If they are on, location starts at once.
        if (!this.isGPSEnabled()) {
            XPopup.Builder(this)
                .asCustom(
                    NormalConfirmPopup(
                        this,
                        "权限提醒",
                        "计算店铺位置，需要开启手机定位服务，检测到你的手机未打开定位服务，是否前往设置",
                        "取消",
                        "确定",
                        object : PopConfirmListener {
                            override fun onConfirm() {
                                isGotoGPS = true
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivity(intent)
                            }

                            override fun onCancel() {
                            }
                        }
                    )
                ).show()
        }else startLocationUpdates()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads the first page with the current class, search text and tag.
        mPresenter?.getShopByClassId(classId, searchName, tagId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The trailing true marks the request as load-more, and the result comes back to
        // getShopList with isLoadMore set.
        mPresenter?.getShopByClassId(classId, searchName, tagId, true)
    }

    /**
     * The matching refresh or load-more indicator is finished first, whatever the result. A
     * first-page result replaces circleTree, and a load-more result is appended. For example, with
     * a page size of 10 a load-more that returns 4 shops adds them and then marks that there is no
     * more data.
     */
    override fun getShopList(isLoadMore: Boolean, data: ArrayList<OneShopEntity>) {
        if (isLoadMore) {
            binding.srl.finishLoadMore()
        } else {
            binding.srl.finishRefresh()
        }
        if (data.isNotEmpty()) {
            if (isLoadMore) {
                if (data.size < AppInfoUtils.getAppPageSize()) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            } else {
                circleTree.clear()
            }
            circleTree.addAll(data)
            circleAdapter.setList(circleTree)
        } else {
            // An empty first page clears the list and shows the empty layout. An empty load-more
            // only stops further paging.
            if (!isLoadMore) {
                circleTree.clear()
                circleAdapter.setList(circleTree)
                circleAdapter.setEmptyView(R.layout._loading_layout_empty)
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Allows one retry after a location timeout. It is never reset, so only one timeout retry
     * happens in the activity's lifetime.
     */
    private var isRetry = false

    // 启动定位更新
    private fun startLocationUpdates() {
        // A new LocationHelper is created on each call and given 2000L together with this activity
        // as the callback.
        if (checkPermissions(this)) {
            LocationHelper(this).requestLocation(2000L, this)
        }else {
            XPopup.Builder(this).asCustom(
                NormalConfirmPopup(
                    this@OneNewsOneShopCategoryActivity,
                    "权限提醒",
                    "我们需要获取GPS使用权限，该权限会在后台获取位置信息，用于实时在地图上显示当前位置，是否立即授权",
                    "取消授权",
                    "立刻授权",
                    object : PopConfirmListener {
                        override fun onConfirm() {
                            // On API 33 and above XXPermissions requests the permission, and on
                            // older versions Dexter does. On grant, both call this method again,
                            // which then passes checkPermissions and requests location.
                            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU) {
                                XXPermissions.with(this@OneNewsOneShopCategoryActivity)
                                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                            if (allGranted) {
                                                startLocationUpdates()
                                            }
                                        }
                                    })
                            }else {
                                Dexter.withActivity(this@OneNewsOneShopCategoryActivity)
                                    .withPermissions(
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                    .withListener(object : MultiplePermissionsListener {
                                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                            if (report.areAllPermissionsGranted()) {
                                                startLocationUpdates()
                                            }
                                        }

                                        override fun onPermissionRationaleShouldBeShown(
                                            permissions: MutableList<PermissionRequest>,
                                            token: PermissionToken
                                        ) {
                                            // Continuing the token lets the system permission
                                            // dialog appear instead of halting the request.
                                            token.continuePermissionRequest()
                                        }
                                    })
                                    .check()
                            }
                        }
                        override fun onCancel() {

                        }
                    }
                )
            ).show()
        }
    }

    // 实现LocationCallback接口
    override fun onLocationResult(location: Location) {

        latitude = location.latitude
        longitude = location.longitude

        // Rebinds every row so convert can compute distances with the new coordinates.
        circleAdapter.notifyDataSetChanged()
    }

    override fun onLocationFailed(errorMsg: String) {
        // Only the timeout message triggers a retry, and only once. Any other failure, or a second
        // timeout, is shown as a toast.
        if (errorMsg == "定位超时" && !isRetry) {
            isRetry = true
            startLocationUpdates() // 重试定位
        } else {
            ToastUtils.showShort(errorMsg)
        }
    }

    /**
     * Returns five characters: '1' for a filled star, '2' for a half star and '3' for an empty
     * star. The value is clamped to 0–5, and unparseable text counts as 0, giving "33333". A
     * fraction of 0.5 or more adds a half star, so "4.5" gives "11112", while a smaller fraction
     * is dropped, so "3.4" gives "11133".
     */
    fun formatSingleRating(rating: String): String {
        // 转换为浮点并确保范围在 0.0-5.0（含边界）
        val value = rating.toFloatOrNull()?.coerceIn(0f, 5f) ?: 0f

        // 提取整数部分和小数部分
        val integerPart = value.toInt()
        // The integer part plus the half-star flag never exceeds 5. For example 4.9 gives 4 + 1,
        // so the empty count below is never negative.
        val fraction = value - integerPart
        val fractionFlag = when {
            fraction >= 0.5f -> 1 // 小数部分不小于0.5时显示半星
            else -> 0
        }

        // 空星数量
        val emptyStars = (5 - integerPart - fractionFlag).coerceAtLeast(0)

        // 构建结果字符串
        return buildString {
            // 添加实星
            repeat(integerPart) { append("1") }
            // 添加半星（如果有）
            if (fractionFlag > 0) append("2")
            // 添加空星
            repeat(emptyStars) { append("3") }
        }
    }

    /**
     * Maps positions 0 to 4 onto the five star views of the row. Any other index falls back to
     * star0.
     */
    fun getImageView(holder: BindingQuickAdapter.BindingHolder<ItemShopListBinding>, index: Int) = when(index) {
        0 ->holder.binding.star0
        1 ->holder.binding.star1
        2 ->holder.binding.star2
        3 ->holder.binding.star3
        4 ->holder.binding.star4
        else -> holder.binding.star0
    }
}
