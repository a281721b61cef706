/*
 * A bottom popup for choosing one value per product attribute, a quantity and then adding the
 * matching SKU to the POS cart. Each attribute's comma-separated inputList becomes a group of
 * ProductRuleEntity chips, stored in selectRule and shown by a ChildAdapter that edits those same
 * objects. refreshPage runs 300 ms after the rows are set and again after every chip click. It
 * asks getSku for the SKU whose spData values equal the checked chips, then updates the price,
 * stock, image, quantity cap and cart button. The cart button posts a PosAddCartEvent on EventBus
 * and closes the popup.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.brineno.guanhuaiclient.entity.PosAddCartEntity
import com.brineno.guanhuaiclient.entity.PosAddCartEvent
import com.brineno.guanhuaiclient.entity.ProductAttributeListEntity
import com.brineno.guanhuaiclient.entity.ProductRuleEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemPosProductRuleBinding
import com.dalrotia.client.databinding.ItemPosProductRuleSelectBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.popup.LandscapeToastPopup
import com.dalrotia.client.widget.FontTextView
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class PosSelectRulePopup(
    context: Context,
    private val productId: Int,
    private val coinId: String,
    private val productCategoryId: Int,
    private val name: String,
    private val productAttributeList: ArrayList<ProductAttributeListEntity>,
    private val productSkuList: ArrayList<SkuStockListEntity>
) : BottomPopupView(context) {

    /**
     * One group per attribute row, in adapter order. ChildAdapter is given these same lists, so
     * the isCheck changes it makes are what getSku reads.
     */
    private val selectRule = ArrayList<ArrayList<ProductRuleEntity>>()
    /**
     * Quantity on screen. The minus button never takes it below 1, and refreshPage lowers it to
     * the stock of a newly matched SKU.
     */
    private var productNum = 1 //默认加1
    /**
     * SKU matched by the last refreshPage, or null when no SKU matches the checked values.
     */
    private var curSelectProductSku: SkuStockListEntity? = null
    /**
     * Upper bound for the plus button on limited-stock SKUs. refreshPage sets it to 0 when no
     * in-stock SKU matches.
     */
    private var productLeftNum = 0

    private val mAdapter: BindingQuickAdapter<ProductAttributeListEntity, ItemPosProductRuleBinding> =
        object : BindingQuickAdapter<ProductAttributeListEntity, ItemPosProductRuleBinding>() {
            override fun convert(
                holder: BindingHolder<ItemPosProductRuleBinding>,
                item: ProductAttributeListEntity
            ) {
                val binding = holder.binding
                binding.rvCategory.adapter = createChildAdapter(item)
                binding.label.text = item.name
            }

            private fun createChildAdapter(item: ProductAttributeListEntity): BindingQuickAdapter<ProductRuleEntity, ItemPosProductRuleSelectBinding> {
                // 在创建子适配器时确保数据已解析
                if (selectRule.size != data.size) {
                    // Reparses every group whenever the counts differ. For example, on the first
                    // bind of 3 rows selectRule is empty, 0 != 3, so all 3 groups are built at
                    // once.
                    selectRule.clear()
                    data.forEach { selectRule.add(parseInputList(it.inputList)) }
                }
                // selectRule holds one group per row, filled for all rows on the first bind, so
                // getSku sees every group once the list has laid out.
                val parsedData = selectRule[data.indexOfFirst { it === item }]
                // Every bind builds a fresh ChildAdapter, but it is backed by the shared group
                // list, so selections survive a rebind.
                return ChildAdapter().apply {
                    setList(parsedData)
                }
            }

            private fun parseInputList(input: String?): ArrayList<ProductRuleEntity> {
                val result = ArrayList<ProductRuleEntity>()
                if(!input.isNullOrEmpty()){
                    // "S,M,L" gives three chips with only "S" checked, so each group starts with
                    // its first value selected. A null or empty input gives an empty group that
                    // adds nothing to the selection.
                    input.split(",").forEachIndexed { index, s ->
                        result.add(ProductRuleEntity(s,index == 0))
                    }
                }
                return result
            }
        }

    override fun getMaxHeight(): Int {
        // Keeps the sheet 30 dp shorter than the screen.
        return ScreenUtils.getScreenHeight() - SizeUtils.dp2px(30F)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pos_select_rule
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<FontTextView>(R.id.product_name).text = name
        findViewById<View>(R.id.product_sub).clickNoRepeat {
            if(productNum <= 1){
                productNum = 1
            }else{
                productNum -= 1
            }
            findViewById<FontTextView>(R.id.product_num).text = productNum.toString()
        }
        findViewById<View>(R.id.product_add).clickNoRepeat {
            // Unlimited SKUs grow without a cap. Otherwise the count is capped at productLeftNum,
            // so with stock 3 and quantity 3 another tap leaves it at 3.
            if (curSelectProductSku?.isBottomless == 1) {
                productNum += 1
                findViewById<FontTextView>(R.id.product_num).text = productNum.toString()
            } else {
                // This is also true when no SKU matched, because refreshPage resets productLeftNum
                // to 0.
                if (productLeftNum <= 0) {
                    showToastPopup("库存为0，无法加入购物车")
                    return@clickNoRepeat
                }
                if (productNum < productLeftNum) {
                    productNum += 1
                }else{
                    productNum = productLeftNum
                }
                findViewById<FontTextView>(R.id.product_num).text = productNum.toString()
            }
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = mAdapter
        }
        findViewById<FontTextView>(R.id.add_car).setOnClickListener {
            // Only the presence of a matched SKU is checked here; the quantity is sent as a
            // Double.
            if(curSelectProductSku != null){//规格确定且有货
               val posAddCartEntity =  PosAddCartEntity().apply {
                    this.name = this@PosSelectRulePopup.name
                    this.productId = this@PosSelectRulePopup.productId
                    this.coinId = this@PosSelectRulePopup.coinId
                    this.quantity = this@PosSelectRulePopup.productNum.toDouble()
                    this.productCategoryId = this@PosSelectRulePopup.productCategoryId
                    this.productSkuId = curSelectProductSku!!.id
                    this.price = curSelectProductSku!!.price
                    this.pic = curSelectProductSku!!.pic
                    this.productSkuCode = curSelectProductSku!!.skuCode
                    this.spData = curSelectProductSku!!.spData
                    this.stock = curSelectProductSku!!.stock
                    this.isBottomless = curSelectProductSku!!.isBottomless
                    this.weigh = curSelectProductSku!!.weigh
                }
                EventBus.getDefault().post(PosAddCartEvent(posAddCartEntity))
                // Closes the popup right after the event is posted, so each popup adds to the cart
                // at most once.
                dismiss()
            }else{
                showToastPopup("库存为0，无法加入购物车")
            }
        }
        mAdapter.setList(productAttributeList)
        // The delay gives the list time to bind its rows, and so to fill selectRule, before getSku
        // reads the defaults.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshPage()
        },300)

    }

    /**
     * Gathers the checked chip names from all groups, with a null name counted as "". It then
     * returns the first SKU whose spData array yields the same values in any order. For example,
     * checked [L, Red] matches spData objects whose values are Red and L. Objects without a
     * "value" key are skipped.
     */
    private fun getSku(): SkuStockListEntity? {
        // 1. 获取所有子列表中 isCheck 为 true 的元素 name
        val selected = ArrayList(selectRule.flatMap { rule ->
            rule.filter { it.isCheck }.map { it.name ?: "" }
        })

        // 2. 遍历所有 skuList 实体，比较其 spData 中的 value 与选中项是否一致（忽略顺序）
        for (sku in productSkuList) {
            val skuValues = ArrayList<String>()
            val array = JSONArray(sku.spData)
            for (i in 0 until array.length()) {
                val jsonObject: JSONObject = array.getJSONObject(i)
                if (jsonObject.has("value")) {
                    skuValues.add(jsonObject.getString("value"))
                }
            }
            if (isContentSameIgnoreOrder(selected, skuValues)) {
                return sku
            }
        }
        return null
    }

    private fun isContentSameIgnoreOrder(selectName: ArrayList<String>, skuName: ArrayList<String>): Boolean {
        // 首先检查集合大小是否相等，如果大小不等，则内容不同
        if (selectName.size != skuName.size) {
            // Different lengths can never match, so sorting is skipped.
            return false
        }

        // 排序后比较，忽略顺序
        return selectName.sorted() == skuName.sorted()
    }


    /**
     * 经过下面两个事件来的
     * 1.进入这个页面，规格组中已经默认选好了第一个规格
     * 2.点击了某个规格选中
     */
     fun refreshPage(){
        // The popup counts as available only when a SKU matched and it has stock above 0 or is
        // unlimited.
        curSelectProductSku = getSku()
        if(curSelectProductSku != null && (curSelectProductSku!!.stock >0 || curSelectProductSku!!.isBottomless == 1)){
            findViewById<FontTextView>(R.id.add_car).text = "+加入购物车"
            findViewById<FontTextView>(R.id.add_car).isClickable = true
            findViewById<FontTextView>(R.id.add_car).setBackgroundResource(R.drawable.pos_rounded_button)
            findViewById<FontTextView>(R.id.price).text = curSelectProductSku?.price ?: ""
            if (curSelectProductSku!!.isBottomless == 1) {
                findViewById<FontTextView>(R.id.left).visibility = VISIBLE
                findViewById<FontTextView>(R.id.left).text = "（库存：不限量）"
            } else {
                // Clamps the quantity to the new stock. For example, quantity 5 with stock 2
                // becomes 2. Since this branch needs stock above 0, the quantity stays at least 1.
                productLeftNum = curSelectProductSku?.stock ?: 0
                findViewById<FontTextView>(R.id.left).text = "（库存：${productLeftNum}）"
                if (productNum > productLeftNum) {
                    productNum = productLeftNum
                    findViewById<FontTextView>(R.id.product_num).text = productNum.toString()
                }
            }
            GlideEngine.getInstance().loadRoundedPhoto(
                context,
                curSelectProductSku?.pic ?: "",
                findViewById<ImageView>(R.id.image),
                10
            )
        }else{
            // This branch covers both no matching SKU and a matched SKU with no stock. The image
            // falls back to the product_empty drawable only when there is no SKU picture.
            findViewById<FontTextView>(R.id.add_car).text = "商品缺货"
            findViewById<FontTextView>(R.id.add_car).isClickable = false
            findViewById<FontTextView>(R.id.add_car).setBackgroundResource(R.drawable.pos_disable_rounded_button)
            findViewById<FontTextView>(R.id.price).text = "0"
            productLeftNum = 0
            findViewById<FontTextView>(R.id.left).text = "（库存：${productLeftNum}）"
            val pic = curSelectProductSku?.pic
            if (pic.isNullOrEmpty()) {
                GlideEngine.getInstance().loadRoundedPhotoByRes(
                    context,
                    R.drawable.product_empty,
                    findViewById<ImageView>(R.id.image),
                    10
                )
            } else {
                GlideEngine.getInstance().loadRoundedPhoto(
                    context,
                    pic,
                    findViewById<ImageView>(R.id.image),
                    10
                )
            }
        }
     }

    private fun showToastPopup(message:String){
        // The toast can't be dismissed by an outside touch or the back button, so it must close
        // itself.
        val pop = LandscapeToastPopup(context,message)
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(pop)
            .show()
    }

    /**
     * The adapter is inner so chip clicks can call refreshPage on the popup and reach its shared
     * selection lists.
     */
    inner class ChildAdapter :
        BindingQuickAdapter<ProductRuleEntity, ItemPosProductRuleSelectBinding>() {

        override fun convert(
            holder: BindingHolder<ItemPosProductRuleSelectBinding>,
            item: ProductRuleEntity
        ) {
            val binding = holder.binding
            // Each chip's flow layout is forced to a fixed 31 dp height.
            var maxFlowHeight = SizeUtils.dp2px(31f)
            binding.flowLayout.layoutParams.height = maxFlowHeight
            binding.titleTv.text = item.name
            binding.titleTv.setTextColor(
                if (item.isCheck) {
                    context.getColor(R.color.color_white)
                } else {
                    context.getColor(R.color.color_333333)
                }
            )
            binding.titleTv.background = if (item.isCheck) {
                context.getDrawable(R.drawable.rounded_selected_background)
            } else {
                context.getDrawable(R.drawable.rounded_not_selected_background)
            }
            binding.root.clickNoRepeat {
                // The position is read when the click happens, not when the chip is bound, so the
                // index points at the current item.
                val position = holder.layoutPosition
                // 当前点击的子项
                val currentItem = data[position]

                // 遍历查找同一组内的已选项
                val currentlyChecked =
                    data.find { it.isCheck }

                // 情况1：点击同一组已选中的子项
                if (currentlyChecked === currentItem) {
                    if (data.size > 3) {//如果大于3个数据，可能没有一个选中的，可以主动取消选中
                        // 取消选中状态
                        currentItem.isCheck = false
                        // With more than 3 chips a group may be left with nothing checked. It then
                        // adds no value to getSku's selection, so only a SKU with fewer spData
                        // values could match.
                        notifyItemChanged(position)
                        refreshPage()
                    } else {//如果是2-3个数据，则不可以主动取消选中
                    }
                    return@clickNoRepeat // 终止后续逻辑
                }

                // 情况2：切换同一组的选项
                currentlyChecked?.let {
                    // 取消原选项的选中状态
                    it.isCheck = false
                    // 刷新原选项的界面
                    notifyDataSetChanged()
                }

                // 为新子项设置选中状态
                currentItem.isCheck = true
                // 刷新当前选中子项的界面
                notifyItemChanged(position)
                // A group keeps at most one checked chip: the old one is cleared and the whole
                // group redrawn, then the new one is checked and the SKU is looked up again.
                refreshPage()
            }
        }
    }
}
