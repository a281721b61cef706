/*
 * Bottom-sheet popup that lets the user check product attribute values, finds the SKU whose spData
 * values match the checked rule names, and turns the chosen SKU and quantity into a buy-now,
 * add-to-cart or update-cart event. refreshPage calls getSku to set curSelectProductSku, then
 * resets productNum to that SKU's bottom limit and updates the price, stock and button state. The
 * quantity and action buttons all read the state that refreshPage leaves behind. When school info
 * is given, a school, grade and class row is shown and its values are attached to the entity as
 * JSON, together with the typed student name and number. The popup registers on EventBus in
 * onCreate, receives school choices through onMessage, and unregisters in dismiss.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartEvent
import com.brineno.guanhuaiclient.entity.ProductAttributeListEntity
import com.brineno.guanhuaiclient.entity.ProductRuleEntity
import com.brineno.guanhuaiclient.entity.RuleCartBuyEvent
import com.brineno.guanhuaiclient.entity.SchoolInfoEntity
import com.brineno.guanhuaiclient.entity.SelectSchoolEvent
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UpdateCartEvent
import com.dalrotia.client.ext.NO_TOP_LIMIT
import com.lxj.xpopup.core.BottomPopupView
import com.dalrotia.client.R
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.decreaseQuantity
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.FontTextView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject

/**
 * 购物车选择属性
 */
