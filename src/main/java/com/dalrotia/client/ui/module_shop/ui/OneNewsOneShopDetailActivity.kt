/*
 * Shows one shop's page: header info, rating stars, an announcement ticker, a top banner and tabs
 * built from the shop's pubType list. It keeps a local cart that mirrors the server cart.
 * loadShopDetail fills the page and then getCartListByShop loads the cart. After that, cart
 * changes arrive as EventBus events whose handlers edit cartList, push the whole list with
 * updateCart and redraw the cart bar through refreshPage. Checkout runs in order: getOrder builds
 * a confirm order and opens OrderPopup, later field changes call updateGenerateConfirmOrder, and
 * ConfirmOrderEvent creates the order. The isOut flag, set in onStop and cleared in onResume,
 * keeps most handlers from calling the server or opening popups while the page is hidden.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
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
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneShopDetailBinding
import com.dalrotia.client.ext.QuantityOperationResult
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.dataToBaseWidgetData
import com.dalrotia.client.ext.formatSingleRating
import com.dalrotia.client.ext.getReceiveWayName
import com.dalrotia.client.ext.gotoPayActivity
import com.dalrotia.client.ext.hasCameraPermissions
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.ext.openAppSettings
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.ui.module_shop.fragment.ShopDescFragment
import com.dalrotia.client.ui.module_shop.fragment.ShopProductListFragment
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.ui.module_shop.popup.OrderPopup
import com.dalrotia.client.ui.module_shop.popup.ProductCartPopup
import com.dalrotia.client.ui.module_shop.popup.ShopAnnouncePopup
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.ui.module_store.popup.CallPhonePop
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget
import com.dalrotia.client.util.AppInfoUtils

import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray

import java.math.BigDecimal

class OneNewsOneShopDetailActivity :
    BaseActivity<OneNewsOneShopDetailPresenter, ActivityOneShopDetailBinding>(),
    OneNewsOneShopDetailView,SelectPickupAndAddressListener {
    /**
     * Created only when the shop has carousel entries; onDestroy releases it if present.
     */
    private var mNormalBannerWidget: NormalBannerWidget? = null
    /**
     * Set only when pubType contains "1"; stays null otherwise, so the cart-to-fragment sync in
     * refreshPage and the tab switch on SelectCategoryIdEvent both do nothing.
     */
    private var mShopProductListFragment: ShopProductListFragment? = null
    /**
     * Id of the confirm order returned by generateConfirmOrder, then replaced by the created
     * order's id in the ConfirmOrderEvent handler; updateGenerateConfirmOrder and generateOrder
     * both send it.
     */
    var orderId: Int = 0
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Tab pages in pubType order; indexOf on this list gives the goods tab position.
     */
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private var shopId: String? = ""
    private var shopType: String? = ""
    private var selectCategoryId: String? = ""
    private var category: String? = ""
    private var shopName: String? = ""
    private var shopAddress: String? = ""
    private var shopPhone: String? = ""
    /**
     * Filled while parsing the shop's receive ways; every lookup in this class passes a display
     * name and gets the raw id that the presenter sends.
     */
    private val receiveWayMap = HashMap<String, String>()//配送方式name,id
    /**
     * Set to the first parsed receive way by default and changed by the four top-row buttons;
     * getOrder reads it to choose the receive way for a new confirm order.
     */
    private var curReceiveWayText:String=""//当前选中的配送方式name
    /**
     * Raw, unsplit receive-way string of the shop, passed whole to OrderPopup.
     */
    private var shopReceiveWay:String=""//店铺配送方式
    /**
     * Local cart; each entry is keyed by productId plus productSkuId in the event handlers, and
     * refreshPage derives the badge count and total from it.
     */
    var cartList: ArrayList<AddCartEntity> = ArrayList()
    /**
     * The fields from here down hold the order form for the current confirm order; getOrder resets
     * all of them before opening OrderPopup.
     */
    private var curNote: String? = ""//备注
    /**
     * Holds a display name, not an id; it is translated through receiveWayMap when sent.
     */
    private var curReceiveWay: String? = ""//配送方式（name）
    private var curAddressId:Int=0//地址id
    private var curPickupPointId:Int=0//自提点id
    /**
     * 1 means use, 0 means don't; getOrder sets it to 0 when the confirm order lists no virtual
     * coins.
     */
    private var isUseCoin:Int=1//是否使用虚拟币
    private var pickupTime:String?=""//自提时间
    private var pickupDay:String?=""//自提日期
    /**
     * Reads the launch extras; any missing extra leaves the field null, and later uses fall back
     * to "" through the elvis operator.
     */
    override fun initVariable() {
        shopId = intent.getStringExtra("shop_id")
        shopType = intent.getStringExtra("shop_type")
        selectCategoryId = intent.getStringExtra("category_id")
    }

    /**
     * Wires the click handlers once; the receive-way labels and visibilities are set later in
     * loadData once the shop detail is known.
     */
    override fun initView() {
        binding.run {
            root.setBackground(ColorDrawable(Color.parseColor("#EFEFEF")))
            supportImage.clickNoRepeat(SupportImageClickListener())
            // Each of the four receive-way buttons records its own label as the current selection
            // and highlights only itself: white text on the rounded background, with the other
            // three in black and without a background.
            receiveWay1.clickNoRepeat {
                curReceiveWayText=receiveWay1.text.toString()
                receiveWay1.setTextColor(Color.WHITE)
                receiveWay2.setTextColor(Color.BLACK)
                receiveWay3.setTextColor(Color.BLACK)
                receiveWay4.setTextColor(Color.BLACK)
                receiveWay1.setBackgroundResource(R.drawable.bg_shop_top_rounded_button)
                receiveWay2.setBackground(null)
                receiveWay3.setBackground(null)
                receiveWay4.setBackground(null)
            }
            receiveWay2.clickNoRepeat {
                curReceiveWayText=receiveWay2.text.toString()
                receiveWay1.setTextColor(Color.BLACK)
                receiveWay2.setTextColor(Color.WHITE)
                receiveWay3.setTextColor(Color.BLACK)
                receiveWay4.setTextColor(Color.BLACK)
                receiveWay1.setBackground(null)
                receiveWay2.setBackgroundResource(R.drawable.bg_shop_top_rounded_button)
                receiveWay3.setBackground(null)
                receiveWay4.setBackground(null)
            }
            receiveWay3.clickNoRepeat {
                curReceiveWayText=receiveWay3.text.toString()
                receiveWay1.setTextColor(Color.BLACK)
                receiveWay2.setTextColor(Color.BLACK)
                receiveWay3.setTextColor(Color.WHITE)
                receiveWay4.setTextColor(Color.BLACK)

                receiveWay1.setBackground(null)
                receiveWay2.setBackground(null)
                receiveWay3.setBackgroundResource(R.drawable.bg_shop_top_rounded_button)
                receiveWay4.setBackground(null)
            }
            receiveWay4.clickNoRepeat {
                curReceiveWayText=receiveWay4.text.toString()
                receiveWay1.setTextColor(Color.BLACK)
                receiveWay2.setTextColor(Color.BLACK)
                receiveWay3.setTextColor(Color.BLACK)
                receiveWay4.setTextColor(Color.WHITE)

                receiveWay1.setBackground(null)
                receiveWay2.setBackground(null)
                receiveWay3.setBackground(null)
                receiveWay4.setBackgroundResource(R.drawable.bg_shop_top_rounded_button)
            }
            // Opens the cart popup on the live cartList; refreshPage disables this image while the
            // cart is empty.
            carImage.clickNoRepeat{
                XPopup.Builder(this@OneNewsOneShopDetailActivity).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        ProductCartPopup(
                            this@OneNewsOneShopDetailActivity,
                            shopId?:"",
                            cartList
                        )
                    )
                    .show()
            }
            // An empty cart shows a toast and stops, so getOrder only ever starts from here with
            // at least one entry.
            buy.clickNoRepeat{
                if(cartList.isEmpty()){
                    ToastUtils.showShort("购物车为空")
                    return@clickNoRepeat
                }
                getOrder()
            }

            imageAddress.clickNoRepeat(AddressIconClickListener(binding,this@OneNewsOneShopDetailActivity))
            addressName.clickNoRepeat(AddressNameClickListener(binding,this@OneNewsOneShopDetailActivity))
            // The phone text and the phone icon both open the same call popup with the number
            // currently shown.
            phoneName.clickNoRepeat {
                XPopup.Builder(this@OneNewsOneShopDetailActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(CallPhonePop(this@OneNewsOneShopDetailActivity, binding.phoneName.text.toString()))
                    .show()
            }
            imagePhone.clickNoRepeat {
                XPopup.Builder(this@OneNewsOneShopDetailActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(CallPhonePop(this@OneNewsOneShopDetailActivity, binding.phoneName.text.toString()))
                    .show()
            }
            qrCodeLayout.clickNoRepeat(QrCodeClickListener())
            // With camera permission already granted the scanner opens directly; otherwise
            // AppInfoUtils.cameraPermission selects between asking again and sending the user to
            // settings.
            scanLayout.clickNoRepeat{
                if(hasCameraPermissions(this@OneNewsOneShopDetailActivity)){
                    ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity").navigation()
                }else{
                    // 0 means no denial has been recorded yet, so an explanation popup is shown
                    // before the system request.
                    if(AppInfoUtils.cameraPermission==0){
                        XPopup.Builder(this@OneNewsOneShopDetailActivity)
                            .asCustom(
                                NormalConfirmPopup(
                                    this@OneNewsOneShopDetailActivity,
                                    "权限提醒",
                                    "扫一扫功能需要访问您的相机，我们仅在您操作时使用相机，不会后台调用，也不会使用于扫一扫外的任何场景。是否同意申请权限？",
                                    "取消","确定",
                                    object : PopConfirmListener {
                                        override fun onConfirm() {
                                            SoulPermission.getInstance().checkAndRequestPermissions(
                                                Permissions.build(android.Manifest.permission.CAMERA),object : CheckRequestPermissionsListener {
                                                    override fun onAllPermissionOk(allPermissions: Array<Permission>) {
                                                        ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity").navigation()
                                                    }
                                                    // Records the denial, so the next tap takes the
                                                    // settings branch below instead of requesting again.
                                                    override fun onPermissionDenied(refusedPermissions: Array<Permission>) {
                                                        AppInfoUtils.cameraPermission=1
                                                    }
                                                }
                                            )
                                        }
                                        override fun onCancel() {

                                        }
                                    }
                                )
                            ).show()
                    }else{
                        XPopup.Builder(this@OneNewsOneShopDetailActivity)
                            .asCustom(
                                NormalConfirmPopup(
                                    this@OneNewsOneShopDetailActivity,
                                    "权限提醒",
                                    "您已经拒绝使用相机权限，是否跳转设置界面打开权限？",
                                    "取消","确定",
                                    object : PopConfirmListener {
                                        override fun onConfirm() {
                                            openAppSettings(this@OneNewsOneShopDetailActivity)
                                        }
                                        override fun onCancel() {

                                        }
                                    }
                                )
                            ).show()
                    }

                }
            }
            // Hides the shop detail block only when both the package name and shopType "6" match.
            if(packageName=="com.wondertek.suixi"&&shopType=="6"){
                shopDetail.visibility=View.GONE
            }
        }
    }

    /**
     * Receives scanner results: one prefix is rejected with a toast, the other opens the user-pay
     * route with the full result as "code", and anything else gets an unrecognised-code toast.
     */
    @Subscribe
    fun onMessage(mCameraScanResult: CameraScanResult) {
        if(mCameraScanResult.result.startsWith("wy002")){
            ToastUtils.showShort("用户不允许扫描用户二维码")
        }else if(mCameraScanResult.result.startsWith("wy001")) {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopUserPayActivity").withString("code",mCameraScanResult.result).navigation()
        }else{
            ToastUtils.showShort("二维码无法识别，请扫描正确的二维码")
        }
    }

    /**
     * Maps a star position to its view; any index outside 0 to 4 falls back to star0.
     */
    private fun getImageView(index: Int):ImageView{
        var mImageView=when(index){
            0-> {
                binding.star0
            }
            1-> {
                binding.star1
            }
            2-> {
                binding.star2
            }
            3-> {
                binding.star3
            }
            4-> {
                binding.star4
            }
            else-> {
                binding.star0
            }
        }
        return mImageView
    }

    /**
     * Redraws the cart bar from cartList and then hands the list to the goods fragment, passing
     * isRefresh through unchanged.
     */
    fun refreshPage(isRefresh:Boolean){
        if(cartList.size>0){
            binding.carImage.setImageResource(R.drawable.car_full)
            binding.num.visibility=View.VISIBLE
            // The badge counts units, not entries: two entries with quantities 2 and 3 show "5".
            var num=0
            for(addCartEntity in cartList){
                num+=addCartEntity.quantity
            }
            binding.num.text=num.toString()
            binding.carImage.isEnabled=true
            binding.price.text= calculateTotalAmount(cartList)
        }else{
            binding.carImage.setImageResource(R.drawable.car_empty)
            binding.num.visibility=View.GONE
            binding.price.text="0"
            // Disabling the cart image keeps the cart popup from opening on an empty cart.
            binding.carImage.isEnabled=false

        }
        mShopProductListFragment?.updateCart(isRefresh,cartList)
    }

    /**
     * Shows loading, fetches the shop detail, builds the page from it, and only then requests the
     * cart, so the cart request always follows the detail callback even when shopDetails is null.
     */
    override fun loadData() {
        showPopupLoading()
        mPresenter?.loadShopDetail(shopId?:""){
            if(it.shopDetails!=null){
                binding.run {

                    // Becomes true whenever the receive-way row is hidden; the announcement branch
                    // later uses it to decide which container to hide.
                    var isParseReceiveWay=false
                    //解析配送方式
                    if(it.shopDetails?.receiveWay.isNullOrEmpty()){
                        receiveWayLayout.visibility=View.GONE
                        isParseReceiveWay=true
                    }else{
                        shopReceiveWay=it.shopDetails?.receiveWay!!
                        if(it.shopDetails?.receiveWay!!.contains(",")){
                            receiveWayLayout.visibility=View.VISIBLE
                            // A comma list such as "1,3" gives two buttons; each name is stored
                            // against its raw id, and the first becomes the default selection.
                            val receiveWays=it.shopDetails?.receiveWay!!.split(",")
                            // Only the first four values get a button, but every value still
                            // enters receiveWayMap.
                            receiveWays.forEachIndexed { index, s ->
                                val mReceiveWayName:String=getReceiveWayName(s)
                                receiveWayMap[mReceiveWayName]=s
                                if(index==0){
                                    receiveWay1.text=mReceiveWayName
                                    curReceiveWayText=mReceiveWayName
                                }
                                if(index==1){
                                    receiveWay2.text=mReceiveWayName
                                }
                                if(index==2){
                                    receiveWay3.text=mReceiveWayName
                                }
                                if(index==3){
                                    receiveWay4.text=mReceiveWayName
                                }
                            }
                            if(receiveWays.size==1){
                                receiveWayLayout.visibility=View.GONE
                                isParseReceiveWay=true
                            }else if(receiveWays.size==2){
                                receiveWay3.visibility=View.GONE
                                receiveWay4.visibility=View.GONE
                            }else if(receiveWays.size==3){
                                receiveWay4.visibility=View.GONE
                            }

                        }else{
                            // A single receive way needs no choice, so the row is hidden and that
                            // one way becomes the fixed selection.
                            receiveWayLayout.visibility=View.GONE
                            val mReceiveWayName:String=getReceiveWayName(it.shopDetails?.receiveWay!!)
                            receiveWayMap[mReceiveWayName]=it.shopDetails?.receiveWay!!
                            curReceiveWayText=mReceiveWayName
                            isParseReceiveWay=true
                        }
                    }
                    //pubType装模块
                    val titleList = mutableListOf<String>()
                    var isHasGoods=false
                    // Tabs are added in pubType order, so "3,1" puts the description first and the
                    // goods tab at index 1.
                    if(!it.shopDetails?.pubType.isNullOrEmpty()){
                        val pubTypes=it.shopDetails?.pubType!!.split(",")
                        for(pubType in pubTypes){
                            // The goods tab receives the whole detail result as a Parcelable and
                            // the preselected category id.
                            if(pubType=="1"){
                                titleList.add("商品")
                                val fragment: ShopProductListFragment = ShopProductListFragment()
                                val bundle = Bundle()
                                bundle.putParcelable(
                                    "shop_date",
                                    it
                                )
                                bundle.putString(
                                    "category_id",
                                    selectCategoryId?:""
                                )
                                fragment.arguments = bundle
                                mShopProductListFragment= fragment
                                mFragmentList.add(mShopProductListFragment!!)
                                isHasGoods=true
                            }
                            // This tab gets a ShopProductListFragment with an empty arguments
                            // bundle.
                            if(pubType=="2"){
                                titleList.add("评价")
                                val fragment: ShopProductListFragment = ShopProductListFragment()
                                val bundle = Bundle()
                                fragment.arguments = bundle
                                mFragmentList.add(fragment)
                            }
                            if(pubType=="3"){
                                titleList.add("简介")
                                val fragment: ShopDescFragment = ShopDescFragment()
                                val bundle = Bundle()
                                bundle.putString(
                                    "desc",
                                    it.shopDetails?.description?:""
                                )
                                fragment.arguments = bundle
                                mFragmentList.add(fragment)
                            }
                        }
                    }
                    // With no goods tab there is nothing to buy, so the whole cart bar is hidden.
                    if(!isHasGoods){
                        carLayout.visibility=View.GONE
                    }
                    vp.offscreenPageLimit=0
                    // Titles and fragments are added in the same loop, so the title at each index
                    // matches the fragment at that index.
                    tabLayout.setViewPager(vp, titleList.toTypedArray(), mFragmentList,supportFragmentManager)
                    //店铺信息
                    name.text=it.shopDetails?.name
                    phoneName.text=it.shopDetails!!.mobile
                    imagePhone.visibility=View.VISIBLE
                    shopName=it.shopDetails!!.name
                    shopAddress=it.shopDetails!!.addr
                    shopPhone=it.shopDetails!!.mobile
                    GlideEngine.getInstance().loadRoundedPhoto(
                        this@OneNewsOneShopDetailActivity,
                        it.shopDetails!!.logo?:"",
                        image,
                        10
                    )
                    addressName.text=it.shopDetails!!.addr
                    imageAddress.visibility=View.VISIBLE
                    //解析评价
                    if(it.shopDetails?.assess!=null){
                        val assess:String=it.shopDetails?.assess!!
                        shopStar.text=assess+"分"
                        val result: String = formatSingleRating(assess)
                        var indexNum=0
                        for(i in result.indices){
                            var char=result[i]
                            var mImageView=getImageView(indexNum)
                            indexNum++
                            if(char=='1'){
                                mImageView.setImageResource(R.drawable.shop_star_filled)
                            }else if(char=='2'){
                                mImageView.setImageResource(R.drawable.shop_star_half)
                            }else{
                                mImageView.setImageResource(R.drawable.shop_star_empty)
                            }
                        }
                    }
                    //解析公告
                    if(it.shopDetails!!.announceStatus=="1"){
                        if(it.shopDetails!!.announceType==1){
                            binding.shopAnnounceImage.visibility=View.VISIBLE
                            if(!it.shopDetails!!.announceUrl.isNullOrEmpty()){
                                GlideEngine.getInstance().loadPhoto(
                                    this@OneNewsOneShopDetailActivity,
                                    it.shopDetails!!.announceUrl?:"",
                                    binding.shopAnnounceImage
                                )
                            }
                        }
                        // The announce field is parsed as a JSON array of objects; only objects
                        // that have an "announce" key contribute text. Malformed JSON makes the
                        // JSONArray constructor throw JSONException, and nothing here catches it.
                        if (!it.shopDetails!!.announce.isNullOrEmpty()) {
                            // 解析JSON数组
                            val jsonArray = JSONArray(it.shopDetails!!.announce)
                            val backgroundColor = ArrayList<String>()
                            // 遍历所有对象
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    if(jsonObject.has("announce")){
                                        backgroundColor.add(jsonObject.getString("announce"))
                                    }
                                }
                                // Called only for a non-empty array; if no object had the key, the
                                // list is empty and setupViews changes nothing.
                                setupViews(backgroundColor)
                            }
                        }
                    }else{
                        // With the announcement off, hiding scrollViewLayout also hides the
                        // receive-way row, which is done only when that row is already hidden;
                        // otherwise only the announcement part goes.
                        if(isParseReceiveWay){
                            binding.scrollViewLayout.visibility=View.GONE
                        }else{
                            binding.shopAnnounceLayout.visibility=View.GONE
                        }
                    }
                    //解析top轮播图
                    if(it.shopDetails!!.carouselStatus==1){
                        if(!it.shopDetails!!.carousel.isNullOrEmpty()){
                            val bannerList=ArrayList<ShopCarouselEntity>()
                            val jsonArray = JSONArray(it.shopDetails!!.carousel)
                            // 遍历所有对象
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    var mShopCarouselEntity=ShopCarouselEntity()
                                    if(jsonObject.has("type")){
                                        mShopCarouselEntity.type=jsonObject.getString("type")
                                    }
                                    if(jsonObject.has("carousel")){
                                        mShopCarouselEntity.carousel=jsonObject.getString("carousel")
                                    }
                                    if(jsonObject.has("videoUrl")){
                                        mShopCarouselEntity.videoUrl=jsonObject.getString("videoUrl")
                                    }
                                    if(jsonObject.has("carouseJumpType")){
                                        mShopCarouselEntity.carouseJumpType=jsonObject.getString("carouseJumpType")
                                    }
                                    if(jsonObject.has("carouselLink")){
                                        mShopCarouselEntity.carouselLink=jsonObject.getString("carouselLink")
                                    }
                                    if(jsonObject.has("carouselProductId")){
                                        mShopCarouselEntity.carouselProductId=jsonObject.getString("carouselProductId")
                                    }
                                    bannerList.add(mShopCarouselEntity)
                                }
                            }
                            // Shows the banner only if at least one entry was parsed; with status
                            // 1 and no entries, the banner's visibility is left untouched.
                            if(bannerList.size>0){
                                binding.topBanner.visibility=View.VISIBLE
                                getBannerData( dataToBaseWidgetData(
                                    it.shopDetails?.carouselSize ?: "",
                                    bannerList, shopId ?: ""
                                ))
                            }
                        }
                    }else{
                        binding.topBanner.visibility=View.GONE
                    }
                }
            }
            // Runs inside the detail callback, so the cart is requested only after the detail
            // response.
            mPresenter?.getCartListByShop(shopId?:"", CartListCallback(this))
        }
    }
    /**
     * One text uses the single marquee view; two or more use the scrolling row; an empty list
     * changes nothing.
     */
    private fun setupViews(texts: List<String>) {
        when {
            texts.size == 1 -> setupSingleText(texts[0])
            texts.size > 1 -> setupMultipleTexts(texts)
        }
    }
    /**
     * The marquee scrolls only while the view is selected, so isSelected is set before the text.
     */
    private fun setupSingleText(text: String) {
        binding.horizontalScrollView.visibility=View.GONE
        binding.marqueeTextView.visibility=View.VISIBLE
        binding.marqueeTextView.isSelected = true
        binding.marqueeTextView.run {
            this.text = text
            setOnClickListener { showShopAnnouncePopup(text) }
        }
    }

    /**
     * Old items are removed first, so calling this again rebuilds the row instead of appending to
     * it.
     */
    private fun setupMultipleTexts(texts: List<String>) {
        binding.marqueeTextView.visibility=View.GONE
        binding.horizontalScrollView.visibility=View.VISIBLE
        binding.scrollContainer.removeAllViews()


        texts.forEach { text ->
            binding.scrollContainer.addView(createMarqueeItem(text))
        }

        startAutoScroll()
    }

    /**
     * Builds one single-line marquee TextView per announcement; tapping it shows that text in full
     * in ShopAnnouncePopup.
     */
    private fun createMarqueeItem(text: String): View {
        return TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = getDp(5) // 动态计算间距
            }
            setTextAppearance(R.style.TextAppearance_AppCompat_Body1)
            setPadding(getDp(5), getDp(16), getDp(5), getDp(16))
            textSize=14f
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            isSelected = true
            this.text = text
            setOnClickListener { showShopAnnouncePopup(text) }
        }
    }

    /**
     * Scrolls the announcement row from left to right on an endless loop, but only when the items
     * are wider than the visible area.
     */
    private fun startAutoScroll() {
        // Posted so that both widths are read after layout; read directly, they can still be 0.
        binding.scrollContainer.post {
            val contentWidth = binding.scrollContainer.width
            val visibleWidth = binding.horizontalScrollView.width

            if (contentWidth > visibleWidth) {
                // Cancels any earlier animator so that repeated calls never leave two animators
                // driving the same view.
                scrollAnimator?.cancel()
                scrollAnimator = ValueAnimator.ofInt(0, contentWidth - visibleWidth).apply {
                    // Integer division: content 1000 px wide in a 400 px view animates 0 to 600
                    // over 1000/120 = 8, so 8000 ms. Content under 120 px gives 0 ms.
                    duration =
                        (contentWidth / 120 * 1000).toLong()
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        binding.horizontalScrollView.scrollTo(it.animatedValue as Int, 0)
                    }
                    // 添加重置监听器
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        // Jumps back to the start before each loop so that every pass begins at
                        // the left edge.
                        override fun onAnimationRepeat(animation: Animator) {
                            // 确保每次重复前重置滚动位置
                            binding.horizontalScrollView.scrollTo(0, 0)
                        }
                    })
                    start()
                }
            }
        }
    }

    /**
     * Cancels the endless animator so its update listener stops touching the views, and releases
     * the banner widget before the base teardown.
     */
    override fun onDestroy() {
        scrollAnimator?.cancel()
        mNormalBannerWidget?.onDestroy()
        super.onDestroy()
    }

