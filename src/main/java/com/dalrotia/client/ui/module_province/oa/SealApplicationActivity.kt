/*
 * Runs a single screen that both starts and displays office-workflow applications: seal use,
 * expense claims, consumable goods in and out, travel, leave, work reports, vehicle use and
 * return, meeting rooms and incoming-document registration. loadData reads the intent and either
 * prepares an empty form for formKey or asks the presenter for an existing process, then picks
 * action buttons by index and status. submitForm validates the visible form and serialises it into
 * StartProcessJsonData. Forms that reserve something (goods, vehicle, annual leave, meeting room)
 * send a lock or pre-decrease request instead, and the matching success override builds and starts
 * the process. The SealView overrides write server results into shared fields such as otherFiles,
 * wenPdfs, annexImgs, xhList, costList, choseList and userList, which later submissions read.
 */
package com.dalrotia.client.ui.module_province.oa

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.AccompanyUserList
import com.brineno.guanhuaiclient.entity.ActivityNodeTask
import com.brineno.guanhuaiclient.entity.ApplyLeaveVariables
import com.brineno.guanhuaiclient.entity.ApprovalNode
import com.brineno.guanhuaiclient.entity.ApprovalProcessResponse
import com.brineno.guanhuaiclient.entity.AssigneeUser
import com.brineno.guanhuaiclient.entity.BackCarFormData
import com.brineno.guanhuaiclient.entity.CarFormData
import com.brineno.guanhuaiclient.entity.CarInfo
import com.brineno.guanhuaiclient.entity.ChoseUserEvent
import com.brineno.guanhuaiclient.entity.CommentData
import com.brineno.guanhuaiclient.entity.CostListItem
import com.brineno.guanhuaiclient.entity.Data
import com.brineno.guanhuaiclient.entity.DayWorkFormData
import com.brineno.guanhuaiclient.entity.Dept
import com.brineno.guanhuaiclient.entity.DetailData
import com.brineno.guanhuaiclient.entity.DocumentInfo
import com.brineno.guanhuaiclient.entity.DocumentInfoUpdate
import com.brineno.guanhuaiclient.entity.GoodsData
import com.brineno.guanhuaiclient.entity.GoodsFormData
import com.brineno.guanhuaiclient.entity.GoodsItem
import com.brineno.guanhuaiclient.entity.LeaveFormData
import com.brineno.guanhuaiclient.entity.LeaveResponse
import com.brineno.guanhuaiclient.entity.LockSuccessData
import com.brineno.guanhuaiclient.entity.MeetingFormData
import com.brineno.guanhuaiclient.entity.MeetingRoomResponse
import com.brineno.guanhuaiclient.entity.NodeInfo
import com.brineno.guanhuaiclient.entity.OaImgChangeEvent
import com.brineno.guanhuaiclient.entity.OtherFile
import com.brineno.guanhuaiclient.entity.PreDecreaseData
import com.brineno.guanhuaiclient.entity.PreDecreaseItem
import com.brineno.guanhuaiclient.entity.ResponseWrapper
import com.brineno.guanhuaiclient.entity.SelectImageEntity
import com.brineno.guanhuaiclient.entity.StartProcessJsonData
import com.brineno.guanhuaiclient.entity.StopProcess
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.UserFormData
import com.brineno.guanhuaiclient.entity.UserRow
import com.brineno.guanhuaiclient.entity.startProcessFormData
import com.brineno.guanhuaiclient.entity.startProcessVariables
import com.brineno.guanhuaiclient.entity.wenDetailEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.databinding.CarListItemBinding
import com.dalrotia.client.databinding.ImgItemBinding
import com.dalrotia.client.databinding.OaProcessItemBinding
import com.dalrotia.client.databinding.TextviewItemNewBinding
import com.dalrotia.client.databinding.UserItemXBinding
import com.dalrotia.client.databinding.ZipItemBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.GetFilePathFromUri
import com.dalrotia.client.widget.FontTextView
import com.dalrotia.client.widget.SelectImageLayoutNoUCropNew
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import unnamed.WatermarkDrawable

/**
 * One activity serves every form type. Which sections are visible and which fields submitForm
 * reads depend on formKey. formKey comes from the intent for new applications and from the process
 * detail for existing ones, so the same field names carry different meanings per form.
 */
