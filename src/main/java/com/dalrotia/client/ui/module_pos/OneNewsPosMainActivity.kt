/*
 * Runs a landscape point-of-sale screen with three panels: a daily order summary, a number keypad
 * for entering an amount to collect, and a product grid with a cart. Clicks and paging go to the
 * presenter, which calls back through the view methods here (product lists, SKU lists, order and
 * record data) to fill adapters or to pass data to popups that are showing. Cart items arrive
 * through the EventBus handler onMessage, and refreshPage recomputes totals and redraws the order
 * list after every cart change. pageType, AppInfoUtils.posShopType and mNewMyCashDataEntity
 * together decide which panel is visible, and most actions stop early until the cashier entity has
 * loaded.
 */
package com.dalrotia.client.ui.module_pos

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.brineno.guanhuaiclient.entity.NewMyCashDataEntity
import com.brineno.guanhuaiclient.entity.OneShopCategoryEntity
import com.brineno.guanhuaiclient.entity.OrderDetail
import com.brineno.guanhuaiclient.entity.PosAddCartEntity
import com.brineno.guanhuaiclient.entity.PosAddCartEvent
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UserPaymentRecordEntity
import com.iflytek.cloud.SpeechUtility
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.LandscapeBaseActivity
import com.dalrotia.client.databinding.ActivityPosMainBinding
import com.dalrotia.client.databinding.ItemPosOrderListBinding
import com.dalrotia.client.databinding.ItemPosProductListBinding
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.calculateTotalAmountPos
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.compareVersion
import com.dalrotia.client.ext.isValidInput
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.listener.QrcodeListener
import com.dalrotia.client.ui.module_pos.popup.PosAutoMarketSearchPopup
import com.dalrotia.client.ui.module_pos.popup.PosChoicePopup
import com.dalrotia.client.ui.module_pos.popup.PosFoodSearchPopup
import com.dalrotia.client.ui.module_pos.popup.PosLoginPopup
import com.dalrotia.client.ui.module_pos.popup.PosMarketSearchPopup
import com.dalrotia.client.ui.module_pos.popup.PosOrderPopup
import com.dalrotia.client.ui.module_pos.popup.PosPaymentRecordPopup
import com.dalrotia.client.ui.module_pos.popup.PosQrcodePopup
import com.dalrotia.client.ui.module_pos.popup.PosRefundRecordPopup
import com.dalrotia.client.ui.module_pos.popup.PosSelectRulePopup
import com.dalrotia.client.ui.module_pos.popup.PosSettingListPopup
import com.dalrotia.client.ui.module_pos.utils.BarcodeScannerHelper
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.TextToSpeechUtil
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import unnamed.PosShowUpdatePopup

/**
 * Acts as the presenter's view and as the refresh and load-more listener for the product list; the
 * product panel fills from presenter callbacks, not from local data.
 */
class OneNewsPosMainActivity : LandscapeBaseActivity<OneNewsPosMainPresenter, ActivityPosMainBinding>(), OneNewsPosMainView, OnRefreshLoadMoreListener {
    /**
     * True while a cart is parked by the hold button; the same button then restores lastCartList
     * instead of parking again.
     */
    private var isClickPayLater = false
    /**
     * Current cart shown by mOrderAdapter; onMessage merges entries into it and clearOrder empties
     * it, and refreshPage must run after each change so the totals and the list stay in step.
     */
    val cartList: ArrayList<PosAddCartEntity> = ArrayList()
    /**
     * Snapshot of the parked cart: filled when holding and cleared after restoring, so it is empty
     * whenever isClickPayLater is false.
     */
    private val lastCartList: ArrayList<PosAddCartEntity> = ArrayList()
    var orderId: Int = 0
    /**
     * Id of an order already confirmed for the current cart. Nonzero makes pay-now skip
     * generateConfirmOrder and call startPay directly; refreshPage and clearOrder reset it to 0,
     * so any cart change forces a new order.
     */
    var payOrderId: Int = 0
    /**
     * Passed unchanged to getShopProductList for food shops; nothing in this class changes it.
     */
    private var curReceiveWay = "6"
    /**
     * Category whose products the food grid shows; showFoodPage sets it to the first category, and
     * refresh and load-more reuse it.
     */
    var curProductCategoryId: Int = 0
    var category: String = ""
    /**
     * Cashier account from enterCash, assigned only when its id is positive; while it is null, the
     * record popups, search and the payment panel do nothing.
     */
    var mNewMyCashDataEntity: NewMyCashDataEntity? = null
    /**
     * Keypad buffer, limited to 8 integer digits and 2 decimals by onNumberButtonClick;
     * updateDisplay copies it into moneyText.
     */
    var displayText: String = "0" // 当前显示的文本
    /**
     * True means the next digit replaces displayText instead of being appended, for example after
     * deleting back to empty.
     */
    private var isClearDisplay: Boolean = true // 用于处理数字键盘的第一个数字
    /**
     * Set as soon as the shop-detail reply arrives, even when it has no categories, so later calls
     * to showFoodPage decide from mShopCategoryList alone.
     */
    private var isLoadCategoryList: Boolean = false // 是否加载了服务端的分类
    private val mShopCategoryList: ArrayList<OneShopCategoryEntity> = ArrayList()
    private var pageType = 1  // 当前页面是那个页面标识，1 默认页面，2选择钱款的页面
    var dayType = 1 //1今天，2.昨天
    /**
     * Accumulated product pages shared by both product adapters: a first page replaces its
     * contents and a load-more page is appended.
     */
    private val circleTree: ArrayList<ShopProductEntity> = ArrayList<ShopProductEntity>()
    /**
     * Category list for food shops; showPageByShopType attaches it to rvCategory only for that
     * shop type.
     */
    private val mCategoryAdapter = CategoryAdapter(this)
    /**
     * Assigned in initVariable; speak and the QR popups use it, so they cannot run before
     * initVariable.
     */
    private lateinit var textToSpeech: TextToSpeechUtil
    /**
     * Assigned only when the version check reports a newer version; stopDownLoad catches the
     * exception that reading the field raises while it is still uninitialised.
     */
    private lateinit var mShowUpdatePopup: PosShowUpdatePopup

