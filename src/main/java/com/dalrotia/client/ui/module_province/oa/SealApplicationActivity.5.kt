package com.dalrotia.client.ui.module_province.oa

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.CarInfo
import com.brineno.guanhuaiclient.entity.CostListItem
import com.brineno.guanhuaiclient.entity.Dept
import com.brineno.guanhuaiclient.entity.GoodsItem
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.databinding.CarListItemBinding
import com.dalrotia.client.databinding.TextviewItemNewBinding
import com.dalrotia.client.widget.FontTextView
import com.dalrotia.client.widget.SelectImageLayoutNoUCropNew
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(),SealView {

    var tenantId: Int? = null
    var oaToken: String? = null
    private var itemIndex: Int = 0
    private var title = ""
    private var formKey: String? = ""
    private var userName: String? = ""
    private var ownDeptCode: String? = ""
    private var deptCode: String? = ""
    private var deptName: String? = ""
    private var isWatcher: Boolean = false
    private var status: Int = 0
    private val costList: MutableList<CostListItem> = mutableListOf() // 存储所有 FormItem 对象
    private val xhList: MutableList<GoodsItem> = mutableListOf() // 存储所有 FormItem 对象
    var oldPosition: Int = 0

    private var itemCounter = 0

    private fun addFormItem() {

        val itemView = LayoutInflater.from(this).inflate(R.layout.baoxiao_item, binding.expenseDetailLayout, false)
        // itemCounter is shared with goods rows, so every row tag is unique across both lists. The
        // upload callbacks use this tag to find the row to update.
        val itemId = itemCounter++
        val formItem = CostListItem(tag = itemId)
        // 存储数据模型
        costList.add(formItem)

        // 获取控件引用
        val et_amount = itemView.findViewById<EditText>(R.id.money)
        val et_content = itemView.findViewById<EditText>(R.id.workContent)
        val attachmentImageLayout = itemView.findViewById<SelectImageLayoutNoUCropNew>(R.id.select_image)
        val btnRemove = itemView.findViewById<ImageView>(R.id.btnRemove)
        val tip =  itemView.findViewById<TextView>(R.id.tip1_baoxiao)

        tip.text = Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>10MB</font> 格式为 <font color='#FF0000'>png/jpg/jpeg</font> 的文件", Html.FROM_HTML_MODE_LEGACY)
        // 绑定监听器
        // 金额监听
        et_amount.addTextChangedListener(AmountWatcher(formItem))
        // 内容监听
        et_content.addTextChangedListener(ContentWatcher(formItem))
        // 图片上传
        attachmentImageLayout.setOnImageSelectListener(CostImageSelectListener(formItem, this,itemId))
        // Each expense row accepts at most five attachments.
        attachmentImageLayout.setMaxCount(5)
        // 删除按钮视图与模型绑定
        btnRemove.setOnClickListener {
            removeFormItem(itemView, formItem)
        }

        // 将视图添加到布局
        binding.expenseDetailLayout.addView(itemView)

    }

    private fun addXiaohaoItem() {
        val itemView = LayoutInflater.from(this).inflate(R.layout.xiaohao_item, binding.xiaohaoList, false)
        // Tags come from the counter shared with cost rows, so a goods tag never equals a cost
        // tag.
        val itemId = itemCounter++
        val formItem = GoodsItem(tag = itemId)
        xhList.add(formItem)
        val title = itemView.findViewById<FontTextView>(R.id.title)
        val et_item_name = itemView.findViewById<EditText>(R.id.et_item_name)
        val et_quantity = itemView.findViewById<EditText>(R.id.et_quantity)
        val btnRemove = itemView.findViewById<ImageView>(R.id.btnRemove)
        val xiaohaoImageLayout = itemView.findViewById<SelectImageLayoutNoUCropNew>(R.id.select_image)
        val image_text = itemView.findViewById<FontTextView>(R.id.image_text)

        val xiaohaoRenLl = itemView.findViewById<LinearLayout>(R.id.xiaohao_ren_ll)
        val etRecipient = itemView.findViewById<EditText>(R.id.et_recipient)
        val xiaohaoGgLl = itemView.findViewById<LinearLayout>(R.id.xiaohao_guige_ll)
        val etGg  = itemView.findViewById<EditText>(R.id.et_guige)
        // itemIndex only numbers the row title. Removing a row does not lower it.
        itemIndex ++
        if(formKey == "xhpInputForm"){
            title.text = "入库物品" + itemIndex
            xiaohaoImageLayout.setMaxCount(1)
            xiaohaoRenLl.visibility = View.GONE

        }else{
            title.text  ="申请物品" + itemIndex
            xiaohaoImageLayout.visibility = View.GONE
            image_text.visibility = View.GONE
            xiaohaoGgLl.visibility = View.GONE
        }


        // 绑定监听器
        et_item_name.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // The lookup runs only while isWatcher is set. oaToken and tenantId must be
                // non-null by then, or !! throws. itemId lets the result be matched to this row.
                if(isWatcher){
                        mPresenter?.selectList(oaToken!!,tenantId!!,s.toString(),itemId)
                    itemIndex = itemCounter
                }
            }
        })

        // 数量监听
        et_quantity.addTextChangedListener(QuantityWatcher(formItem))

        etRecipient.addTextChangedListener(RecipientWatcher(formItem))

        etGg.addTextChangedListener(SpecWatcher(formItem))

        // 图片上传
       xiaohaoImageLayout.setOnImageSelectListener(GoodsImageSelectListener(formItem, this,itemId))

        // 默认领用人为当前用户
        formItem.userName = userName!!
        formItem.type = "consumables"
        // The recipient watcher is attached before this call, so filling the default also passes
        // through it. userName must be non-null before a goods row is added.
        etRecipient.setText(userName)

        // 删除按钮视图与模型绑定
        btnRemove.setOnClickListener {
            removeGoodsItem(itemView, formItem)
        }
        // The view carries the same tag as its GoodsItem.
        itemView.tag = itemId
        // 将视图添加到布局
        binding.xiaohaoList.addView(itemView)
    }

    /**
     * The view and the model are removed together, so the list stays in step with what is on
     * screen.
     */
    private fun removeGoodsItem(itemView: View, formItem: GoodsItem) {
        // 从布局中删除视图
        binding.xiaohaoList.removeView(itemView)
        // 从数据列表中删除
        xhList.remove(formItem)
    }

    private fun removeFormItem(itemView: View, formItem: CostListItem) {
        // 从布局中删除视图
        binding.expenseDetailLayout.removeView(itemView)
        // 从数据列表中删除
        costList.remove(formItem)
    }

    /**
     * One flag serves both upload callbacks. The first matching row of either kind clears its old
     * value and resets the flag, so later uploads append instead.
     */
    var start : Boolean = false

    /**
     * The url is appended to the item whose tag matches. For example, annexImgs "a.png" plus a new
     * "b.png" gives "a.png,b.png". JSONObject throws on malformed data, and optString gives ""
     * when there is no "url" key.
     */
    override fun obsUploadFileForBX(tag: Int, name: String,data: String) {
        var annexImg =  JSONObject(data).optString("url")
       for (item in costList){
           if(item.tag == tag){
               // start 为 true 时先清空旧的附件地址
               if(start){
                   item.annexImgs = ""
                   start = false
               }
               // A comma goes in only when there is already a value, so the list never starts with
               // a separator.
               if(item.annexImgs.length>0){
                   item.annexImgs += ","
                   item.annexImgs +=annexImg
               }else{
                   item.annexImgs +=annexImg
               }

           }
       }
    }

    override fun obsUploadFileForXH(tag: Int, name: String,data: String) {
        var goodsImage =  JSONObject(data).optString("url")
        for (item in xhList){
            if(item.tag == tag){
                // start 为 true 时先清空旧的图片地址
                if(start){
                    item.goodsImage = ""
                    start = false
                }
                if(item.goodsImage.length>0){
                    item.goodsImage += ","
                    item.goodsImage +=goodsImage
                }else{
                    item.goodsImage +=goodsImage
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun getFormattedDateTimeLegacy(): String {

        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // time uses 24-hour format with seconds, in the device locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun showAuditOpinionDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.review_dialog, null)

        // 初始化视图
        val etAuditOpinion = dialogView.findViewById<EditText>(R.id.et_audit_opinion)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)

        // 设置对话框视图
        builder.setView(dialogView)
        val dialog = builder.create()

        // 设置按钮点击事件
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnConfirm.setOnClickListener {
            // Confirm closes the dialog only when the opinion is non-blank after trimming.
            // Otherwise the dialog stays open.
            if(etAuditOpinion.text.toString().trim().length > 0){
                dialog.dismiss()
            }
        }
        // 显示弹框
        dialog.show()
    }

    private fun showDeptDialog(list: java.util.ArrayList<Dept>) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dept_dialog, null)
        val rv = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        builder.setView(dialogView)
        val dialog = builder.create()
        var listAdapter = object : BindingQuickAdapter<Dept, TextviewItemNewBinding>(),
            LoadMoreModule {
            override fun convert(holder: BindingHolder<TextviewItemNewBinding>, item: Dept) {
                val binding =  holder.binding
                binding.title.setText(item.name)
                binding.title.setOnClickListener(){
                    this@SealApplicationActivity.binding.actDepartment.setText(item.name)
                    dialog.dismiss()
                    // This stores the code and name joined by "_". For example, code "D01" and
                    // name "Office" give "D01_Office".
                    ownDeptCode = item.deptCode + "_" + item.name
                    deptCode = item.deptCode
                    deptName = item.name
                }
            }
        }
        rv.setAdapter(listAdapter)
        listAdapter.setList(list)

        dialog.show()

    }

    private var choseCar: CarInfo? = null

    private fun showCarDialog(list: java.util.ArrayList<CarInfo>) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.car_list, null)
        val rv = dialogView.findViewById<RecyclerView>(R.id.car_recyclerView)
        val agree = dialogView.findViewById<Button>(R.id.agree)
        val back = dialogView.findViewById<Button>(R.id.back)
        builder.setView(dialogView)
        val dialog = builder.create()
        // Both buttons stay hidden. A radio click triggers agree through performClick, which
        // applies the choice and closes the dialog in one step.
        agree.visibility = View.GONE
        back.visibility = View.GONE

        agree.setOnClickListener(){
            // A negative oldPosition means no car is chosen, so the form is left unchanged.
            if(oldPosition>-1){
                choseCar = list.get(oldPosition)
                binding.carName.setText(choseCar!!.name)
                binding.carNumber.setText(choseCar!!.licensePlate)
                binding.carProple.setText(choseCar!!.carriedCount.toString())
                // Status 1 shows as available and 4 as out. Every other value shows as
                // unavailable.
                when(choseCar!!.status){
                    1 -> binding.carStatus.setText("可用")
                    4 -> binding.carStatus.setText("外出")
                    else ->  binding.carStatus.setText("不可用")
                }
            }
            dialog.dismiss()
        }

        back.setOnClickListener(){
            dialog.dismiss()
        }

        var listAdapter = object : BindingQuickAdapter<CarInfo, CarListItemBinding>(),
            LoadMoreModule {
            override fun convert(holder: BindingHolder<CarListItemBinding>, item: CarInfo) {
                val binding =  holder.binding
                binding.name.setText(item.name)
                binding.number.setText(item.licensePlate)
                binding.peoples.setText(item.carriedCount.toString())
                when(item.status){
                    1 -> binding.status.setText("可用")
                    4 -> binding.status.setText("外出")
                    else ->  binding.status.setText("不可用")
                }
                binding.radio.setChecked(item.isSelected)
                binding.radio.setOnClickListener(){
                    // This keeps a single selection. The new row is marked, the previous row is
                    // cleared and redrawn, and oldPosition moves to the new row. Tapping the
                    // already-selected row only re-applies it.
                    if(holder.layoutPosition != oldPosition){
                        item.isSelected = true
                       if(oldPosition>-1){
                           list.get(oldPosition).isSelected = false
                           notifyItemChanged(oldPosition)
                       }
                        oldPosition = holder.layoutPosition
                    }
                    agree.performClick()
                }
            }
        }
        rv.setAdapter(listAdapter)
        listAdapter.setList(list)

        dialog.show()

    }


}
