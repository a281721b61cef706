/*
 * Drives one canteen meal-application screen inside an approval workflow. It either composes a new
 * request or shows an existing process instance, which can then be approved, rejected, claimed,
 * cancelled or only viewed. loadData reads the intent extras and asks the presenter for the
 * current user, and initTitleBar then picks a mode from processInstanceId and index. Each mode
 * fires presenter requests, and their results come back through the MealView callbacks, which fill
 * fields that the whole activity shares. Choices from the dialogs and companion users arriving
 * over EventBus are kept in those fields until submitForm turns them into JSON and a
 * StartProcessJsonData payload.
 */
package com.dalrotia.client.ui.module_shop.ui.meal

import android.app.DatePickerDialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.demon.androidbasic.toast.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brineno.guanhuaiclient.entity.AccompanyUserList
import com.brineno.guanhuaiclient.entity.ApprovalNode
import com.brineno.guanhuaiclient.entity.ApprovalProcessResponse
import com.brineno.guanhuaiclient.entity.AssigneeUser
import com.brineno.guanhuaiclient.entity.BusinessMealRefreshPage
import com.brineno.guanhuaiclient.entity.ChoseUserEvent
import com.brineno.guanhuaiclient.entity.CommentData
import com.brineno.guanhuaiclient.entity.Data
import com.brineno.guanhuaiclient.entity.DataItemcwyz
import com.brineno.guanhuaiclient.entity.Dept
import com.brineno.guanhuaiclient.entity.DetailData
import com.brineno.guanhuaiclient.entity.GoodsFormData
import com.brineno.guanhuaiclient.entity.GoodsItem
import com.brineno.guanhuaiclient.entity.MealFormData
import com.brineno.guanhuaiclient.entity.MealInfo
import com.brineno.guanhuaiclient.entity.MealsData
import com.brineno.guanhuaiclient.entity.Mealsvariables
import com.brineno.guanhuaiclient.entity.NodeInfo
import com.brineno.guanhuaiclient.entity.OaCompleteData
import com.brineno.guanhuaiclient.entity.OaCompleteDataVariables
import com.brineno.guanhuaiclient.entity.StartProcessJsonData
import com.brineno.guanhuaiclient.entity.StopProcess
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.UserRow
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.EatApplyBinding
import com.dalrotia.client.databinding.OaProcessItemBinding
import com.dalrotia.client.databinding.TextviewItemNewBinding
import com.dalrotia.client.databinding.UserItemXBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.FontTextView
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import unnamed.WatermarkDrawable