@SuppressLint("ClickableViewAccessibility")
class ProductSelectRulePopup(
    context: Context,
    private val productId: Int, //产品ID
    private val coinId: String,
    private val productCategoryId: Int, //产品类型ID
    private val name: String,
    private val productAttributeList: ArrayList<ProductAttributeListEntity>,
    private val productSkuList: ArrayList<SkuStockListEntity>,
    private val schoolInfo: SchoolInfoEntity? = null,//选择学校信息
    private val productCartNum: Int = 0  //购物车中已有数量
) : BottomPopupView(context) {
    /**
     * The same popup as the VIP shop names its arguments (coinId as productCouponId, the category
     * as doNotShowProductCategoryId); productIdx, the row's place in that screen, is not needed here.
     */
    constructor(
        context: Context, productId: Int, doNotShowProductCategoryId: Int, productCouponId: String, productName: String,
        ruleList: ArrayList<ProductAttributeListEntity>, skuList: ArrayList<SkuStockListEntity>, productIdx: Int = -1
    ) : this(context, productId, productCouponId, doNotShowProductCategoryId, productName, ruleList, skuList)

    /**
     * 选择的属性
     */
    internal val selectRule = ArrayList<ArrayList<ProductRuleEntity>>()

    /**
     * 当前选中的sku
     */
    private var curSelectProductSku: SkuStockListEntity? = null

    /**
     * 产品余量，最大可购买数量
     */
    private var productLeftNum = 0

    /**
     * 选中数量
     */
    private var productNum = 1

    override fun getMaxHeight(): Int {
        // The sheet can grow to the full screen height minus 30dp; for example, a 2340px screen at
        // density 3 gives 2340 - 90 = 2250px.
        return ScreenUtils.getScreenHeight() - SizeUtils.dp2px(30f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_product_select_rule
    }

    override fun dismiss() {
        super.dismiss()
        // This pairs with the register call in onCreate, so onMessage stops receiving events once
        // the sheet is closed.
        EventBus.getDefault().unregister(this)
    }


    /**
     * 适配器
     */
    private val mAdapter = ProductSelectRuleAdapter(context, this)

    /**
     * 校园商店：选择学校
     */
    private var selectedSchoolName = ""
    /**
     * These ids stay 0 unless school info is present or a SelectSchoolEvent arrives, and they are
     * written as-is into formData.
     */
    private var selectedSchoolId = 0

    /**
     * 校园商店：选择年级
     */
    private var selectedGradeName = ""
    private var selectedGradeId = 0

    /**
     * 校园商店：选择班级
     */
    private var selectedClassName = ""
    private var selectedClassId = 0

    /**
     * 上一次选择的学校（索引）
     */
    private var lastSelectedSchoolIndex = 0

    /**
     * 上一次选择的年级（索引）
     */
    private var lastSelectedGradeIndex = 0

    /**
     * 上一次选择的班级（索引）
     */
    private var lastSelectedClassIndex = 0

    override fun onCreate() {
        super.onCreate()
        //软键盘弹出时调整布局，默认隐藏软键盘
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        if (context.packageName == "com.wondertek.suixi") {
            findViewById<FontTextView>(R.id.add_buy).visibility = VISIBLE
        }
        // Registration happens here so that choices made on the school screen return through
        // onMessage while the sheet is open.
        EventBus.getDefault().register(this)
        //学校信息填充
        if (schoolInfo?.data?.isNotEmpty() == true) {
            findViewById<LinearLayout>(R.id.school_layout).visibility = VISIBLE
            //默认填充为第一个学校信息
            findViewById<FontTextView>(R.id.tv_school).text = schoolInfo.data[0].schoolName
            findViewById<FontTextView>(R.id.tv_grade).text = schoolInfo.data[0].gradeVoList[0].gradeName
            findViewById<FontTextView>(R.id.tv_class).text = schoolInfo.data[0].gradeVoList[0].classVoList[0].className
            //选中信息
            selectedSchoolName = schoolInfo.data[0].schoolName
            selectedSchoolId = schoolInfo.data[0].schoolId
            selectedGradeName = schoolInfo.data[0].gradeVoList[0].gradeName
            selectedGradeId = schoolInfo.data[0].gradeVoList[0].gradeId
            selectedClassName = schoolInfo.data[0].gradeVoList[0].classVoList[0].className
            selectedClassId = schoolInfo.data[0].gradeVoList[0].classVoList[0].classId
        } else {
            findViewById<LinearLayout>(R.id.school_layout).visibility = GONE
        }

        findViewById<View>(R.id.close).clickNoRepeat {
            dismiss()
        }
        findViewById<FontTextView>(R.id.product_name).text = name
        findViewById<View>(R.id.product_sub).clickNoRepeat {
            //未选中sku时不处理
            if (curSelectProductSku == null) return@clickNoRepeat
            // decreaseQuantity gets the current count, the remaining stock, the unlimited flag and
            // both limits, and returns either an effectiveQuantity or an errorMessage that is
            // shown as a toast.
            val decreaseResult = decreaseQuantity(
                productNum,
                productLeftNum,
                curSelectProductSku!!.isBottomless == 1,
                curSelectProductSku!!.bottomLimit,
                curSelectProductSku!!.topLimit
            )
            if (decreaseResult.errorMessage == null) {
                // The result is clamped up to bottomLimit; for example, with bottomLimit 3, an
                // effectiveQuantity of 2 leaves productNum at 3, while 5 is kept as 5.
                productNum = if (decreaseResult.effectiveQuantity <= curSelectProductSku!!.bottomLimit) {
                    curSelectProductSku!!.bottomLimit
                } else {
                    decreaseResult.effectiveQuantity
                }
                findViewById<FontTextView>(R.id.product_num).text = productNum.toString()
            } else {
                ToastUtils.showShort(decreaseResult.errorMessage)
            }
        }
        // The school, grade and class rows all open the same route with the whole schoolInfo; the
        // picked values come back only through SelectSchoolEvent.
        findViewById<View>(R.id.ll_school).clickNoRepeat {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopAddSchoolActivity").withParcelable("schoolInfo", schoolInfo).navigation()
        }
        findViewById<View>(R.id.ll_grade).clickNoRepeat {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopAddSchoolActivity").withParcelable("schoolInfo", schoolInfo).navigation()
        }
        findViewById<View>(R.id.ll_class).clickNoRepeat {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopAddSchoolActivity").withParcelable("schoolInfo", schoolInfo).navigation()
        }
        findViewById<View>(R.id.product_add).clickNoRepeat {
            //未选中sku时不处理
            if (curSelectProductSku == null) return@clickNoRepeat
            // Unlike decrease, no extra clamp follows, so keeping the count within topLimit and
            // stock depends entirely on increaseQuantity.
            val increaseResult = increaseQuantity(
                productNum,
                productLeftNum,
                curSelectProductSku!!.isBottomless == 1,
                curSelectProductSku!!.bottomLimit,
                curSelectProductSku!!.topLimit
            )
            if (increaseResult.errorMessage == null) {
                productNum = increaseResult.effectiveQuantity
                findViewById<FontTextView>(R.id.product_num).text = productNum.toString()
            } else {
                ToastUtils.showShort(increaseResult.errorMessage)
            }
        }
        // The adapter is attached here but only gets its data from the setList call at the end of
        // onCreate.
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        //立即购买
        findViewById<View>(R.id.add_buy).clickNoRepeat {
            // Buy-now needs a resolved SKU that either has stock above 0 or is unlimited, and it
            // sends productNum alone, without the amount already in the cart.
            if (curSelectProductSku != null && (curSelectProductSku!!.stock > 0 || curSelectProductSku!!.isBottomless == 1)) {
                val currentSku = curSelectProductSku!!
                val entity = AddCartEntity()
                entity.name = name
                entity.productId = productId
                entity.coinId = coinId
                entity.quantity = productNum
                entity.productCategoryId = productCategoryId
                entity.productSkuId = currentSku.id
                entity.price = currentSku.price
                entity.pic = currentSku.pic
                entity.productSkuCode = currentSku.skuCode
                entity.spData = currentSku.spData
                entity.bottomless = currentSku.isBottomless
                entity.weigh = currentSku.weigh
                entity.bottomLimit = currentSku.bottomLimit
                entity.topLimit = currentSku.topLimit
                entity.stock = currentSku.stock

                //判断当前是否有选择学校信息
                if (schoolInfo?.data?.isNotEmpty() == true) {
                    //将选择的学校信息生成JSON字符串
                    val studentName = findViewById<EditText>(R.id.student_name).text
                    // Both values are the raw editable text; the empty checks below reject only
                    // empty input, so text made only of spaces passes.
                    val studentId = findViewById<EditText>(R.id.student_id).text
                    //校验学生姓名、学号不能为空
                    if (studentName.isNullOrEmpty()) {
                        // Returning here posts no event and keeps the sheet open, so the user can
                        // fix the field and tap again.
                        ToastUtils.showShort("学生姓名不能为空")
                        return@clickNoRepeat
                    }
                    if (studentId.isNullOrEmpty()) {
                        ToastUtils.showShort("学号不能为空")
                        return@clickNoRepeat
                    }
                    //填充学校信息
                    val jsonObject = JSONObject()
                    // The keys written here are the form fields sent as entity.formData, for
                    // example schoolId 12 with its name, then the grade, the class, and the two
                    // student fields.
                    jsonObject.put("schoolId", selectedSchoolId)
                    jsonObject.put("schoolName", selectedSchoolName)
                    jsonObject.put("gradeId", selectedGradeId)
                    jsonObject.put("gradeName", selectedGradeName)
                    jsonObject.put("classId", selectedClassId)
                    jsonObject.put("className", selectedClassName)
                    jsonObject.put("studentName", studentName)
                    jsonObject.put("studentNaum", studentId)
                    //表单数据
                    entity.formData = jsonObject.toString()
                }

                // The event is posted before dismiss, so the receiver gets it while this popup is
                // still registered.
                EventBus.getDefault().post(RuleCartBuyEvent(entity))
                dismiss()
            } else {
                ToastUtils.showShort("库存为0，无法购买")
            }
        }
        //加入购物车
        findViewById<View>(R.id.add_car).clickNoRepeat {
            // This button checks only that a SKU is resolved; the out-of-stock case relies on
            // refreshPage marking the button as not clickable.
            if (curSelectProductSku != null) {
                val currentSku = curSelectProductSku!!
                val entity = AddCartEntity()
                entity.name = name
                entity.productId = productId
                entity.coinId = coinId
                // The quantity is the new line total. For example, with 2 already in the cart and
                // 3 chosen, 5 is posted.
                entity.quantity = productNum + productCartNum //加上购物车中已有的数量
                entity.productCategoryId = productCategoryId
                entity.productSkuId = currentSku.id
                entity.price = currentSku.price
                entity.pic = currentSku.pic
                entity.productSkuCode = currentSku.skuCode
                entity.spData = currentSku.spData
                entity.bottomless = currentSku.isBottomless
                entity.weigh = currentSku.weigh
                entity.bottomLimit = currentSku.bottomLimit
                entity.topLimit = currentSku.topLimit
                entity.stock = currentSku.stock

                //判断当前是否有选择学校信息
                if (schoolInfo?.data?.isNotEmpty() == true) {
                    //将选择的学校信息生成JSON字符串
                    val studentName = findViewById<EditText>(R.id.student_name).text
                    val studentId = findViewById<EditText>(R.id.student_id).text
                    //校验学生姓名、学号不能为空
                    if (studentName.isNullOrEmpty()) {
                        ToastUtils.showShort("学生姓名不能为空")
                        return@clickNoRepeat
                    }
                    if (studentId.isNullOrEmpty()) {
                        ToastUtils.showShort("学号不能为空")
                        return@clickNoRepeat
                    }
                    //填充学校信息
                    val jsonObject = JSONObject()
                    jsonObject.put("schoolId", selectedSchoolId)
                    jsonObject.put("schoolName", selectedSchoolName)
                    jsonObject.put("gradeId", selectedGradeId)
                    jsonObject.put("gradeName", selectedGradeName)
                    jsonObject.put("classId", selectedClassId)
                    jsonObject.put("className", selectedClassName)
                    jsonObject.put("studentName", studentName)
                    jsonObject.put("studentNaum", studentId)
                    //表单数据
                    entity.formData = jsonObject.toString()
                }

                // A positive productCartNum means the product is already in the cart, so
                // UpdateCartEvent carries the total; otherwise AddCartEvent creates the line.
                if (productCartNum > 0) {
                    EventBus.getDefault().post(UpdateCartEvent(entity))
                } else {
                    EventBus.getDefault().post(AddCartEvent(entity))
                }
                dismiss()
            } else {
                ToastUtils.showShort("库存为0，无法加入购物车")
            }
        }
        // refreshPage runs 300 ms later on the main looper rather than right away; until then
        // curSelectProductSku is null, so the +/- taps do nothing and the action buttons only show
        // their toasts.
        mAdapter.setList(productAttributeList)
        Handler(Looper.getMainLooper()).postDelayed({
            refreshPage()
        }, 300)
    }

    private fun getSku(): SkuStockListEntity? {
        // This collects the name of every checked rule across all attribute groups; a null name
        // counts as an empty string.
        val selects = ArrayList<String>()
        for (select in selectRule) {
            for (rule in select) {
                if (rule.isCheck) {
                    selects.add(rule.name ?: "")
                }
            }
        }
        for (mProductSku in productSkuList) {
            val skus = ArrayList<String>()
            // spData must parse as a JSON array of objects; only their "value" fields are
            // compared, and a string that is not an array throws JSONException.
            val array = JSONArray(mProductSku.spData)
            val len: Int = array.length()
            if (len > 0) {
                for (j in 0 until len) {
                    val `object` = array.getJSONObject(j)
                    if (`object`.has("value")) {
                        skus.add(`object`.getString("value"))
                    }
                }
            }
            //判断是否相同
            if (isContentSameIgnoreOrder(selects, skus)) {
                // The first SKU in list order whose values match wins. For example, checked "Red"
                // and "L" match spData [{"value":"L"},{"value":"Red"}].
                return mProductSku
            }
        }
        // Null means no SKU matched, and refreshPage then shows the out-of-stock state.
        return null
    }

    /**
     * 判断两个list内容是否相同
     */
    private fun isContentSameIgnoreOrder(selectName: ArrayList<String>, skuName: ArrayList<String>): Boolean {
        // Because sizes are compared first and then the sorted lists, duplicates count: ["A","A"]
        // does not match ["A","B"].
        if (selectName.size != skuName.size) {
            return false
        } else {
            val sortedLista = selectName.sorted()
            val sortedListb = skuName.sorted()
            return sortedLista == sortedListb
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    internal fun refreshPage() {
        // Every call re-resolves the SKU, and when one is found it resets productNum to that SKU's
        // bottomLimit, so changing a selection drops any quantity the user had set.
        curSelectProductSku = getSku()
        curSelectProductSku?.let {
            // The minimum-order label appears only when more than one item is required, for
            // example "3件起购" for bottomLimit 3.
            if (it.bottomLimit > 1) {
                findViewById<FontTextView>(R.id.start_buy).visibility = VISIBLE
                findViewById<FontTextView>(R.id.start_buy).text = "【${it.bottomLimit}件起购】"
            } else {
                findViewById<FontTextView>(R.id.start_buy).visibility = GONE
            }
            // A topLimit at or above NO_TOP_LIMIT hides the purchase-limit label.
            if (it.topLimit < NO_TOP_LIMIT) {
                findViewById<FontTextView>(R.id.limit_buy).visibility = VISIBLE
                findViewById<FontTextView>(R.id.limit_buy).text = "【限购${it.topLimit}件】"
            } else {
                findViewById<FontTextView>(R.id.limit_buy).visibility = GONE
            }
            findViewById<FontTextView>(R.id.product_num).text = it.bottomLimit.toString()
            productNum = it.bottomLimit
        }
        // This is the same purchasable test the buy-now button uses: a resolved SKU with positive
        // stock or the unlimited flag.
        if (curSelectProductSku != null && (curSelectProductSku!!.stock > 0 || curSelectProductSku!!.isBottomless == 1)) {
            findViewById<FontTextView>(R.id.add_car).text = "+加入购物车"
            findViewById<FontTextView>(R.id.add_car).isClickable = true
            findViewById<FontTextView>(R.id.add_car).setBackgroundResource(R.drawable.store_rounded_button)
            findViewById<FontTextView>(R.id.price).text = curSelectProductSku?.price ?: ""

            if (curSelectProductSku!!.isBottomless == 1) {
                findViewById<FontTextView>(R.id.left).visibility = VISIBLE
                findViewById<FontTextView>(R.id.left).text = "（库存：不限量）"
            } else {
                findViewById<FontTextView>(R.id.left).visibility = VISIBLE
                // productLeftNum is passed to increaseQuantity and decreaseQuantity as the stock
                // value.
                productLeftNum = curSelectProductSku?.stock ?: 0
                findViewById<FontTextView>(R.id.left).text = "（库存：$productLeftNum）"
            }

            GlideEngine.getInstance().loadRoundedPhoto(context, curSelectProductSku?.pic ?: "", findViewById(R.id.image), 10)
        } else {
            // This branch covers both no matching SKU and a SKU with no stock that is not
            // unlimited; the price shows "0" and the remaining stock is reset to 0.
            findViewById<FontTextView>(R.id.add_car).text = "商品缺货"
            findViewById<FontTextView>(R.id.add_car).isClickable = false
            findViewById<FontTextView>(R.id.add_car).setBackgroundResource(R.drawable.store_disable_rounded_button)
            findViewById<FontTextView>(R.id.price).text = "0"
            productLeftNum = 0
            findViewById<FontTextView>(R.id.left).text = "（库存：$productLeftNum）"
            // A placeholder image is used when no SKU matched or the matched SKU has no picture.
            if (curSelectProductSku?.pic.isNullOrEmpty()) {
                GlideEngine.getInstance().loadRoundedPhotoByRes(context, R.drawable.product_empty, findViewById(R.id.image), 10)
            } else {
                GlideEngine.getInstance().loadRoundedPhoto(context, curSelectProductSku?.pic ?: "", findViewById(R.id.image), 10)
            }
        }
    }

    /**
     * 收到选择学校事件后，更新选择的学校信息
     */
    @Subscribe
    fun onMessage(event: SelectSchoolEvent) {
        // These ids and names are the ones written into formData on the next add or buy tap.
        selectedSchoolName = event.selectedSchoolName
        selectedSchoolId = event.selectedSchoolId
        selectedGradeName = event.selectedGradeName
        selectedGradeId = event.selectedGradeId
        selectedClassName = event.selectedClassName
        selectedClassId = event.selectedClassId
        // EventBus delivers this on the posting thread by default, and this method writes to
        // views, so SelectSchoolEvent has to be posted from the main thread.
        findViewById<FontTextView>(R.id.tv_school).text = selectedSchoolName
        findViewById<FontTextView>(R.id.tv_grade).text = selectedGradeName
        findViewById<FontTextView>(R.id.tv_class).text = selectedClassName
    }
}