    // 初始化适配器
    private val mCategoryProductAdapter =
        object : BindingQuickAdapter<ShopProductEntity, ItemPosProductListBinding>() {

            // Binds one product tile for the food grid. The rule view is always hidden, and the
            // tile click goes to CategoryProductClickCallback with this item.
            override fun convert(
                holder: BindingHolder<ItemPosProductListBinding>,
                item: ShopProductEntity
            ) {
                holder.binding.apply {
                    GlideEngine.getInstance().loadRoundedPhoto(this@OneNewsPosMainActivity, item.pic ?: "", image, 5)
                    productName.text = item.name
                    money.text = "￥" + item.price
                    rule.visibility = View.GONE
                    root.clickNoRepeat(block = CategoryProductClickCallback(item, this@OneNewsPosMainActivity))
                }
            }
        }

    // 初始化适配器
    private val mPosProductAdapter =
        object : BindingQuickAdapter<ShopProductEntity, ItemPosProductListBinding>() {

            // Binds the same tile layout for market shops; only the click callback differs from
            // mCategoryProductAdapter.
            override fun convert(
                holder: BindingHolder<ItemPosProductListBinding>,
                item: ShopProductEntity
            ) {
                holder.binding.apply {
                    GlideEngine.getInstance().loadRoundedPhoto(this@OneNewsPosMainActivity, item.pic ?: "", image, 5)
                    productName.text = item.name
                    money.text = "￥" + item.price
                    rule.visibility = View.GONE
                    root.clickNoRepeat(block = PosProductClickCallback(item, this@OneNewsPosMainActivity))
                }
            }
        }

    // 初始化适配器
    private val mOrderAdapter = object : BindingQuickAdapter<PosAddCartEntity, ItemPosOrderListBinding>() {

        // Binds one cart line with its row number, price, quantity, line total and spec text, and
        // wires the delete, amount, minus and plus controls to callbacks that receive this item.
        override fun convert(holder: BindingHolder<ItemPosOrderListBinding>, item: PosAddCartEntity) {
            holder.binding.apply {

                // Row numbers are 1-based from the holder position, so the third row shows 3.
                no.text = (holder.adapterPosition + 1).toString()
                productName.text = item.name
                price.text = item.price

                // Weighed items (weigh == 1) keep a fractional quantity such as 0.75; other
                // quantities are truncated with toInt, so 2.0 shows as 2.
                if (item.weigh == 1) {
                    amount.text = item.quantity.toString()
                } else {
                    amount.text = item.quantity.toInt().toString()
                }

                // Line total comes from the calculateTotalAmount extension on the cart entity.
                totalPrice.text = item.calculateTotalAmount()

                delete.clickNoRepeat(block = OrderDeleteCallback(this@OneNewsPosMainActivity, item))

                // spData is a JSON array of spec objects, each turned into key:value followed by a
                // space; [{"key":"Size","value":"L"},{"key":"Color","value":"Red"}] gives "Size:L
                // Color:Red ". A missing key or value still emits the colon, and JSONArray's
                // constructor throws JSONException on text that is not a JSON array.
                if (!item.spData.isNullOrEmpty()) {

                    var showText = ""
                    val jsonArray = JSONArray(item.spData)

                    if (jsonArray.length() > 0) {
                        for (index in 0 until jsonArray.length()) {
                            val specJsonObject = jsonArray.getJSONObject(index)
                            if (specJsonObject.has("key")) {
                                showText = showText + specJsonObject.getString("key")
                            }
                            showText = "$showText:"
                            if (specJsonObject.has("value")) {
                                showText = showText + specJsonObject.getString("value")
                            }
                            showText = "$showText "
                        }
                    }

                    productDesc.visibility = View.VISIBLE
                    productDesc.text = showText

                } else {
                    productDesc.visibility = View.GONE
                }

                // The amount area, minus and plus buttons each get a callback holding this item
                // and the activity; none of them refreshes totals here.
                amountLayout.clickNoRepeat(block = OrderAmountCallback(item, this@OneNewsPosMainActivity))

                sub.clickNoRepeat(block = OrderSubCallback(item, this@OneNewsPosMainActivity))

                add.clickNoRepeat(block = OrderAddCallback(item, this@OneNewsPosMainActivity))

            }
        }
    }

    /**
     * Creates the speech utility with the app id string resource, then builds textToSpeech, which
     * speak and the QR popups depend on.
     */
    override fun initVariable() {
        // 设置应用id
        SpeechUtility.createUtility(this, "appid=" + application.getString(R.string.app_id));
        // 初始化语音合成
        initTextToSpeech()
    }