class MealApplyActivity : BaseActivity<MealPresenter, EatApplyBinding>(),
    MealView {
    /**
     * title, deploymentId, formKey and processId come from the intent in loadData or initTitleBar;
     * deploymentId can later be replaced by getoaCwyzListSuccess.
     */
    private var title: String? = ""
    private var deploymentId: String? = ""
    private var formKey: String? = ""
    private var processId: String? = ""

    /**
     * oaToken and tenantId go into every presenter call. The default tenantId is overwritten in
     * loadData and again by oaGetUserSuccess.
     */
    internal var oaToken: String? = null
    internal var tenantId: Int? = 10000
    private var userId: Int? = null
    private var userName: String? = ""
    /**
     * A null processInstanceId means a new application is being composed; a non-null one means an
     * existing instance is shown in one of the detail modes.
     */
    private var processInstanceId: String? = null
    private var avatar: String? = ""
    /**
     * Holds 50, 100 or 150, matching the three labels offered by showActDialog and decoded in
     * getProcessDetailSuccess; 50 pairs with the first label.
     */
    private var importantLevel: Int? = 50
    /**
     * Stored as deptCode + "_" + name, so code "D01" and name "Finance" give "D01_Finance".
     */
    private var ownDeptCode: String = ""
    private var deptCode: String = ""
    private var deptName: String = ""

    /**
     * Chooses the detail mode in initTitleBar: 0, 1, 2 and 3 each load the process detail, and any
     * other value loads nothing beyond the user.
     */
    private var index: Int = 0
    /**
     * Read from the intent only in mode 0; the approve, reject and claim requests all send it.
     */
    private var taskId: String = ""
    /**
     * ListAdapter.convert compares row positions against this instance's itemCount to decide the
     * last row.
     */
    private val mAdapter = ListAdapter()
    /**
     * Read from the intent in modes 2 and 3, where 2001 attaches the cancel action to the submit
     * button.
     */
    private var status = 0
    /**
     * Set by getProcessDetailSuccess. Approve, reject and cancelApply dereference it with !!, so
     * they need that callback to have arrived first.
     */
    private var detailData: DetailData? = null
    private var isWatcher = true
    /**
     * When true, startProcessSuccess finishes without posting the refresh event.
     */
    private var isZancun = false
    var start: Boolean = false
    /**
     * Serves as the outWarehouseList that preDecreaseSuccess sends.
     */
    private val xhList: MutableList<GoodsItem> = ArrayList()
    /**
     * Shared with the date picker, so the dialog reopens on the date last chosen.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Companion users shown by userAdapter. onMessage and getProcessDetailSuccess fill it with
     * addAll, which appends as-is, so a user delivered twice is listed twice.
     */
    private var choseList: ArrayList<UserRow> = ArrayList()

    private val userAdapter: UserListAdapter = UserListAdapter()

    /**
     * Cleared once a process detail loads. UserListAdapter then hides the add button every time it
     * binds a row.
     */
    private var isAddUser: Boolean = true

    /**
     * Rebuilt from choseList on every submit and sent both in MealFormData and in the formJson
     * array.
     */
    private val userList: MutableList<AccompanyUserList> = ArrayList()
    /**
     * Starts at 0, and shopId and personStandard take that 0 as their starting value until a
     * canteen is picked.
     */
    private var askForLeave: Int? = 0
    /**
     * Set by generateFormByKey; submitForm refuses to continue while it is null or empty.
     */
    private var orderCode: String? = ""
    private var shopId: Int? = askForLeave
    private var shopName: String = ""
    private var shopAdress: String = ""
    private var personStandard: Int? = askForLeave
    private var mealAdress: String = ""


    override fun initVariable() {

    }

    /**
     * Only wires listeners and the companion grid; data-driven setup happens in loadData and the
     * presenter callbacks.
     */
    override fun initView() {

        binding.run {

            if ("365" == "238") {
                department.text = "部门"
                resName.text = "食堂"
                user.text = "人员"
                reson.text = "事由"
                importance.text = "等级"
                time.text = "时间"
            }

            titleBar.ivBack.setOnClickListener { finish() }

            // The three labels are listed in the order that showActDialog maps to 50, 100 and 150.
            actImportance.setOnClickListener {
                val goodList = ArrayList<String>()
                goodList.add("一般")
                goodList.add("重要")
                goodList.add("紧急")
                showActDialog(goodList)
            }

            // Tapping the canteen field requests the full shop list, and getAllShopSuccess shows
            // it as a pick list.
            etProjectName.setOnClickListener {
                mPresenter?.getAllShopList(oaToken!!, tenantId!!)
            }

            // Opens the user picker through ARouter with the fromMeal flag; the chosen users come
            // back as a ChoseUserEvent handled by onMessage.
            addUser.setOnClickListener {
                ARouter.getInstance().build("/MODULE_PROVINCE/UserListActivity")
                    .withString("oaToken", oaToken)
                    .withInt("tenantId", tenantId!!)
                    .withString("title","添加同行人员")
                    .withBoolean("fromMeal",true)
                    .navigation()
            }

            userRecyclerView.adapter = userAdapter
            // Five avatars per row.
            val gridLayoutManager = GridLayoutManager(this@MealApplyActivity, 5)
            userRecyclerView.layoutManager = gridLayoutManager

            starTimeJia.setOnClickListener {
               showDatePicker(binding.starTimeJia)
            }

            btnSubmit.setOnClickListener { submitForm() }

            // Approve sends OaComplete = 1 with an optional comment. It needs detailData and
            // processInstanceId, so it only works in detail modes after the detail has loaded.
            agree.setOnClickListener {
                val builder = AlertDialog.Builder(this@MealApplyActivity)
                val inflater = layoutInflater
                val dialogView = inflater.inflate(R.layout.opinin_dialog, null)
                val opText = dialogView.findViewById<TextView>(R.id.op_text)
                opText.visibility = View.GONE
                val opEdi = dialogView.findViewById<EditText>(R.id.op_edi)
                opEdi.visibility = View.VISIBLE
                val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)
                builder.setView(dialogView)
                val dialog = builder.create()
                btnConfirm.setOnClickListener {
                    dialog.dismiss()
                    // The OaComplete value is the only variable that differs from the reject path,
                    // which sends 0.
                    val variables = OaCompleteDataVariables(
                        OaComplete = 1
                    )
                    val bizData = OaCompleteData(
                        taskId = taskId,
                        formKey = detailData!!.formData.formKey,
                        processInstanceId = processInstanceId!!,
                        comment = opEdi.text.toString(),
                        variables = variables
                    )

                    mPresenter?.oaComplete(oaToken!!, tenantId!!, bizData)
                }
                dialog.show()
            }

            // Reject builds the same opinion dialog as approve but requires a comment and goes
            // through oaReject.
            back.setOnClickListener {
                println("驳回$taskId")
                val builder = AlertDialog.Builder(this@MealApplyActivity)
                val inflater = layoutInflater
                val dialogView = inflater.inflate(R.layout.opinin_dialog, null)
                val opText = dialogView.findViewById<TextView>(R.id.op_text)
                opText.visibility = View.GONE
                val opEdi = dialogView.findViewById<EditText>(R.id.op_edi)
                opEdi.visibility = View.VISIBLE
                val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)
                builder.setView(dialogView)
                val dialog = builder.create()
                btnConfirm.setOnClickListener {
                    // The check is not trimmed, so only a truly empty field is refused; a comment
                    // of spaces passes.
                    if (opEdi.text.isEmpty()) {
                        Toast.makeText(this@MealApplyActivity, "审核意见不能为空", Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    val variables = OaCompleteDataVariables(
                        OaComplete = 0
                    )
                    val bizData = OaCompleteData(
                        taskId = taskId,
                        formKey = detailData!!.formData.formKey,
                        processInstanceId = processInstanceId!!,
                        comment = opEdi.text.toString(),
                        variables = variables
                    )

                    mPresenter?.oaReject(oaToken!!, tenantId!!, bizData)
                }
                dialog.show()
            }
        }
    }

    override fun loadData() {
        // A missing tenantId extra falls back to 100000, which replaces the field's declared
        // default.
        oaToken = intent.getStringExtra("oaToken")
        tenantId = intent.getIntExtra("tenantId", 100000)
        processInstanceId = intent.getStringExtra("processInstanceId")
        // Calling toString on a null String? yields the text "null", so processId and deploymentId
        // are never null after these lines.
        processId = (intent.getStringExtra("processId") as String?).toString()
        title = intent.getStringExtra("title")
        index = intent.getIntExtra("index", 0)
        deploymentId = (intent.getStringExtra("deploymentId") as String?).toString()
        // The user request is fired before the mode is chosen; oaGetUserSuccess later fills
        // userId, userName, avatar, tenantId and the department fields.
        mPresenter?.oaGetUser(oaToken.toString())
        initTitleBar()
    }

    private fun initTitleBar() {
        binding.run {
            titleBar.tvTitle.text = title
        }

        // New application: the formKey extra is required, and initView(formKey) loads the order
        // code and deployment data. The approval section is hidden, and the department tree is
        // fetched for the picker.
        if (processInstanceId == null) {
            binding.btnSubmit.visibility = View.VISIBLE
            formKey = intent.getStringExtra("formKey")!!
            initView(formKey!!)
            binding.spLayout.visibility = View.GONE
            binding.spLine.visibility = View.GONE
            mPresenter?.listTenantDeptTree(oaToken!!, tenantId!!)
        } else {
            // Mode 0 shows the approve/reject area for the task named by the required taskId
            // extra.
            if (index == 0) {
                binding.detailLayout.visibility = View.VISIBLE
                taskId = intent.getStringExtra("taskId")!!
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!,
                    processId!!
                )

                // In claim mode the approve/reject area is hidden and the submit button becomes
                // the claim action; claimTaskSuccess brings the area back once the claim succeeds.
                if (intent.getBooleanExtra("claim", false)) {
                    binding.detailLayout.visibility = View.GONE
                    binding.btnSubmit.visibility = View.VISIBLE
                    binding.btnSubmit.text = "领取任务"
                    binding.btnSubmit.setOnClickListener {
                        mPresenter?.claimTask(
                            oaToken!!,
                            tenantId!!,
                            taskId,
                        )
                    }
                } else {
                    binding.btnSubmit.visibility = View.GONE
                }
            } else if (index == 1) {
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!,
                    processId!!
                )
                binding.btnSubmit.visibility = View.GONE
            } else if (index == 2) {
                // Mode 2 offers cancellation only when the status extra is 2001.
                status = intent.getIntExtra("status", 0)
                binding.btnSubmit.visibility = View.GONE
                if (status == 2001) {
                    binding.btnSubmit.visibility = View.VISIBLE
                    binding.btnSubmit.text = "取消申请"
                    binding.btnSubmit.background =
                        getDrawable(R.drawable.bg_button_oa_yellow_radius4)
                    binding.btnSubmit.setOnClickListener { cancelApply() }
                }
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!,
                    processId
                )
            } else if (index == 3) {
                // Mode 3 runs the same status check, but the button stays hidden, so the cancel
                // listener it gets cannot be reached.
                status = intent.getIntExtra("status", 0)
                binding.btnSubmit.visibility = View.GONE
                if (status == 2001) {
                    binding.btnSubmit.visibility = View.GONE
                    binding.btnSubmit.background =
                        getDrawable(R.drawable.bg_button_oa_yellow_radius4)
                    binding.btnSubmit.setOnClickListener { cancelApply() }
                }
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!,
                    processId
                )
            }
        }
    }

    private fun cancelApply() {
        // Uses the process id from the loaded detail, so detailData must already be set; the
        // presenter's stopProcess does the cancelling.
        val stopProcess =
            StopProcess(
                procDefId = detailData!!.processId,
                processInstanceId = processInstanceId!!,
                deleteReason = "取消申请"
            )
        mPresenter?.stopProcess(oaToken!!, tenantId!!, stopProcess)

    }


    private fun initView(formKey: String) {
        binding.run {
            // Only "affairs_user_shop" triggers requests. generateFormByKey leads to orderCode,
            // and deploymentId, which submitForm also needs, is set in this class only by
            // getoaCwyzListSuccess; any other key does nothing.
            when (formKey) {
                "affairs_user_shop" -> {
                    mPresenter?.generateFormByKey(oaToken!!, tenantId!!)
                    mPresenter?.oaMune(oaToken!!, tenantId!!, "publicAffairMeal")
                }
                else -> {}
            }
        }
    }


    /**
     * Trims before checking, so a field of spaces counts as empty. On failure it marks the field,
     * moves focus to it, shows a toast and returns false; the caller stops at the first failing
     * field.
     */
    private fun isTextNotEmpty(editText: EditText, errorMessage: String = "此字段不能为空"): Boolean {

        editText.text.toString().trim().let {
            if (it.isEmpty()) {
                editText.error = errorMessage
                editText.requestFocus()
                Toast.makeText(editText.context, "有未填写字段", Toast.LENGTH_SHORT).show()
                return false
            }
            return true
        }
    }

    /**
     * Same check as isTextNotEmpty for the FontTextView that holds the chosen date.
     */
    private fun isFontTextNotEmpty(editText: FontTextView, errorMessage: String = "此字段不能为空"): Boolean {

        editText.text.toString().trim().let {
            if (it.isEmpty()) {
                editText.error = errorMessage
                editText.requestFocus()
                Toast.makeText(editText.context, "有未填写字段", Toast.LENGTH_SHORT).show()
                return false
            }
            return true
        }
    }


    private fun submitForm() {

        // Checks run in this order: permission (deploymentId), order code, date, reason, canteen,
        // companions. The first failure shows a toast and stops the submit.
        if (deploymentId!!.isEmpty()) {
            ToastUtils.showToast(this, "没有权限！")
            return
        }
        if (orderCode.isNullOrEmpty()) {
            ToastUtils.showToast(this, "数据异常，请稍后再试")
            return
        }
        binding.run {
            if (formKey == "affairs_user_shop") {

                if (!isFontTextNotEmpty(binding.starTimeJia)) {
                    return
                }
                if (!isTextNotEmpty(binding.etReason)) {
                    return
                }
                // shopId starts at 0, not null, so the canteen name is what shows whether a
                // canteen was actually picked.
                if (shopName.isEmpty()) {
                    ToastUtils.showToast(this@MealApplyActivity, "请选择食堂")
                    return
                }

                // Rebuild the companion list from the current selection on every submit
                userList.clear()
                for (row in choseList) {
                    val accompanyUser = AccompanyUserList(
                        avatar = row.avatar,
                        userId = row.userId,
                        userName = row.name
                    )
                    userList.add(accompanyUser)
                }
                // At least one companion is required; an empty selection stops the submit.
                if (userList.isEmpty()) {
                    ToastUtils.showToast(this@MealApplyActivity, "未选中就餐人员")
                    return
                }
                // The flat formJson mirrors the chosen canteen, date, order code, reason and
                // per-person standard.
                val jsonObject = JSONObject()
                jsonObject.put("shopId", shopId)
                jsonObject.put("dineTime", binding.starTimeJia.text.toString())
                jsonObject.put("orderCode", orderCode)
                jsonObject.put("reason", binding.etReason.text.toString())
                jsonObject.put("personStandard", personStandard)

                // The companions are serialised with Gson and re-parsed into a JSONArray, so they
                // nest as an array rather than as a quoted string.
                jsonObject.put("userManageDTOS", JSONArray(Gson().toJson(userList)))

                val mealsvariables = Mealsvariables(
                    deptCode = deptCode,
                    deptName = deptName,
                )


                // userId!! and userName!! need oaGetUserSuccess to have arrived; before that the
                // submit throws. The nested mealInfo carries both the plain canteen name and a
                // newName that appends the address.
                val mealFormData = MealFormData(
                    userId = userId!!,
                    userName = userName!!,
                    ownDeptCode = ownDeptCode,
                    mealAdress = mealAdress,
                    reason = binding.etReason.text.toString(),
                    importantLevel = importantLevel!!,
                    accompanyUserList = userList,
                    mealTime = binding.starTimeJia.text.toString(),
                    mealInfo = MealInfo(
                        id = shopId!!,
                        name = shopName,
                        address = shopAdress,
                        personStandard = personStandard!!,
                        importantLevel = tenantId!!,
                        newName = shopName + "(地址:" + shopAdress + ")"
                    ),
                    orderCode = orderCode
                )

                val mealFormJson = Gson().toJson(mealFormData)


                // formData carries the Gson JSON of MealFormData and formJson the flat JSONObject
                // text, so the request sends both forms; businessKey is fixed at 1.
                val startProcessData = StartProcessJsonData(
                    deploymentId = deploymentId!!,
                    formKey = formKey!!,
                    businessKey = 1,
                    avatar = avatar!!,
                    formData = mealFormJson,
                    importantLevel = importantLevel!!,
                    formJson = jsonObject.toString(),
                    variables = mealsvariables,
                    oppsition = "affairs_user_shop"
                )
                mPresenter?.startProcess(oaToken!!, tenantId!!, startProcessData)


            }

        }
    }

    /**
     * The local adapter captures the dialog so that tapping a row can dismiss it.
     */
    private fun showActDialog(list: java.util.ArrayList<String>) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dept_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()

        class ListAdapter(private val dialog: AlertDialog) :
            BindingQuickAdapter<String, TextviewItemNewBinding>(),
            LoadMoreModule {
            override fun convert(
                holder: BindingHolder<TextviewItemNewBinding>,
                item: String,
            ) {
                holder.binding.title.text = item
                holder.binding.title.setOnClickListener {

                    // For example, tapping the second label sets importantLevel to 100 and copies
                    // the label into the field. A label that matches none of the cases leaves the
                    // level unchanged, but the dialog still closes.
                    when (item) {
                        "一般" -> {
                            importantLevel = 50
                            binding.actImportance.text = item
                        }

                        "重要" -> {
                            importantLevel = 100
                            binding.actImportance.text = item
                        }

                        "紧急" -> {
                            importantLevel = 150
                            binding.actImportance.text = item
                        }
                    }
                    dialog.dismiss()
                }
            }
        }

        val adapter = ListAdapter(dialog)
        recyclerView.adapter = adapter
        adapter.setList(list)
        dialog.show()
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Lists the departments it is given; getLeafDepts supplies leaves only.
     */
    private fun showDeptDialog(list: ArrayList<Dept>) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dept_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()

        class ListAdapter(private val dialog: AlertDialog) :
            BindingQuickAdapter<Dept, TextviewItemNewBinding>(),
            LoadMoreModule {
            override fun convert(
                holder: BindingHolder<TextviewItemNewBinding>,
                item: Dept,
            ) {
                holder.binding.title.text = item.name
                // Picking a department replaces ownDeptCode, deptCode and deptName, which
                // submitForm later sends.
                holder.binding.title.setOnClickListener {
                    binding.actDepartment.text = item.name
                    dialog.dismiss()
                    ownDeptCode = item.deptCode + "_" + item.name
                    deptCode = item.deptCode
                    deptName = item.name
                }
            }
        }

        val adapter = ListAdapter(dialog)
        recyclerView.adapter = adapter
        adapter.setList(list)
        dialog.show()
    }

    /**
     * Shows the given text read-only, with a single button that only closes the dialog.
     */
    private fun showOpinionDialog(comment: String) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.opinin_dialog, null)
        dialogView.findViewById<TextView>(R.id.op_text).text = comment
        val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)
        builder.setView(dialogView)
        val dialog = builder.create()
        btnConfirm.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * A true argument disables the field. Before disabling, the current colour is read and then
     * reapplied as a single colour, so the text keeps its look instead of taking the disabled
     * state colour. A false argument just re-enables the field.
     */
    private fun setDisabledButKeepColor(editText: EditText, isDisabled: Boolean) {
        editText.isEnabled = isDisabled
        if (isDisabled) {
            val currentTextColor = editText.currentTextColor
            editText.isEnabled = false // 禁用编辑
            editText.setTextColor(currentTextColor) // 确保字体颜色保持不变
        } else {
            editText.isEnabled = true
        }
    }

    override fun getProcessDetailSuccess(data: DetailData) {
        detailData = data
        try {
            // In detail modes formKey is still "" here, so it is taken from the loaded form, and
            // initView then runs the same order-code and deployment requests as a new application.
            if (formKey!!.isEmpty()) {
                formKey = data.formData.formKey
                if (formKey!!.isNotEmpty()) {
                    initView(formKey!!)
                }
            }
        } catch (e: Exception) {

        }

        isAddUser = false

        binding.run {
            tvApplicant.text = data.proposer
            // Maps 50, 100 and 150 back to the three labels; any other value leaves the field as
            // it was.
            when (data.importance) {
                50 -> {
                    actImportance.text = "一般"
                }

                100 -> {
                    actImportance.text = "重要"
                }

                150 -> {
                    actImportance.text = "紧急"
                }
            }

        }


        // The empty deptName makes getApprovalNodeListSuccess label the node block with its
        // fallback header.
        val approvalNode = ApprovalNode(
            procDefId = data.processId,
            procInsId = data.processInstanceId
        )


        mPresenter?.getApprovalNodeList(oaToken!!, tenantId!!, approvalNode, "")


        // The stored form is itself a JSON string. A missing key makes the JSON calls throw, the
        // exception is printed, and whatever was filled before that key stays on screen.
        try {
            val formKey1 = data.formData.formKey
            val jsonObject = JSONObject(data.formData.formData)

            if (formKey1 == "affairs_user_shop"
            ) {

                // getString returns the companion array as text, which JsonUtils then parses into
                // UserRow objects.
                val jsonArray = jsonObject.getString("accompanyUserList")

                val userRow =
                    JsonUtils.fromJson<ArrayList<UserRow>>(jsonArray)
                choseList.addAll(userRow)
                userAdapter.setList(choseList)
                binding.starTimeJia.text = jsonObject.getString("mealTime")

                // newName, which includes the address, is preferred; older records with only name
                // still show the plain canteen name.
                if(jsonObject.getJSONObject("mealInfo").has("newName")) {
                    binding.etProjectName.text =
                        jsonObject.getJSONObject("mealInfo").getString("newName")
                }else  if(jsonObject.getJSONObject("mealInfo").has("name")) {
                    binding.etProjectName.text =
                        jsonObject.getJSONObject("mealInfo").getString("name")
                }
                binding.etReason.setText(jsonObject.getString("reason"))

                // Once a stored form is shown, every input is locked, so the screen is read-only
                // apart from the approve and reject dialogs.
                binding.addUser.visibility = View.GONE
                binding.etProjectName.isEnabled = false
                binding.starTimeJia.isEnabled = false
                setDisabledButKeepColor(binding.etReason, true)
                binding.actImportance.isEnabled = false
                binding.tvApplicant.isEnabled = false
                binding.actDepartment.isEnabled = false

            }


        } catch (e: Exception) {

            e.printStackTrace()

        }
    }

    override fun getlistCommentSuccess(data: ArrayList<CommentData>) {
        // Only the first comment is shown; an empty list shows the placeholder text instead.
        if (data.size > 0) {
            showOpinionDialog(data[0].comment)
        } else {
            showOpinionDialog("暂无意见")
        }
    }

    override fun oaGetUserSuccess(data: Data) {
        binding.run {
            tvApplicant.text = data.userInfo.name

            userId = data.userInfo.userId
            userName = data.userInfo.name

            // Overwrites the tenantId taken from the intent, so every later presenter call uses
            // the user's own tenant.
            tenantId = data.userInfo.tenantId
            avatar = data.userInfo.avatar
            // The watermark is drawn from the user's name behind the whole screen.
            binding.rootView.background = userName?.let { WatermarkDrawable(it) }
            ownDeptCode = data.deptInfo.deptCode + "_" + data.deptInfo.deptName
            deptCode = data.deptInfo.deptCode
            deptName = data.deptInfo.deptName
            // The department defaults to the user's own and is locked; showDeptDialog only runs
            // while the field is still clickable.
            actDepartment.text = data.deptInfo.deptName
            actDepartment.isEnabled = false
        }


    }

    override fun oaGetDeptTreeSuccess(data: ArrayList<Dept>) {
        // Only attaches the picker. The tree is flattened to leaf departments when tapped, an
        // empty tree makes the tap do nothing, and exceptions while showing the dialog are
        // swallowed.
        binding.actDepartment.setOnClickListener {
            if (data.size > 0) {
                try {
                    showDeptDialog(getLeafDepts(data))
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Binds one approval node as a timeline row: its title, the connecting lines, who is or was
     * responsible, and a coloured status badge.
     */
    inner class ListAdapter :
        BindingQuickAdapter<NodeInfo, OaProcessItemBinding>(),
        LoadMoreModule {
        override fun convert(
            holder: BindingHolder<OaProcessItemBinding>,
            item: NodeInfo,
        ) {
            val adapter = mAdapter
            holder.binding.run {
                // Shows the users assigned to a single approval node
                class NodeUserListAdapter :
                    BindingQuickAdapter<AssigneeUser, UserItemXBinding>(),
                    LoadMoreModule {
                    override fun convert(holder: BindingHolder<UserItemXBinding>, item: AssigneeUser) {
                        GlideEngine.getInstance()
                            .loadUserIconPhoto(this@MealApplyActivity, item.avatar, holder.binding.icon)
                        holder.binding.name.text = item.userName
                        holder.binding.delete.visibility = View.GONE
                    }
                }

                titleText.text = item.name
                iconImg.visibility = View.GONE
                // The branches are tried in order, so row 0 takes the first branch even when it is
                // also the last row.
                when (holder.layoutPosition) {
                    0 -> {
                        topLine.visibility = View.INVISIBLE
                    }

                    adapter.itemCount - 1 -> {
                        bottomLine.visibility = View.INVISIBLE
                    }

                    else -> {
                        topLine.visibility = View.VISIBLE
                        bottomLine.visibility = View.VISIBLE
                    }
                }


                // The node named "结束" shows no status or auditor and hides its bottom line.
                if (item.name == "结束") {
                    approvalStatus.visibility = View.GONE
                    auditorText.visibility = View.GONE
                    bottomLine.visibility = View.INVISIBLE
                } else if (!item.activityNodeTasks.isNullOrEmpty()) {

                    // The start node names its initiator from the first task's assignee.
                    if (item.id == "StartUserNode") {
                        auditorText.text = "发起人:${
                            item.activityNodeTasks!![0].assigneeUser.userName
                        }"
                        approvalStatus.visibility = View.GONE

                    } else {
                        // Other nodes that have tasks show every task's assignee in a five-column
                        // grid. Each assignee is copied into a new AssigneeUser, and failures are
                        // swallowed.
                        try {
                            iconImg.visibility = View.GONE
                            val adapter = NodeUserListAdapter()
                            userRecyclerViewMeet.adapter = adapter
                            userRecyclerViewMeet.layoutManager = GridLayoutManager(this@MealApplyActivity, 5)
                            val assigneeUsers = ArrayList<AssigneeUser>()
                            for(activityNodeTask in item.activityNodeTasks!!){
                                assigneeUsers.add(
                                    AssigneeUser(
                                        userId = activityNodeTask.assigneeUser.userId,
                                        userName = activityNodeTask.assigneeUser.userName,
                                        avatar = activityNodeTask.assigneeUser.avatar,
                                    )
                                )
                            }
                            adapter.setList(assigneeUsers)

                        } catch (e: Exception) {
                        }
                    }

                } else if (!item.candidateGroupList.isNullOrEmpty()) {
                    // A node with candidate groups shows only the first group's name.
                    auditorText.text = "审核职务:${
                        item.candidateGroupList!![0].name
                    }"
                } else {

                    // With a single named assignee, the avatar becomes a button. For status 4001
                    // it loads "normal" comments and for 5001 "reject" comments, both keyed by the
                    // first task id; a node without tasks makes the tap do nothing.
                    if (!item.assigneeUserName.isNullOrEmpty()) {
                        auditorText.text = "审核人:" + item.assigneeUserName
                        GlideEngine.getInstance()
                            .loadUserIconPhoto(this@MealApplyActivity, item.assigneeUserAvatar, iconImg)
                        iconImg.visibility = View.VISIBLE
                        iconImg.setOnClickListener {
                            if (item.status == 4001) {
                                mPresenter?.listComment(
                                    oaToken!!,
                                    tenantId!!,
                                    item.activityNodeTasks?.firstOrNull()?.id ?: return@setOnClickListener,
                                    "normal"
                                )
                            } else if (item.status == 5001) {
                                mPresenter?.listComment(
                                    oaToken!!,
                                    tenantId!!,
                                    item.activityNodeTasks?.firstOrNull()?.id ?: return@setOnClickListener,
                                    "reject"
                                )
                            }
                        }
                    } else {
                        // With no named assignee, the candidate users are shown in the same grid.
                        val lists = item.candidateUserList
                        if (!lists.isNullOrEmpty()) {
                            iconImg.visibility = View.GONE
                            val adapter = NodeUserListAdapter()
                            userRecyclerViewMeet.adapter = adapter
                            adapter.setList(item.candidateUserList)
                            userRecyclerViewMeet.layoutManager =
                                GridLayoutManager(this@MealApplyActivity, 5)
                        }
                    }

                }
                // Statuses other than these four leave the badge and circle as the layout defines
                // them.
                when (item.status) {
                    1001 -> {
                        approvalStatus.text = "待审批"
                        approvalStatus.setTextColor(Color.parseColor("#FC0022"))
                        approvalStatus.background =
                            context.getDrawable(R.drawable.bg_button_oa_red_radius4)
                        circleView.background =
                            context.getDrawable(R.drawable.red_circle_shape)

                    }

                    2001 -> {
                        approvalStatus.text = "审批中"
                        approvalStatus.setTextColor(Color.parseColor("#FFA600"))
                        approvalStatus.background =
                            context.getDrawable(R.drawable.bg_button_oa_yellow_radius4)
                        circleView.background =
                            context.getDrawable(R.drawable.yelloow_circle_shape)

                    }

                    4001 -> {
                        approvalStatus.text = "已通过"
                        approvalStatus.setTextColor(Color.parseColor("#128200"))
                        approvalStatus.background =
                            context.getDrawable(R.drawable.bg_button_oa_gren_radius4)
                        circleView.background =
                            context.getDrawable(R.drawable.green_circle_shape)

                    }

                    5001 -> {
                        approvalStatus.text = "已驳回"
                        approvalStatus.setTextColor(Color.parseColor("#ff0000"))
                        approvalStatus.background =
                            context.getDrawable(R.drawable.bg_button_oa_red_radius4)
                        circleView.background =
                            context.getDrawable(R.drawable.red_circle_shape)
                    }


                }

            }
        }

    }

    override fun getApprovalNodeListSuccess(data: ApprovalProcessResponse, deptName: String) {
        // Each call inflates a new block and appends it to recyclerViewList, so several calls
        // stack several blocks.
        val adapter = ListAdapter()

        val inflater = LayoutInflater.from(this@MealApplyActivity)
        val parentView: ViewGroup = binding.recyclerViewList

        val recycleItem: View = inflater.inflate(R.layout.recycle_item, parentView, false)

        val recyclerView: RecyclerView? = recycleItem.findViewById(R.id.recyclerView)
        recyclerView?.adapter = adapter
        // An empty deptName falls back to the default header text.
        if (deptName.isNotEmpty()) {

            recycleItem.findViewById<TextView>(R.id.dept)?.text = deptName
        } else {
            recycleItem.findViewById<TextView>(R.id.dept)?.text = "批示"
        }

        adapter.setList(data.data)
        binding.recyclerViewList.addView(recycleItem)
        val rows = calculateRows(data.data.size)
        // Sets the list's height by hand from the row count; adapter.recyclerView is the
        // RecyclerView the adapter was just attached to.
        setRecyclerViewHeightBasedOnChildren(adapter.recyclerView, rows)

    }

    // Two items per row, rounded up
    private fun calculateRows(dataSize: Int): Int {
        // For example, 5 nodes give 5 / 2 = 2, plus 1 for the odd item, so 3 rows; 4 give 2 and 0
        // gives 0.
        return if (dataSize <= 0) {
            0
        } else if (dataSize % 2 == 0) {
            dataSize / 2
        } else {
            (dataSize / 2) + 1
        }
    }

    override fun claimTaskSuccess(data: SuccessData) {
        // On success the approve/reject area appears and the claim button goes away; on failure
        // only the server message is shown.
        if (data.success) {
            Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
            binding.detailLayout.visibility = View.VISIBLE
            binding.btnSubmit.visibility = View.GONE
        } else {
            Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun startProcessSuccess(data: SuccessData) {
        // The server message is shown either way. On success the list screens are told to refresh
        // through BusinessMealRefreshPage, unless isZancun is set, and the screen closes.
        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        if (data.success) {
            if (isZancun) {
                finish()
            } else {
                EventBus.getDefault().post(BusinessMealRefreshPage())
                finish()
            }
        }
    }

    override fun generateFormByKey(data: SuccessData) {
       // The returned data becomes the order code that submitForm needs.
       orderCode = data.data
    }

    override fun getoaCwyzListSuccess(data: ArrayList<DataItemcwyz>) {
        // deploymentId is replaced only when exactly one entry comes back; zero or several leave
        // the value from the intent.
        if (data.size == 1) {
            deploymentId = data[0].deploymentId
        }
    }

    override fun isRegisterEventBus(): Boolean {
        // Returns true to the base class's event-bus hook; onMessage is the @Subscribe method
        // here.
        return true
    }

    override fun preDecreaseSuccess(data: SuccessData) {
        // On success it starts a "goods_out_warehouse" process from xhList, with importantLevel as
        // the storage type and an empty variables object; on failure it only shows the message.
        if (data.success) {

            binding.run {


                val goodsFormData = GoodsFormData(
                    storageType = importantLevel!!,
                    outWarehouseList = xhList,
                    remark = binding.etReason.text.toString()
                )

                val mealFormJson = Gson().toJson(goodsFormData)
                val formJson = JSONObject()
                val jsonObject = JSONObject()
                jsonObject.put("outWarehouseList", JSONArray(Gson().toJson(xhList)))
                jsonObject.put("recipientEmployer", deptName)

                val startProcessData = StartProcessJsonData(
                    deploymentId = deploymentId!!,
                    formKey = formKey!!,
                    businessKey = 1,
                    avatar = avatar!!,
                    formData = mealFormJson,
                    importantLevel = importantLevel!!,
                    formJson = jsonObject.toString(),
                    variables = formJson,
                    oppsition = "goods_out_warehouse"
                )

                mPresenter?.startProcess(oaToken!!, tenantId!!, startProcessData)
            }
        } else {
            Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Shows the chosen companions. Their names fall back to userName when name is null.
     */
    inner class UserListAdapter : BindingQuickAdapter<UserRow, UserItemXBinding>(), LoadMoreModule {
        override fun convert(holder: BindingHolder<UserItemXBinding>, item: UserRow) {

            GlideEngine.getInstance().loadUserIconPhoto(context, item.avatar, holder.binding.icon)
            try {
                holder.binding.name.text = item.name ?: item.userName
            } catch (e: Exception) {

            }
            // Removes the first entry equal to the tapped row and rebinds the whole list.
            holder.binding.delete.setOnClickListener {
                choseList.remove(item)
                userAdapter.setList(choseList)
            }

            if (!isAddUser) {
                binding.addUser.visibility = View.GONE
            }
        }
    }


    @Subscribe
    fun onMessage(event: ChoseUserEvent) {
        choseList.addAll(event.users)
        userAdapter.setList(choseList)
    }


    /**
     * Flattens the department tree depth-first in the given order; for example, A with children B
     * (children C and D) and E yields C, D, E.
     */
    fun getLeafDepts(depts: List<Dept>): ArrayList<Dept> {
        val leafDepts = ArrayList<Dept>()
        for (dept in depts) {
            traverseLeafDepts(leafDepts, dept)
        }
        return leafDepts
    }

    private fun traverseLeafDepts(leafDepts: ArrayList<Dept>, dept: Dept) {
        // A department with a null or empty children list counts as a leaf, so a top-level
        // department with no children is listed too.
        if (dept.children == null || dept.children.isEmpty()) {
            leafDepts.add(dept)
        } else {
            for (childDept in dept.children) {
                traverseLeafDepts(leafDepts, childDept)
            }
        }
    }


    /**
     * Measures the first rows items with throwaway view holders at the list's exact width and
     * unbounded height, then adds the heights. With no adapter it returns without changing
     * anything.
     */
    fun setRecyclerViewHeightBasedOnChildren(recyclerView: RecyclerView, rows: Int) {
        val adapter = recyclerView.adapter ?: return
        var totalHeight = 0

        for (i in 0 until rows) {
            val holder =
                adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    recyclerView.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            totalHeight += holder.itemView.measuredHeight
        }

        val layoutParams = recyclerView.layoutParams
        // For example, 3 rows of 120 px each with no decorations give 360 + 0 + 50 = 410 px.
        layoutParams.height =
            totalHeight + recyclerView.itemDecorationCount * recyclerView.paddingTop + 50
        recyclerView.layoutParams = layoutParams

    }

    private fun showDatePicker(textView: TextView) {
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            // The text is formatted with the yyyy-MM-dd pattern, and submitForm sends it as both
            // dineTime and mealTime.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val selectedDate = sdf.format(calendar.time)
            println(selectedDate)
            textView.text = sdf.format(calendar.time)
        }

        DatePickerDialog(
            this,
            dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    override fun getAllShopSuccess(data: ArrayList<MealsData>) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dept_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()

        class ListAdapter(private val dialog: AlertDialog) :
            BindingQuickAdapter<MealsData, TextviewItemNewBinding>(),
            LoadMoreModule {
            override fun convert(holder: BindingHolder<TextviewItemNewBinding>, item: MealsData) {
                // The list shows each canteen's name followed by its address.
                if ("365" == "238") {
                    holder.binding.title.text = item.name
                } else {
                    holder.binding.title.text = item.name + "(地址：" + item.address + ")"
                }
                // Picking a canteen stores its id, name, address and per-person standard for
                // submitForm; the field itself shows only the name.
                holder.binding.title.setOnClickListener {
                    isWatcher = false
                    binding.etProjectName.text = item.name
                    shopId = item.id
                    shopName = item.name
                    shopAdress = item.address
                    personStandard = item.personStandard
                    dialog.dismiss()
                    isWatcher = true
                }
            }
        }

        val adapter = ListAdapter(dialog)
        recyclerView.adapter = adapter
        adapter.setList(data)
        dialog.show()
    }

    /**
     * Parses JSON into a generic type named at the call site.
     */
    object JsonUtils {
        val gson = Gson()

        inline fun <reified T> fromJson(json: String): T {

            // The reified T lets TypeToken capture the full type, such as ArrayList<UserRow>, so
            // Gson builds UserRow objects rather than generic maps.
            return gson.fromJson(json, object : TypeToken<T>() {}.type)
        }

    }

}
