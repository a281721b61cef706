/*
 * A bottom sheet that lets the user check one value per product attribute, finds the SKU matching
 * those values, sets a quantity within that SKU's limits and posts a cart event. The outer adapter
 * binds one row per attribute, and each row's child adapter holds rule objects stored in
 * selectRule by row position. A click on a value, and a delayed call at the end of onCreate, run
 * refreshPage, which calls getSku and then updates price, stock, limits, image, button state and
 * productNum. The quantity buttons do nothing, and the cart button only shows a toast, while
 * curSelectProductSku is null.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.BusinessAddCartEvent
import com.brineno.guanhuaiclient.entity.BusinessUpdateCartEvent
import com.brineno.guanhuaiclient.entity.ProductAttributeListEntity
import com.brineno.guanhuaiclient.entity.ProductRuleEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.dalrotia.client.ext.NO_TOP_LIMIT
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemProductRuleBinding
import com.dalrotia.client.databinding.ItemProductRuleSelectBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.decreaseQuantity
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.listener.WeighPageCloseListener
import com.dalrotia.client.widget.FontTextView
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

/**
 * When productCartNum is above zero the product is treated as already in the cart: an update event
 * is posted and this count is added to the chosen quantity.
 */
class BusinessProductSelectRulePopup(
    context: Context,
    private val productId: Int,
    private val coinId: String,
    private val productCategoryId: Int,
    private val name: String,
    private val productAttributeList: ArrayList<ProductAttributeListEntity>,
    private val productSkuList: ArrayList<SkuStockListEntity>,
    private val productCartNum: Int = 0,
) : BottomPopupView(context) {
    /**
     * One list per attribute row, indexed like mAdapter's data and filled lazily while rows bind;
     * getSku reads the checked rules from it.
     */
    private val selectRule = arrayListOf<ArrayList<ProductRuleEntity>>()

    /**
     * Null when no SKU matches the checked values.
     */
    private var curSelectProductSku: SkuStockListEntity? = null

    /**
     * Starts at 1 but is replaced by the SKU's bottomLimit on every refresh that finds a SKU.
     */
    private var productNum: Int = 1

    /**
     * Stock passed to the quantity helpers; a refresh leaves it unchanged for a bottomless SKU, so
     * it keeps the previous value.
     */
    private var productLeftNum: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.popup_product_select_rule
    }

    /**
     * Caps the sheet at the screen height minus 30dp.
     */
    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight() - SizeUtils.dp2px(30f)
    }

    private val mAdapter: BindingQuickAdapter<ProductAttributeListEntity, ItemProductRuleBinding> =
        object : BindingQuickAdapter<ProductAttributeListEntity, ItemProductRuleBinding>() {
            override fun convert(
                holder: BindingHolder<ItemProductRuleBinding>,
                item: ProductAttributeListEntity
            ) {
                with(holder.binding) {
                    rvCategory.adapter = createChildAdapter(item)
                    label.text = item.name
                }

            }

            private fun createChildAdapter(item: ProductAttributeListEntity): BindingQuickAdapter<ProductRuleEntity, ItemProductRuleSelectBinding> {
                // Looks the row up by identity, so the index is the item's position in the outer
                // adapter's data.
                val index = data.indexOfFirst { it === item }
                // Pads with empty lists so selectRule[index] exists even if rows bind out of
                // order; binding row 2 first leaves three lists.
                while (selectRule.size <= index) selectRule.add(arrayListOf())
                // Parses only while the list is empty, so binding the row again keeps the user's
                // checks; an attribute with no values is parsed again on each bind and stays
                // empty.
                if (selectRule[index].isEmpty()) selectRule[index] = parseInputList(item.inputList)
                val list = selectRule[index]
                // Each attribute row keeps one list here, reused when the row is bound again, and
                // refreshPage later reads the checked values from it.
                return object : BindingQuickAdapter<ProductRuleEntity, ItemProductRuleSelectBinding>() {
                    override fun convert(
                        holder: BindingHolder<ItemProductRuleSelectBinding>,
                        item: ProductRuleEntity
                    ) {
                        with(holder.binding) {
                            label.text = item.name
                            label.isSelected = item.isCheck
                            root.setOnClickListener {
                                // Only one value per attribute can be checked
                                data.forEach { rule -> rule.isCheck = false }
                                item.isCheck = true
                                notifyDataSetChanged()
                                refreshPage()
                            }
                        }
                    }
                }.apply {
                    setList(list)
                }
            }

            // The first value of each attribute starts checked
            private fun parseInputList(input: String?): ArrayList<ProductRuleEntity> =
                ArrayList<ProductRuleEntity>().apply {
                    // Null or empty input gives an empty list; "S,M,L" gives three rules with S
                    // checked. Values are not trimmed, so " M" keeps its space when matched
                    // against spData.
                    input?.takeIf { it.isNotEmpty() }?.let { validInput ->
                        validInput.split(",")
                            .forEachIndexed { index, s -> add(ProductRuleEntity(s, index == 0)) }
                    }
                }

        }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.close).clickNoRepeat { dismiss() }

        findViewById<FontTextView>(R.id.product_name).text = this.name

        findViewById<View>(R.id.product_sub).clickNoRepeat {
            if (curSelectProductSku == null) return@clickNoRepeat
            // The helper returns either an errorMessage or the new effectiveQuantity, based on
            // stock, bottomless flag and both limits.
            val quantityOperationResult = decreaseQuantity(
                productNum,
                productLeftNum,
                curSelectProductSku!!.isBottomless == 1,
                curSelectProductSku!!.bottomLimit,
                curSelectProductSku!!.topLimit,
            )

            if (quantityOperationResult.errorMessage == null) {
                // Never goes below the SKU minimum: with bottomLimit 3 and an effective quantity
                // of 2, productNum becomes 3.
                productNum =
                    if (quantityOperationResult.effectiveQuantity <= curSelectProductSku!!.bottomLimit)
                        curSelectProductSku!!.bottomLimit
                    else
                        quantityOperationResult.effectiveQuantity
                findViewById<FontTextView>(R.id.product_num).text =
                    productNum.toString()
            } else {
                ToastUtils.showShort(quantityOperationResult.errorMessage)
            }
        }

        findViewById<View>(R.id.product_add).clickNoRepeat {
            if (curSelectProductSku == null) return@clickNoRepeat
            val quantityOperationResult = increaseQuantity(
                productNum,
                productLeftNum,
                curSelectProductSku!!.isBottomless == 1,
                curSelectProductSku!!.bottomLimit,
                curSelectProductSku!!.topLimit,
            )

            if (quantityOperationResult.errorMessage == null) {
                // Unlike the decrease path, the result is used as returned, with no extra clamp
                // here.
                productNum = quantityOperationResult.effectiveQuantity
                findViewById<FontTextView>(R.id.product_num).text =
                    productNum.toString()
            } else {
                ToastUtils.showShort(quantityOperationResult.errorMessage)
            }
        }

        // Only an Int result is accepted, and no stock or limit check is applied to the typed
        // value.
        findViewById<View>(R.id.product_num).clickNoRepeat {
            XPopup.Builder(context).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(BusinessInputPopup(context, WeighPageCloseListener { result ->
                    (result as? Int)?.let { value ->
                        productNum = value
                        findViewById<FontTextView>(R.id.product_num).text =
                            productNum.toString()
                    }
                })).show()
        }

        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter

        findViewById<View>(R.id.add_car).clickNoRepeat {
            curSelectProductSku?.let {
                val cartData = AddCartEntity()
                cartData.name = this.name
                cartData.productId = this.productId
                cartData.coinId = this.coinId
                // The quantity sent is the new amount plus what is already in the cart, so 2 in
                // the cart and 3 chosen posts 5.
                cartData.quantity = this.productNum + this.productCartNum
                cartData.productCategoryId = this.productCategoryId
                cartData.productSkuId = it.id
                cartData.price = it.price
                cartData.pic = it.pic
                cartData.productSkuCode = it.skuCode
                cartData.spData = it.spData
                cartData.bottomless = it.isBottomless
                cartData.weigh = it.weigh
                cartData.bottomLimit = it.bottomLimit
                cartData.topLimit = it.topLimit
                cartData.stock = it.stock

                // Listeners choose between updating an existing cart line and adding a new one by
                // the event type.
                if (this.productCartNum > 0) {
                    EventBus.getDefault().post(BusinessUpdateCartEvent(cartData))
                } else {
                    EventBus.getDefault().post(BusinessAddCartEvent(cartData))
                }
                this.dismiss()
            } ?: run {
                // Reached whenever no SKU matches the checked values.
                ToastUtils.showShort("库存为0，无法加入购物车")
            }
        }

        // Binding these rows is what fills selectRule, so getSku finds nothing before the rows
        // have been bound.
        mAdapter.setList(this.productAttributeList)

        // Wait for the rule lists to be bound before resolving the selected SKU
        Handler(Looper.getMainLooper()).postDelayed({
            refreshPage();
        }, 300)

    }

    // Finds the SKU whose spec values match the currently checked rules
    private fun getSku(): SkuStockListEntity? {
        // This local list shadows the field; it collects the checked value names, with a null name
        // added as "".
        val selectRule = arrayListOf<String>()
        for (list: ArrayList<ProductRuleEntity> in this.selectRule) {
            for (rule: ProductRuleEntity in list) {
                if (rule.isCheck) {
                    selectRule.add(rule.name ?: "")
                }
            }
        }

        for (entity: SkuStockListEntity in this.productSkuList) {
            val list = arrayListOf<String>()
            // spData is read as a JSON array of objects, and only those with a "value" key take
            // part; text that is not a JSON array throws JSONException.
            val array = JSONArray(entity.spData)
            if (array.length() > 0) {
                for (i in 0..<array.length()) {
                    val jsonObject = array.getJSONObject(i)
                    if (jsonObject.has("value")) {
                        list.add(jsonObject.getString("value"))
                    }
                }
            }
            // The first SKU in productSkuList whose values match wins.
            val isSame = isContentSameIgnoreOrder(selectRule, list)
            if (isSame) return entity
        }

        return null
    }

    private fun isContentSameIgnoreOrder(selectName: ArrayList<String>, skuName: ArrayList<String>): Boolean {
        // The size check exits early; the sorted comparison also counts repeats, so ["a","a"] does
        // not match ["a","b"].
        if (selectName.size != skuName.size) return false
        return selectName.sorted() == skuName.sorted()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshPage() {
        this.curSelectProductSku = getSku()

        // Shown only when more than one item must be bought, e.g. bottomLimit 3 gives "【3件起购】".
        if (curSelectProductSku?.let { it.bottomLimit > 1 } == true) {
            findViewById<FontTextView>(R.id.start_buy).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.start_buy).text =
                "【" + curSelectProductSku!!.bottomLimit + "件起购】"
        } else {
            findViewById<FontTextView>(R.id.start_buy).visibility = View.GONE
        }

        // The label is shown only when topLimit is below NO_TOP_LIMIT.
        if (curSelectProductSku?.let { it.topLimit < NO_TOP_LIMIT } == true) {
            findViewById<FontTextView>(R.id.limit_buy).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.limit_buy).text =
                "【限购" + curSelectProductSku!!.topLimit + "件】"
        } else {
            findViewById<FontTextView>(R.id.limit_buy).visibility = View.GONE
        }

        // Every refresh that finds a SKU, including one after an attribute change, resets the
        // quantity to the SKU minimum.
        curSelectProductSku?.let {
            findViewById<FontTextView>(R.id.product_num).text =
                it.bottomLimit.toString()
            productNum = it.bottomLimit
        }

        // A bottomless SKU stays buyable even with stock at or below zero; only a missing SKU or a
        // non-bottomless SKU without stock counts as out of stock.
        if (this.curSelectProductSku == null
            || (this.curSelectProductSku!!.stock <= 0
                    && this.curSelectProductSku!!.isBottomless != 1)
        ) {
            findViewById<FontTextView>(R.id.add_car).text = "商品缺货"
            findViewById<FontTextView>(R.id.add_car).isClickable = false
            findViewById<FontTextView>(R.id.add_car).setBackgroundResource(R.drawable.store_disable_rounded_button)

            findViewById<FontTextView>(R.id.price).text = "0"

            // Zeroed so the quantity helpers see no stock for this state.
            productLeftNum = 0

            findViewById<FontTextView>(R.id.left).text = "（库存：" + productLeftNum + "）"

            // Falls back to the placeholder image when there is no SKU or the SKU has no picture.
            if (this.curSelectProductSku == null || this.curSelectProductSku!!.pic.isNullOrEmpty()) {
                GlideEngine.getInstance().loadRoundedPhotoByRes(
                    context,
                    R.drawable.product_empty, findViewById(R.id.image), 10
                )
            } else {
                GlideEngine.getInstance().loadRoundedPhoto(
                    context,
                    this.curSelectProductSku?.pic ?: "",
                    findViewById(R.id.image), 10
                )
            }
        } else {
            findViewById<FontTextView>(R.id.add_car).text = "+加入购物车"
            findViewById<FontTextView>(R.id.add_car).isClickable = true
            findViewById<FontTextView>(R.id.add_car).setBackgroundResource(R.drawable.store_rounded_button)

            // The price string is shown as given, or blank when null.
            findViewById<FontTextView>(R.id.price).text = this.curSelectProductSku!!.price ?: ""

            // A bottomless SKU shows the unlimited label instead of a stock count.
            if (curSelectProductSku!!.isBottomless == 1) {
                findViewById<FontTextView>(R.id.left).visibility = View.VISIBLE
                findViewById<FontTextView>(R.id.left).text = "（库存：不限量）"
            } else {
                findViewById<FontTextView>(R.id.left).visibility = View.VISIBLE
                productLeftNum = this.curSelectProductSku?.stock ?: 0
                findViewById<FontTextView>(R.id.left).text = "（库存：" + productLeftNum + "）"
            }

            GlideEngine.getInstance().loadRoundedPhoto(
                context,
                this.curSelectProductSku?.pic ?: "",
                findViewById(R.id.image), 10
            )
        }
    }
}