// 辅助方法
private fun getDp(dp: Int): Int {
    // Converts dp to pixels with the display density and truncates, so 5 dp at density 2.75 gives
    // 13 px.
    return (dp * resources.displayMetrics.density).toInt()
}
    private fun showShopAnnouncePopup(msg:String){
        XPopup.Builder(this).dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(
                ShopAnnouncePopup(this,msg)
            )
            .show()
    }

    /**
     * Builds the banner through UiWidgetFactory, clears its first child's background so the page
     * shows through, and adds it at full width to topBanner; null data does nothing.
     */
    fun getBannerData(data: BaseWidgetData?) {
        data?.let {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            mNormalBannerWidget = UiWidgetFactory.getUiWidget(
                this,
                data, null
            ) as NormalBannerWidget
            mNormalBannerWidget?.getChildAt(0)
                ?.setBackgroundColor(Color.TRANSPARENT)
            mNormalBannerWidget?.let { binding.topBanner.addView(it, lp) }
        }

    }
    /**
     * Sets a product's quantity. The stored entry's quantity is first checked with
     * increaseQuantity against stock and limits; on success the event's quantity replaces the
     * stored one, and on failure a toast shows the error. The check's resulting value itself is
     * not stored.
     */
    @Subscribe
    fun onMessage(mUpdateCartEvent: UpdateCartEvent) { //修改
        if (cartList.isEmpty()) {
            cartList.add(mUpdateCartEvent.mAddCartEntity)
        } else {
            var isAdd: Boolean = true
            for (addCartEntity in cartList) {
                if (addCartEntity.productId == mUpdateCartEvent.mAddCartEntity.productId) {
                    // A stored entry without a SKU matches on productId alone; otherwise
                    // productSkuId must also be equal. An unmatched product is appended as a new
                    // entry.
                    if(addCartEntity.productSkuId==null){
                        val mQuantityOperationResult: QuantityOperationResult = addCartEntity.quantity.increaseQuantity(
                            addCartEntity.stock, addCartEntity.isBottomless == 1, addCartEntity.bottomLimit, addCartEntity.topLimit
                        )
                        if (mQuantityOperationResult.errorMessage == null) {
                            addCartEntity.quantity = mUpdateCartEvent.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(mQuantityOperationResult.errorMessage)
                        }

                        isAdd = false
                    }else if (addCartEntity.productSkuId == mUpdateCartEvent.mAddCartEntity.productSkuId) {
                        val mQuantityOperationResult: QuantityOperationResult = addCartEntity.quantity.increaseQuantity(
                            addCartEntity.stock, addCartEntity.isBottomless == 1, addCartEntity.bottomLimit, addCartEntity.topLimit
                        )
                        if (mQuantityOperationResult.errorMessage == null) {
                            addCartEntity.quantity = mUpdateCartEvent.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(mQuantityOperationResult.errorMessage)
                        }
                        isAdd = false
                    }
                }
            }
            if (isAdd) {
                cartList.add(mUpdateCartEvent.mAddCartEntity)
            }
        }
        // The local list changes even while hidden, but the server is synced only while the page
        // is visible; refreshPage always runs.
        if(!isOut) updateCart()
        refreshPage(mUpdateCartEvent.mAddCartEntity.isRefresh)
    }

    /**
     * Adds to the cart with the same matching as the update handler, but combines differently: a
     * SKU match adds the event's quantity to the stored one (2 + 1 gives 3), while a stored entry
     * without a SKU takes the event's quantity.
     */
    @Subscribe
    fun onMessage(mAddCartEvent: AddCartEvent) {//增加
        if (cartList.isEmpty()) {
            cartList.add(mAddCartEvent.mAddCartEntity)
        } else {
            var isAdd: Boolean = true
            for (addCartEntity in cartList) {
                if (addCartEntity.productId == mAddCartEvent.mAddCartEntity.productId) {
                    if(addCartEntity.productSkuId==null) {
                        val mQuantityOperationResult: QuantityOperationResult =
                            addCartEntity.quantity.increaseQuantity(
                                addCartEntity.stock,
                                addCartEntity.isBottomless == 1,
                                addCartEntity.bottomLimit,
                                addCartEntity.topLimit
                            )
                        if (mQuantityOperationResult.errorMessage == null) {
                            addCartEntity.quantity = mAddCartEvent.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(mQuantityOperationResult.errorMessage)
                        }
                        isAdd = false
                    } else if (addCartEntity.productSkuId == mAddCartEvent.mAddCartEntity.productSkuId) {
                        val mQuantityOperationResult: QuantityOperationResult =
                            addCartEntity.quantity.increaseQuantity(
                                addCartEntity.stock,
                                addCartEntity.isBottomless == 1,
                                addCartEntity.bottomLimit,
                                addCartEntity.topLimit
                            )
                        if (mQuantityOperationResult.errorMessage == null) {
                            addCartEntity.quantity =
                                addCartEntity.quantity + mAddCartEvent.mAddCartEntity.quantity
                        } else {
                            ToastUtils.showShort(mQuantityOperationResult.errorMessage)
                        }
                        isAdd = false
                    }
                }
            }
            if (isAdd) {
                cartList.add(mAddCartEvent.mAddCartEntity)
            }
        }
        if(!isOut) updateCart()
        refreshPage(mAddCartEvent.mAddCartEntity.isRefresh)
    }

    /**
     * Removes the matching entries: stored entries without a SKU go whenever productId matches,
     * and SKU entries only when productSkuId also matches. A null productId removes nothing but
     * still syncs and redraws.
     */
    @Subscribe
    fun onMessage(mDeleteCartEvent: DeleteCartEvent) {
        if (mDeleteCartEvent.mAddCartEntity.productId != null) {
            // 先收集再删除，避免遍历时修改列表
            val removeLists = mutableListOf<AddCartEntity>()
            for (addCartEntity in cartList) {
                if (addCartEntity.productId == mDeleteCartEvent.mAddCartEntity.productId) {
                    if(addCartEntity.productSkuId==null) {
                        removeLists.add(addCartEntity)
                    } else if (addCartEntity.productSkuId == mDeleteCartEvent.mAddCartEntity.productSkuId) {
                        removeLists.add(addCartEntity)
                    }
                }
            }
            // Collecting first and removing after the loop avoids changing cartList while it is
            // being iterated, which would throw ConcurrentModificationException.
            cartList.removeAll(removeLists)
        }
        if(!isOut) updateCart()
        refreshPage(mDeleteCartEvent.mAddCartEntity.isRefresh)
    }

    /**
     * Sends the whole local cart on every change, not only the changed entry; an empty cart sends
     * a clear request instead.
     */
    private fun updateCart(){
        if(cartList.size>0){

            val sendAddCartEntitys=ArrayList<SendAddCartEntity>()
            for(addCarEntity in cartList){
                // A null shopId becomes "0"; any other non-numeric shopId, including "", makes
                // toInt throw NumberFormatException.
                sendAddCartEntitys.add(
                    SendAddCartEntity(
                        (shopId?:"0").toInt(),
                        "365",
                        addCarEntity.productId,
                        addCarEntity.quantity,
                        addCarEntity.productSkuCode,
                        productSkuId = addCarEntity.productSkuId,
                        formData = addCarEntity.formData
                    )
                )
            }
            mPresenter?.addCart(shopId, sendAddCartEntitys,AddCartCallback())
        }else{
            mPresenter?.clearCart(shopId, ClearCartCallback())
        }
    }

    /**
     * Opens the cart popup on request, but only while the page is visible.
     */
    @Subscribe
    fun onMessage(mShowCartEvent: ShowCartEvent) {
        if(!isOut){
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(
                ProductCartPopup(this, shopId?:"",cartList)
            ).show()
        }
    }

    /**
     * Always empties the local cart and redraws, but shows loading and clears the server cart only
     * while visible.
     */
    @Subscribe
    fun onMessage(mClearCartEvent: ClearCartEvent) {
        if(mClearCartEvent.isRefresh){
            if(!isOut) showPopupLoading()
        }
        if(!isOut) mPresenter?.clearCart(shopId, ClearCartEventCallback())
        // cartList is replaced by a new list rather than cleared, so any other holder of the old
        // list reference still sees its entries.
        cartList = ArrayList()
        refreshPage(true)
    }

    /**
     * Clears only the local cart, with no server call.
     */
    @Subscribe
    fun onMessage(mClearLocalCartEvent: ClearLocalCartEvent) {
        cartList = ArrayList()
        refreshPage(true)
    }

    @Subscribe
    fun onMessage(mCartBuyEvent: CartBuyEvent) {
        if(!isOut) getOrder()
    }
    /**
     * Starts checkout for the single entity carried by the event instead of the whole cart.
     */
    @Subscribe
    fun onMessage(mRuleCartBuyEvent: RuleCartBuyEvent) {

        if(!isOut) getOrder(mRuleCartBuyEvent.mAddCartEntity)
    }

    /**
     * Builds a confirm order from either the whole cart (a copy of cartList) or one given entity.
     * On success it resets every order-form field and opens OrderPopup with this activity as the
     * address and pickup listener.
     */
    private fun getOrder(mAddCartEntity:AddCartEntity?=null){
        showPopupLoading()
        val mAddCartEntityS:ArrayList<AddCartEntity> = ArrayList()
        if(mAddCartEntity==null){
            mAddCartEntityS.addAll(cartList)
        }else{
            mAddCartEntityS.add(mAddCartEntity)
        }
        // The receive way sent is the id of the top-row selection; an unmapped name sends null.
        mPresenter?.generateConfirmOrder(shopId?:"",receiveWayMap[curReceiveWayText],mAddCartEntityS){
            // A non-zero code only shows the server message; the form state is left as it was.
            if(it.code!=0){
                ToastUtils.showShort(it.message)
            }else{
                if(it.data!=null){
                        category=it.data?.category
                        orderId=it.data?.id!!
                        // The order form starts from the top-row choice; later
                        // ChangeReceiveWayEvents change curReceiveWay without touching
                        // curReceiveWayText.
                        curReceiveWay=curReceiveWayText
                        curNote=""
                        curAddressId= 0
                        curPickupPointId=0
                        isUseCoin=1
                        pickupTime=""
                        pickupDay=""
                    // If the server returns a member address, its id replaces the reset 0.
                    it.data?.umsMemberReceiveAddress?.let { address -> curAddressId = address.id }
                    // No available coins means coin use starts off, even though the reset above
                    // set it to 1.
                    isUseCoin=if(it.data?.availVirtualCoinList.isNullOrEmpty()){ 0 }else{ 1 }
                        XPopup.Builder(this@OneNewsOneShopDetailActivity).dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(
                                OrderPopup(
                                    this@OneNewsOneShopDetailActivity,
                                    shopId?:"",
                                    shopName?:"",
                                    shopAddress?:"",
                                    shopPhone?:"",
                                    receiveWayMap[curReceiveWayText]?:"",
                                    shopReceiveWay,
                                    it.data!!,
                                    this@OneNewsOneShopDetailActivity
                                )
                            )
                            .show()
                }
            }
        }
    }

    /**
     * The order is recalculated only when the note actually changes, which avoids repeated
     * identical requests.
     */
    @Subscribe
    fun onMessage(mChangeNoteEvent: ChangeNoteEvent) {
        if(!isOut&&curNote!= mChangeNoteEvent.note){
            curNote=mChangeNoteEvent.note
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Also used when ConfirmOrderEvent looks up the final receive-way id.
     */
    @Subscribe
    fun onMessage(mChangeReceiveWayEvent: ChangeReceiveWayEvent) {
        if(!isOut&&curReceiveWay!= mChangeReceiveWayEvent.mReceiveWay){
            curReceiveWay=mChangeReceiveWayEvent.mReceiveWay
            updateGenerateConfirmOrder()
        }
    }
    /**
     * Sets coin use from the event's flag and always recalculates, even when the value is
     * unchanged.
     */
    @Subscribe
    fun onMessage(mChangeVirtualCoinEvent: ChangeVirtualCoinEvent) {
        if(!isOut){
            if(mChangeVirtualCoinEvent.isUse){
                isUseCoin=1
            }else{
                isUseCoin=0
            }
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Creates the order from the current confirm order. On success it empties the local cart and
     * stores the new order id. A positive payAmount goes to the payment screen; zero or less opens
     * a password popup that back press and outside taps cannot close.
     */
    @Subscribe
    fun onMessage(mConfirmOrderEvent: ConfirmOrderEvent) {

        if(!isOut){
            showPopupLoading()
            mPresenter?.generateOrder(
                orderId,
                shopId,
                receiveWayMap[curReceiveWay]
            ){
                if(it.order!=null){
                    // Only the local list is emptied here; no clear request is sent to the server.
                    cartList= ArrayList()
                    refreshPage(true)
                    orderId=it.order!!.id
                    if(it.order!!.payAmount!!.compareTo(BigDecimal(0))>0) {
                        gotoPayActivity(
                            it.order!!.payAmount.toString(),
                            it.order!!.orderSn?:""
                        )
                    }else{
                        XPopup.Builder(this@OneNewsOneShopDetailActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                            UserPwdPopup(this@OneNewsOneShopDetailActivity,shopName?:"","",true,it.order!!.payMethodAndAmount?:"", UserPwdListener(this@OneNewsOneShopDetailActivity)
                        )
                        ).show()
                    }
                }
            }
        }
    }
    /**
     * Recalculates when either the date or the time differs from what is stored.
     */
    @Subscribe
    fun onMessage(mSelectPickupPointTimeEvent: SelectPickupPointTimeEvent) {
        if(!isOut&&(pickupDay!=mSelectPickupPointTimeEvent.date||pickupTime!=mSelectPickupPointTimeEvent.time)){
            pickupDay=mSelectPickupPointTimeEvent.date
            pickupTime=mSelectPickupPointTimeEvent.time
            updateGenerateConfirmOrder()
        }
    }

    @Subscribe
    fun onMessage(mSelectCategoryIdEvent: SelectCategoryIdEvent) {
        // Switches to the goods tab, wherever the pubType order placed it. Without a goods tab
        // nothing happens.
        val fragment=mShopProductListFragment?:return
        binding.tabLayout.currentTab=mFragmentList.indexOf(fragment)
        fragment.updateCategoryId(mSelectCategoryIdEvent.categoryId)
    }

    /**
     * An empty curReceiveWay falls back to the top-row selection. A name that is no key of
     * receiveWayMap sends an empty receive way.
     */
    private fun updateGenerateConfirmOrder(){
        if(curReceiveWay.isNullOrEmpty()) curReceiveWay=curReceiveWayText
        showPopupLoading()
        // Sends every order-form field in one request, so each change handler only sets its own
        // field before calling here; the callback does nothing.
        mPresenter?.updateGenerateConfirmOrder(
            orderId,
            shopId?:"",
            category?:"",
            curAddressId,
            curPickupPointId,
            pickupDay,
            pickupTime,
            curNote,
            receiveWayMap[curReceiveWay]?:"",
            isUseCoin,
            cartList
        ){

        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
    private fun showPopupLoading() {
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    /**
     * Listener call from OrderPopup; the order is recalculated only when the address id changes.
     */
    override fun onSelectAddress(mShopAddressEntity: ShopAddressEntity) {
        if(curAddressId!=mShopAddressEntity.id){
            curAddressId=mShopAddressEntity.id
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Same rule as the address: recalculate only when the pickup-point id changes.
     */
    override fun onSelectPickup(mSelfPickupEntity: SelfPickupEntity) {
        if(curPickupPointId!=mSelfPickupEntity.id){
            curPickupPointId=mSelfPickupEntity.id
            updateGenerateConfirmOrder()
        }
    }

    /**
     * Forces a recalculation with the current fields, but only while the page is visible.
     */
    @Subscribe
    fun onMessage(mMessage: UpdateGenerateConfirmOrderEvent) {
        if(!isOut){
            updateGenerateConfirmOrder()
        }
    }
    /**
     * True between onStop and the next onResume; handlers check it so that a page hidden in the
     * back stack does not call the server or open popups for events meant for the visible page.
     */
    private var isOut = false

    override fun onStop() {
        super.onStop()
        isOut=true
    }

    override fun onResume() {
        super.onResume()
        if(isOut) isOut=false
    }
    var isOnlineCart=false
}