    override fun initView() {
        binding.orderAll.apply {
            // Each summary entry opens its popup only after the cashier entity has loaded, passing
            // its id and the presenter. The instance is stored in a field so that later presenter
            // results can be routed to it.
            paymentRecordLayout.clickNoRepeat {
                val curUserId = mNewMyCashDataEntity ?: return@clickNoRepeat
                mPosPaymentRecordPopup = PosPaymentRecordPopup(this@OneNewsPosMainActivity, curUserId.id, mPresenter!!)
                XPopup.Builder(this@OneNewsPosMainActivity).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).asCustom(mPosPaymentRecordPopup)
                    .show()
            }

            refundRecordLayout.clickNoRepeat {
                val curUserId = mNewMyCashDataEntity ?: return@clickNoRepeat
                mPosRefundRecordPopup = PosRefundRecordPopup(this@OneNewsPosMainActivity, curUserId.id, mPresenter!!)
                XPopup.Builder(this@OneNewsPosMainActivity).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).asCustom(mPosRefundRecordPopup)
                    .show()
            }

            orderLayout.clickNoRepeat {
                val curUserId = mNewMyCashDataEntity ?: return@clickNoRepeat
                mPosOrderPopup = PosOrderPopup(this@OneNewsPosMainActivity, curUserId.id, mPresenter!!)
                XPopup.Builder(this@OneNewsPosMainActivity).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).asCustom(mPosOrderPopup)
                    .show()
            }

            // The amount entry opens the same order popup as the order-count entry, reusing the
            // mPosOrderPopup field.
            moneyLayout.clickNoRepeat {
                val curUserId = mNewMyCashDataEntity ?: return@clickNoRepeat
                mPosOrderPopup = PosOrderPopup(this@OneNewsPosMainActivity, curUserId.id, mPresenter!!)
                XPopup.Builder(this@OneNewsPosMainActivity).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).asCustom(mPosOrderPopup)
                    .show()
            }
        }

        binding.setting.clickNoRepeat {
            XPopup.Builder(this).dismissOnTouchOutside(true)
                .dismissOnBackPressed(true).asCustom(PosSettingListPopup(this))
                .show()
        }

        binding.productMarket.apply {
            // Food shops get the food search popup; any other shop type, including an unset one,
            // gets the market search popup with the cashier id.
            search.clickNoRepeat {
                mNewMyCashDataEntity ?: return@clickNoRepeat
                if (AppInfoUtils.posShopType == "food") {
                    mPosFoodSearchPopup = PosFoodSearchPopup(this@OneNewsPosMainActivity, mPresenter!!, FoodSearchPageCloseCallback())
                    XPopup.Builder(this@OneNewsPosMainActivity).dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true).asCustom(mPosFoodSearchPopup)
                        .show()
                } else {
                    mPosMarketSearchPopup = PosMarketSearchPopup(this@OneNewsPosMainActivity, mNewMyCashDataEntity!!.id, mPresenter!!, MarketSearchPageCloseCallback())
                    XPopup.Builder(this@OneNewsPosMainActivity).dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true).asCustom(mPosMarketSearchPopup)
                        .show()
                }
            }
        }

        // Startup shows only the summary panel; the keypad and product panels appear after the
        // payment entry is chosen.
        binding.orderAll.root.visibility = View.VISIBLE
        binding.moneyAll.root.visibility = View.GONE
        binding.productMarket.root.visibility = View.GONE

        binding.productMarket.srl.setOnRefreshLoadMoreListener(this)
        // Pull-to-refresh is disabled, so only load-more triggers paging; first pages come from
        // updateDateByReceiveWay, showMarketPage or onRefresh.
        binding.productMarket.srl.setEnableRefresh(false)

        binding.productMarket.cancel.clickNoRepeat {
            clearOrder()
        }

        // Toggles between parking the cart and restoring it. Parking copies cartList into
        // lastCartList and calls clearOrder, which also resets payOrderId; an empty cart cannot be
        // parked, and the button keeps its hold label.
        binding.productMarket.payLater.clickNoRepeat {
            if (!isClickPayLater) {
                if (cartList.isEmpty()) {
                    isClickPayLater = false
                    binding.productMarket.payLater.text = "挂单"
                    mPresenter?.showToastPopup("购物车为空，无法挂单")
                    return@clickNoRepeat
                }

                isClickPayLater = true
                binding.productMarket.payLater.text = "恢复"

                lastCartList.clear()
                lastCartList.addAll(cartList)

                clearOrder()
            } else {
                isClickPayLater = false
                binding.productMarket.payLater.text = "挂单"

                // Restoring replaces the current cart, so items added while the cart was parked
                // are discarded.
                cartList.clear()
                cartList.addAll(lastCartList)
                lastCartList.clear()

                refreshPage()
            }
        }

        // Rejects an empty cart. Without a confirmed order, it creates one from the cart for the
        // cashier id and lets ConfirmOrderCallback continue; with payOrderId set (cart unchanged
        // since confirming), it pays that order. Creating an order requires mNewMyCashDataEntity
        // to be non-null because of the !!.
        binding.productMarket.payNow.clickNoRepeat {
            if (cartList.isEmpty()) {
                mPresenter?.showToastPopup("您还未选择任何商品")
                return@clickNoRepeat
            }

            if (payOrderId == 0) {
                showPopupLoading()
                mPresenter?.generateConfirmOrder(mNewMyCashDataEntity!!.id.toString(), "6", cartList,
                    callback = ConfirmOrderCallback(this@OneNewsPosMainActivity)
                )
            } else {
                startPay(payOrderId)
            }
        }

        // Switches back to the summary panel, swaps the tab highlights and reloads cashier data
        // through EnterCashCallback; a second tap while already on it does nothing.
        binding.orderEntry.clickNoRepeat {
            if (pageType == 1) return@clickNoRepeat

            pageType = 1
            binding.orderAll.root.visibility = View.VISIBLE
            binding.moneyAll.root.visibility = View.GONE
            binding.productMarket.root.visibility = View.GONE
            binding.orderEntry.setBackgroundResource(R.drawable.pos_shop_home_2)
            binding.moneyEntry.setBackgroundResource(R.drawable.pos_shop_money_1)
            binding.orderEntryLabel.setTextColor(Color.parseColor("#2680EB"))
            binding.moneyEntryLabel.setTextColor(Color.parseColor("#636363"))

            mPresenter?.enterCash(EnterCashCallback(this@OneNewsPosMainActivity, binding))
        }

        // Requires a cashier entity, then sets pageType to 2 and lets showPageByShopType or the
        // later product callbacks choose which panel becomes visible.
        binding.moneyEntry.clickNoRepeat {

            mNewMyCashDataEntity ?: run {
                mPresenter?.showToastPopup("您还没有开通收银账户，请联系管理员开通收银账户")
                return@clickNoRepeat
            }

            if (pageType == 2) return@clickNoRepeat

            pageType = 2

            binding.orderEntry.setBackgroundResource(R.drawable.pos_shop_home_1)
            binding.moneyEntry.setBackgroundResource(R.drawable.pos_shop_money_2)
            binding.moneyEntryLabel.setTextColor(Color.parseColor("#2680EB"))
            binding.orderEntryLabel.setTextColor(Color.parseColor("#636363"))


            showPageByShopType()
        }

        // Today and yesterday switch the summary figures between the two sets of fields on the
        // cashier entity; a null entity shows the text "null", because toString on a null receiver
        // returns it.
        binding.orderAll.today.clickNoRepeat {
            if (dayType == 1) return@clickNoRepeat

            dayType = 1

            binding.orderAll.today.setTextColor(Color.WHITE)
            binding.orderAll.today.setBackgroundResource(R.drawable.bg_button_shop_pos_blue_left)
            binding.orderAll.yesterday.setTextColor(Color.parseColor("#999999"))
            binding.orderAll.yesterday.setBackgroundResource(R.drawable.bg_button_shop_pos_gray_right)

            binding.orderAll.orderNum.text = mNewMyCashDataEntity?.todayOrderNum.toString()
            binding.orderAll.moneyNum.text = "￥" + mNewMyCashDataEntity?.todayAmount.toString()
        }

        binding.orderAll.yesterday.clickNoRepeat {
            if (dayType == 2) return@clickNoRepeat

            dayType = 2

            binding.orderAll.today.setTextColor(Color.parseColor("#999999"))
            binding.orderAll.today.setBackgroundResource(R.drawable.bg_button_shop_pos_gray_left)

            binding.orderAll.yesterday.setTextColor(Color.WHITE)
            binding.orderAll.yesterday.setBackgroundResource(R.drawable.bg_button_shop_pos_blue_right)

            binding.orderAll.orderNum.text = mNewMyCashDataEntity?.beforeOrderNum.toString()
            binding.orderAll.moneyNum.text = "￥" + mNewMyCashDataEntity?.beforeAmount.toString()
        }

        // The shop switch, shop name area and shop icon all open the same login popup anchored
        // under the shop switch.
        binding.topLayout.shopSwitch.clickNoRepeat {
            XPopup.Builder(this@OneNewsPosMainActivity).hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .atView(binding.topLayout.shopSwitch)
                .asCustom(PosLoginPopup(this@OneNewsPosMainActivity))
                .show()
        }
        binding.topLayout.shopLayout.clickNoRepeat {
            XPopup.Builder(this@OneNewsPosMainActivity).hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .atView(binding.topLayout.shopSwitch)
                .asCustom(PosLoginPopup(this@OneNewsPosMainActivity))
                .show()
        }
        binding.topLayout.shopIcon.clickNoRepeat {
            XPopup.Builder(this@OneNewsPosMainActivity).hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .atView(binding.topLayout.shopSwitch)
                .asCustom(PosLoginPopup(this@OneNewsPosMainActivity))
                .show()
        }
        // 数字键盘事件，数字输入0到9
        binding.moneyAll.num0.setOnClickListener { addData("0") }
        binding.moneyAll.num1.setOnClickListener { addData("1") }
        binding.moneyAll.num2.setOnClickListener { addData("2") }
        binding.moneyAll.num3.setOnClickListener { addData("3") }
        binding.moneyAll.num4.setOnClickListener { addData("4") }
        binding.moneyAll.num5.setOnClickListener { addData("5") }
        binding.moneyAll.num6.setOnClickListener { addData("6") }
        binding.moneyAll.num7.setOnClickListener { addData("7") }
        binding.moneyAll.num8.setOnClickListener { addData("8") }
        binding.moneyAll.num9.setOnClickListener { addData("9") }

        // 删除按钮
        binding.moneyAll.delete.setOnClickListener { onDeleteButtonClick() }
        // 小数点按钮
        binding.moneyAll.point.setOnClickListener { onDotButtonClick() }

        // 清除按钮
        binding.moneyAll.clearText.setOnClickListener {
            // Empties the buffer but leaves isClearDisplay as it is; the next digit still produces
            // just that digit, because the empty text splits into one empty part shorter than 8.
            displayText = ""
            updateDisplay()
        }

        // Reads the shown text, not displayText, and checks in order: not empty, isValidInput,
        // above 0, below 100000000. The first failing check shows its toast and stops; otherwise
        // it announces the prompt and opens the QR popup with QrcodeCallback.
        binding.moneyAll.receiptButton.setOnClickListener {
            val amount = binding.moneyAll.moneyText.text.toString()
            if (amount.isEmpty()){
                mPresenter?.showToastPopup("请输入收款金额")
                return@setOnClickListener
            }

            if (!amount.isValidInput()){
                mPresenter?.showToastPopup("收款金额异常，最多只能两位小数的数字")
                return@setOnClickListener
            }

            if (amount.toFloat() <= 0f){
                mPresenter?.showToastPopup("收款金额应该大于0")
                return@setOnClickListener
            }

            if (amount.toFloat() >= 100000000f){
                mPresenter?.showToastPopup("收款金额异常")
                return@setOnClickListener
            }

            speak("请出示付款码")

            XPopup.Builder(this@OneNewsPosMainActivity).dismissOnTouchOutside(true)
                .dismissOnBackPressed(true).asCustom(PosQrcodePopup(this@OneNewsPosMainActivity, textToSpeech, QrcodeCallback(this@OneNewsPosMainActivity)))
                .show()


        }
    }
    /**
     * Public entry to the digit handler; the keypad buttons call it with their digit.
     */
    fun addData(num: String) {
        onNumberButtonClick(num)
    }
    // 数字键盘点击事件
    private fun onNumberButtonClick(digit: String) {
        // Appends when typing is under way and the text is not a lone 0; otherwise the digit
        // replaces it, so 0 then 5 gives 5, not 05. The integer part is capped at 8 digits, so
        // "12345678" ignores a ninth digit.
        if (!isClearDisplay && displayText != "0") {
            // 如果小数点后有两位数字了，则添加数字不可点击
            val digits = displayText.split('.')
            if (digits.size == 1) {
                if (digits[0].length < 8) {
                    displayText += digit
                }
            } else if (digits.size == 2) {
                if (digits[1].length < 2) {
                    displayText += digit
                }
            }
        } else {
            displayText = digit
            isClearDisplay = false
        }
        updateDisplay()
    }

    // 小数点按钮点击事件
    private fun onDotButtonClick() {
        // Allows only one dot: from the reset state or a lone 0 it starts "0.", otherwise it
        // appends, so "12" becomes "12.".
        if (displayText.contains(".")){
            return
        }

        if (!isClearDisplay && displayText != "0") {
            displayText += "."
        } else {
            displayText = "0."
        }
        isClearDisplay = false
        updateDisplay()
    }

    // 删除按钮点击事件
    private fun onDeleteButtonClick() {
        // A single character or a reset buffer goes to empty and back to the reset state.
        // Otherwise one character is dropped, and a trailing dot left behind is dropped too,
        // except in "0.": "1.5" becomes "1", while "0.5" becomes "0.".
        if (displayText.length == 1 || isClearDisplay) {
            displayText = ""
            isClearDisplay = true
        } else {
            displayText = displayText.dropLast(1)
            if (displayText.endsWith(".") && displayText != "0.") {
                displayText = displayText.dropLast(1)
            }
            isClearDisplay = false
        }
        updateDisplay()
    }

    // 更新显示文本
    private fun updateDisplay() {
        // binding.moneyAll.moneyText 显示displayText到这里
        binding.moneyAll.moneyText.text = displayText
    }

    /**
     * Shows a shop-type chooser that cannot be dismissed when posShopType is unset, hands the
     * presenter this activity, then loads cashier data and checks for an app update.
     */
    override fun loadData() {
        if (AppInfoUtils.posShopType.isNullOrEmpty()) {
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).asCustom(PosChoicePopup(this))
                .show()
        }

        mPresenter?.setActivity(this)
        // An id above 0 means a cashier account exists and fills the header and today's figures;
        // otherwise the summary shows its empty layout and mNewMyCashDataEntity stays null.
        mPresenter?.enterCash(callback = {
            if (it.id > 0) {
                mNewMyCashDataEntity = it
                binding.orderAll.orderNum.text = mNewMyCashDataEntity?.todayOrderNum.toString()
                binding.orderAll.moneyNum.text = "￥" + mNewMyCashDataEntity?.todayAmount.toString()
                binding.topLayout.shopName.text = it.name
                binding.topLayout.cashId.text = it.cashierNo
                GlideEngine.getInstance().loadPhoto(this, it.logo, binding.topLayout.shopIcon)
            } else {
                binding.orderAll.emptyLayout.visibility = View.VISIBLE
                binding.orderAll.contentLayout.visibility = View.GONE
            }
        })

        mPresenter?.checkAppVersion {
            // Does nothing when the server versionCode equals the hard-coded "6.6.9", when
            // updateType is "0" or when the download URL is empty. The popup appears only when
            // compareVersion ranks "6.6.9" lower, and it receives updateType == "2" as its boolean
            // flag.
            if ("6.6.9" == it.versionCode || it.updateType == "0" || TextUtils.isEmpty(it.downloadUrl)) return@checkAppVersion
            if (compareVersion("6.6.9", it.versionCode) < 0) {
                mShowUpdatePopup = PosShowUpdatePopup(
                    this,
                    TextUtils.equals("2", it.updateType),
                    it.downloadUrl ?: ""
                )
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(mShowUpdatePopup)
                    .show()
            }
        }
    }

    /**
     * Called to stop an update download; the empty catch covers the case where no update popup was
     * ever created.
     */
    fun stopDownLoad() {
        try {
            mShowUpdatePopup.stopDownLoad()
        } catch (_: Exception) {

        }
    }

    override fun showPopupLoading() {
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    // ----------- 商品，分类，搜索 start -------------

    override fun getShopProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>) {
        // Finishes whichever indicator matches the request. A non-empty first page replaces
        // circleTree, and a load-more page is appended; a page shorter than getAppPageSize (for
        // example 7 items with size 20) marks no more data. An empty first page clears the grid
        // and shows the empty layout, and an empty load-more marks no more data.
        if (isLoadMore) {
            binding.productMarket.srl.finishLoadMore()
        } else {
            binding.productMarket.srl.finishRefresh()
        }
        if (data.isNotEmpty()) {
            if (isLoadMore) {
                if (data.size < AppInfoUtils.getAppPageSize()) {
                    binding.productMarket.srl.finishLoadMoreWithNoMoreData()
                }
            } else {
                circleTree.clear()
            }
            circleTree.addAll(data)
            mCategoryProductAdapter.setList(circleTree)
        } else {
            if (!isLoadMore) {
                circleTree.clear()
                mCategoryProductAdapter.setList(circleTree)
                mCategoryProductAdapter.setEmptyView(R.layout._loading_pos_layout_empty)
            } else {
                binding.productMarket.srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Builds the speech wrapper with TextToSpeechInitCallback; it must run before speak.
     */
    private fun initTextToSpeech() {
        textToSpeech = TextToSpeechUtil.createInit(this, TextToSpeechInitCallback)
    }

    fun speak(text: String) {
        textToSpeech.speak(text)
    }

    /**
     * Reloads the first product page for the current shop type: food shops by category and
     * curReceiveWay, other shops by cashier id, which may be null here.
     */
    fun updateDateByReceiveWay(){
        if (AppInfoUtils.posShopType == "food") {
            mPresenter?.getShopProductList(curProductCategoryId, curReceiveWay, false)
        }else{
            mPresenter?.getPosProductList(mNewMyCashDataEntity?.id)
        }
    }

    /**
     * Clears the select flag on every category; this method does not notify the adapter.
     */
    fun clearLeftSelectState() {
        mCategoryAdapter.data.forEach {
            it.select = false
        }
    }

    /**
     * Same first-page request as updateDateByReceiveWay, reached through the refresh listener.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (AppInfoUtils.posShopType == "food") {
            mPresenter?.getShopProductList(curProductCategoryId, curReceiveWay, false)
        }else{
            mPresenter?.getPosProductList(mNewMyCashDataEntity?.id)
        }
    }

    /**
     * Requests the next page with isLoadMore true, so the result is appended to circleTree.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (AppInfoUtils.posShopType == "food") {
            mPresenter?.getShopProductList(curProductCategoryId, curReceiveWay, true)
        }else{
            mPresenter?.getPosProductList(mNewMyCashDataEntity?.id, true)
        }
    }

    /**
     * Fetches categories from the shop detail once. With categories, it shows the product panel,
     * selects the first one and loads its products; without any, it falls back to the keypad panel
     * with a blank amount. Later calls reuse mShopCategoryList and choose the panel without a
     * request.
     */
    private fun showFoodPage(){
        if (!isLoadCategoryList){
            mNewMyCashDataEntity?.let {
                mPresenter?.loadShopDetail(it.id.toString()) { shopDetail ->
                    isLoadCategoryList = true
                    if (shopDetail.productClass != null && shopDetail.productClass.isNotEmpty()){
                        binding.orderAll.root.visibility = View.GONE
                        binding.moneyAll.root.visibility = View.GONE
                        binding.productMarket.root.visibility = View.VISIBLE

                        shopDetail.productClass[0].select = true
                        // The request runs only while isLoadCategoryList is false and sets it
                        // before filling the list, so categories are added once per activity.
                        mShopCategoryList.addAll(shopDetail.productClass)
                        mCategoryAdapter.setList(mShopCategoryList)
                        // A null category id becomes 0 for the product request.
                        curProductCategoryId = shopDetail.productClass[0].id ?: 0
                        updateDateByReceiveWay()
                    }else{
                        binding.orderAll.root.visibility = View.GONE
                        binding.moneyAll.root.visibility = View.VISIBLE
                        binding.productMarket.root.visibility = View.GONE

                        // The amount shows blank while the buffer is "0", so the first digit
                        // replaces it rather than appending.
                        binding.moneyAll.moneyText.text = ""
                        displayText = "0"
                    }
                }
            }
        }else{
            if (mShopCategoryList.isEmpty()){
                binding.orderAll.root.visibility = View.GONE
                binding.moneyAll.root.visibility = View.VISIBLE
                binding.productMarket.root.visibility = View.GONE

                binding.moneyAll.moneyText.text = ""
                displayText = "0"
            }else{
                binding.orderAll.root.visibility = View.GONE
                binding.moneyAll.root.visibility = View.GONE
                binding.productMarket.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only requests the cashier's products; getPosProductList then chooses between the product
     * panel and the keypad panel.
     */
    private fun showMarketPage(){
        mNewMyCashDataEntity?.let {
            mPresenter?.getPosProductList(it.id)
        }
    }

    /**
     * Food shops get the category list plus both food adapters and load categories. Market shops
     * get a barcode scanner, the market adapter and a product request. Any other or unset shop
     * type shows the keypad panel with a blank amount.
     */
    private fun showPageByShopType() {
        val shopType = AppInfoUtils.posShopType
        if (shopType == "food"){
            binding.productMarket.rvCategory.visibility = View.VISIBLE
            binding.productMarket.rvCategory.adapter = mCategoryAdapter
            binding.productMarket.rvProduct.adapter = mCategoryProductAdapter
            binding.productMarket.rvOrder.adapter = mOrderAdapter

            binding.productMarket.searchText.text = "请输入商品名称"
            binding.productMarket.scanIcon.visibility = View.INVISIBLE
            showFoodPage()
        }else if(shopType == "market"){
            // Installs the key-event scanner that dispatchKeyEvent feeds. A code goes to
            // handleScannedBarcode when no market search popup has been created or the created one
            // is not showing; while it is showing, the code is only toasted.
            scannerHelper = BarcodeScannerHelper { code ->
                if (mPosMarketSearchPopup?.isShow() == true || mPosMarketSearchPopup != null) {
                    if (mPosMarketSearchPopup?.isShow() == false) {
                        handleScannedBarcode(code)
                    }else {
                        mPresenter?.showToastPopup(code)
                    }
                } else {
                    handleScannedBarcode(code)
                }
            }
            binding.productMarket.rvCategory.visibility = View.GONE
            binding.productMarket.rvProduct.adapter = mPosProductAdapter
            binding.productMarket.rvOrder.adapter = mOrderAdapter

            showMarketPage()
        }else{
            binding.orderAll.root.visibility = View.GONE
            binding.moneyAll.root.visibility = View.VISIBLE
            binding.productMarket.root.visibility = View.GONE

            binding.moneyAll.moneyText.text = ""
            displayText = "0"
        }
    }

    /**
     * Opens spec selection for a product with its SKU list; a null coinId, category id, name or
     * attribute list is replaced by an empty string, 0 or an empty list.
     */
    override fun getShopProductSkuList(product: ShopProductEntity,data: ArrayList<SkuStockListEntity>) {
        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .asCustom(PosSelectRulePopup(this, product.id, product.coinId ?: "", product.productCategoryId
                ?: 0, product.name ?: "", product.productAttributeList?: ArrayList(), data
            )).show()
    }
    // ----------- 商品，分类，搜索 end -------------

    // ----------- 收款记录，退款记录 start -------------

    override fun getOrderDataSuccess(isLoadMore: Boolean, data: MutableList<OrderDetail>) {
        // Order results reach the order popup only while it is showing; otherwise they are
        // dropped.
        if (mPosOrderPopup?.isShow() == true){
            mPosOrderPopup?.setData(isLoadMore, data)
        }
    }

    override fun getRecordLogSuccess(
        isLoadMore: Boolean,
        data: ArrayList<UserPaymentRecordEntity>
    ) {
        // Record results go to whichever of the payment and refund popups is showing; both receive
        // them if both are showing.
        if (mPosPaymentRecordPopup?.isShow() == true){
            mPosPaymentRecordPopup?.setData(isLoadMore, data)
        }

        if (mPosRefundRecordPopup?.isShow() == true){
            mPosRefundRecordPopup?.setData(isLoadMore, data)
        }
    }

    // ----------- 收款记录，退款记录 end -------------

    // ----------- 购物车 start -------------

    @Subscribe
    fun onMessage(response: PosAddCartEvent) {

        // Merges an added item into the cart by productId. An entry without a SKU has its quantity
        // replaced by the event's; an entry with the same SKU adds the quantities, capped at stock
        // when isBottomless is 0 (stock 5, have 4, add 3 gives 7, capped to 5 with a toast). If no
        // entry matched, the event's entity becomes a new line.
        if (cartList.isEmpty()) {

            cartList.add(response.mAddCartEntity)
        } else {
            var isNotContain = true
            cartList.forEach {
                if (it.productId == response.mAddCartEntity.productId) {
                    if (it.productSkuId == null) {
                        it.quantity = response.mAddCartEntity.quantity

                    } else if (it.productSkuId == response.mAddCartEntity.productSkuId) {

                        it.quantity = it.quantity + response.mAddCartEntity.quantity

                        if (it.isBottomless == 0) {
                            if (it.quantity > it.stock) {
                                it.quantity = it.stock.toDouble()
                                mPresenter?.showToastPopup("库存不足，无法加入更多")
                            }
                        }
                    } else {
                        // return@forEach only skips to the next element, leaving isNotContain
                        // true, so a different SKU of the same product becomes its own line.
                        return@forEach
                    }
                    isNotContain = false
                }
            }

            if (isNotContain) cartList.add(response.mAddCartEntity)
        }

        refreshPage()
    }

    /**
     * Any cart change invalidates a confirmed order, so payOrderId resets. The item count adds 1
     * for each weighed line and the quantity for other lines: 2 bottles plus 0.8 kg of one weighed
     * item gives 3.0. freeText is always set to ￥0.00, and both money fields use
     * calculateTotalAmountPos.
     */
    fun refreshPage() {
        if (payOrderId > 0){
            payOrderId = 0
        }

        if (cartList.size > 0) {
            var quantity = 0.0
            cartList.forEach {
                quantity += if (it.weigh == 1){
                    1.0
                }else{
                    it.quantity
                }
            }

            binding.productMarket.totalAmountText.text = quantity.toString()
            binding.productMarket.freeText.text = "￥0.00"
            binding.productMarket.totalMoneyText.text = "￥" + cartList.calculateTotalAmountPos()
            binding.productMarket.moneyText.text = "￥" + cartList.calculateTotalAmountPos()
        }else{
            binding.productMarket.totalAmountText.text = "0"
            binding.productMarket.freeText.text = "￥0.00"
            binding.productMarket.totalMoneyText.text = "￥0.00"
            binding.productMarket.moneyText.text = "￥0.00"
        }

        mOrderAdapter.setList(cartList)
        mOrderAdapter.notifyDataSetChanged()
    }

    /**
     * Empties the cart and drops any confirmed order before redrawing.
     */
    fun clearOrder() {
        payOrderId = 0
        cartList.clear()
        refreshPage()
    }

    // ----------- 购物车 end -------------

    // ----------- 收款 start -------------

    fun startPay(payOrderId: Int) {
        // Announces the prompt and opens the QR popup. A scan sends the code with this order id
        // and the cashier id to orderScanCode, and OrderScanCallback handles the reply; closing
        // the popup does nothing here. The payOrderId parameter shadows the field.
        speak("请出示付款码")

        XPopup.Builder(this@OneNewsPosMainActivity).dismissOnTouchOutside(true)
            .dismissOnBackPressed(true).asCustom(PosQrcodePopup(this@OneNewsPosMainActivity, textToSpeech, object : QrcodeListener {
                override fun onPageClose(result: Boolean) {
                }

                override fun onScanSuccess(message: String) {
                    // Takes the text before the first comma; split returns the whole message when
                    // there is none.
                    val barCode = message.split(",")[0]

                    mPresenter?.orderScanCode(barCode, payOrderId.toString(), mNewMyCashDataEntity?.id.toString(),
                        OrderScanCallback(this@OneNewsPosMainActivity,payOrderId))
                }

            }))
            .show()
    }

    // ----------- 收款 end -------------

    override fun searchShopProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>) {
        // Routes search results to every search popup that is currently showing.
        if (mPosFoodSearchPopup?.isShow() == true){
            mPosFoodSearchPopup?.setData(isLoadMore, data)
        }

        if (mPosMarketSearchPopup?.isShow() == true){
            mPosMarketSearchPopup?.setData(isLoadMore, data)
        }
        if (mPosAutoMarketSearchPopup?.isShow() == true){
            mPosAutoMarketSearchPopup?.setData(isLoadMore, data)
        }
    }

    /**
     * Works like getShopProductList but also switches panels: a non-empty page shows the product
     * panel with categories hidden, while an empty first page clears the grid and switches to the
     * keypad panel.
     */
    override fun getPosProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>) {
        if (isLoadMore) {
            binding.productMarket.srl.finishLoadMore()
        } else {
            binding.productMarket.srl.finishRefresh()
        }
        if (data.isNotEmpty()) {

            binding.orderAll.root.visibility = View.GONE
            binding.moneyAll.root.visibility = View.GONE
            binding.productMarket.root.visibility = View.VISIBLE
            binding.productMarket.rvCategory.visibility = View.GONE

            if (isLoadMore) {
                if (data.size < AppInfoUtils.getAppPageSize()) {
                    binding.productMarket.srl.finishLoadMoreWithNoMoreData()
                }
            } else {
                circleTree.clear()
            }
            circleTree.addAll(data)
            mPosProductAdapter.setList(circleTree)
        } else {
            if (!isLoadMore) {
                circleTree.clear()
                mPosProductAdapter.setList(circleTree)
                mPosProductAdapter.setEmptyView(R.layout._loading_pos_layout_empty)

                binding.orderAll.root.visibility = View.GONE
                binding.moneyAll.root.visibility = View.VISIBLE
                binding.productMarket.root.visibility = View.GONE
            } else {
                binding.productMarket.srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    /**
     * Null until a market page is opened; until then dispatchKeyEvent passes every key straight
     * through.
     */
    private var scannerHelper: BarcodeScannerHelper? = null

    /**
     * Keys the scanner helper consumes (returning true) skip normal dispatch; all others fall
     * through to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return scannerHelper?.dispatchKeyEvent(event) == true || super.dispatchKeyEvent(event)
    }

    /**
     * These hold the most recently created popups; presenter callbacks check isShow before
     * forwarding data, so a dismissed instance receives nothing.
     */
    private var mPosAutoMarketSearchPopup: PosAutoMarketSearchPopup? = null
    private var mPosFoodSearchPopup: PosFoodSearchPopup? = null
    private var mPosMarketSearchPopup: PosMarketSearchPopup? = null
    private var mPosPaymentRecordPopup: PosPaymentRecordPopup? = null
    private var mPosRefundRecordPopup: PosRefundRecordPopup? = null
    private var mPosOrderPopup: PosOrderPopup? = null

    /**
     * Acts only when pageType is 2, opening the automatic market search seeded with the scanned
     * barcode and cashier id; it requires a non-null cashier entity and presenter because of the
     * !!.
     */
    private fun handleScannedBarcode(barcode: String) {
        if (pageType == 2) {
            mPosAutoMarketSearchPopup = PosAutoMarketSearchPopup(this, mNewMyCashDataEntity!!.id, barcode, mPresenter!!)
            XPopup.Builder(this).dismissOnTouchOutside(true)
                .dismissOnBackPressed(true).asCustom(mPosAutoMarketSearchPopup)
                .show()
        }
    }

}
