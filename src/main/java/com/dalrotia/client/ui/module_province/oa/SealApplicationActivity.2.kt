/*
 * Drives one approval-form screen in two modes: starting a new application when no
 * processInstanceId extra is given, or showing an existing process instance chosen by the index
 * extra. loadData reads the intent extras into fields first, then calls initView, which wires
 * buttons according to formKey, and then overrides some of those listeners for the chosen mode.
 * Click handlers read the shared fields (oaToken, tenantId, taskId, processInstanceId, detailData,
 * otherFiles, wenPdfs) only when tapped, so these must be filled by then. Each action builds a
 * request object and passes it to mPresenter, a SealPresenter whose results return through the
 * SealView callbacks. FileListAdapter shows otherFiles as a three-column grid of attachment tiles.
 */
package com.dalrotia.client.ui.module_province.oa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.Gson
import com.brineno.guanhuaiclient.entity.DetailData
import com.brineno.guanhuaiclient.entity.DocumentInfo
import com.brineno.guanhuaiclient.entity.OaCompleteData
import com.brineno.guanhuaiclient.entity.OaCompleteDataVariables
import com.brineno.guanhuaiclient.entity.OtherFile
import com.brineno.guanhuaiclient.entity.StopProcess
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.databinding.ZipItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Registers the screen under this router path, so any ARouter navigation to that path opens it
 * with the extras read in loadData.
 */