class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(),
    SealView {
    /**
     * Read from the intent in loadData and passed to nearly every presenter call. Most calls use
     * oaToken!!, so a tap that reaches one of them before loadData has run throws.
     */
    @JvmField
    var oaToken: String? = null

    /**
     * Task id from the intent on the to-do path (index 0). The claim button shown when the "claim"
     * extra is true passes it to claimTask.
     */
    internal var taskId = ""

    /**
     * loadData reads this with a default of 100000 when the extra is absent, so after loadData it
     * is non-null and the tenantId!! calls here do not throw on that account.
     */
    @JvmField
    var tenantId: Int? = null

    /**
     * Status extra, read only for index 2, 3 and 4. Index 2 and 3 compare it with 2001. Index 4
     * picks the button set from 10, 20, 30, 70, 99 or 999, and wenFindDetailByIdSuccess leaves the
     * document fields editable only when it is 10.
     */
    private var status: Int = 0

    /**
     * Entry mode from the intent. It matters only when processInstanceId is present; values 0 to 4
     * choose the branch in loadData that loads the process and sets the buttons.
     */
    private var index: Int = 0

    /**
     * Set true before the registration calls (draft save and resubmission) and false before
     * submitForm on the document path. startProcessSuccess finishes the screen at once when it is
     * true and skips the SetWenActivity step.
     */
    private var isZancun: Boolean = false

    /**
     * Screen title from the intent, which also chooses behaviour. Exactly "收文登记" turns the draft
     * path into document registration. In initView, a title containing "收文", "查看", "交办" or "审核"
     * shows the document section when formKey matches no earlier key.
     */
    private var title: String = ""
    /**
     * Number shown in goods row titles ("入库物品" or "申请物品" plus this). It is raised per added row
     * and set to itemCounter by the name watcher, so titles are not renumbered when rows are
     * removed.
     */
    private var itemIndex: Int = 0
    /**
     * Source of row tags for dynamic expense and goods rows. The post-increment in addFormItem and
     * addXiaohaoItem gives the first row tag 0, the next 1, and so on, and the upload and goods
     * callbacks find rows by that tag.
     */
    private var itemCounter: Int = 0
    /**
     * When true, the next upload callback for a matching row tag empties that row's image string
     * before appending and then sets this back to false.
     */
    private var start: Boolean = false
    /**
     * Urgency of an incoming document: 0 for "无", 1 for "平急", 2 for "加急". Set by showActDialog or
     * wenFindDetailByIdSuccess and sent as urgent or importanceLevel.
     */
    private var priority: Int = 0
    /**
     * Filled by oaGetUserSuccess. Submissions use userId!!, so submitting before the user request
     * has answered throws.
     */
    private var userId: Int? = null
    /**
     * Process deployment id from the intent, copied into every StartProcessJsonData.
     */
    private var deploymentId: String = ""
    /**
     * Form type key. It stays empty until it is set from the intent on the new-application path,
     * or from the detail's formData in getProcessDetailSuccess. Every form switch in the class
     * keys on it.
     */
    private var formKey: String = ""
    private var avatar: String = ""
    /**
     * Importance sent with each process start: 50, 100 or 150 for "一般", "重要" or "紧急" as chosen in
     * showActDialog. It stays at 50 if the user never picks.
     */
    private var importantLevel: Int? = 50
    /**
     * Current user's name from oaGetUserSuccess. It is also the default recipient of each new
     * goods row and the text of the background watermark.
     */
    private var userName: String = ""
    /**
     * Department key of the form deptCode + "_" + name; for example code "D7" and name "Sales"
     * give "D7_Sales". oaGetUserSuccess sets it first, and showDeptDialog overwrites it when a
     * department is picked.
     */
    private var ownDeptCode: String = ""
    private var deptCode: String = ""
    private var deptName: String = ""

    /**
     * Process detail stored by getProcessDetailSuccess. The cancel, claim, countersign,
     * instruction and draft-handling buttons read processId or taskId from it with !!, so they
     * work only after the detail has arrived.
     */
    internal var detailData: DetailData? = null

    /**
     * obsUploadFile sends image URLs to annexImgs when this is 0 or 3, to starImg when it is 1 and
     * to endImg when it is 2. The OaImgChangeEvent handler sets it from the picker that currently
     * holds images.
     */
    private var selectImgType: Int = 0 //1：用车申请拍摄图片，2：用车申请结束时拍摄图片

    /**
     * Comma-joined URLs of uploaded attachment images; uploading "u1" then "u2" gives "u1,u2". The
     * OaImgChangeEvent handler clears it before it re-uploads the picker's current images.
     */
    private var annexImgs: String = ""
    /**
     * Counts image URLs appended to annexImgs since the last reset by the OaImgChangeEvent
     * handler.
     */
    private var imgSIndex: Int? = 0

    /**
     * On a new form, index 0 holds a placeholder whose url is "add" and whose name "0" makes
     * openFilePicker offer office, pdf and archive types. The submit paths drop that placeholder
     * before serialising.
     */
    private var otherFiles: List<OtherFile> = emptyList() //其他附件

    /**
     * Node adapter whose item count ListAdapter.convert uses when it decides whether a row is the
     * last one and hides its bottom line.
     */
    private val mAdapter = ListAdapter()
    private val imgAdapter = ImgListAdapter() //图片列表展示
    private val zipAdapter = ZipListAdapter() //压缩包展示
    private val fileAdapter = FileListAdapter() //文件展示

    /**
     * Request codes for openFilePicker. Code 1 returns a general attachment that is uploaded as
     * type 0, and code 2 returns a document PDF that is uploaded as type 1; onActivityResult tells
     * them apart.
     */
    private val FILE_PICKER_REQUEST_CODE = 1
    private val FILE_PICKER_REQUEST_CODE2 = 2
    /**
     * A null value selects the new-application path in loadData. Otherwise it names the process
     * whose detail, document record or node list is requested.
     */
    internal var processInstanceId: String? = null

    /**
     * Vehicle chosen in showCarDialog. The useCarForm path refuses to lock, and the returnCarForm
     * path refuses to submit, while it is null.
     */
    private var choseCar: CarInfo? = null
    /**
     * Gate for the goods-name watcher. Code that writes a name into the field sets this false
     * first so that the text change does not start another selectList search, then sets it back to
     * true.
     */
    private var isWatcher: Boolean = true
    /**
     * Goods rows in the order they were added. Each GoodsItem carries its row's tag so that
     * getGoodsSuccess and obsUploadFileForXH can find it.
     */
    private val xhList: MutableList<GoodsItem> = ArrayList()
    /**
     * Expense rows created by addFormItem and removed with their view. Each CostListItem is tagged
     * so obsUploadFileForBX can attach image URLs to it.
     */
    private val costList: MutableList<CostListItem> = ArrayList()
    /**
     * Shared by every date and time picker, so each picker opens at the last value chosen anywhere
     * on the screen rather than at the current time.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * People picked via ChoseUserEvent or read from a detail's accompanyUserList. userAdapter
     * shows this list in the travel, car and meeting people grids.
     */
    private var choseList: ArrayList<UserRow> = ArrayList()
    /**
     * One adapter instance is attached to three RecyclerViews in initView, so all three grids show
     * choseList.
     */
    private val userAdapter = UserListAdapter()
    /**
     * Becomes false when a process detail is shown. UserListAdapter then hides the add-people
     * buttons and each person's delete icon.
     */
    private var isAddUser: Boolean = true
    /**
     * AccompanyUserList entries built from choseList at submit time. The travel, return-car and
     * meeting paths append to it, and vehicleLockSuccess reads it as it stands.
     */
    private val userList: MutableList<AccompanyUserList> = ArrayList()
    /**
     * Leave type code from showLeaveDialog: 0 "事假", 1 "病假", 2 "产假", 3 "护理假", 4 "婚假", 5 "育儿假", 6
     * "丧假", 7 "年休假", 8 "探亲假", -1 "其他". Code 7 makes submitForm lock the leave days before the
     * process starts.
     */
    private var askForLeave: Int? = 0
    /**
     * Remaining annual leave days from calculateDaysSuccess. It is 1.0 until that reply arrives,
     * and submitForm compares the requested days against it.
     */
    private var restLeaveDays: Double? = 1.0
    /**
     * Vehicles added by getCarsSuccess and listed by showCarDialog. Each reply is appended, not
     * replaced.
     */
    private val carList = ArrayList<CarInfo>()
    /**
     * URL of the start odometer photo, set in obsUploadFile when selectImgType is 1 and sent with
     * the return-car form. endImg below works the same way for type 2.
     */
    private var starImg: String = ""
    private var endImg: String = ""
    /**
     * Code of the room chosen in selectMeetingRoomSuccess. An empty value stops the meeting lock
     * in submitForm.
     */
    private var meetingRoomCode: String = ""
    private val wenFileAdapter = WenFileListAdapter()
    /**
     * Document body PDFs. From initView until a submit removes it, a placeholder with url "add"
     * and name "1" sits at index 0, and that name makes openFilePicker accept only PDFs.
     */
    private val wenPdfs: MutableList<OtherFile> = ArrayList()
    /**
     * Receipt id stored by wenFindDetailByIdSuccess and passed as receiptId to SetWenActivity by
     * the navigation helpers and to the update body.
     */
    private var wenReceiptId: String = ""
    /**
     * Raw content and attachments JSON strings kept by wenFindDetailByIdSuccess. loadDataSaveWen
     * sends them back as they are.
     */
    private var wenPdfsString: String = ""
    private var attachments: String = ""
    /**
     * Adapter position of the car whose radio is on in showCarDialog; -1 means none. As a field,
     * it keeps its value between openings of the dialog.
     */
    private var oldPosition: Int = -1

    /**
     * Wires click handlers and adapters for every section whether or not it is visible; loadData
     * later sets visibility through initView(formKey). Handlers that read oaToken or tenantId!!
     * rely on loadData having filled them before the first tap.
     */
    override fun initView() {
        binding.titleBar.ivBack.setOnClickListener {
            this.finish()
        }

        //初始化一些视图的样式或内容
        binding.tip1.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>10MB</font> 格式为 <font color='#FF0000'>png/jpg/jpeg</font> 的文件", 0)
        // Html.fromHtml with flag 0 (legacy mode) renders the size and format limits in red, the
        // same way as tip1 above.
        binding.startKmTip1.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>10MB</font> 格式为 <font color='#FF0000'>png/jpg/jpeg</font> 的文件", 0)
        binding.endKmTip1.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>10MB</font> 格式为 <font color='#FF0000'>png/jpg/jpeg</font> 的文件", 0)
        binding.wenTip1.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>20MB</font> 格式为 <font color='#FF0000'>pdf 的文件", 0)
        // Plain-text notices under each upload area. They are set here once and no other code in
        // this class changes them.
        binding.tip2.text = "本平台为互联网非涉密平台，严禁处理、传输国家秘密"
        binding.startKmTip2.text = "本平台为互联网非涉密平台，严禁处理、传输国家秘密"
        binding.endKmTip2.text = "本平台为互联网非涉密平台，严禁处理、传输国家秘密"
        binding.wenTip2.text = "本平台为互联网非涉密平台，严禁处理、传输国家秘密"
        binding.tip3.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>20MB</font> 格式为 <font color='#FF0000'>docx/doc/xls/xlsx/ppt/pptx/pdf/zip/rar</font> 的文件", 0)

        //选择事项重要性
        binding.actImportance.setOnClickListener {
            // The three labels map to importantLevel 50, 100 and 150 inside showActDialog's item
            // click.
            val arr = ArrayList<String>()
            arr.add("一般")
            arr.add("重要")
            arr.add("紧急")
            showActDialog(arr)
        }

        //初始化用印申请相关控件
        binding.imgRecyclerView.adapter = imgAdapter
        // Images are laid out four per row and files two per row. The (count + 1) / 2 row counts
        // passed to setRecyclerViewHeightBasedOnChildren elsewhere assume the two-column file
        // grids.
        binding.zipRecyclerView.adapter = zipAdapter
        binding.fileRecyclerView.adapter = fileAdapter
        binding.imgRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.zipRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.fileRecyclerView.layoutManager = GridLayoutManager(this, 2)

        //初始化相关控件的点击事件
        binding.btnStartDate.setOnClickListener {
            // Each date button opens a date picker followed by a time picker, and the result is
            // written back into the button text as "yyyy-MM-dd HH:mm:ss".
            showDatePicker(binding.btnStartDate)
        }

        binding.btnEndDate.setOnClickListener {
            showDatePicker(binding.btnEndDate)
        }

        // Opens the user list screen. Chosen users come back through the ChoseUserEvent
        // subscriber, which appends them to choseList.
        binding.addUser.setOnClickListener {
            ARouter.getInstance().build("/MODULE_PROVINCE/UserListActivity")
                .withString("oaToken", oaToken)
                .withInt(
                    "tenantId",
                    tenantId!!
                ).withString("title", "添加同行人员").navigation()
        }

        // The same userAdapter is used by the car and meeting grids below; whichever section is
        // visible shows choseList.
        binding.userRecyclerView.adapter = userAdapter
        binding.userRecyclerView.layoutManager = GridLayoutManager(this, 5)


        binding.starTimeJia.setOnClickListener {
            showDatePicker(binding.starTimeJia)
        }

        binding.endTimeJia.setOnClickListener {
            showDatePicker(binding.endTimeJia)
        }

        // The order of these labels does not matter, because showLeaveDialog maps each one to its
        // askForLeave code by its text.
        binding.type.setOnClickListener {
            val options = ArrayList<String>()
            options.add("事假")
            options.add("病假")
            options.add("婚假")
            options.add("产假")
            options.add("护理假")
            options.add("育儿假")
            options.add("丧假")
            options.add("探亲假")
            options.add("年休假")
            options.add("其他")
            showLeaveDialog(options)
        }

        // The start and end leave fields each get a watcher constructed with the binding and this
        // activity. The pickers change their text and trigger these watchers.
        binding.endTimeJia.addTextChangedListener(EndTimeJiaWatcher(binding, this))
        binding.starTimeJia.addTextChangedListener(StarTimeJiaWatcher(binding, this))

        binding.useDatePicker.setOnClickListener {
            showDatePicker(binding.useDatePicker)
        }

        binding.returnDatePicker.setOnClickListener {
            showDatePicker(binding.returnDatePicker)
        }

        // Same user-picking route as addUser, used in the vehicle section.
        binding.addCompanionButton.setOnClickListener {
            ARouter.getInstance().build("/MODULE_PROVINCE/UserListActivity")
                .withString("oaToken", oaToken)
                .withInt(
                    "tenantId",
                    tenantId!!
                ).withString("title", "添加同行人员").navigation()
        }

        binding.carUserRecyclerView.adapter = userAdapter
        binding.carUserRecyclerView.layoutManager = GridLayoutManager(this, 5)

        // Shows carList as it stands at tap time. The list stays empty until getCarsSuccess has
        // added the reply to carSelectList.
        binding.applyButton.setOnClickListener {
            showCarDialog(carList)
        }

        //用车结束-查看里程数（开始）
        binding.startKmImage.setOnClickListener {
            // Marks the start odometer picker so that obsUploadFile stores the next image URL in
            // starImg; setMaxCount limits it to one photo.
            selectImgType = 1
        }
        binding.startKmImage.setMaxCount(1)

        //用车结束-查看里程数（结束）
        binding.endKmImage.setOnClickListener {
            // Marks the end odometer picker so that the next image URL goes to endImg.
            selectImgType = 2
        }
        binding.endKmImage.setMaxCount(1)

        //完善发文的日期选择器和紧急程度
        binding.wenDate.setOnClickListener {
            // Registration date and deadline use the same date-then-time picker, so both are
            // stored with seconds set to zero.
            showDatePicker(binding.wenDate)
        }

        binding.wenDeadline.setOnClickListener {
            showDatePicker(binding.wenDeadline)
        }

        // These three labels set priority to 0, 1 or 2 in showActDialog, not importantLevel.
        binding.wenImportance.setOnClickListener {
            val options = ArrayList<String>()
            options.add("无")
            options.add("平急")
            options.add("加急")
            showActDialog(options)
        }

        //完善会议申请按钮事件
        binding.starTimeMeet.setOnClickListener {
            // Meeting start and end go through the picker. The watchers added next receive the
            // resulting text change.
            showDatePicker(binding.starTimeMeet)
        }
        binding.starTimeMeet.addTextChangedListener(StarTimeMeetWatcher(binding, this))

        binding.endTimeMeet.setOnClickListener {
            showDatePicker(binding.endTimeMeet)
        }
        binding.endTimeMeet.addTextChangedListener(EndTimeMeetWatcher(binding, this))

        // Room choice and adding attendees are handled by roomMeetClick and addUserMeetClick,
        // which receive this activity and the tapped view.
        binding.roomMeet.setOnClickListener {
            roomMeetClick(binding, this, it)
        }

        binding.addUserMeet.setOnClickListener {
            addUserMeetClick(this, it)
        }

        // Meeting attendees use the same shared userAdapter and choseList as the other people
        // grids.
        binding.userRecyclerViewMeet.adapter = userAdapter
        binding.userRecyclerViewMeet.layoutManager = GridLayoutManager(this, 5)

        //初始化图片选择控件
        binding.selectImage.setMaxCount(5)
        // The main image picker accepts up to five images. Its changes arrive as OaImgChangeEvent,
        // which re-uploads them into annexImgs.
        binding.selectImage.setType(0)

        //处理操作按钮的点击事件
        binding.btnSubmit.setOnClickListener {
            // Delegates to submitClick. The draft-document, claim, cancel and status branches of
            // loadData replace this listener later for their cases.
            submitClick(this, it)
        }

        // agree and back delegate to agreeClick and backClick unless loadData replaces their
        // listeners for the document paths.
        binding.agree.setOnClickListener {
            agreeClick(this, it)
        }

        binding.back.setOnClickListener {
            backClick(this, it)
        }
    }


    /**
     * Runs after initView. It reads the intent, requests the current user (oaGetUserSuccess fills
     * userId, userName, avatar and department) and then follows one of two paths. With no
     * processInstanceId it prepares an empty form for formKey; otherwise index chooses how the
     * existing process is loaded and which action buttons appear.
     */
    override fun loadData() {

        this.oaToken = intent.getStringExtra("oaToken")
        // The default is used when the extra is missing, which keeps tenantId non-null for the
        // tenantId!! calls that follow.
        this.tenantId = intent.getIntExtra("tenantId", 100000)
        this.processInstanceId = intent.getStringExtra("processInstanceId")
        this.title = intent.getStringExtra("title") ?: ""
        this.index = intent.getIntExtra("index", 0)
        this.deploymentId = intent.getStringExtra("deploymentId") ?: ""
        // oaToken.toString() turns a null token into the text "null" instead of throwing.
        mPresenter?.oaGetUser(oaToken.toString())
        binding.titleBar.tvTitle.text = title
        // No process instance means a new application.
        if (this.processInstanceId == null) {
            //草稿，发起新申请

            binding.btnSubmit.visibility = View.VISIBLE
            // formKey must be set before initView(formKey) and before the defaultForm check below.
            this.formKey = intent.getStringExtra("formKey") ?: ""

            // Shows only the sections for this formKey. For document registration, where formKey
            // is usually not "wen", the title check inside initView selects the document section.
            initView(formKey!!)
            // An expense claim starts with one empty detail row; further rows come from the button
            // wired in initView.
            if(formKey== "defaultForm"){
                addFormItem()
                binding.addExpenseDetailButton.visibility = View.VISIBLE
            }
            // The read-only image, file and approval areas are hidden because no process exists
            // yet.
            binding.imgRecyclerView.visibility = View.GONE
            binding.zipRecyclerView.visibility = View.GONE
            binding.spLayout.visibility = View.GONE
            binding.spLine.visibility = View.GONE

            // Appends the upload placeholder. Its url "add" makes FileListAdapter draw the add
            // button, and its name "0" makes openFilePicker use the general document types.
            otherFiles = otherFiles + OtherFile("0", "add", 10000, "success")
            fileAdapter.setList(otherFiles)
            // Requests the tenant department tree; oaGetDeptTreeSuccess then makes the department
            // field open a picker.
            mPresenter?.listTenantDeptTree(oaToken!!, tenantId!!)
            // Document registration hides the submit button and reuses the detail buttons: agree
            // saves a draft through registration, and back submits through submitForm.
            if (title == "收文登记") {
                // The registration date defaults to the current device time in the picker's
                // format.
                binding.wenDate.text = getFormattedDateTimeLegacy()
                binding.btnSubmit.visibility = View.GONE
                binding.detailLayout.visibility = View.VISIBLE
                binding.agree.text = "暂存"
                binding.back.text = "提审"
                // Saves the registration as a draft.
                binding.agree.setOnClickListener {

                    // 首项为“add”占位项时，过滤掉第一项并生成新的列表
                    if (otherFiles.isNotEmpty() && otherFiles[0].url == "add") {
                        // filterIndexed builds a new list without index 0. otherFiles is a
                        // read-only List, so it is reassigned rather than changed in place.
                        otherFiles = otherFiles
                            .filterIndexed { index, _ -> index != 0 }
                    }
                    // wenPdfs is a MutableList, so its placeholder is removed in place.
                    if (wenPdfs.isNotEmpty() && wenPdfs[0].url == "add") {
                        // 去掉“add”占位项
                        wenPdfs.removeAt(0)
                    }
                    val gson = Gson()
                    // Both file lists are sent as JSON strings inside DocumentInfo rather than as
                    // nested arrays.
                    val wenPdfsString = gson.toJson(wenPdfs)
                    val otherFilesString = gson.toJson(otherFiles)
                    // fileCode joins the device's current year, "年" and the typed number; typing
                    // "15" gives that year followed by "年15". filingWord is source + "[" + year
                    // text + "]" + number + "号", so "ABC", "7" and "12" give "ABC[7]12号".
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
                    // Set before the call so that the success handler checking it closes the
                    // screen instead of moving on to SetWenActivity.
                    isZancun = true
                    mPresenter?.registration(oaToken!!, tenantId!!, info)


                }
                binding.back.setOnClickListener {
                    // A false flag lets startProcessSuccess go on to SetWenActivity after the
                    // registration is submitted.
                    isZancun = false
                    submitForm()
                }
            }
        } else {
            // Index 0 opens a to-do item: the detail and action area are shown and the process
            // detail is requested.
            if (index == 0) {
             //待办事项 消息 普通通知
                binding.detailLayout.visibility = View.VISIBLE
                // The taskId extra is required here; a missing extra makes !! throw.
                this.taskId = intent.getStringExtra("taskId")!!
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
                // An unclaimed task hides the actions and shows a single claim button.
                // claimTaskSuccess reveals the actions again when the claim succeeds.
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
                // Index 1 only displays the process: image picking is hidden, and the detail
                // request fills the read-only form.
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
            } else if (index == 2) {
                //流程管理
                status = intent.getIntExtra("status", 0)
                // Status 2001 offers cancellation. StopProcess takes processId from detailData, so
                // the button works only once getProcessDetailSuccess has stored the detail.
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
            // Existing processes cannot gain new images.
            binding.selectImage.visibility = View.GONE
                mPresenter?.findProcessDetailByCondition(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
            } else if (index == 3) {
                //归档申请
                status = intent.getIntExtra("status", 0)
                // For index 3, status 2001 hides the submit button and gives it an empty listener.
                if (status == 2001) {
                    //进行中
                    binding.btnSubmit.visibility = View.GONE
                    binding.btnSubmit.background =
                        getDrawable(R.drawable.bg_button_oa_yellow_radius4)
                    binding.btnSubmit.setOnClickListener { }
                }
            // As with index 2, image picking is hidden and the process detail fills the read-only
            // form.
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
                // Index 4 is an incoming document. The first request fills the document fields,
                // and this one yields a list whose entries each trigger an approval-node request
                // drawn under their department name.
                mPresenter?.wenListByReceiptId(
                    oaToken!!,
                    tenantId!!,
                    processInstanceId!!
                )
                // status must be read before the when below and before wenFindDetailByIdSuccess
                // checks it for read-only mode.
                status = intent.getIntExtra("status", 0)
                // formKey is still empty here, so initView reaches the document section only
                // through the title.
                initView(formKey!!)

                // The claim confirmation reuses the opinion dialog with its label and input
                // hidden, leaving just the confirm button. Confirming claims detailData.taskId.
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
                // Countersign posts a ShouwenEvent carrying the detail and the value 1 for another
                // component to handle.
                binding.button2.setOnClickListener {
                    //会签
                    eventbusPost(ShouwenEvent(detailData,1,""))
                }

                // Instruction and proposal open their own screens with the same token, tenant,
                // process instance and the detail's task id. detailData must already be loaded.
                binding.button3.setOnClickListener {
                    //批示
                    ARouter.getInstance().build(
                        "/MODULE_PROVINCE/WenPiShiActivity"
                    ).withString("oaToken", oaToken)
                        .withInt("tenantId", tenantId!!)
                        .withString("processInstanceId", processInstanceId)
                        .withString("taskId", detailData!!.taskId).navigation()
                }
                binding.button4.setOnClickListener {
                    //拟办
                    ARouter.getInstance().build(
                        "/MODULE_PROVINCE/WenNiBanActivity"
                    ).withString("oaToken", oaToken)
                        .withInt("tenantId", tenantId!!)
                        .withString("processInstanceId", processInstanceId)
                        .withString("taskId", detailData!!.taskId).navigation()
                }
                // Each status shows its own buttons. 10 adds claim to countersign, instruction and
                // proposal; 20, 30 and 70 show those three; 99 shows only a close button; 999
                // makes the form an editable resubmission.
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
                        binding.btnSubmit.visibility = View.VISIBLE
                        binding.btnSubmit.text = "返回"
                        binding.btnSubmit.setOnClickListener { finish() }
                    }
                    // Status 999 shows the reason block and turns agree into "提交" (resubmit as
                    // registration) and back into "取消" (close).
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
                            // As on the draft path, the placeholder in wenPdfs is removed, so it
                            // is not sent as a file.
                            if (wenPdfs.isNotEmpty() && wenPdfs[0].url == "add") {
                                wenPdfs.removeAt(0)
                            }
                            val gson = Gson()
                            val wenPdfsString = gson.toJson(wenPdfs)
                            val otherFilesString = gson.toJson(otherFiles)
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
                            // Flags the request so that startProcessSuccess closes the screen
                            // directly.
                            isZancun = true
                            // Prints the request JSON to standard output, which shows in logcat on
                            // Android.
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
     * Read-only file grid. Each cell shows the file name, and a tap opens the file's url through
     * openUrlInBrowser. wenFindDetailByIdSuccess also uses it for the document PDF and attachment
     * lists.
     */
    inner class ZipListAdapter :
        BindingQuickAdapter<OtherFile, ZipItemBinding>(),
        LoadMoreModule {
        override fun convert(
            holder: BindingHolder<ZipItemBinding>,
            item: OtherFile
        ) {
            holder.binding.zip.text = item.name
            holder.binding.root.setOnClickListener {
                openUrlInBrowser(item.url)
            }
        }
    }



    /**
     * Cancels the running process in the same way as the status-2001 button in loadData.
     * detailData and processInstanceId must both be set, and the reason text "取消申请" is fixed.
     */
    private fun loadDataCancelProcess(binding: ActivitySealApplicationBinding, view: View) {
        val taskId = detailData!!.processId
        val instanceId = processInstanceId!!
        val stopProcess = StopProcess(taskId, instanceId, "取消申请")
        mPresenter?.stopProcess(oaToken!!, tenantId!!, stopProcess)
    }

    /**
     * Updates an existing document record. The placeholders are dropped from the local lists
     * first. The body's content and attachment fields, however, are wenPdfsString and attachments
     * as stored by wenFindDetailByIdSuccess.
     */
    private fun loadDataSaveWen(binding: ActivitySealApplicationBinding, view: View) {
        if (otherFiles.isNotEmpty() && otherFiles[0].url == "add") {
            otherFiles = otherFiles.filterIndexed { index, _ -> index != 0 }.toMutableList()
        }
        if (wenPdfs.isNotEmpty() && wenPdfs[0].url == "add") {
            wenPdfs.removeAt(0)
        }

        // The first argument is wenReceiptId, so this relies on the document detail having loaded.
        val body = DocumentInfoUpdate(
            wenReceiptId!!,
            binding.wenTitle.text.toString(),
            wenPdfsString!!,
            attachments!!,
            "2025年${binding.wenDocId.text}",
            1,
            1,
            binding.wenDate.text.toString(),
            binding.wenDocOrg.text.toString(),
            priority,
            binding.wenDeadline.text.toString(),
            "${binding.wenSourceDocId1.text}[${binding.wenSourceNian.text}]${binding.wenSourceDocId2.text}号",
        )
        // A true flag makes the start-success handler close the screen if it receives this result.
        isZancun = true
        mPresenter?.wenUpdate(oaToken!!, tenantId!!, body)
    }

    /**
     * Opens SetWenActivity at step 0 for the stored receipt and closes this screen, so going back
     * does not return here. loadDataWenStep1 does the same with step 1.
     */
    private fun loadDataWenStep0(binding: ActivitySealApplicationBinding, view: View) {
        ARouter.getInstance().build("/MODULE_PROVINCE/SetWenActivity")
            .withString("oaToken", oaToken)
            .withInt("tenantId", tenantId!!)
            .withString("receiptId", wenReceiptId)
            .withInt("stepType", 0)
            .navigation()
        finish()
    }

    private fun loadDataWenStep1(binding: ActivitySealApplicationBinding, view: View) {
        ARouter.getInstance().build("/MODULE_PROVINCE/SetWenActivity")
            .withString("oaToken", oaToken)
            .withInt("tenantId", tenantId!!)
            .withString("receiptId", wenReceiptId)
            .withInt("stepType", 1)
            .navigation()
        finish()
    }

    /**
     * Asks the presenter to finish the process; finishedSuccess closes the screen when the reply
     * reports success.
     */
    private fun loadDataFinished(binding: ActivitySealApplicationBinding, view: View) {
        mPresenter?.finished(oaToken!!, tenantId!!, processInstanceId!!)
    }

    private fun loadDataClose(binding: ActivitySealApplicationBinding, view: View) {
        finish()
    }

    /**
     * Step 2 of SetWenActivity also receives the task id and model key from this screen's intent
     * and the reason typed into wenReasonEdit.
     */
    private fun loadDataWenReason(binding: ActivitySealApplicationBinding, view: View) {
        ARouter.getInstance().build("/MODULE_PROVINCE/SetWenActivity")
            .withString("oaToken", oaToken)
            .withInt("tenantId", tenantId!!)
            .withString("receiptId", wenReceiptId)
            .withString("taskId", intent.getStringExtra("taskId"))
            .withString("processInstanceId", processInstanceId)
            .withString("comment", binding.wenReasonEdit.text.toString())
            .withString("modelKey", intent.getStringExtra("modelKey"))
            .withInt("stepType", 2)
            .navigation()
        finish()
    }

    private fun loadDataClose2(binding: ActivitySealApplicationBinding, view: View) {
        finish()
    }

    /**
     * Turns sections on or off and wires the add-row buttons, and the car branches also request
     * vehicles. The four seal forms share one layout, and only the contract form shows the routing
     * switches. The chain is ordered: the document branch is reached only when formKey matches no
     * earlier key, and at that point the title also counts.
     */
    private fun initView(formKey: String?) {
        binding.also {
            // 印章类型
            if (formKey == "useContractSealForm") {
                it.switchLl.visibility = View.VISIBLE
                it.zhangLl.visibility = View.VISIBLE
                it.addPicLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "useFinanceSealForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.addPicLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "useLegalSealForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.addPicLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "useCompanySealForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.addPicLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "xhpInputForm") {
                it.xiaohaoLl.visibility = View.VISIBLE
                // Goods forms add rows on demand. Their first row is added in oaGetUserSuccess,
                // because each row defaults its recipient to userName.
                it.addXiaohao.setOnClickListener { addXiaohaoItem() }
            } else if (formKey == "xhpOutForm") {
                it.xiaohaoLl.visibility = View.VISIBLE
                it.addXiaohao.setOnClickListener { addXiaohaoItem() }
            } else if (formKey == "defaultForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.lindaoLl.visibility = View.VISIBLE
                it.lindaoLine.visibility = View.VISIBLE
                it.baoxiaoLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE

                it.tip5.visibility = View.VISIBLE
                // Expense claims add detail rows on demand; loadData creates the first row.
                it.addExpenseDetailButton.setOnClickListener { addFormItem() }
            } else if (formKey == "travelApplyForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.projectLine.visibility = View.GONE
                it.companyLl.visibility = View.VISIBLE
                it.companyLine.visibility = View.VISIBLE
                it.chuchaiLl.visibility = View.VISIBLE
            } else if (formKey == "dayWorkReportForm" || formKey == "monthWorkReportForm" || formKey == "weekWorkReportForm") {
                // The three report forms share one section and differ only in labels and hints.
                // Importance is hidden for them.
                it.reportLl.visibility = View.VISIBLE
                it.importanceLl.visibility = View.GONE
                it.importanceLine.visibility = View.GONE
                when (formKey) {
                    "dayWorkReportForm" -> {
                        it.dayText.text = "*今日工作"
                        it.toText.text = "*明日计划"
                        it.todayWork.hint = "请输入今日工作"
                        it.tomorrowPlan.hint = "请输入明日计划"
                    }

                    "weekWorkReportForm" -> {
                        it.dayText.text = "*本周工作"
                        it.toText.text = "*下周计划"
                        it.todayWork.hint = "请输入本周工作"
                        it.tomorrowPlan.hint = "请输入下周计划"
                    }

                    "monthWorkReportForm" -> {
                        it.dayText.text = "*本月工作"
                        it.toText.text = "*下月计划"
                        it.todayWork.hint = "请输入本月工作"
                        it.tomorrowPlan.hint = "请输入下月计划"
                    }
                }
            } else if (formKey == "useCarForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.projectLine.visibility = View.GONE
                it.useCarLl.visibility = View.VISIBLE
                it.youLl.visibility = View.GONE
                it.youLine.visibility = View.GONE
                it.startKmLl.visibility = View.GONE
                // Requests vehicles with the argument 1 for a use application. getCarsSuccess
                // appends the reply to carList for showCarDialog.
                mPresenter?.carSelectList(oaToken!!, tenantId!!, 1)
            } else if (formKey == "returnCarForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.projectLine.visibility = View.GONE
                it.useCarLl.visibility = View.VISIBLE
                it.useDateLl.visibility = View.VISIBLE
                it.useDateView.visibility = View.VISIBLE
                it.userLl.visibility = View.GONE
                it.userLine.visibility = View.GONE
                it.reasonLl.visibility = View.VISIBLE
                it.reasonLine.visibility = View.VISIBLE
                it.carDestinationLayout.visibility = View.GONE
                it.resonText.text = "备注"
                it.reasonEditText.hint = "请输入备注"
                it.applyButton.text = "选择车辆"
                // A return application requests vehicles with the argument 4 and relabels the
                // reason field as a remark.
                mPresenter?.carSelectList(oaToken!!, tenantId!!, 4)
            } else if (formKey == "askForLeaveForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.projectLine.visibility = View.GONE
                it.qingjiaLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "wen" || title!!.contains("收文") || title!!.contains("查看") || title!!.contains(
                    "交办"
                ) || title!!.contains("审核")
            ) {
                // Document section. The PDF grid is set up here and gets a placeholder whose name
                // "1" makes openFilePicker accept only PDFs; each call of this branch appends one
                // placeholder.
                it.wenLl.visibility = View.VISIBLE
                it.importanceLl.visibility = View.GONE
                it.addFileLl.visibility = View.VISIBLE
                binding.wenPdfRecyclerView.layoutManager = GridLayoutManager(this@SealApplicationActivity, 2) // 每行2列
                binding.wenPdfRecyclerView.adapter = wenFileAdapter

                val item = OtherFile("1", "add", 10000L, "success")
                wenPdfs.add(item)
                wenFileAdapter.setList(wenPdfs)
            } else if (formKey == "meetingScheduleForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.importanceLl.visibility = View.GONE
                it.importanceLine.visibility = View.GONE
                it.depLl.visibility = View.GONE
                it.depLine.visibility = View.GONE
                it.meetLl.visibility = View.VISIBLE
                it.projectLine.visibility = View.GONE
            }
        }
    }

    /**
     * Validates one EditText. Blank or whitespace-only text sets an inline error, moves focus to
     * the field and shows a short toast, and the result is false. submitForm checks its fields
     * with submitFormIsNotEmpty instead.
     */
    private fun isNotEmpty(et: EditText, message: String = "此字段不能为空"): Boolean {
        if (et.text.toString().trim().isEmpty()) {
            et.error = message
            et.requestFocus()
            Toast.makeText(et.context, "有未填写字段", Toast.LENGTH_SHORT).show()
            return false
        } else return true
    }

    /**
     * Same check for a FontTextView, so labels filled by pickers can be validated in the same way.
     */
    private fun isNotEmptyView(et: FontTextView, message: String = "此字段不能为空"): Boolean {
        if (et.text.toString().trim().isEmpty()) {
            et.error = message
            et.requestFocus()
            Toast.makeText(et.context, "有未填写字段", Toast.LENGTH_SHORT).show()
            return false
        } else return true
    }

    /**
     * Builds the start-process request for formKey. Each branch validates and returns early on
     * missing input. Forms that need a reservation send the lock request and return, and their
     * success overrides build the request. The other branches produce formData JSON plus
     * callbackVariables, a type and optional variables, all wrapped into StartProcessJsonData.
     */
    internal fun submitForm() {

        // Drops the add placeholders so that formData and callbackVariables carry only real files.
        if (otherFiles.isNotEmpty() && otherFiles[0].url == "add") {
            otherFiles = otherFiles.filterIndexed { index, _ -> index != 0 }.toMutableList()
        }

        if (wenPdfs.isNotEmpty() && wenPdfs[0].url == "add") {
            wenPdfs.removeAt(0)
        }

        // Empty placeholder, replaced by form-specific variables below
        var variables:Any = {}
        // Extra values sent as a JSON string alongside formData. Each branch fills its own keys,
        // and forms that set none send "{}".
        var callbackVariables = JSONObject()

        // Process type sent with the request. The seal, expense and report branches leave it
        // empty.
        var type = ""
        // 构建通用参数
        var json = when (formKey) {
            "defaultForm" -> {
                // An expense claim needs the amount field and the department leader; each check
                // returns on the first blank field.
                if (!binding.etProjectName.submitFormIsNotEmpty()) return

                if (!binding.etDepLindaoName.submitFormIsNotEmpty()) return
                Gson().toJson(
                    startProcessFormData(
                        importantLevel = importantLevel!!,
                        userId = userId!!,
                        userName = userName!!,
                        annexImgs = annexImgs!!,
                        otherFiles = otherFiles,
                        ownDeptCode = ownDeptCode,
                        deptCode = deptCode,
                        deptName = deptName,
                        deptLierLeadName = binding.etDepLindaoName.text.toString(),
                        isAdministrativeSeal = binding.faSwitch.isChecked,
                        isFinanceSeal = binding.caiSwitch.isChecked,
                        projectFundAmount = binding.etProjectName.text.toString(),
                        costList = costList
                    )
                )
            }

            "useContractSealForm", "useFinanceSealForm", "useLegalSealForm", "useCompanySealForm" -> {
                // Seal forms pass the legal and finance switch states as process variables. The
                // expense branch leaves variables at their initial value.
                variables = startProcessVariables(binding.faSwitch.isChecked, binding.caiSwitch.isChecked)
                if (!binding.etProjectName.submitFormIsNotEmpty()) return
                Gson().toJson(
                    startProcessFormData(
                        importantLevel = importantLevel!!,
                        userId = userId!!,
                        userName = userName!!,
                        annexImgs = annexImgs!!,
                        otherFiles = otherFiles,
                        ownDeptCode = ownDeptCode,
                        deptCode = deptCode,
                        deptName = deptName,
                        deptLierLeadName = binding.etDepLindaoName.text.toString(),
                        isAdministrativeSeal = binding.faSwitch.isChecked,
                        isFinanceSeal = binding.caiSwitch.isChecked,
                        projectFundAmount = binding.etProjectName.text.toString(),
                        costList = costList
                    )
                )
            }

            "xhpInputForm" -> {
                // An empty goods list returns without a message and sends nothing.
                if (xhList.size <= 0){
                    return
                }

                type = "goods_in_warehouse"

                // Gson serialises the rows, and JSONArray parses them back, so they nest in
                // callbackVariables as an array rather than as a quoted string.
                callbackVariables.put("inWarehouseList", JSONArray(Gson().toJson(xhList)))

                Gson().toJson(
                    GoodsFormData(
                        importantLevel!!,
                        xhList,
                        binding.etRemarks.text.toString()
                    )
                )
            }
            "xhpOutForm" -> {
                // 创建 PreDecreaseData 对象
                if (xhList.size > 0) {
                    // An outgoing goods request reserves stock first. Each row becomes a goodsId
                    // and quantity pair and has its userName set to the current user, and
                    // preDecreaseSuccess starts the process from xhList afterwards. An empty list
                    // reaches the return with no request.
                    val preDecreaseData = PreDecreaseData()

                    xhList.forEach { item ->
                        item.userName = userName!!

                        val preDecreaseItem = PreDecreaseItem(
                            goodsId = item.goodsId,
                            quantity = item.quantity
                        )
                        preDecreaseData.dataList.add(preDecreaseItem)
                    }

                    mPresenter?.preDecrease(
                        oaToken = oaToken!!,
                        tenantId = tenantId!!,
                        data = preDecreaseData
                    )
                }
                return
            }

            "travelApplyForm" -> {
                // Travel needs start, end, day count and destination; each check returns on the
                // first blank field.
                if (!binding.btnStartDate.submitFormIsNotEmpty()) return
                if (!binding.btnEndDate.submitFormIsNotEmpty()) return
                if (!binding.etDays.submitFormIsNotEmpty()) return
                if (!binding.etDestination.submitFormIsNotEmpty()) return

                // Copies the picked companions into userList in the shape the form expects.
                choseList.forEach {
                    userList.add(
                        AccompanyUserList(
                            it.avatar,
                            it.userId,
                            it.name,
                        )
                    )
                }

                type = "travel"

                callbackVariables.put("startTime",binding.btnStartDate.text.toString())
                callbackVariables.put("endTime",binding.btnEndDate.text.toString())
                callbackVariables.put("travelDays",binding.etDays.text.toString())
                callbackVariables.put("destination",binding.etDestination.text.toString())
                callbackVariables.put("travelCity",binding.etCity.text.toString())
                // The two switches go into callbackVariables as booleans and into UserFormData as
                // isOnCarFlag and isOnDietFlag.
                callbackVariables.put("isOfficialVehicle",binding.carSwitch.isChecked)
                callbackVariables.put("isOnwRepast",binding.eatSwitch.isChecked)
                callbackVariables.put("travelReason",binding.etReason.text.toString())
                // The companions are nested as a real JSON array, parsed back from Gson output.
                callbackVariables.put("accompanyUsers", JSONArray(Gson().toJson(userList)))

                Gson().toJson(
                    UserFormData(
                        importantLevel = importantLevel!!,
                        userId = userId!!,
                        userName = userName!!,
                        accompanyUsers = userList,
                        ownDeptCode = ownDeptCode,
                        deptCode = deptCode,
                        deptName = deptName,
                        company = binding.etCompanyName.text.toString(),
                        dateRange = listOf(
                            binding.btnStartDate.text.toString(),
                            binding.btnEndDate.text.toString()
                        ),
                        totalDays = binding.etDays.text.toString(),
                        destination = binding.etDestination.text.toString(),
                        leaveCity = binding.etCity.text.toString(),
                        leaveReason = binding.etReason.text.toString(),
                        isOnCarFlag = binding.carSwitch.isChecked,
                        isOnDietFlag = binding.eatSwitch.isChecked
                    )
                )
            }

            "askForLeaveForm" -> {
                // Leave needs a type, both times and a day count; each check returns on the first
                // blank field.
                if (!binding.type.submitFormIsNotEmpty()) return
                if (!binding.starTimeJia.submitFormIsNotEmpty()) return
                if (!binding.endTimeJia.submitFormIsNotEmpty()) return
                if (!binding.days.submitFormIsNotEmpty()) return
                type = "leave"
                // Annual leave is checked against the remaining days before anything is sent. With
                // 5 remaining days a request of "6" shows "年假剩余天数不足"; "5" calls leaveLock, and
                // leaveLockSuccess starts the process with the returned lockId. Both cases return
                // here.
                if (askForLeave ==7){//年假
                    if (binding.days.text.toString().toDouble() > restLeaveDays!!){
                        Toast.makeText(this@SealApplicationActivity,"年假剩余天数不足",Toast.LENGTH_SHORT).show()
                    }else{
                        mPresenter?.leaveLock(
                            oaToken = oaToken!!,
                            tenantId = tenantId!!,
                            applyDays = binding.days.text.toString().toDouble(),
                            leaveType = askForLeave!!,
                            startTime = binding.starTimeJia.text.toString(),
                            endTime = binding.endTimeJia.text.toString(),
                        )
                    }
                    return
                }

                // Non-annual leave passes the day count as a process variable and starts directly
                // below.
                variables = ApplyLeaveVariables(applyLeaveDays = binding.days.text.toString().toDouble())


                callbackVariables.put("applyLeaveDays",binding.days.text.toString().toDouble())
                callbackVariables.put("startTime",binding.starTimeJia.text.toString())
                callbackVariables.put("endTime",binding.endTimeJia.text.toString())
                callbackVariables.put("leaveType",askForLeave)
                // An empty lockId marks non-annual leave, which reserves nothing.
                callbackVariables.put("lockId","")
                callbackVariables.put("reason",binding.reson.text.toString())
                callbackVariables.put("address",binding.adress.text.toString())
                callbackVariables.put("attachment",otherFiles)
                callbackVariables.put("remark",binding.beizhu.text.toString())
                callbackVariables.put("leaveDays",binding.days.text.toString().toDouble())

                Gson().toJson(
                    LeaveFormData(
                        userId = userId!!,
                        userName = userName!!,
                        otherFiles = otherFiles,
                        importantLevel = importantLevel!!,
                        applyLeaveDays = binding.days.text.toString().toDouble(),
                        leaveType = askForLeave!!,
                        typeName = binding.type.text.toString(),
                        ownDeptCode = ownDeptCode,
                        deptCode = deptCode,
                        deptName = deptName,
                        startTime = binding.starTimeJia.text.toString(),
                        endTime = binding.endTimeJia.text.toString(),
                        address = binding.adress.text.toString(),
                        reason = binding.reson.text.toString(),
                        remark = binding.beizhu.text.toString()
                    )
                )
            }

            "monthWorkReportForm", "weekWorkReportForm", "dayWorkReportForm" -> {
                // Reports need both the work text and the plan; the coordination note may be
                // blank.
                if (!binding.todayWork.submitFormIsNotEmpty()) return
                if (!binding.tomorrowPlan.submitFormIsNotEmpty()) return
                Gson().toJson(
                    DayWorkFormData(
                        todayWorkSummary = binding.todayWork.text.toString(),
                        nextDayPlan = binding.tomorrowPlan.text.toString(),
                        coordinationRequirements = binding.noteCoordination.text.toString()
                    )
                )
            }

            "useCarForm" -> {
                // Vehicle use needs both times and a chosen car. The lock request goes out, and
                // vehicleLockSuccess builds the process. The return after this block means nothing
                // more is built here.
                if (binding.useDatePicker.text.toString().isEmpty() || binding.returnDatePicker.text.toString().isEmpty() || choseCar == null){
                    Toast.makeText(this@SealApplicationActivity,"请选择时间和车辆",Toast.LENGTH_SHORT).show()
                }else{
                    mPresenter?.vehicleLock(
                        oaToken = oaToken!!,
                        tenantId = tenantId!!,
                        vehicleId = choseCar!!.id,
                    )
                }
                return
            }

            "returnCarForm" -> {
                // Returning a car needs the return time and both odometer readings. The photos in
                // starImg and endImg are sent even if they are empty.
                if (!binding.returnDatePicker.submitFormIsNotEmpty()) return
                if (!binding.startKmEt.submitFormIsNotEmpty()) return
                if (!binding.etEndKm.submitFormIsNotEmpty()) return
                choseList.forEach {
                    userList.add(
                        AccompanyUserList(
                            it.avatar,
                            it.userId,
                            it.name,
                        )
                    )
                }

                // The car check comes after companions have been copied into userList, so a failed
                // check still leaves them added there.
                if (choseCar == null) {
                    Toast.makeText(this@SealApplicationActivity,"请选择车辆",Toast.LENGTH_SHORT).show()
                    return
                }

                type = "vehicle_return_apply"

                callbackVariables.put("returnTime",binding.returnDatePicker.text.toString())
                callbackVariables.put("vehicleId",choseCar!!.id)
                callbackVariables.put("refuelVolume",binding.youKl.text.toString())
                // refuelTime is sent as an empty string, and the odometer photos go in as the URLs
                // stored by obsUploadFile.
                callbackVariables.put("refuelTime","")
                callbackVariables.put("initialKilometers",binding.startKmEt.text.toString())
                callbackVariables.put("returnKilometers",binding.etEndKm.text.toString())
                callbackVariables.put("initialKilometersImg",starImg)
                callbackVariables.put("returnKilometersImg",endImg)
                callbackVariables.put("remark",binding.reasonEditText.text.toString())

                // The form record takes the use time from useDatePicker, which the return-car
                // layout shows alongside the return time.
                Gson().toJson(
                    BackCarFormData(
                        userId = userId!!,
                        userName = userName!!,
                        vehicle = mutableListOf(choseCar!!),
                        importantLevel = importantLevel!!,
                        useTime = binding.useDatePicker.text.toString(),
                        returnTime = binding.returnDatePicker.text.toString(),
                        refuelVolume = binding.youKl.text.toString(),
                        initialKilometers = binding.startKmEt.text.toString(),
                        returnKilometers = binding.etEndKm.text.toString(),
                        initialKilometersImg = starImg!!,
                        returnKilometersImg = endImg!!,
                        remark = binding.reasonEditText.text.toString(),
                        ownDeptCode = ownDeptCode,
                        deptCode = deptCode,
                        deptName = deptName,
                    )
                )
            }

            "meetingScheduleForm" -> {
                // A meeting needs both times and a room code. The lock request goes out, and
                // lockMeetingRoomSuccess builds the process.
                if (binding.starTimeMeet.text.toString().isEmpty() || binding.endTimeMeet.text.toString().isEmpty() || meetingRoomCode!!.isEmpty()){
                    Toast.makeText(this@SealApplicationActivity,"请选择时间和会议室",Toast.LENGTH_SHORT).show()
                }else{
                    mPresenter?.meetingRoomLock(
                        oaToken = oaToken!!,
                        tenantId = tenantId!!,
                        meetingRoomCode = meetingRoomCode!!,
                        starTime = binding.starTimeMeet.text.toString(),
                        endTime = binding.endTimeMeet.text.toString()
                    )
                }
                return
            }
            else -> {
                // For keys not listed above, only a title containing "收文登记" sends anything:
                // registration with the document fields. Any other key falls through with an empty
                // formData string and still starts a process.
                if (title!!.contains("收文登记")){
                    val gson = Gson()
                    // Same field derivations as the draft save in loadData: year + "年" + number
                    // for the code and source[year]number号 for the original document number.
                    val info = DocumentInfo(
                        title = binding.wenTitle.text.toString(),
                        attachment = gson.toJson(wenPdfs),
                        files = gson.toJson(otherFiles),
                        documentId2025 = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date()) + "年" + binding.wenDocId.text.toString(),
                        responsibleResearcher = 1,
                        responsibleDepartment = 1,
                        publicationDate = binding.wenDate.text.toString(),
                        sourceAffiliation = binding.wenDocOrg.text.toString(),
                        importanceLevel = priority,
                        deadline = binding.wenDeadline.text.toString(),
                        originalDocumentNumber = binding.wenSourceDocId1.text.toString()+"["+binding.wenSourceNian.text.toString()+"]"+binding.wenSourceDocId2.text.toString()+"号"
                    )
                    mPresenter?.registration(
                        oaToken = oaToken!!,
                        tenantId = tenantId!!,
                        data = info
                    )
                    return
                }
                ""
            }
        }

        // formType is fixed at 1, and callbackVariables is sent as text, "{}" for forms that put
        // no keys.
        var submitJson = StartProcessJsonData(
            deploymentId = deploymentId!!,
            formKey = formKey!!,
            formType = 1,
            initiatorAvatar = avatar!!,
            formData = json,
            importantLevel = importantLevel!!,
            callbackVariables = callbackVariables.toString(),
            variables = variables,
            type = type
        )

        mPresenter?.startProcess(oaToken!!,tenantId!!,submitJson)
    }

    /**
     * Appends one expense row. It inflates the row, gives it the next itemCounter tag and adds a
     * CostListItem with that tag to costList before any listener is wired, so the model exists
     * when the first text change arrives. The image listener receives the same tag, which
     * obsUploadFileForBX uses to find the item.
     */
    private fun addFormItem() {

        val itemView = LayoutInflater.from(this).inflate(R.layout.baoxiao_item, binding.expenseDetailLayout, false)
        // With itemCounter at 2, this row gets tag 2 and the counter moves to 3; tags are not
        // reused after removal.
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

        // FROM_HTML_MODE_LEGACY is the same flag value as the 0 used for the page tips, so the row
        // tip renders the same way.
        tip.text = Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>10MB</font> 格式为 <font color='#FF0000'>png/jpg/jpeg</font> 的文件", Html.FROM_HTML_MODE_LEGACY)
        // 绑定监听器
        // 金额监听
        et_amount.addTextChangedListener(AmountWatcher(formItem))
        // 内容监听
        et_content.addTextChangedListener(ContentWatcher(formItem))
        // 图片上传
        attachmentImageLayout.setOnImageSelectListener(CostImageSelectListener(formItem, this,itemId))
        // Each expense row accepts up to five images.
        attachmentImageLayout.setMaxCount(5)
        // 删除按钮视图与模型绑定
        btnRemove.setOnClickListener {
            // The button captures both this view and this model item, so the correct row is
            // removed however the other rows have changed.
            removeFormItem(itemView, formItem)
        }

        // 将视图添加到布局
        binding.expenseDetailLayout.addView(itemView)

    }

    /**
     * Appends one goods row. It is tagged with the next itemCounter value on both the view and the
     * GoodsItem, so getGoodsSuccess can find the view with findViewWithTag and the model by its
     * tag.
     */
    private fun addXiaohaoItem() {
        val itemView = LayoutInflater.from(this).inflate(R.layout.xiaohao_item, binding.xiaohaoList, false)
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
        // Titles count up per added row, for example "入库物品1", "入库物品2".
        itemIndex ++
        if(formKey == "xhpInputForm"){
            // Incoming goods allow one photo and a spec, with no recipient. Outgoing goods hide
            // the photo and spec and keep the recipient.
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
            // Every name change searches goods with this row's tag, and getGoodsSuccess offers
            // matches for the row with that tag. isWatcher false skips the search when code sets
            // the text.
            override fun afterTextChanged(s: Editable?) {
                if(isWatcher){
                        mPresenter?.selectList(oaToken!!,tenantId!!,s.toString(),itemId)
                    // Resets the title counter to the tag counter, so the next row's title follows
                    // the tags instead of the count of rows on screen.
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
        // Every new row starts as type "consumables" with the current user as recipient. The
        // setText below also triggers the recipient watcher with that name.
        formItem.type = "consumables"
        etRecipient.setText(userName)

        // 删除按钮视图与模型绑定
        btnRemove.setOnClickListener {
            removeGoodsItem(itemView, formItem)
        }
        // The view tag equals the model tag, which is how getGoodsSuccess finds this row.
        itemView.tag = itemId
        // 将视图添加到布局
        binding.xiaohaoList.addView(itemView)
    }

    /**
     * Removes the view and the model together, so xhList matches the rows on screen. Tags of the
     * remaining rows are unchanged.
     */
    private fun removeGoodsItem(itemView: View, formItem: GoodsItem) {
        // 从布局中删除视图
        binding.xiaohaoList.removeView(itemView)
        // 从数据列表中删除
        xhList.remove(formItem)
    }

    /**
     * Removes the expense view and its CostListItem together, so costList matches the rows on
     * screen.
     */
    private fun removeFormItem(itemView: View, formItem: CostListItem) {
        // 从布局中删除视图
        binding.expenseDetailLayout.removeView(itemView)
        // 从数据列表中删除
        costList.remove(formItem)
    }


    /**
     * Adds an uploaded image URL to the expense item whose tag matches. For example, "a" followed
     * by "b" gives "a,b". A true start flag first empties the item's list and is then cleared.
     */
    override fun obsUploadFileForBX(tag: Int, name: String,data: String) {
        // optString returns "" when the response has no url, and that empty value is still
        // appended.
        var annexImg =  JSONObject(data).optString("url")
       for (item in costList){
           if(item.tag == tag){
               // start 为 true 时先清空旧的附件地址
               if(start){
                   item.annexImgs = ""
                   start = false
               }
               if(item.annexImgs.length>0){
                   item.annexImgs += ","
                   item.annexImgs +=annexImg
               }else{
                   item.annexImgs +=annexImg
               }

           }
       }
    }

    /**
     * Same joining as obsUploadFileForBX, applied to goodsImage of the goods row with the matching
     * tag.
     */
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

    /**
     * The toolbar up arrow behaves like the system back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun getFormattedDateTimeLegacy(): String {

        // Same pattern as the pickers, so the default registration date matches values chosen by
        // hand.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Confirm dismisses the dialog only when the opinion has non-blank text, and the text goes
     * nowhere else in this method.
     */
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
            if(etAuditOpinion.text.toString().trim().length > 0){
                dialog.dismiss()
            }
        }
        // 显示弹框
        dialog.show()
    }

    /**
     * Lists departments in a dialog. A tap shows the name and sets ownDeptCode, deptCode and
     * deptName, which later submissions send.
     */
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
                    // Uses the same "code_name" form that oaGetUserSuccess builds.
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


    /**
     * Lists carList with one radio per car. Confirm and cancel are hidden, so tapping a radio
     * selects the car and confirms through agree.performClick in a single step.
     */
    private fun showCarDialog(list: java.util.ArrayList<CarInfo>) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.car_list, null)
        val rv = dialogView.findViewById<RecyclerView>(R.id.car_recyclerView)
        val agree = dialogView.findViewById<Button>(R.id.agree)
        val back = dialogView.findViewById<Button>(R.id.back)
        builder.setView(dialogView)
        val dialog = builder.create()
        agree.visibility = View.GONE
        back.visibility = View.GONE

        agree.setOnClickListener(){
            // Nothing is chosen unless some radio has been tapped; oldPosition -1 means none.
            if(oldPosition>-1){
                choseCar = list.get(oldPosition)
                binding.carName.setText(choseCar!!.name)
                binding.carNumber.setText(choseCar!!.licensePlate)
                binding.carProple.setText(choseCar!!.carriedCount.toString())
                // Car status labels: 1 "可用", 4 "外出", any other value "不可用". The same mapping
                // appears in the list cells and in the detail view.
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
                // The checked state comes from the CarInfo object, so it persists in carList
                // across openings of the dialog.
                binding.radio.setChecked(item.isSelected)
                binding.radio.setOnClickListener(){
                    // Tapping the row that is already selected only confirms. Otherwise the new
                    // row is marked, the previous one is cleared and redrawn, and oldPosition
                    // moves.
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

    // Picks either the priority or the importance level, depending on the item tapped
    private fun showActDialog(list: ArrayList<String>) {
        this.let {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dept_dialog, null)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

            builder.setView(view)
            val dialog = builder.create()

            // This local ListAdapter hides the activity's inner ListAdapter inside this method,
            // and it receives the dialog so a tap can dismiss it.
            class ListAdapter(private val dialog: AlertDialog) :
                BindingQuickAdapter<String, TextviewItemNewBinding>(),
                LoadMoreModule {
                override fun convert(
                    holder: BindingHolder<TextviewItemNewBinding>,
                    item: String
                ) {
                    holder.binding.title.text = item
                    holder.binding.title.setOnClickListener {
                        // The label decides the field: "无", "平急" and "加急" set priority 0 to 2,
                        // while "一般", "重要" and "紧急" set importantLevel 50, 100 or 150. Labels not
                        // listed only close the dialog.
                        when(item){
                            "无"->{
                                priority = 0
                                binding.wenImportance.text = item
                            }
                            "平急"->{
                                priority = 1
                                binding.wenImportance.text = item
                            }
                            "加急"->{
                                priority = 2
                                binding.wenImportance.text = item
                            }
                            "一般"->{
                                importantLevel = 50
                                binding.actImportance.text = item
                            }
                            "重要"->{
                                importantLevel = 100
                                binding.actImportance.text = item
                            }
                            "紧急"->{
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
    }

    // Picks the leave type; annual leave also shows and calculates the remaining days
    private fun showLeaveDialog(list: ArrayList<String>) {
        this.let {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dept_dialog, null)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

            builder.setView(view)
            val dialog = builder.create()

            class ListAdapter(private val dialog: AlertDialog) :
                BindingQuickAdapter<String, TextviewItemNewBinding>(),
                LoadMoreModule {
                override fun convert(
                    holder: BindingHolder<TextviewItemNewBinding>,
                    item: String
                ) {
                    holder.binding.title.text = item
                    holder.binding.title.setOnClickListener {
                        // Hides the remaining-days text first, so it stays visible only while
                        // annual leave is selected.
                        binding.nianjiaDays.visibility = View.GONE
                        binding.type.text = item
                        when(item){
                            "事假"->askForLeave = 0
                            "病假"->askForLeave = 1
                            "产假"->askForLeave = 2
                            "护理假"->askForLeave = 3
                            "婚假"->askForLeave = 4
                            "育儿假"->askForLeave = 5
                            "丧假"->askForLeave = 6
                            "年休假"->{
                                // Annual leave shows the remaining-days line and requests the
                                // count, which calculateDaysSuccess stores in restLeaveDays for
                                // the check in submitForm.
                                askForLeave = 7
                                binding.nianjiaDays.visibility = View.VISIBLE
                                mPresenter?.calculateDays(oaToken!!, tenantId!!)
                            }
                            "探亲假"->askForLeave = 8
                            "其他"->askForLeave = -1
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
    }

    /**
     * Shows a message with a single dismiss button. getlistCommentSuccess uses it for an
     * approver's comment.
     */
    private fun showOpinionDialog(text:String) {
        this.let {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.opinin_dialog, null)
            view.findViewById<TextView>(R.id.op_text).text = text
            val confirm = view.findViewById<Button>(R.id.btn_confirm)

            builder.setView(view)
            val dialog = builder.create()

            confirm.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Fills the form from an existing process and makes it read-only. If formKey is still empty,
     * it is taken from the detail and initView runs for it. The approval nodes are requested, and
     * each form type's JSON is parsed into its data class and written to the fields. Any exception
     * during parsing is printed and leaves the rest of the form as it was.
     */
    override fun getProcessDetailSuccess(data: DetailData) {
        detailData = data
        try {
            // The formKey from the intent has priority; only an empty key is replaced by the
            // detail's. The surrounding try ignores a detail without formData.
            if (formKey!!.isEmpty()) {
                formKey = data.formData.formKey
                if (formKey!!.isNotEmpty()) {
                    initView(formKey!!)
                }
            }
        } catch (e: Exception) {

        }
        // After this, UserListAdapter hides the add buttons and the delete icons.
        isAddUser = false
        binding.tvApplicant.text = data.proposer
        try {
            binding.etProjectName.setText(data.variables.projectName)
        } catch (e: Exception) {

        }
        // Maps 50, 100 and 150 to their labels; other values leave the field as it was.
        when (data.importance) {
            50 -> {
                binding.actImportance.setText("一般")
            }
            100 -> {
                binding.actImportance.setText("重要")
            }
            150 -> {
                binding.actImportance.setText("紧急")
            }
        }

        //禁用基本信息输入
        binding.tvApplicant.setEnabled(false)
        // Applicant, department, project and importance cannot be changed on an existing process.
        binding.actDepartment.setEnabled(false)
        binding.etProjectName.setEnabled(false)
        binding.actImportance.setEnabled(false)
        //流转
        mPresenter?.getApprovalNodeList(
            oaToken!!, tenantId!!, ApprovalNode(
                data.processId, data.processInstanceId
            ), ""
        )
        // The approval-node request above passes "" as the department, so
        // getApprovalNodeListSuccess heads that block "批示".
        try {
            val formKey = data.formData.formKey
            // Parsed up front for keys that the data classes do not cover, namely the report texts
            // and accompanyUserList. Malformed formData goes straight to the catch.
            val jsonObject = JSONObject(data.formData.formData)
            // 仅用印表单带有附件图片
            var annexImgs = ""
            // Only the seal branch sets annexImgs. The defaultForm, seal and askForLeaveForm
            // branches replace otherFiles, which the code after this when shows.
            when (formKey) {
                "useCompanySealForm", "useContractSealForm",
                "useFinanceSealForm", "useLegalSealForm" -> {
                    val json = data.formData.formData
                    val bean: startProcessFormData =
                        JsonUtils.fromJson<startProcessFormData>(json)
                    annexImgs = bean.annexImgs
                    // The switches show the stored routing flags and are disabled after the when,
                    // keeping their thumb colour.
                    binding.faSwitch.isChecked = bean.flowToLegal
                    binding.caiSwitch.isChecked = bean.flowToFinance
                    binding.etProjectName.setText(bean.projectName)
                    otherFiles = bean.otherFiles


                }
                "xhpInputForm", "xhpOutForm" -> {
                    val json = data.formData.formData
                    val form: GoodsFormData =
                        JsonUtils.fromJson<GoodsFormData>(json)
                    // Rows filled from the detail must not search goods; these rows also get no
                    // name watcher.
                    isWatcher = false

                    if (form.list.isNotEmpty()) {
                        form.list.forEach {
                            val itemView = LayoutInflater.from(this).inflate(
                                R.layout.xiaohao_item,
                                binding.xiaohaoList, false
                            )

                            //定位UI
                            val itemTitle =
                                itemView.findViewById<FontTextView>(R.id.title)
                            val itemName =
                                itemView.findViewById<EditText>(R.id.et_item_name)
                            val itemCount = itemView.findViewById<EditText>(R.id.et_quantity)
                            val removeBtn = itemView.findViewById<ImageView>(R.id.btnRemove)
                            val imageBtn = itemView.findViewById<SelectImageLayoutNoUCropNew>(R.id.select_image)
                            val imageBtnTitle = itemView.findViewById<FontTextView>(R.id.image_text)
                            val imageBtnImg = itemView.findViewById<ImageView>(R.id.img)
                            //出库
                            val obtainPeople = itemView.findViewById<LinearLayout>(R.id.xiaohao_ren_ll)
                            val obtainPeopleName = itemView.findViewById<EditText>(R.id.et_recipient)
                            //入库
                            val goodsType = itemView.findViewById<LinearLayout>(R.id.xiaohao_guige_ll)
                            val goodsTypeName = itemView.findViewById<EditText>(R.id.et_guige)
                            val goodsType2 = itemView.findViewById<EditText>(R.id.spinner_item_type)
                            //标题
                            itemIndex++


                            if (formKey == "xhpInputForm") {
                                // Incoming goods show the stored photo and spec. Outgoing goods
                                // show the recipient instead.
                                itemTitle.setText("入库物品" + itemIndex)
                                imageBtn.setMaxCount(1)
                                obtainPeople.visibility = View.GONE
                                imageBtnImg.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, it.goodsImage, imageBtnImg)
                                goodsTypeName.setText(it.goodsSpec)
                            } else {
                                itemTitle.setText("申请物品" + itemIndex)
                                imageBtn.visibility = View.GONE
                                imageBtnTitle.visibility = View.GONE
                                goodsType.visibility = View.GONE
                                obtainPeopleName.setText(it.userName)
                            }

                            itemName.setText(it.goodsName)
                            itemCount.setText(it.quantity.toString())
                            // Existing rows cannot be removed or given new photos.
                            removeBtn.visibility = View.GONE
                            imageBtn.visibility = View.GONE
                            imageBtnTitle.visibility = View.GONE
                            //设置不可写入，包括下拉菜单
                            setDisabledButKeepColor(goodsTypeName, true)
                            setDisabledButKeepColor(obtainPeopleName, true)
                            setDisabledButKeepColor(itemCount, true)
                            setDisabledButKeepColor(itemName, true)
                            setDisabledButKeepColor(goodsType2, true)
                            //将子View加入到父容器中
                            binding.xiaohaoList.addView(itemView)
                        }

                        // The remark is set and locked only when the list has rows.
                        binding.etRemarks.setText(form.remark)
                        setDisabledButKeepColor(binding.etRemarks, true)
                    }

                }
                "dayWorkReportForm", "monthWorkReportForm", "weekWorkReportForm" -> {
                    // getString throws when a key is missing, which ends the whole fill through
                    // the catch.
                    val today = jsonObject.getString("todayWork")
                    binding.todayWork.setText(today)
                    val tommorrow = jsonObject.getString("tomorrowWork")
                    binding.tomorrowPlan.setText(tommorrow)
                    val remark = jsonObject.getString("remark")
                    binding.noteCoordination.setText(remark)
                }
                "defaultForm" -> {
                    //报销流程
                    val json = data.formData.formData

                    // Expense claims rebuild each detail row without removal or image picking and
                    // show that row's stored images in a four-column grid.
                    val form: startProcessFormData =
                        JsonUtils.fromJson<startProcessFormData>(json)
                    //human resouce
                    binding.etDepLindaoName.setText(form.deptLeader)
                    //expense detail
                    if (form.costList.isNotEmpty()) {
                        form.costList.forEach {
                            val itemView = LayoutInflater.from(this).inflate(
                                R.layout.baoxiao_item,
                                binding.expenseDetailLayout, false
                            )

                            //定位UI
                            val itemAmount = itemView.findViewById<EditText>(R.id.money)
                            val itemContent = itemView.findViewById<EditText>(R.id.workContent)
                            itemView.findViewById<SelectImageLayoutNoUCropNew>(R.id.select_image).visibility =
                                View.GONE
                            itemView.findViewById<ImageView>(R.id.btnRemove).visibility =
                                View.GONE

                            itemView.findViewById<TextView>(R.id.tip1_baoxiao).setText(
                                Html.fromHtml(
                                    "请上传 大小不超过 <font color='#FF0000'>10MB</font> 格式为 <font color='#FF0000'>png/jpg/jpeg</font> 的文件",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            )



                            itemAmount.setText(it.money)
                            itemContent.setText(it.worKDetail)

                            //最后设置状态
                            setDisabledButKeepColor(itemAmount, true)
                            setDisabledButKeepColor(itemContent, true)

                            //设置单项的图片
                            val recyclerViewImage =
                                itemView.findViewById<RecyclerView>(R.id.img_recyclerView_baoxiao)
                            //创建适配器
                            val anaxAdapter = ImgListAdapter()
                            //将适配器设置给RecyclerView
                            recyclerViewImage.adapter = anaxAdapter
                            //RecyclerView.LayoutManager
                            recyclerViewImage.layoutManager = GridLayoutManager(this, 4)
                            // A stored "u1,u2" becomes two grid cells; an empty string creates no
                            // cells.
                            if (it.annexImgs.isNotEmpty()) {
                                anaxAdapter.setList(it.annexImgs.split(","))
                            }

                            //将子View加入到父容器中
                            binding.expenseDetailLayout.addView(itemView)
                        }

                    }

                    // The claim's attachments go to otherFiles for the zip grid after the when.
                    otherFiles = form.otherFiles

                    setDisabledButKeepColor(binding.etDepLindaoName, true)

                }
                "travelApplyForm" -> {


                    val json = data.formData.formData
                    val form: UserFormData =
                        JsonUtils.fromJson<UserFormData>(json)
                    binding.etCompanyName.setText(form.position)
                    //添加用户
                    val json1 = jsonObject.getString("accompanyUserList")
                    // Companions come from the raw JSON and are added to choseList, so userAdapter
                    // shows them without delete icons.
                    val choseList1 =
                        JsonUtils.fromJson<java.util.ArrayList<UserRow>>(
                            json1
                        )
                    choseList.addAll(choseList1)
                    userAdapter.setList(choseList)

                    binding.carSwitch.isChecked = form.hasCar
                    binding.eatSwitch.isChecked = form.hasDinner
                    binding.addUser.visibility = View.GONE
                    // form.time must hold at least two entries, or indexing throws and ends the
                    // fill.
                    binding.btnStartDate.setText(form.time[0])
                    binding.btnEndDate.setText(form.time[1])
                    binding.etDays.setText(form.days)
                    binding.etDestination.setText(form.address)
                    binding.etCity.setText(form.city)
                    binding.etReason.setText(form.reason)
                    binding.btnStartDate.setEnabled(false)
                    binding.btnEndDate.setEnabled(false)
                    setDisabledButKeepColor(binding.etDays, true)
                    setDisabledButKeepColor(binding.etDestination, true)
                    setDisabledButKeepColor(binding.etCity, true)
                    setDisabledButKeepColor(binding.etReason, true)
                    binding.carSwitch.isEnabled = false
                    binding.eatSwitch.isEnabled = false
                    binding.etCompanyName.setEnabled(false)
                }
                "meetingScheduleForm" -> {


                    val json = data.formData.formData
                    val form: MeetingFormData =
                        JsonUtils.fromJson<MeetingFormData>(json)
                    binding.meetTitle.setText(form.meetingName)
                    // Both meeting times are shown only when exactly two are stored.
                    if (form.time.isNotEmpty()) {
                        if (form.time.size == 2) {
                            binding.starTimeMeet.setText(form.time[0])
                            binding.endTimeMeet.setText(form.time[1])
                        }
                    }

                    binding.roomMeet.setText(form.meetingRoomName)
                    binding.meetPeople.setText(form.num)
                    binding.timeMeet.setText(form.meetingTimeTotal)
                    binding.severMeet.setText(form.meetingService)
                    binding.meetRemarks.setText(form.remark)
                    //添加用户
                    val json1 = jsonObject.getString("accompanyUserList")
                    val choseList1 =
                        JsonUtils.fromJson<java.util.ArrayList<UserRow>>(
                            json1
                        )
                    choseList.addAll(choseList1)
                    userAdapter.setList(choseList)
                    setDisabledButKeepColor(binding.meetTitle, true)
                    binding.starTimeMeet.setEnabled(false)
                    binding.endTimeMeet.setEnabled(false)
                    binding.roomMeet.setEnabled(false)
                    setDisabledButKeepColor(binding.meetPeople, true)
                    binding.timeMeet.setEnabled(false)
                    setDisabledButKeepColor(binding.severMeet, true)
                    setDisabledButKeepColor(binding.meetRemarks, true)
                }
                "useCarForm" -> {


                    val json = data.formData.formData
                    val form: CarFormData =
                        JsonUtils.fromJson<CarFormData>(json)
                    binding.useDatePicker.setText(form.startDate)
                    binding.returnDatePicker.setText(form.backDate)
                    binding.carDestination.setText(form.destination)
                    binding.reasonEditText.setText(form.reason)
                    //添加用户
                    val json1 = jsonObject.getString("accompanyUserList")
                    val choseList1 =
                        JsonUtils.fromJson<java.util.ArrayList<UserRow>>(
                            json1
                        )
                    choseList.addAll(choseList1)
                    userAdapter.setList(choseList)

                    // The first stored car is shown; an empty carList throws and ends the fill.
                    binding.carName.text = form.carList[0].name
                    binding.carNumber.text = form.carList[0].licensePlate
                    binding.carProple.text = form.carList[0].carriedCount.toString()
                    when (form.carList[0].status) {
                        1 -> {
                            binding.carStatus.text = "可用"
                        }
                        4 -> {
                            binding.carStatus.text = "外出"
                        }
                        else -> {
                            binding.carStatus.text = "不可用"
                        }
                    }
                    binding.applyButton.visibility = View.GONE
                    binding.addCompanionButton.visibility = View.GONE
                    binding.useDatePicker.setEnabled(false)
                    binding.returnDatePicker.setEnabled(false)

                    setDisabledButKeepColor(binding.reasonEditText, true)
                    setDisabledButKeepColor(binding.carDestination, true)
                }
                "returnCarForm" -> {


                    val json = data.formData.formData

                    val form: BackCarFormData =
                        JsonUtils.fromJson<BackCarFormData>(json)
                    // Return-car details show both dates, the fuel amount, both odometer readings
                    // and their photos, all read-only.
                    binding.returnDatePicker.setText(form.backDate)
                    binding.useDatePicker.setText(form.useCarDate)
                    binding.returnDatePicker.setEnabled(false)

                    binding.youKl.setText(form.addOilNum)
                    setDisabledButKeepColor(binding.youKl, true)

                    binding.applyButton.visibility = View.GONE
                    binding.startKmImage.visibility = View.GONE
                    binding.endKmImage.visibility = View.GONE
                    binding.carName.text = form.carList[0].name
                    binding.carNumber.text = form.carList[0].licensePlate
                    binding.carProple.text = form.carList[0].carriedCount.toString()
                    when (form.carList[0].status) {
                        1 -> {
                            binding.carStatus.text = "可用"
                        }
                        4 -> {
                            binding.carStatus.text = "外出"
                        }
                        else -> {
                            binding.carStatus.text = "不可用"
                        }
                    }
                    binding.applyButton.visibility = View.GONE
                    binding.addCompanionButton.visibility = View.GONE
                    //显示里程照片
                    binding.startKmEt.setText(form.startMileage)
                    binding.etEndKm.setText(form.endMileage)
                    binding.startKmImg.visibility = View.VISIBLE
                    binding.endKmImg.visibility = View.VISIBLE
                    // The photos load into plain image views while the odometer pickers are
                    // hidden.
                    GlideEngine.getInstance().loadPhoto(this, form.startImgs, binding.startKmImg)
                    GlideEngine.getInstance().loadPhoto(this, form.endImgs, binding.endKmImg)

                    setDisabledButKeepColor(binding.youKl, true)


                    binding.returnDatePicker.setEnabled(false)

                    setDisabledButKeepColor(binding.startKmEt, true)
                    setDisabledButKeepColor(binding.etEndKm, true)
                    setDisabledButKeepColor(binding.reasonEditText, true)
                    binding.useDatePicker.setEnabled(false)

                    binding.reasonEditText.setText(form.remark)

                }
                "askForLeaveForm" -> {
                    //请假
                    val json = data.formData.formData
                    val form: LeaveFormData =
                        JsonUtils.fromJson<LeaveFormData>(json)
                    // The leave type is shown by its stored text value, not mapped back to
                    // askForLeave.
                    binding.type.setText(form.askForLeaveValue)
                    binding.starTimeJia.setText(form.startDate)
                    binding.endTimeJia.setText(form.backDate)
                    binding.days.setText(form.days.toString())
                    binding.adress.setText(form.address)
                    binding.reson.setText(form.reason)
                    binding.beizhu.setText(form.remark)
                    otherFiles = form.otherFiles
                    binding.type.setEnabled(false)
                    binding.starTimeJia.setEnabled(false)
                    binding.endTimeJia.setEnabled(false)
                    setDisabledButKeepColor(binding.days, true)
                    setDisabledButKeepColor(binding.adress, true)
                    setDisabledButKeepColor(binding.reson, true)
                    setDisabledButKeepColor(binding.beizhu, true)
                }


            }

            //show image
            if (annexImgs.isNotEmpty()) {
                // Splits the seal images, for example "u1,u2,u3" into three grid cells.
                val annexImgs = annexImgs.split(",")
                imgAdapter.setList(annexImgs)
            }
            // Adding images is not offered on an existing process.
            binding.imageButton.visibility = View.GONE
            //show other
            if (otherFiles.isNotEmpty()) {
                // Shows the stored files and sizes the grid by rows; 3 files give (3 + 1) / 2 = 2
                // rows.
                zipAdapter.setList(otherFiles)
                this@SealApplicationActivity.setRecyclerViewHeightBasedOnChildren(
                    zipAdapter.recyclerView,
                    (zipAdapter.itemCount + 1) / 2
                )
            }

            // The thumb tint is read before disabling and applied again afterwards, so the
            // disabled switches keep their enabled colour.
            val thumbTintList = binding.faSwitch.thumbTintList
            binding.faSwitch.setEnabled(false)
            binding.caiSwitch.setEnabled(false)
            binding.faSwitch.setThumbTintList(thumbTintList)
            binding.caiSwitch.setThumbTintList(thumbTintList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the current text colour and applies it again after disabling, so the read-only field
     * does not take the disabled colour from its colour state list. Every call of this method in
     * this class passes true.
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

    /**
     * An ACTION_VIEW intent for the url. If no app can handle it, nothing happens.
     */
    private fun openUrlInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Shows the first comment returned, or "暂无意见" when the list is empty.
     */
    override fun getlistCommentSuccess(data: ArrayList<CommentData>) {
        if (data.size > 0)
        {
            showOpinionDialog(data[0].comment)
        }
        else
            showOpinionDialog("暂无意见")
    }

    /**
     * Receives the current user. It stores the id, name and avatar used by every submission, draws
     * the name as a background watermark and locks the department to the user's own, which
     * showDeptDialog can still change if the tree loaded.
     */
    override fun oaGetUserSuccess(data: Data) {
        getBinding().tvApplicant.text = data.userInfo.name

        userId = data.userInfo.userId
        userName = data.userInfo.name
        avatar = data.userInfo.avatar

        val watermarkDrawable = userName?.let { WatermarkDrawable(it) }
        getBinding().rootView.background = watermarkDrawable
        // Builds the same "code_name" key as the department dialog, for example "D7_Sales".
        ownDeptCode = data.deptInfo.deptCode + "_" + data.deptInfo.deptName
        deptCode = data.deptInfo.deptCode
        deptName = data.deptInfo.deptName
        getBinding().actDepartment.text = data.deptInfo.deptName
        getBinding().actDepartment.isEnabled = false
        // Goods forms get their first row only here, because addXiaohaoItem reads userName!! for
        // the default recipient.
        if (formKey == "xhpOutForm" || formKey == "xhpInputForm")
        {
            addXiaohaoItem()
            getBinding().addXiaohao.visibility =View.VISIBLE
        }


    }

    /**
     * The department field opens the picker only when the tree has entries; with an empty tree the
     * tap does nothing.
     */
    override fun oaGetDeptTreeSuccess(list: ArrayList<Dept>) {
        getBinding().actDepartment.setOnClickListener {
            if (list.size > 0) {
                showDeptDialog(list)
            }
        }
    }

    /**
     * Shows the server message. On success it finishes the screen; for a "收文登记" submission that is
     * not a draft, it first opens SetWenActivity at step 0 with the returned id as receiptId.
     */
    override fun startProcessSuccess(data: SuccessData) {
        Toast.makeText(this@SealApplicationActivity, data.message, Toast.LENGTH_SHORT).show()
        if (data.success) {
            if (isZancun) {
                finish()
                return
            }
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
     * After stock is reserved, builds the outgoing-goods process from xhList and the remark with
     * type "goods_out_warehouse". On failure it only shows the message.
     */
    override fun preDecreaseSuccess(data: SuccessData) {
        if (data.success) {
            val postData = GoodsFormData(
                importantLevel!!,
                xhList,
                getBinding().etRemarks.text.toString()
            )

            val dataJson = Gson().toJson(postData)
            // Outgoing goods send an empty JSON object as variables.
            var flowVariables = JSONObject()

            var callbackVariables = JSONObject()
            callbackVariables.put("outWarehouseList", JSONArray(Gson().toJson(xhList)))
            callbackVariables.put("remark", getBinding().etRemarks.text.toString())
            // The recipient department sent is deptName, from the user or from the dialog.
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
     * Handles an upload reply. Only code 0 is used. Image URLs are routed by selectImgType; other
     * files go to otherFiles (type 0) or wenPdfs (type 1) and refresh their grid.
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
            // The decision uses the returned URL's extension, so a png or jpg picked through the
            // file picker is treated as an image too.
            if (isImageFile(url))
            {
                // Types 0 and 3 add to annexImgs, for example "u1" then "u2" gives "u1,u2". Types
                // 1 and 2 replace the odometer photo URL.
                if (selectImgType == 0 || selectImgType == 3)
                {
                    if (annexImgs!!.length > 0)
                    {
                        annexImgs += ","
                        annexImgs += url
                    }
                    else
                        annexImgs += url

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
                    // Appends after the placeholder, so the add button stays in the first cell.
                    otherFiles = otherFiles + filecur
                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it otherwise, so the grid update happens on the UI thread either way.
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
                    // The PDF is added after the placeholder. onActivityResult refuses a second
                    // PDF once one is present.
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

    /**
     * Shows goods matches for the row whose view tag equals tag. Picking one writes a labelled
     * name into that row and copies the id, name and spec into the GoodsItem with the same tag.
     */
    override fun getGoodsSuccess(list: ArrayList<GoodsData>,tag:Int) {
        val xiaoHaoLayout = binding.xiaohaoList.findViewWithTag<LinearLayout>(tag)
        // For outgoing goods, an unknown name clears the field with the watcher gate closed and
        // shows "物品不存在". For incoming goods, unknown names are allowed and nothing happens.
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

        // The local adapter captures the row view, the tag and the dialog, so each search reply
        // has its own target row.
        class TypeListAdapter(tag: Int, dialog: AlertDialog): BindingQuickAdapter<GoodsData, TextviewItemNewBinding>(),LoadMoreModule {
            var xiaoHaoLayout = xiaoHaoLayout
            var tag = tag
            var alertDialog: AlertDialog? = dialog

            override fun convert(
                holder: BindingHolder<TextviewItemNewBinding>,
                item: GoodsData
            ) {
                // Cells read like "Pen(库存：12[blue])" for goodsName "Pen", quantity 12 and
                // goodsSpec "blue".
                holder?.binding_2?.title?.text = item.goodsName+"(库存："+item.quantity+"["+item.goodsSpec+"])"

                holder?.binding_2?.title?.setOnClickListener {
                    // The gate is closed while the labelled text is written, so it does not start
                    // another search.
                    isWatcher = false
                    xiaoHaoLayout.findViewById<EditText>(R.id.et_item_name).setText(item.goodsName+"(库存："+item.quantity+"["+item.goodsSpec+"])")
                    // Every item with this tag is updated; tags are unique per row, so that is one
                    // item.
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
        val typeListAdapter = TypeListAdapter(tag,alertDialog)
        recyclerView.adapter = typeListAdapter
        typeListAdapter.setList(list)
        alertDialog.show()
    }

    /**
     * Appends each reply to carList; earlier vehicles are kept.
     */
    override fun getCarsSuccess(data: ArrayList<CarInfo>) {
        carList.addAll(data)
    }

    /**
     * For each receipt entry with data, requests that flow's approval nodes with the entry's
     * department name, so each department gets its own block in recyclerViewList.
     */
    override fun wenListByReceiptIdSuccess(data: ResponseWrapper) {
        if (data.success)
        {
            if (data.data.isNotEmpty())
            {
                for (resData in data.data)
                {
                    // flowId must be numeric text, or toInt throws. The instance id is passed as
                    // "".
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

    /**
     * On success, lists the rooms and lets a tap set the room name and meetingRoomCode, which the
     * meeting lock in submitForm requires. On failure it shows the message.
     */
    override fun selectMeetingRoomSuccess(response: MeetingRoomResponse) {
        if (response.success)
        {
            val builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val view = inflater.inflate(R.layout.chose_oatype_dialog, null)
            val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
            builder.setView(view)
            val alertDialog = builder.create()

            class TypeListAdapter(dialog: AlertDialog):
                BindingQuickAdapter<MeetingRoomResponse.MeetingRoom, TextviewItemNewBinding>(),LoadMoreModule {
                var alertDialog: AlertDialog? = null
                init {
                    this.alertDialog = dialog
                }
                override fun convert(
                    holder: BindingHolder<TextviewItemNewBinding>,
                    item: MeetingRoomResponse.MeetingRoom
                ) {
                    holder?.binding_2?.title?.text = item.name
                    holder?.binding_2?.title?.setOnClickListener {
                        binding.roomMeet.text = item.name
                        meetingRoomCode = item.code
                        alertDialog?.dismiss()
                    }
                }

            }
            val typeListAdapter = TypeListAdapter(alertDialog)
            recyclerView.adapter = typeListAdapter
            typeListAdapter.setList(response.data)
            alertDialog.show()
        }
        else
        {
            Toast.makeText(this@SealApplicationActivity, response.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * After the car is locked, builds the vehicle-use form and starts process "vehicle_use_apply".
     * The chosen car and its id go in as one-element lists, and the callback values are
     * Gson-serialised from VehicleUseInfo.
     */
    override fun vehicleLockSuccess(data: SuccessData) {
        if (data.success) {
            val vehiclesInfo = mutableListOf<CarInfo>()
            val vehiclesIds = mutableListOf<Int>()
            if (choseCar != null) {
                vehiclesInfo.add(choseCar!!)
                vehiclesIds.add(choseCar!!.id)
            }
            // userList is used as it stands; the useCarForm branch of submitForm does not add
            // choseList to it.
            val involvedPerson = userList
            val useTime = binding.useDatePicker.text.toString()
            val useReason = binding.carDestination.text.toString()
            val description = binding.reasonEditText.text.toString()

            val callbackVariables = VehicleUseInfo(vehiclesIds, involvedPerson,useTime,useReason,description)
            // No process variables are sent for vehicle use.
            val variables = emptyMap<String, Any>()


            val data = CarFormData(
                importantLevel!!,
                userId!!,
                userName,
                vehiclesInfo,
                passengers = userList,
                carApplyUseTime = binding.useDatePicker.text.toString(),
                carApplyReturnTime = binding.returnDatePicker.text.toString(),
                applicantDepartmentCode = ownDeptCode,
                applyUseCarDepartId = deptCode,
                applicantDepartmentName = deptName,
                applyUseCarReason = binding.reasonEditText.text.toString(),
                carUseDestination = binding.carDestination .text.toString()
            )

            // 将数据类转换为JSON字符串
            val gson = Gson()
            val jsonFormData = gson.toJson(data)
            val startJsonData = StartProcessJsonData(
                deploymentId = deploymentId,
                formKey = formKey,
                status = 1,
                avatar = avatar,
                formData = jsonFormData,
                importantLevel =importantLevel!!,
                callbackVariables = gson.toJson(callbackVariables),
                variables = variables,
                processKey = "vehicle_use_apply"
            )



            mPresenter?.startProcess(oaToken!!,tenantId!!, startJsonData )
        }
    }





    /**
     * After the room is locked, adds the chosen attendees to userList and starts process
     * "meeting_scheduling", carrying the lock id from data.data in both the form and the callback
     * values.
     */
    override fun lockMeetingRoomSuccess(data: SuccessData) {
        if (data.success) {
            for (item in choseList!!) {
                val accompanyUserList = AccompanyUserList(item.avatar, item.userId, item.name)
                userList.add(accompanyUserList)
            }
            val meetingFormData = MeetingFormData(
                importantLevel = importantLevel!!,
                applicantId = userId!!,
                applicantName = userName,
                attendees = userList,
                attendeesNumber =  binding.meetPeople .text.toString(),
                meetingTime = listOf(binding.starTimeMeet.text.toString(), binding.endTimeMeet.text.toString()),
                meetingDuration =  binding.timeMeet.text.toString().replace("分钟",""),
                meetingTopic = binding.meetTitle.text.toString(),
                meetingRoomCode = meetingRoomCode!!,
                meetingRoom =  binding.roomMeet.text.toString(),
                meetingService =  binding.severMeet.text.toString(),
                remark =  binding.meetRemarks.text.toString(),
                lockId=data.data
            )

            // 将数据类转换为JSON字符串
            val gson = Gson()
            val jsonFormData = gson.toJson(meetingFormData)
            // An empty JSON object is sent as the process variables.
            val extraJson= JSONObject()

            val callbackVariables = JSONObject().apply {
                put("meetingTopic", binding.meetTitle.text.toString())
                put("meetingRoom",binding.roomMeet.text.toString())
                put("meetingRoomCode", meetingRoomCode!!)
                put("attendeesNumber",binding.meetPeople .text.toString())
                put("startTime", binding.starTimeMeet.text.toString())
                put("endTime", binding.endTimeMeet.text.toString())
                // The duration text loses its unit, so "90分钟" becomes "90".
                put("meetingDuration",binding.timeMeet.text.toString().replace("分钟",""))
                put("meetingService", binding.severMeet.text.toString())
                put("lockId", data.data)
                put("meetingParticipators", JSONArray(Gson().toJson(userList)))

            }
            val startJsonData = StartProcessJsonData(
                deploymentId = deploymentId,
                formKey = formKey,
                status = 1,
                avatar = avatar,
                formData = jsonFormData,
                importantLevel =importantLevel!!,
                callbackVariables = callbackVariables.toString(),
                variables = extraJson,
                processKey = "meeting_scheduling"
            )

            mPresenter?.startProcess(oaToken!!,tenantId!!, startJsonData )
        } else {
            Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Adds one block of approval nodes per reply: a header with the department name, or "批示" when
     * the name is empty, above a grid sized by calculateRows. Blocks pile up in recyclerViewList
     * in reply order.
     */
    override fun getApprovalNodeListSuccess(data: ApprovalProcessResponse, deptName: String) {
        // A new adapter is used per block, so blocks from several departments do not share items.
        val adapter = ListAdapter()
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.recycle_item, binding.recyclerViewList, false)
        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        rv?.adapter = adapter
        if (deptName.isNotEmpty()){
            val dept = view.findViewById<TextView>(R.id.dept)
            dept?.text = deptName
        }else{
            val dept = view.findViewById<TextView>(R.id.dept)
            dept?.text = "批示"
        }

        adapter.setList(data.data)
        // 将视图添加到父容器中
        binding.recyclerViewList.addView(view)

        // 动态计算行数
        val numberOfRows = calculateRows(data.data.size)

        // 根据行数设置RecyclerView的高度

            setRecyclerViewHeightBasedOnChildren(adapter.recyclerView, numberOfRows)

    }
    /**
     * Rows for a two-column grid, rounding up: 5 items give 2 + 1 = 3, 4 give 2, and 0 or fewer
     * give 0.
     */
    private fun calculateRows(itemCount: Int): Int {
        if (itemCount <= 0) return 0
        return if (itemCount % 2 == 0) itemCount / 2 else itemCount / 2 + 1
    }
    /**
     * On success, reveals the action area and hides the claim button; the message is shown either
     * way.
     */
    override fun claimTaskSuccess(data: SuccessData) {
        if (data.success) {

            Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
            binding.detailLayout.visibility = View.VISIBLE
            binding.btnSubmit.visibility = View.GONE
        } else {
            Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * After annual-leave days are locked, builds the leave form and starts process "leave" with
     * the returned lockId. Failure shows the server message.
     */
    override fun leaveLockSuccess(data: LockSuccessData) {
        if (data.success) {
            println("success==true")
            val leaveFormData = LeaveFormData(
                importantLevel = importantLevel!!,
                applicantId =userId!!,
                applicantName = userName,
                attachment = otherFiles,
                leaveDays = binding.days.text.toString().toDouble(),
                leaveType =askForLeave!!,
                leaveTypeName = binding.type.text.toString(),
                applicantDepartmentCode = ownDeptCode,
                applyLeaveDepartId = deptCode,
                applicantDepartmentName = deptName,
                startTime = binding.starTimeJia.text.toString(),
                endTime = binding.endTimeJia.text.toString(),
                address = binding.adress.text.toString(),
                reason = binding.reson.text.toString(),
                remark = binding.beizhu.text.toString()
            )

            // 将数据类转换为JSON字符串
            val gson = Gson()
            val jsonFormData = gson.toJson(leaveFormData)
            // The day count is parsed again from the field, so it must still be numeric.
            val variables= ApplyLeaveVariables(binding.days.text.toString().toDouble())
            val callbackVariables = JSONObject().apply {
                put("applyLeaveDays", binding.days.text.toString().toDouble())
                put("startTime", binding.starTimeJia.text.toString())
                put("endTime", binding.endTimeJia.text.toString())
                put("leaveType", askForLeave)
                put("lockId", data.data.lockId)
                println("lockId==" + data.data.lockId)
                put("reason", binding.reson.text.toString())
                put("address", binding.adress.text.toString())
                put("attachment", otherFiles)
                put("remark", binding.beizhu.text.toString())
                put("leaveDays", binding.days.text.toString().toDouble())

            }
            val startJsonData = StartProcessJsonData(
                deploymentId = deploymentId,
                formKey = formKey,
                status = 1,
                avatar = avatar,
                formData = jsonFormData,
                importantLevel =importantLevel!!,
                callbackVariables = callbackVariables.toString(),
                variables = variables,
                processKey = "leave"
            )

            mPresenter?.startProcess(oaToken!!,tenantId!!, startJsonData )
        } else {
            Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the message and closes the screen only on success.
     */
    override fun finishedSuccess(data: SuccessData) {
        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        if (data.success) {
           finish()
        }
    }

    /**
     * Stores the remaining annual days for the check in submitForm and shows them, for example
     * "年假剩余天数:5.0天".
     */
    override fun calculateDaysSuccess(data: LeaveResponse) {
        if (data.success) {

            restLeaveDays = data.data.restLeaveDays
            binding.nianjiaDays.text = "年假剩余天数:" + restLeaveDays + "天"
        }
    }

    /**
     * Fills the document fields from a stored receipt and keeps id, content and attachments for
     * the update and navigation helpers. The PDF and attachment grids get fresh read-only
     * ZipListAdapters in place of the editable ones.
     */
    override fun wenFindDetailByIdSuccess(data: wenDetailEntity.DataEntity) {
        wenReceiptId = data.id
        wenPdfsString= data.content
        attachments=data.attachments
        binding.apply {
            // Only status 10 leaves the fields editable; every other status locks them.
            if (status!=10){
                wenTitle.setDisabledButKeepColor(true)
                wenDocId.setDisabledButKeepColor(true)
                wenSourceDocId1.setDisabledButKeepColor(true)
                wenSourceDocId2.setDisabledButKeepColor(true)
                wenDate.isEnabled = false
                wenDocOrg.setDisabledButKeepColor(true)
                wenDeadline.isEnabled = false
                wenImportance.isEnabled = false
                wenSourceNian.setDisabledButKeepColor(true)
            }
            wenTitle.setText(data.title)
            // Keeps the text after "年", so "X年15" shows "15". Without "年", substringAfter returns
            // the whole string.
            wenDocId.setText(data.receiptDocId.substringAfter("年"))

            // The source number needs three parts from splitString. Fewer parts throw, and the
            // catch leaves the three fields empty.
            try {
                val sourceDocId=splitString(data.sourceDocId)
                wenSourceDocId1.setText(sourceDocId[0])
                wenSourceNian.setText(sourceDocId[1])
                wenSourceDocId2.setText(sourceDocId[2].replace("号",""))
            }catch (e:Exception) {
            }
            wenDate.text = data.registrationDate
            wenDocOrg.setText(data.sourceDocOrganization)
            wenDeadline.text = data.transactDeadline
            // Maps the stored priority 0 to 2 back to its label and to the priority field; other
            // values change neither.
            if (data.priority==0){
                wenImportance.text="无"
                priority=0
            }else if (data.priority==1){
                wenImportance.text="平急"
                priority=1
            }else if (data.priority==2){
                wenImportance.text="加急"
                priority=2
            }
            val pdfAdapter= ZipListAdapter()
            wenPdfRecyclerView.adapter = pdfAdapter
            wenPdfRecyclerView.layoutManager = GridLayoutManager(this@SealApplicationActivity, 2)
            pdfAdapter.setList(JsonUtils.fromJson<List<OtherFile>>(data.content))
            val zipAdapter= ZipListAdapter()
            zipRecyclerView.adapter = zipAdapter
            zipRecyclerView.layoutManager = GridLayoutManager(this@SealApplicationActivity, 2)
            zipAdapter.setList(JsonUtils.fromJson<List<OtherFile>>(data.attachments))


        }


    }

    /**
     * Splits on "[" and "]", so "ABC[7]12号" gives "ABC", "7" and "12号". A missing bracket gives
     * fewer parts.
     */
    fun splitString(input: String): List<String> {
        // 使用正则表达式分割字符串
        val result = input.split(Regex("\\[|\\]"))
        return result
    }
    /**
     * Handles both picker results: code 1 uploads an attachment as type 0, code 2 uploads a
     * document PDF as type 1. Cancelled picks and unreadable paths upload nothing.
     */
    @SuppressLint("Range", "IntentReset")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            data?.data?.also { uri: Uri ->
                // 获取文件名称
                val filename: String = getFileName(uri)!!
                // Converts the content URI to a file path. A null path means the pick is dropped
                // without a message.
                val  filePath = GetFilePathFromUri.getFileAbsolutePath(this, uri)
                if (filePath != null) {
                 mPresenter?.obsUploadFile(0, filename, File(filePath!!))
                }
            }
        }else if (requestCode == FILE_PICKER_REQUEST_CODE2 && resultCode == RESULT_OK) {
            data?.data?.also { uri: Uri ->

                if(wenFileAdapter.data.size>1){
                    // The size check counts the placeholder, so one PDF plus the add cell (2
                    // items) already refuses another file.
                    Toast.makeText(this, "只能选择一个文件", Toast.LENGTH_SHORT).show()
                    return
                }

                // 获取文件名称
                val filename: String = getFileName(uri)!!
                // The document title defaults to the file name without its extension, for example
                // "notice.pdf" gives "notice".
                binding.wenTitle!!.setText(filename.substringBeforeLast('.'))
                val  filePath = GetFilePathFromUri.getFileAbsolutePath(this, uri)
                if (filePath != null) {
                    mPresenter?.obsUploadFile(1, filename, File(filePath!!))
                }
            }


        }
    }
    /**
     * Re-uploads the images of whichever picker changed. annexImgs and the counter are reset
     * first. The end picker is checked last, so when it has images it wins and selectImgType
     * becomes 2.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public fun onMessage(event: OaImgChangeEvent) {
        imgSIndex =0
        annexImgs =""
        var dataBind = arrayListOf<SelectImageEntity>()
        if(binding.selectImage.dataImgVideo.isNotEmpty()){
            dataBind = binding.selectImage.dataImgVideo
            selectImgType = 0
        }else if(binding.startKmImage.dataImgVideo.isNotEmpty()){
            dataBind = binding.startKmImage.dataImgVideo
            selectImgType = 1
        }
        if(binding.endKmImage.dataImgVideo.isNotEmpty()){
            dataBind = binding.endKmImage.dataImgVideo
            selectImgType =2
        }
        println("selectImgType==$selectImgType")
        for (img in dataBind){
            // Every image is uploaded as type 0 with the name "img"; obsUploadFile then routes it
            // by selectImgType.
            mPresenter?.obsUploadFile(0, "img", File(img.path!!))
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public fun onMessage(event: ChoseUserEvent) {
        // Appends the picked users. Picking the same person twice adds them twice.
        choseList.addAll(event.users)
        userAdapter.setList(choseList)
    }

    // Helper functions
    @SuppressLint("Range")
    private fun getFileName(uri: Uri): String? {
        // For content URIs it reads DISPLAY_NAME from the resolver. Otherwise, or when the query
        // yields nothing, it takes the last path segment, so "/a/b/report.pdf" gives "report.pdf".
        return when (uri.scheme) {
            "content" -> {
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    } else null
                }
            }
            else -> null
        } ?: uri.path?.let { path ->
            path.lastIndexOf('/').let { index ->
                if (index != -1) path.substring(index + 1) else path
            }
        }
    }

    /**
     * Opens a URI with the given MIME type and grants the viewer read access. It does nothing when
     * no app can handle it.
     */
    private fun openFile(uri: Uri, type: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, type)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
    // 判断文件是否是图片
    fun isImageFile(filePath: String): Boolean {
        // Compares the text after the last dot without case, so "x.JPG" is an image and a name
        // without a dot is not.
        val extensions = listOf("png", "jpg", "jpeg")
        return extensions.contains(filePath.substringAfterLast('.', "").lowercase())
    }
    /**
     * Sets the height to the sum of the first count items' measured heights plus
     * itemDecorationCount times the top padding plus 50. For three rows of 120 px with no
     * decorations that is 410. It binds temporary holders for measuring and returns early when no
     * adapter is set.
     */
    fun setRecyclerViewHeightBasedOnChildren(recyclerView: RecyclerView, count: Int) {
        val adapter = recyclerView.adapter ?: return
        var totalHeight = 0
        for (i in 0 until count) {
            val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            totalHeight += holder.itemView.measuredHeight
        }
        val params = recyclerView.layoutParams
        // count is a row count for the two-column grids, so measuring one item per row stands for
        // one row's height.
        params.height = totalHeight + (recyclerView.itemDecorationCount * recyclerView.paddingTop) + 50
        recyclerView.layoutParams = params
    }
    /**
     * Picker mode comes from the placeholder's name: "0" offers Word, Excel, PowerPoint, PDF, zip
     * and rar and returns with code 1; "1" offers PDF and returns with code 2. Any other value
     * starts no picker.
     */
    private fun openFilePicker(type:String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            if(type=="0"){
                this.type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/pdf",
                    "application/zip",
                    "application/x-rar-compressed"
                ))
                startActivityForResult(this, FILE_PICKER_REQUEST_CODE)
            }else  if(type=="1"){
                this.type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))
                startActivityForResult(this, FILE_PICKER_REQUEST_CODE2)
            }



        }

    }
    /**
     * Opens at the shared calendar's date, stores the chosen day and continues straight into
     * showTimePicker for the same view.
     */
    private fun showDatePicker(view: TextView) {
        val datePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            showTimePicker(view)  // 选择完日期后显示时间选择器
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    /**
     * Writes the full date and time into view with seconds set to 0. The first hour shown is
     * preset: 08:00 for travel and leave starts, 17:30 for their ends, 08:00 for a meeting start,
     * otherwise the last chosen time.
     */
    private fun showTimePicker(view: TextView) {
        val timePickerDialog = TimePickerDialog(this, { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            view.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.time)
            // 处理最终选择的日期和时间
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
        var statHour = calendar.get(Calendar.HOUR_OF_DAY)
        var statMin =  calendar.get(Calendar.MINUTE)
        if(formKey=="travelApplyForm" || formKey=="askForLeaveForm") {
            if(view.id==binding.btnStartDate.id || view.id==binding.starTimeJia.id){
                statHour =8
                statMin =0
            }else{
                statHour =17
                statMin =30
            }
        }else if(formKey=="meetingScheduleForm" &&  view.id==binding.starTimeMeet.id){
            statHour =8
            statMin =0
        }
        // updateTime overrides the hour and minute passed to the constructor before the dialog is
        // shown.
        timePickerDialog.updateTime(statHour, statMin)
        timePickerDialog.show()
    }
    @SuppressLint("SuspiciousIndentation", "NotifyDataSetChanged")
    override fun initVariable() {

    }
    override fun isRegisterEventBus(): Boolean {
        return true
    }
    /**
     * Draws one approval node per row: a timeline with the first row's top line and the last row's
     * bottom line hidden, the approver or candidates, and a coloured status label.
     */
    inner class ListAdapter :
        BindingQuickAdapter<NodeInfo, OaProcessItemBinding>(),
        LoadMoreModule {

        override fun convert(
            holder: BindingHolder<OaProcessItemBinding>,
            item: NodeInfo
        )= with(holder.binding) {
            // 节点审核人列表
            class UserListAdapter(val node: NodeInfo, val activity: SealApplicationActivity) :
                BindingQuickAdapter<AssigneeUser, UserItemXBinding>() {
                /**
                 * Shows each assignee's name and avatar in a five-column grid inside the node row.
                 */
                override fun convert(holder: BindingHolder<UserItemXBinding>, user: AssigneeUser) {
                    holder.binding.userName.text = user.userName
                    GlideEngine.getInstance().loadUserIconPhoto(activity, user.avatar, holder.binding.userIcon)
                }
            }
            titleText.text = item.name
            iconImg.visibility =View.GONE
            if (holder.layoutPosition == 0) {
                topLine.visibility = View.INVISIBLE
            } else if (holder.layoutPosition == mAdapter.itemCount - 1) {
                bottomLine.visibility = View.INVISIBLE
            } else {
                topLine.visibility = View.VISIBLE
                bottomLine.visibility = View.VISIBLE
            }
            // The end node has no approver and no status label.
            if(item.name=="结束"){
                approvalStatus.visibility =View.GONE
                auditorText.visibility =View.GONE
                bottomLine.visibility = View.INVISIBLE
            }else{
                if((item.activityNodeTasks?: listOf()).isNotEmpty()){
                    // The start node names the initiator from its first task instead of showing a
                    // grid.
                    if(item.id=="StartUserNode"){
                        auditorText.text ="发起人:"+item.activityNodeTasks!![0].assigneeUser.userName
                        approvalStatus.visibility =View.GONE
                    }else {
                        // Other nodes with tasks list each task's assignee; an exception while
                        // building the list leaves the grid empty.
                        try {
                            iconImg.visibility = View.GONE
                            val adapter = UserListAdapter(item,this@SealApplicationActivity)
                            userRecyclerViewMeet.adapter = adapter
                            userRecyclerViewMeet.layoutManager = GridLayoutManager(
                                this@SealApplicationActivity,
                                5
                            )
                            val chose = arrayListOf<AssigneeUser>()
                            for (user: ActivityNodeTask in item.activityNodeTasks!!) {
                                chose.add(
                                    AssigneeUser(
                                        user.assigneeUser.userId,
                                        user.assigneeUser.userName,
                                        user.assigneeUser.avatar
                                    )
                                )
                            }
                            adapter.setList(chose)
                        } catch (e: Exception) {
                        }
                    }


                } else if((item.candidateGroupList?: listOf()).isNotEmpty()){
                    // With no tasks, the first candidate group's name is shown as the approving
                    // role.
                    auditorText.text ="审核职务:"+item.candidateGroupList!![0].name
                }
               else if((item.assigneeUserName?:"").isNotEmpty()){
                    // A single named assignee shows an avatar; tapping it lists that node's
                    // comments ("normal" for 4001, "reject" for 5001) and does nothing when the
                    // node has no task.
                    auditorText.text ="审核人:"+item.assigneeUserName
                    GlideEngine.getInstance().loadUserIconPhoto(
                        this@SealApplicationActivity,
                        item.assigneeUserAvatar,
                        iconImg
                    )
                    iconImg.visibility =View.VISIBLE
                    iconImg.setOnClickListener {
                        when(item.status){
                            4001->{
                                 mPresenter?.listComment(oaToken!!,tenantId!!,item.activityNodeTasks?.firstOrNull()?.id ?: return@setOnClickListener,"normal")
                            }
                            5001->{
                                mPresenter?.listComment(oaToken!!,tenantId!!,item.activityNodeTasks?.firstOrNull()?.id ?: return@setOnClickListener,"reject")
                            }
                        }

                    }

                }else if((item.candidateUserList?: listOf()).isNotEmpty()){
                    // Otherwise the candidate users are shown in the grid.
                    iconImg.visibility =View.GONE
                    val adapter = UserListAdapter(item,this@SealApplicationActivity)
                    userRecyclerViewMeet.adapter = adapter
                    userRecyclerViewMeet.layoutManager = GridLayoutManager(this@SealApplicationActivity, 5)
                    adapter.setList(item.candidateUserList)

                }
            }
// Status labels and colours: 1001 "待审批" red, 2001 "审批中" yellow, 4001 "已通过" green, 5001 "已驳回" red.
// Other values keep the layout's defaults.
when(item.status){
    1001->{
        approvalStatus.text ="待审批"
        approvalStatus.setTextColor(Color.parseColor("#FC0022"))
        approvalStatus.background =context.getDrawable(R.drawable.bg_button_oa_red_radius4)
        circleView.background =context.getDrawable(R.drawable.red_circle_shape)
    }
    2001->{
        approvalStatus.text ="审批中"
        approvalStatus.setTextColor(Color.parseColor("#FFA600"))
        approvalStatus.background =context.getDrawable(R.drawable.bg_button_oa_yellow_radius4)
        circleView.background =context.getDrawable(R.drawable.yelloow_circle_shape)

    }
    4001->{
        approvalStatus.text ="已通过"
        approvalStatus.setTextColor(Color.parseColor("#128200"))
        approvalStatus.background =context.getDrawable(R.drawable.bg_button_oa_gren_radius4)
        circleView.background =context.getDrawable(R.drawable.green_circle_shape)

    }
    5001->{
        approvalStatus.text ="已驳回"
        approvalStatus.setTextColor(Color.parseColor("#ff0000"))
        approvalStatus.background =context.getDrawable(R.drawable.bg_button_oa_red_radius4)
        circleView.background =context.getDrawable(R.drawable.red_circle_shape)

    }
}
        }
    }

    /**
     * Image grid cells with rounded corners; a tap shows the image in a full-screen dialog.
     */
    inner class ImgListAdapter :
        BindingQuickAdapter<String, ImgItemBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<ImgItemBinding>, item: String) {
            GlideEngine.getInstance().loadRoundedPhoto(context, item, holder.binding.img, 2)
            holder.binding.img.setOnClickListener {
                (FullScreenImageDialog(item).show(supportFragmentManager, "FullScreenImageDialog"))

            }
        }
    }

    /**
     * Editable attachment grid. The "add" placeholder draws an upload button that opens the picker
     * chosen by its name, and real files show a name, open on tap and can be deleted.
     */
    inner class FileListAdapter :
        BindingQuickAdapter<OtherFile, ZipItemBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<ZipItemBinding>, item: OtherFile) {
            if (item.url=="add") {
                holder.binding.zip.text=""
                holder.binding.img.setImageDrawable(getDrawable(R.drawable.icon_upload_add_button))
                holder.binding.img.setPadding(60,60,60,60)
                holder.binding.ivDelete.visibility=View.GONE
                holder.binding.img.setOnClickListener {
                    openFilePicker(item.name)
                }
            } else {
                holder.binding.zip.text=item.name
                holder.binding.img.setImageDrawable(getDrawable(R.drawable.zipiocn))
                holder.binding.img.setBackgroundResource(R.color.white)
                holder.binding.ivDelete.visibility=View.VISIBLE
                holder.binding.ivDelete.setOnClickListener {
                    // Deletes by adapter position, which counts the placeholder at 0. For [add,
                    // a.pdf, b.zip], deleting b.zip at position 2 leaves [add, a.pdf].
                    otherFiles=otherFiles.filterIndexed { index, _ ->
                        index!= holder.layoutPosition
                    }
                    fileAdapter.setList(otherFiles)
                    setRecyclerViewHeightBasedOnChildren(fileAdapter.recyclerView,(fileAdapter.itemCount+1)/2)
                }
                holder.binding.zip.setOnClickListener {
                    openUrlInBrowser(item.url)
                }
            }
        }
    }
    /**
     * Editable PDF grid for document bodies; it behaves like FileListAdapter but works on the
     * mutable wenPdfs list.
     */
    inner class WenFileListAdapter :
        BindingQuickAdapter<OtherFile, ZipItemBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<ZipItemBinding>, item: OtherFile) {
            if (item.url=="add") {
                holder.binding.zip.text=""
                holder.binding.img.setImageDrawable(getDrawable(R.drawable.icon_upload_add_button))
                holder.binding.img.setPadding(60,60,60,60)
                holder.binding.ivDelete.visibility=View.GONE
                holder.binding.img.setOnClickListener {
                    openFilePicker(item.name)
                }
            } else {
                holder.binding.zip.text=item.name
                holder.binding.img.setImageDrawable(getDrawable(R.drawable.zipiocn))
                holder.binding.img.setBackgroundResource(R.color.white)
                holder.binding.ivDelete.visibility=View.VISIBLE
                holder.binding.ivDelete.setOnClickListener {
                    try {
                        // An out-of-range position makes removeAt throw, and the catch leaves the
                        // list and the adapter untouched.
                        wenPdfs.removeAt(holder.layoutPosition)
                        wenFileAdapter.setList(wenPdfs)
                        setRecyclerViewHeightBasedOnChildren(wenFileAdapter.recyclerView,(wenFileAdapter.itemCount+1)/2)
                    } catch (e:Exception) {}
                }
                holder.binding.zip.setOnClickListener {
                    openUrlInBrowser(item.url)
                }
            }
        }
    }

    /**
     * People grid shared by the travel, car and meeting sections. Deleting removes the person from
     * choseList and redraws; once a detail is shown, the add buttons and delete icons are hidden.
     */
    inner class UserListAdapter :
        BindingQuickAdapter<UserRow, UserItemXBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<UserItemXBinding>, item: UserRow) {
            GlideEngine.getInstance().loadUserIconPhoto(context, item.avatar, holder.binding.icon)
            try {
                // Falls back to userName when name is null.
                holder.binding.name.text = item.name ?: item.userName
            } catch (e: Exception) {}
            holder.binding.delete.setOnClickListener {
                choseList.remove(item)
                userAdapter.setList(choseList)
            }
            // When isAddUser is false, each binding hides the three add buttons again; that is
            // harmless because it only sets visibility.
            if (!isAddUser) {
                binding.addUser.visibility = View.GONE
                binding.addCompanionButton.visibility = View.GONE
                binding.addUserMeet.visibility = View.GONE
                holder.binding.delete.visibility = View.GONE
            }
        }
    }
    // Callback variables sent along with the vehicle-use process
    private data class VehicleUseInfo(
        val vehiclesIds: List<Int>,
        val involvedPerson: List<AccompanyUserList>,
        val useTime: String,
        val useReason: String,
        val description: String
    )
    /**
     * Name and optional URI of a file with a type string.
     */
    data class FileInfo(
        val type: String,
        val name: String,
        val uri: Uri?,
    )
    // 工具类
    object JsonUtils {
        /**
         * One shared Gson instance for all detail parsing in this class.
         */
        val gson = Gson()
        /**
         * reified T and an anonymous TypeToken keep the full generic type, so
         * fromJson<List<OtherFile>> yields OtherFile elements rather than maps.
         */
        inline fun <reified T> fromJson(json: String): T= gson.fromJson(json, object :
            TypeToken<T>() {}.type)
    }
}
