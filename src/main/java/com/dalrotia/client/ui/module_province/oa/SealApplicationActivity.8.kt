package com.dalrotia.client.ui.module_province.oa

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.Gson
import com.brineno.guanhuaiclient.entity.ApprovalNode
import com.brineno.guanhuaiclient.entity.CarInfo
import com.brineno.guanhuaiclient.entity.CommentData
import com.brineno.guanhuaiclient.entity.Data
import com.brineno.guanhuaiclient.entity.Dept
import com.brineno.guanhuaiclient.entity.GoodsData
import com.brineno.guanhuaiclient.entity.GoodsFormData
import com.brineno.guanhuaiclient.entity.GoodsItem
import com.brineno.guanhuaiclient.entity.MeetingRoomResponse
import com.brineno.guanhuaiclient.entity.OtherFile
import com.brineno.guanhuaiclient.entity.ResponseWrapper
import com.brineno.guanhuaiclient.entity.StartProcessJsonData
import com.brineno.guanhuaiclient.entity.SuccessData
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.databinding.TextviewItemNewBinding
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.json.JSONObject
import unnamed.WatermarkDrawable

class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(),
    SealView {
    private var isZancun = false
    var oaToken: String? = null
    private var selectImgType = 0
    var tenantId: Int? = null
    private var userId: Int? = null
    private var title: String? = ""
    private var deploymentId: String? = "" //流程部署的ID
    private var formKey: String? = "" //附加key
    private var avatar: String? = ""
    /**
     * Default urgency level, passed on unchanged when a process is started.
     */
    private var importantLevel: Int? = 50//流程的紧急事件
    private var userName: String? = ""
    private var ownDeptCode = ""
    private var deptCode = ""
    private var deptName = ""

    private var annexImgs: String? = ""
    private var imgSIndex: Int? = null
    private var otherFiles: List<OtherFile> = ArrayList()
    private val fileAdapter = FileListAdapter()

    private var isWatcher = false

    private val xhList: MutableList<GoodsItem> = ArrayList()

    private val carList = ArrayList<CarInfo>()

    private var starImg: String? = null
    private var endImg: String? = null

    private var meetingRoomCode: String? = null

    private val wenFileAdapter = WenFileListAdapter()
    private val wenPdfs: MutableList<OtherFile> = ArrayList()

    /**
     * The text color is read while the field is still enabled and is set again after disabling it.
     * A disabled field therefore keeps its enabled color instead of the greyed one.
     */
    private fun setDisabledButKeepColor(text: EditText, disabled: Boolean) {
        text.isEnabled = disabled
        if (disabled)
        {
            var disabledColor = text.getCurrentTextColor()
            text.isEnabled = false // 禁用
            text.setTextColor(disabledColor)
        }
        else
            text.isEnabled = true // 启用
    }

    private fun openUrlInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Nothing happens when no installed app can open the URL.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Only the first comment is shown. An empty list shows "暂无意见" instead.
     */
    override fun getlistCommentSuccess(data: ArrayList<CommentData>) {
        if (data.size > 0)
        {
            showOpinionDialog(data[0].comment)
        }
        else
            showOpinionDialog("暂无意见")
    }

    override fun oaGetUserSuccess(data: Data) {
        getBinding().tvApplicant.text = data.userInfo.name

        userId = data.userInfo.userId
        userName = data.userInfo.name
        avatar = data.userInfo.avatar

        // When userName is null, the watermark is null and the background is cleared.
        val watermarkDrawable = userName?.let { WatermarkDrawable(it) }
        getBinding().rootView.background = watermarkDrawable
        // ownDeptCode joins the code and name with an underscore. For example, code "D01" and name
        // "Office" give "D01_Office".
        ownDeptCode = data.deptInfo.deptCode + "_" + data.deptInfo.deptName
        deptCode = data.deptInfo.deptCode
        deptName = data.deptInfo.deptName
        getBinding().actDepartment.text = data.deptInfo.deptName
        // The department is fixed to the user's own department.
        getBinding().actDepartment.isEnabled = false
        // Consumable rows only exist on these two forms, and one empty row is added to start with.
        if (formKey == "xhpOutForm" || formKey == "xhpInputForm")
        {
            addXiaohaoItem()
            getBinding().addXiaohao.visibility =View.VISIBLE
        }


    }

    override fun oaGetDeptTreeSuccess(list: ArrayList<Dept>) {
        getBinding().actDepartment.setOnClickListener {
            // A click does nothing when the tree is empty.
            if (list.size > 0) {
                showDeptDialog(list)
            }
        }
    }

    /**
     * The toast is shown whether or not the call succeeded. On failure the screen stays open.
     */
    override fun startProcessSuccess(data: SuccessData) {
        Toast.makeText(this@SealApplicationActivity, data.message, Toast.LENGTH_SHORT).show()
        if (data.success) {
            // Saving a draft only closes the screen and skips the follow-up step.
            if (isZancun) {
                finish()
                return
            }
            // Only the "收文登记" flow continues to SetWenActivity, with the new receipt id taken from
            // data.data.
            if (title == "收文登记") {
                ARouter.getInstance().build("/MODULE_PROVINCE/SetWenActivity")
                    .withString("oaToken", oaToken)
                    .withInt("tenantId", tenantId!!)
                    .withString("receiptId", data.data)
                    .withInt("stepType",0)
                    .navigation()
            }
            finish()
        }
    }

    /**
     * The process is only started once the pre-decrease has succeeded. deploymentId, formKey,
     * avatar, importantLevel, oaToken and tenantId must all be non-null here, or the !! throws.
     * avatar is set in oaGetUserSuccess.
     */
    override fun preDecreaseSuccess(data: SuccessData) {
        if (data.success) {
            val postData = GoodsFormData(
                importantLevel!!,
                xhList,
                getBinding().etRemarks.text.toString()
            )

            val dataJson = Gson().toJson(postData)
            // flowVariables is sent empty. The item list, remarks and department go in
            // callbackVariables instead.
            var flowVariables = JSONObject()

            var callbackVariables = JSONObject()
            callbackVariables.put("outWarehouseList", xhList)
            callbackVariables.put("remark", getBinding().etRemarks.text.toString())
            callbackVariables.put("recipientEmployer", deptName)
            val postProcessData = StartProcessJsonData(
                deploymentId!!,
                formKey!!,
                1,
                avatar!!,
                dataJson,
                importantLevel!!,
                callbackVariables.toString(),
                flowVariables,
                "goods_out_warehouse"
            )
            mPresenter?.startProcess(
                oaToken!!,
                tenantId!!,
                postData = postProcessData
            )
        } else {
            Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun updateProcessSuccess(data: SuccessData) {
        if (data.success) {
            finish()
            Toast.makeText(this@SealApplicationActivity, data.message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this@SealApplicationActivity, data.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A code of 0 marks a successful upload. Images are routed by selectImgType (0 or 3 appends to
     * annexImgs, 1 sets starImg, 2 sets endImg). Other files are routed by type (0 goes to
     * otherFiles, 1 goes to wenPdfs).
     */
    override fun obsUploadFile(
        type: Int, // 0:file,1:pdf
        name: String,
        data: String
    ) {
        val jsonObject = JSONObject(data)
        val code = jsonObject.optInt("code")
        val url = jsonObject.optString("url")

        if (code == 0) {
            if (isImageFile(url))
            {
                if (selectImgType == 0 || selectImgType == 3)
                {
                    // annexImgs is a comma-separated list with no leading comma. For example, ""
                    // plus "a" gives "a", and then adding "b" gives "a,b".
                    if (annexImgs!!.length > 0)
                    {
                        annexImgs += ","
                        annexImgs += url
                    }
                    else
                        annexImgs += url

                    // imgSIndex must be set before an image arrives with selectImgType 0 or 3, or
                    // the !! throws.
                    imgSIndex = imgSIndex!! + 1
                }
                else if (selectImgType == 1)
                {
                    starImg = url
                }
                else if (selectImgType == 2)
                {
                    endImg = url
                }
            }
            else {
                if (type == 0) {
                    val filecur = OtherFile(
                        name,
                        url,
                        10000,
                        "success"
                    )
                    otherFiles = otherFiles + filecur
                    // The adapter and the list height are only touched inside runOnUiThread.
                    runOnUiThread {
                        fileAdapter.setList(otherFiles)
                        // 设置RecyclerView的高度
                        setRecyclerViewHeightBasedOnChildren(fileAdapter.recyclerView, (fileAdapter.itemCount + 1)/2)
                    }
                } else if (type == 1) {
                    val filecur = OtherFile(
                        name,
                        url,
                        10000,
                        "success"
                    )
                    wenPdfs.add(filecur)
                    runOnUiThread {
                        wenFileAdapter.setList(wenPdfs)
                        // 设置RecyclerView的高度
                        setRecyclerViewHeightBasedOnChildren(
                            wenFileAdapter.recyclerView,
                            (wenFileAdapter.itemCount + 1) / 2
                        )
                    }
                }
            }
        }
    }

    override fun getGoodsSuccess(list: ArrayList<GoodsData>,tag:Int) {
        // tag identifies both the row view in xiaohaoList and its matching entries in xhList.
        val xiaoHaoLayout = binding.xiaohaoList.findViewWithTag<LinearLayout>(tag)
        // isWatcher stays false while the name is changed in code, so that change can be told
        // apart from typing. It is set back to true on every path.
        if (list.isEmpty() && formKey == "xhpOutForm")
        {
            isWatcher = false
            xiaoHaoLayout.findViewById<EditText>(R.id.et_item_name).setText("")
            Toast.makeText(this@SealApplicationActivity, "物品不存在", Toast.LENGTH_SHORT).show()
            isWatcher = true
            return
        }
        else if (list.isEmpty())
        {
            isWatcher = true
            return
        }

        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val view = inflater.inflate(R.layout.dept_dialog, null)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        builder.setView(view)

        var alertDialog = builder.create()

        class typeListAdapter(tag: Int, dialog: AlertDialog): BindingQuickAdapter<GoodsData, TextviewItemNewBinding>(),LoadMoreModule {
            var xiaoHaoLayout = xiaoHaoLayout
            var tag = tag
            var alertDialog: AlertDialog? = dialog

            override fun convert(
                holder: BindingHolder<TextviewItemNewBinding>,
                item: GoodsData
            ) {
                holder?.binding_2?.title?.text = item.goodsName+"(库存："+item.quantity+"["+item.goodsSpec+"])"

                holder?.binding_2?.title?.setOnClickListener {
                    isWatcher = false
                    xiaoHaoLayout.findViewById<EditText>(R.id.et_item_name).setText(item.goodsName+"(库存："+item.quantity+"["+item.goodsSpec+"])")
                    // Every xhList entry with this tag is updated, so each row's tag has to be
                    // unique.
                    for (goodsItem in xhList)
                    {
                        if (goodsItem.tag == tag)
                        {
                            goodsItem.goodsId  = item.goodsId
                            goodsItem.goodsName  = item.goodsName
                            goodsItem.goodsSpec  = item.goodsSpec
                        }
                    }
                    alertDialog?.dismiss()
                    isWatcher = true
                }
            }

        }
        val typeListAdapter = typeListAdapter(tag,alertDialog)
        recyclerView.adapter = typeListAdapter
        typeListAdapter.setList(list)
        alertDialog.show()
    }

    override fun getCarsSuccess(data: ArrayList<CarInfo>) {
        // Results are appended and carList is never cleared here, so repeated calls add to earlier
        // results.
        carList.addAll(data)
    }

    override fun wenListByReceiptIdSuccess(data: ResponseWrapper) {
        if (data.success)
        {
            if (data.data.isNotEmpty())
            {
                // One approval-node request is sent per entry, and each carries that entry's
                // department name.
                for (resData in data.data)
                {
                    val node = ApprovalNode(resData.flowId.toInt(),"")
                    mPresenter?.getApprovalNodeList(
                        oaToken!!,
                        tenantId!!,
                        node
                        ,resData.deptName
                    )
                }
            }

        }
    }

    override fun selectMeetingRoomSuccess(response: MeetingRoomResponse) {
        if (response.success)
        {
            val builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val view = inflater.inflate(R.layout.chose_oatype_dialog, null)
            val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
            builder.setView(view)
            val alertDialog = builder.create()

            class typeListAdapter(dialog: AlertDialog):
                BindingQuickAdapter<MeetingRoomResponse.MeetingRoom, TextviewItemNewBinding>(),LoadMoreModule {
                var alertDialog: AlertDialog? = null
                init {
                    alertDialog = dialog
                }
                override fun convert(
                    holder: BindingHolder<TextviewItemNewBinding>,
                    item: MeetingRoomResponse.MeetingRoom
                ) {
                    holder?.binding_2?.title?.text = item.name
                    // Picking a room sets both the shown name and meetingRoomCode, and then closes
                    // the dialog.
                    holder?.binding_2?.title?.setOnClickListener {
                        binding.roomMeet.text = item.name
                        meetingRoomCode = item.code
                        alertDialog?.dismiss()
                    }
                }

            }
            val typeListAdapter = typeListAdapter(alertDialog)
            recyclerView.adapter = typeListAdapter
            typeListAdapter.setList(response.data)
            alertDialog.show()
        }
        else
        {
            Toast.makeText(this@SealApplicationActivity, response.message, Toast.LENGTH_SHORT).show()
        }
    }

}