@Route(path = RouterList.MODULE_PROVINCE.SealApplicationActivity)
class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(), SealView {
    /**
     * Inflated once, on first access, from the activity's own layoutInflater.
     */
    override val viewBinding: ActivitySealApplicationBinding by lazy { ActivitySealApplicationBinding.inflate(layoutInflater) }
    /**
     * Copied from the title extra and shown in the title bar. Comparing it with the registration
     * title string switches loadData and FileListAdapter into registration behaviour.
     */
    private var title: String? = ""
    /**
     * Selects the detail branch in loadData (0 to 4). In initView's Process_Seal case, 4 loads
     * references and any other value loads departments.
     */
    private var index: Int = 0
    private var deploymentId: String? = ""
    /**
     * Assigned from the taskId extra only in the index 0 branch, and sent as-is by the approve and
     * reject dialogs.
     */
    private var taskId: String = ""
    private var status: Int = 0
    /**
     * A null value after loadData is what selects the new-application mode.
     */
    private var processInstanceId: String? = null
    /**
     * Assigned from the intent only in the new-application branch. The detail branches keep the
     * initial empty string, so initView matches none of its form cases there.
     */
    private var formKey: String? = ""
    /**
     * Set to true just before each registration call and to false when the back button is used, so
     * it records which of the two actions ran last.
     */
    private var isZancun: Boolean = false
    /**
     * Dereferenced with !! by the approve, reject, cancel and claim handlers and by the routing
     * buttons, so it must be loaded before the user taps them.
     */
    private var detailData: DetailData? = null
    /**
     * Some calls pass oaToken.toString(), which yields the text "null" when the extra is missing.
     * Others use !!, which throws instead.
     */
    private var oaToken: String? = null
    /**
     * loadData reads this with a default of 100000, so after loadData it is never null and the
     * many tenantId!! uses do not throw.
     */
    private var tenantId: Int? = null
    /**
     * Read-only list that is replaced with a new list on every change, so the adapter must be
     * handed the new list again via setList.
     */
    private var otherFiles: List<OtherFile> = emptyList()
    private val fileAdapter = FileListAdapter()
    /**
     * Sent as the urgent field of every DocumentInfo built here.
     */
    private var priority: Int = 0
    /**
     * Mutable list changed in place (removeAt or index assignment) before it is serialised into
     * the attachment field.
     */
    private val wenPdfs: MutableList<OtherFile> = mutableListOf()
    /**
     * Wires listeners shared by every mode, plus the extra widgets for the given formKey. loadData
     * may call setOnClickListener again on agree, back or btnSubmit afterwards, and the later
     * listener replaces the one set here.
     */
    private fun initView(formKey: String) {
            // buttonOne writes the current date-time from DateUtils into textViewDate each time it
            // is pressed.
            val button1 = binding.getRoot().findViewById<Button>(R.id.buttonOne)
            button1.setOnClickListener {
                this.getBinding().textViewDate.text = DateUtils.getFormattedDateTime()

            }
            val button2 = binding.getRoot().findViewById<Button>(R.id.buttonTwo)
            button2.setOnClickListener {
                // Shows the dialog_oa_text_message layout as a plain dialog; no buttons inside it
                // are wired here.
                val dialogBuilder = AlertDialog.Builder(this)
                val inflater = this.layoutInflater
                val dialogView = inflater.inflate(R.layout.dialog_oa_text_message, null)
                dialogBuilder.setView(dialogView)
                val dialog = dialogBuilder.create()
                dialog.show()
            }
            val button3 = binding.getRoot().findViewById<Button>(R.id.buttonThree)
            button3.setOnClickListener {

            }
            val button4 = binding.getRoot().findViewById<Button>(R.id.buttonFour)
            button4.setOnClickListener {

            }

        binding.apply {

            // Hands the adapter the otherFiles list as it is at this moment. The new-application
            // branch appends to otherFiles after this call and so calls setList again.
            fileAdapter.setList(otherFiles)
            // Three tiles per row.
            zipRecyclerView.layoutManager = GridLayoutManager(this@SealApplicationActivity, 3)
            zipRecyclerView.adapter = fileAdapter
            // Only these four keys add widgets. An empty or unknown formKey falls through, leaving
            // just the shared listeners below.
            when (formKey) {
                "defaultForm" -> {
                }
                "Process_Seal" -> {
                    // Index 4 loads the reference list and every other index loads the department
                    // list. Both pass tenantId!!.
                    when (index) {

                        4 -> {

                            mPresenter?.listReference(oaToken.toString(), tenantId!!)
                        }

                        else -> {

                            mPresenter?.listDepartment(oaToken.toString(), tenantId!!)
                        }
                    }
                }

                "Process_Meeting" -> {

                    // The start and end pickers share one rule: the meeting-room query runs only
                    // when both fields hold text. So whichever field is filled second triggers it,
                    // and changing either one later queries again.
                    starTimeMeet.setOnClickListener {
                        DateHelper.dateTimePickDialog(
                            this@SealApplicationActivity,
                            object : DateHelper.onDateListener {
                                override fun select(date: Date?) {
                                    starTimeMeet.setText(DateHelper.format(date))
                                    // length > 0 checks the text shown in the field, not the Date
                                    // picked, so a previously typed value also counts.
                                    if (starTimeMeet.text.toString().length > 0 && endTimeMeet.text.toString().length > 0) {
                                        mPresenter?.selectMeetingRoomList(
                                            oaToken.toString(),
                                            tenantId!!,
                                            starTimeMeet.text.toString(),
                                            endTimeMeet.text.toString()
                                        )
                                    }
                                }
                            })
                    }
                    endTimeMeet.setOnClickListener {
                        DateHelper.dateTimePickDialog(
                            this@SealApplicationActivity,
                            object : DateHelper.onDateListener {
                                override fun select(date: Date?) {
                                    endTimeMeet.setText(DateHelper.format(date))
                                    if (starTimeMeet.text.toString().length > 0 && endTimeMeet.text.toString().length > 0) {
                                        mPresenter?.selectMeetingRoomList(
                                            oaToken.toString(),
                                            tenantId!!,
                                            starTimeMeet.text.toString(),
                                            endTimeMeet.text.toString()
                                        )
                                    }
                                }
                            })
                    }
                    // Opens the user picker with a title naming the role being added. Picked users
                    // are handled outside this class.
                    addLeaderButton.setOnClickListener {
                        ARouter.getInstance().build("/MODULE_PROVINCE/UserListActivity").withString("oaToken", oaToken)
                            .withInt("tenantId", tenantId!!).withString("title", "添加主要参会领导").navigation()
                    }
                }

                "Process_ReportInner" -> {
                    // Same user picker as above, with a different title string.
                    selectImg.setOnClickListener {
                        ARouter.getInstance().build("/MODULE_PROVINCE/UserListActivity").withString("oaToken", oaToken)
                            .withInt("tenantId", tenantId!!).withString("title", "添加抄送人").navigation()
                    }
                }

                "Process_Fee" -> {
                    // Uses datePickDialog (date only), unlike the meeting fields, which use
                    // dateTimePickDialog. The fee fields are only filled and trigger no query.
                    startTime.setOnClickListener {
                        DateHelper.datePickDialog(
                            this@SealApplicationActivity,
                            object : DateHelper.onDateListener {
                                override fun select(date: Date?) {
                                    startTime.setText(DateHelper.format(date))
                                }
                            })
                    }
                    endTime.setOnClickListener {
                        DateHelper.datePickDialog(
                            this@SealApplicationActivity,
                            object : DateHelper.onDateListener {
                                override fun select(date: Date?) {
                                    endTime.setText(DateHelper.format(date))
                                }
                            })
                    }
                    // Same user picker, titled for adding travelling staff.
                    selectImage.setOnClickListener {
                        ARouter.getInstance().build("/MODULE_PROVINCE/UserListActivity").withString("oaToken", oaToken)
                            .withInt("tenantId", tenantId!!).withString("title", "添加出差人").navigation()
                    }
                }
            }
            // Approval flow: a dialog with the opinion editor shown and the static text hidden.
            // Its confirm button sends the decision. Here an empty opinion is accepted.
            agree.setOnClickListener {
                //同意
                val builder: AlertDialog.Builder = AlertDialog.Builder(
                    this@SealApplicationActivity
                )
                val inflater: LayoutInflater = this@SealApplicationActivity.getLayoutInflater()
                val dialogView: View = inflater.inflate(R.layout.opinin_dialog, null)
                val editText: EditText = dialogView.findViewById<EditText>(R.id.op_edi)
                val textve: TextView = dialogView.findViewById<TextView>(R.id.op_text)
                textve.visibility = View.GONE
                editText.visibility = View.VISIBLE
                val button: Button = dialogView.findViewById<Button>(R.id.btn_confirm)
                builder.setView(dialogView)
                val alertDialog: AlertDialog = builder.create()
                button.setOnClickListener(View.OnClickListener {
                    //点击同意弹窗中的确认按钮
                    alertDialog.dismiss()
                    // The variable 1 marks approval; the reject path builds the same payload with
                    // 0 and calls oaReject instead.
                    val oaCompleteDataVariables = OaCompleteDataVariables(
                        1
                    )
                    // Takes the form key from detailData.formData rather than the formKey field,
                    // so approval works even when formKey is empty. Throws if detailData or
                    // processInstanceId is still null.
                    val oaCompleteData = OaCompleteData(
                        taskId,
                        detailData!!.formData.formKey,
                        processInstanceId!!,
                        editText.text.toString(),
                        oaCompleteDataVariables
                    )
                    mPresenter?.oaComplete(oaToken!!, tenantId!!, oaCompleteData)
                })
                alertDialog.show()

            }
            // Reject flow: same dialog layout as approval, but the opinion is mandatory. The
            // message is also printed to standard output.
            back.setOnClickListener {
                //驳回
                val message = "驳回" + taskId
                println(message)
                val builder: AlertDialog.Builder = AlertDialog.Builder(
                    this@SealApplicationActivity
                )
                val inflater: LayoutInflater = this@SealApplicationActivity.getLayoutInflater()
                val dialogView: View = inflater.inflate(R.layout.opinin_dialog, null)
                val editText: EditText = dialogView.findViewById<EditText>(R.id.op_edi)
                val textve: TextView = dialogView.findViewById<TextView>(R.id.op_text)
                textve.visibility = View.GONE
                editText.visibility = View.VISIBLE
                val button: Button = dialogView.findViewById<Button>(R.id.btn_confirm)
                builder.setView(dialogView)
                val alertDialog: AlertDialog = builder.create()
                button.setOnClickListener(View.OnClickListener {
                    //点击不同意弹窗中的确认按钮
                    if (editText.getText().length === 0) {
                        Toast.makeText(this@SealApplicationActivity, "审核意见不能为空", Toast.LENGTH_SHORT)
                            .show()
                        return@OnClickListener
                    }
                    // Dismissed only after the opinion check has passed.
                    alertDialog.dismiss()
                    val oaCompleteDataVariables = OaCompleteDataVariables(
                        0
                    )
                    val oaCompleteData = OaCompleteData(
                        taskId,
                        detailData!!.formData.formKey,
                        processInstanceId!!,
                        editText.text.toString(),
                        oaCompleteDataVariables
                    )
                    mPresenter?.oaReject(oaToken!!, tenantId!!, oaCompleteData)
                })
                alertDialog.show()

            }
            // Default submit action; the claim, cancel and back modes in loadData replace this
            // listener.
            btnSubmit.setOnClickListener {
                submitForm()
            }
        }
    }
    /**
     * Collects the form text fields into Variables in constructor order and starts a process
     * titled with the title extra. Throws if that extra was absent, because of title!!.
     */
    private fun submitForm() {
        val variables = Variables(
            binding.condition.text.toString(),
            this.getBinding().processId.text.toString(),
            this.getBinding().documentNumber.text.toString(),
            this.getBinding().componentWritten.text.toString(),
            this.getBinding().approvalSignature.text.toString(),
            this.getBinding().requestingDepartment.text.toString(),
            this.getBinding().requestingDepartment.text.toString(),
            this.getBinding().notice.text.toString(),

        )
        // The second argument is a fixed key sent with every submission from this screen.
        val processData = ProcessData(
            title!!,
            "sealTw",
            variables
        )
        // Called both from btnSubmit and, in registration mode, from the back button.
        mPresenter?.startProcess(oaToken.toString(), tenantId!!, processData)
    }
    private fun addFormItem() {
        val newItem = org.json.JSONObject().apply {
            put("detail", binding.detailEditText.text.toString())
            put("amount", binding.amountEditText.text.toString())
            put("remark", binding.remarkEditText.text.toString())
        }
        Toast.makeText(this@SealApplicationActivity, "添加成功", Toast.LENGTH_LONG).show()
    }
    /**
     * Reads every extra first, because all later branches and handlers rely on these fields.
     */
    override fun loadData() {

        this.oaToken = intent.getStringExtra("oaToken")
        this.tenantId = intent.getIntExtra("tenantId", 100000)
        this.processInstanceId = intent.getStringExtra("processInstanceId")
        this.title = intent.getStringExtra("title")
        this.index = intent.getIntExtra("index", 0)
        this.deploymentId = intent.getStringExtra("deploymentId")
        // Requested in every mode, before the mode is decided.
        mPresenter?.oaGetUser(oaToken.toString())
        binding.titleBar.tvTitle.text = title
        // New-application mode: no existing instance to load.
        if (this.processInstanceId == null) {
            //草稿，发起新申请

            binding.btnSubmit.visibility = View.VISIBLE
            this.formKey = intent.getStringExtra("formKey")

            // Throws if the formKey extra is missing. It runs before the registration overrides
            // below, so those replace its agree and back listeners.
            initView(formKey!!)
            // Only the defaultForm key shows the add-expense-detail button.
            if(formKey== "defaultForm"){
                addFormItem()
                binding.addExpenseDetailButton.visibility = View.VISIBLE
            }
            // Hides the attachment grids and the approval section, which only make sense for an
            // existing instance.
            binding.imgRecyclerView.visibility = View.GONE
            binding.zipRecyclerView.visibility = View.GONE
            binding.spLayout.visibility = View.GONE
            binding.spLine.visibility = View.GONE

            // Appends one entry built from constant values, then re-submits the list because
            // initView already gave the adapter the earlier, empty list.
            otherFiles = otherFiles + OtherFile("0", "add", 10000, "success")
            fileAdapter.setList(otherFiles)
            mPresenter?.listTenantDeptTree(oaToken!!, tenantId!!)
            // Registration mode: btnSubmit is hidden and the agree and back buttons are relabelled
            // and rewired, agree to save through registration and back to submitForm.
            if (title == "收文登记") {
                // Pre-fills the date field with today's date in yyyy-MM-dd form.
                binding.wenDate.text = getFormattedDateTimeLegacy()
                binding.btnSubmit.visibility = View.GONE
                binding.detailLayout.visibility = View.VISIBLE
                binding.agree.text = "暂存"
                binding.back.text = "提审"
                binding.agree.setOnClickListener {

                    // 首项为“add”占位项时，过滤掉第一项并生成新的列表
                    if (otherFiles.isNotEmpty() && otherFiles[0].url == "add") {
                        otherFiles = otherFiles
                            .filterIndexed { index, _ -> index != 0 }
                    }
                    // Same placeholder rule for wenPdfs, done in place because this list is
                    // mutable.
                    if (wenPdfs.isNotEmpty() && wenPdfs[0].url == "add") {
                        // 去掉“add”占位项
                        wenPdfs.removeAt(0)
                    }
                    // Both file lists go into DocumentInfo as JSON strings, not as nested objects.
                    val gson = Gson()
                    val wenPdfsString = gson.toJson(wenPdfs)
                    val otherFilesString = gson.toJson(otherFiles)
                    // fileCode is the four-digit current year, then 年, then the typed document id.
                    // filingWord joins three fields, so inputs A, 5 and 7 give A[5]7号.
                    val info = DocumentInfo(
                        title = binding.wenTitle.text.toString(),
                        attachment = wenPdfsString,
                        enclosure = otherFilesString,
                        fileCode = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date()) + "年" + binding.wenDocId.text.toString(),
                        confidentiality = 1,
                        organName = 1,
                        signDate = binding.wenDate.text.toString(),
                        fileSource = binding.wenDocOrg.text.toString(),
                        urgent = priority,
                        urgentTime = binding.wenDeadline.text.toString(),
                        filingWord = binding.wenSourceDocId1.text.toString() + "[" + binding.wenSourceNian.text + "]" + binding.wenSourceDocId2.text + "号"
                    )
                    isZancun = true
                    mPresenter?.registration(oaToken!!, tenantId!!, info)


                }
                binding.back.setOnClickListener {
                    isZancun = false
                    submitForm()
                }
            }
        } else {
            // Branches below cover existing instances, keyed by the index extra; an index outside
            // 0 to 4 loads nothing more.
            if (index == 0) {
             //待办事项 消息 普通通知
                binding.detailLayout.visibility = View.VISIBLE
                // Throws if the taskId extra is absent; this is the only branch that reads it.
                this.taskId = intent.getStringExtra("taskId")!!
                // formKey is still the empty string here, so only the shared listeners and the
                // file grid are set up.
                initView(formKey!!)
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
                // When claim is set, the approval section is hidden and btnSubmit becomes a claim
                // button. Its listener replaces the submit one because it is set after initView.
                if (intent.getBooleanExtra("claim", false)) {
                    //先领取任务
                    binding.detailLayout.visibility = View.GONE
                    binding.btnSubmit.visibility = View.VISIBLE
                    binding.btnSubmit.text = "领取任务"
                    binding.btnSubmit.setOnClickListener {
                        mPresenter?.claimTask(oaToken!!, tenantId!!, taskId)

                    }
                }
            } else if (index == 1) {
                //自定决策校验
                binding.selectImage.visibility = View.GONE
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
            } else if (index == 2) {
                //流程管理
                status = intent.getIntExtra("status", 0)
                // Only status 2001 turns btnSubmit into a cancel button. The click builds
                // StopProcess from detailData, which must have loaded by then.
                if (status == 2001) {
                    //进行中
                    binding.btnSubmit.visibility = View.VISIBLE
                    binding.btnSubmit.text = "取消申请"
                    binding.btnSubmit.background =
                        getDrawable(R.drawable.bg_button_oa_yellow_radius4)
                    binding.btnSubmit.setOnClickListener {
                        val stopProcess =
                            StopProcess(detailData!!.processId, processInstanceId!!, "取消申请")
                        mPresenter?.stopProcess(oaToken!!, tenantId!!, stopProcess)
                    }
                }
            binding.selectImage.visibility = View.GONE
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
            } else if (index == 3) {
                //归档申请
                status = intent.getIntExtra("status", 0)
                // For status 2001 the button is hidden, and its listener is set to one that does
                // nothing.
                if (status == 2001) {
                    //进行中
                    binding.btnSubmit.visibility = View.GONE
                    binding.btnSubmit.background =
                        getDrawable(R.drawable.bg_button_oa_yellow_radius4)
                    binding.btnSubmit.setOnClickListener { }
                }
            binding.selectImage.visibility = View.GONE
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
            } else if (index == 4) {
                //收文详情
                mPresenter?.wenFindDetailById(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
                mPresenter?.wenListByReceiptId(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
                status = intent.getIntExtra("status", 0)
                // formKey is empty here too, so initView adds only the shared listeners; button1
                // to button4 are wired below.
                initView(formKey!!)

                // Claim confirmation without an opinion: both the text view and the editor are
                // hidden. It claims detailData.taskId, not the taskId field, which is never
                // assigned in this branch.
                binding.button1.setOnClickListener {
                    //领取任务
                    val builder: AlertDialog.Builder = AlertDialog.Builder(
                        this@SealApplicationActivity
                    )
                    val inflater: LayoutInflater = this@SealApplicationActivity.getLayoutInflater()
                    val dialogView: View = inflater.inflate(R.layout.opinin_dialog, null)
                    val textve: TextView = dialogView.findViewById<TextView>(R.id.op_text)
                    textve.visibility = View.GONE
                    dialogView.findViewById<EditText>(R.id.op_edi).visibility =
                        View.GONE
                    val button: Button = dialogView.findViewById<Button>(R.id.btn_confirm)
                    builder.setView(dialogView)
                    val alertDialog: AlertDialog = builder.create()
                    button.setOnClickListener(View.OnClickListener {
                        alertDialog.dismiss()
                        mPresenter?.claimTask(
                            oaToken.toString(),
                            tenantId!!,
                            detailData!!.taskId
                        )
                    })
                    alertDialog.show()

                }
                // Posts a ShouwenEvent carrying the loaded detail, 1 and an empty string.
                binding.button2.setOnClickListener {
                    //会签
                    eventbusPost(ShouwenEvent(detailData,1,""))
                }

                // Both routing buttons pass the instance id and the detail's taskId. Tapping
                // before detailData loads throws at detailData!!.
                binding.button3.setOnClickListener {
                    //批示
                    ARouter.getInstance().build(
                        RouterList.MODULE_PROVINCE.WenPiShiActivity
                    ).withString("oaToken", oaToken)
                        .withInt("tenantId", tenantId!!)
                        .withString("processInstanceId", processInstanceId)
                        .withString("taskId", detailData!!.taskId).navigation()
                }
                binding.button4.setOnClickListener {
                    //拟办
                    ARouter.getInstance().build(
                        RouterList.MODULE_PROVINCE.WenNiBanActivity
                    ).withString("oaToken", oaToken)
                        .withInt("tenantId", tenantId!!)
                        .withString("processInstanceId", processInstanceId)
                        .withString("taskId", detailData!!.taskId).navigation()
                }
                // The status chooses which actions appear. 10 shows all four buttons; 20, 30 and
                // 70 show all but button1; 99 shows only a back button; 999 reopens the form for
                // resubmission. Any other value leaves the layout defaults.
                when (status) {
                    10 -> {
                        //根据状态信息判断可操作按钮
                        binding.wenButton.visibility = View.VISIBLE
                        binding.button1.visibility = View.VISIBLE
                        binding.button2.visibility = View.VISIBLE
                        binding.button3.visibility = View.VISIBLE
                        binding.button4.visibility = View.VISIBLE
                    }
                    20 -> {
                        binding.wenButton.visibility = View.VISIBLE
                        binding.button2.visibility = View.VISIBLE
                        binding.button3.visibility = View.VISIBLE
                        binding.button4.visibility = View.VISIBLE
                    }
                    30 -> {
                        binding.wenButton.visibility = View.VISIBLE
                        binding.button2.visibility = View.VISIBLE
                        binding.button3.visibility = View.VISIBLE
                        binding.button4.visibility = View.VISIBLE
                    }
                    70 -> {
                        binding.wenButton.visibility = View.VISIBLE
                        binding.button2.visibility = View.VISIBLE
                        binding.button3.visibility = View.VISIBLE
                        binding.button4.visibility = View.VISIBLE
                    }
                    99 -> {
                        // For status 99 btnSubmit just closes the screen.
                        binding.btnSubmit.visibility = View.VISIBLE
                        binding.btnSubmit.text = "返回"
                        binding.btnSubmit.setOnClickListener { finish() }
                    }
                    // These agree and back listeners are set after initView, so they replace its
                    // approve and reject handlers.
                    999 -> {
                        binding.wenReasonLl.visibility = View.VISIBLE
                        binding.detailLayout.visibility = View.VISIBLE
                        binding.agree.text = "提交"
                        binding.back.text = "取消"
                        //重新申请
                        binding.agree.setOnClickListener {
                            // 过滤掉第一项并生成新的列表
                            otherFiles = otherFiles.orEmpty()
                                .filterIndexed { index, _ -> index != 0 }
                            // Here the leading add entry of wenPdfs is overwritten in place with
                            // an entry built from constant values, not removed, so the list keeps
                            // its size.
                            if (wenPdfs.isNotEmpty() && wenPdfs[0].url == "add") {
                                // 确保列表不为空，并替换第一项
                                val otherFile = OtherFile(
                                    id = "xxxx",
                                    name = "xxxx",
                                    sizeByte = 0L,
                                    url = "xxxx"
                                )
                                wenPdfs[0] = otherFile
                            }
                            val gson = Gson()
                            val wenPdfsString = gson.toJson(wenPdfs)
                            val otherFilesString = gson.toJson(otherFiles)
                            val info = DocumentInfo(
                                title = binding.wenTitle.text.toString(),
                                attachment = wenPdfsString,
                                enclosure = otherFilesString,
                                fileCode = "2025年" + binding.wenDocId.text.toString(),
                                confidentiality = 1,
                                organName = 1,
                                signDate = binding.wenDate.text.toString(),
                                fileSource = binding.wenDocOrg.text.toString(),
                                urgent = priority,
                                urgentTime = binding.wenDeadline.text.toString(),
                                filingWord = binding.wenSourceDocId1.text.toString() + "[" + binding.wenSourceNian.text + "]" + binding.wenSourceDocId2.text + "号"
                            )
                            isZancun = true
                            // Prints the JSON payload to standard output before sending it.
                            println(Gson().toJson(info))
                            mPresenter?.registration(oaToken.toString(), tenantId!!, info)


                        }
                        // Cancel only closes the screen; nothing is sent.
                        binding.back.setOnClickListener {
                            isZancun = false
                            finish()
                            //取消
                        }
                    }


                }

            }
        }
    }

    /**
     * Builds a SealPresenter that receives this activity as its SealView.
     */
    override fun createPresenter(): SealPresenter? {
        return SealPresenter(this)

    }
    /**
     * Returns today's date as yyyy-MM-dd, using the device's default locale.
     */
    fun getFormattedDateTimeLegacy(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    override fun oaGetUserSuccess(data: OaGetUserData) {
        TODO("Not yet implemented")
    }

    override fun getOaGetUserFailed(msg: String) {
        TODO("Not yet implemented")
    }

    override fun listDepartmentSuccess(data: OaDepartmentListData) {
        TODO("Not yet implemented")
    }

    override fun listDepartmentFailed(msg: String) {
        TODO("Not yet implemented")
    }

    override fun listReferenceSuccess(data: OaReferenceData) {
        TODO("Not yet implemented")
    }

    override fun listReferenceFailed(msg: String) {
        TODO("Not yet implemented")
    }
    /**
     * Inner class so it can read title and use the activity as context. Each bind picks one of
     * three tile kinds, checked in this order: add placeholder, image by url, then any other file.
     */
    inner class FileListAdapter() : BindingQuickAdapter<OtherFile, ZipItemBinding>(),
        LoadMoreModule {
        override fun onBindViewHolder(
            holder: BinadingViewHolder<ZipItemBinding>,
            position: Int,
            item: OtherFile?
        ) {
            // Null items are left unbound.
            if (item != null) {
                // Resets the icon on every bind, because tiles are recycled. Each branch below
                // then sets its own image.
                holder.getViewBinding().zipImage.setImageResource(R.drawable.add_image)

                holder.getViewBinding().zipName.text = item.name
                when {
                    items[position].url == "add" -> {

                        // Outside registration mode the add tile opens the picture selector,
                        // capped at 9 with this position. In registration mode it shows a file
                        // icon and opens the PDF selector instead.
                        if (title != "收文登记"){
                            holder.getViewBinding().deleteItem.visibility = View.GONE
                            holder.getViewBinding().zipImage.setOnClickListener {

                                ARouter.getInstance().build(RouterList.MODULE_PROVINCE.SelectPicActivity)
                                    .withInt("limit", 9)
                                    .withInt("position", position)
                                    .withBoolean("isDocument", true)
                                    .navigation()
                            }
                        } else{
                            holder.getViewBinding().deleteItem.visibility = View.GONE
                            holder.getViewBinding().zipImage.setImageResource(R.drawable.ic_file_compress_line)
                            holder.getViewBinding().zipImage.setOnClickListener {

                                ARouter.getInstance().build(RouterList.MODULE_PROVINCE.SelecPdftActivity)
                                    .withBoolean("iswen", true)
                                    .navigation()
                            }

                        }

                    }

                    // A url containing .jpg or .png anywhere is treated as an image.
                    items[position].url.toString().contains(".jpg") ||
                            items[position].url.toString().contains(".png")
                    -> {
                        holder.getViewBinding().zipName.visibility = View.GONE
                        holder.getViewBinding().lowerTextView.text = item.name

                        // Loads the image from BuildConfig.HNRB_IP joined to the relative url,
                        // while the viewer below receives only the relative url.
                        GlideEngine.getInstance().loadImage(
                            this@SealApplicationActivity,
                            BuildConfig.HNRB_IP + item.url.toString(),
                            holder.getViewBinding().zipImage
                        )
                        holder.getViewBinding().zipImage.setOnClickListener {
                            ARouter.getInstance().build(RouterList.MODULE_PROVINCE.ViewPicActivity)
                                .withString("path",item.url.toString() )
                                .navigation()
                        }
                        holder.getViewBinding().deleteItem.visibility = View.GONE
                    }

                    else -> {
                        // Any other file gets the zip icon, and a tap just shows its name in a
                        // toast.
                        holder.getViewBinding().zipImage.setImageResource(R.drawable.zip_icon)
                        holder.getViewBinding().zipImage.setOnClickListener {
                            CustomToast.ShowSuccess(this@SealApplicationActivity, "文件名：" + item.name)
                        }
                        holder.getViewBinding().deleteItem.visibility = View.GONE
                        holder.getViewBinding().lowerTextView.visibility = View.GONE
                    }

                }
            }

        }

        /**
         * Inflates with attachToParent false, so the RecyclerView adds the view itself.
         */
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BinadingViewHolder<ZipItemBinding> {
            return BinadingViewHolder(
                ZipItemBinding.inflate(
                    LayoutInflater.from(this@SealApplicationActivity),
                    parent,
                    false
                )
            )
        }

        override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
            TODO("Not yet implemented")
        }

    }

}
