package com.dalrotia.client.ui.module_province.oa

import android.text.Html
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.AccompanyUserList
import com.brineno.guanhuaiclient.entity.CarInfo
import com.brineno.guanhuaiclient.entity.CostListItem
import com.brineno.guanhuaiclient.entity.DetailData
import com.brineno.guanhuaiclient.entity.GoodsItem
import com.brineno.guanhuaiclient.entity.OtherFile
import com.brineno.guanhuaiclient.entity.UserRow
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.databinding.ZipItemBinding
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.util.Calendar

class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(),
    SealView {
    @JvmField
    var oaToken: String? = null

    private var taskId = ""

    @JvmField
    var tenantId: Int? = null

    private var status: Int = 0

    private var index: Int = 0

    private var isZancun: Boolean = false

    private var title: String = ""
    private var itemIndex: Int = 0
    private var itemCounter: Int = 0
    private var start: Boolean = false
    private var priority: Int = 0
    private var userId: Int? = null
    private var deploymentId: String = ""
    private var formKey: String = ""
    private var avatar: String = ""
    private var importantLevel: Int? = 50
    private var userName: String = ""
    private var ownDeptCode: String = ""
    private var deptCode: String = ""
    private var deptName: String = ""

    private var detailData: DetailData? = null

    private var selectImgType: Int = 0 //1：用车申请拍摄图片，2：用车申请结束时拍摄图片

    private var annexImgs: String = ""
    private var imgSIndex: Int? = 0

    private var otherFiles: List<OtherFile> = emptyList() //其他附件

    private val mAdapter = ListAdapter()
    private val imgAdapter = ImgListAdapter() //图片列表展示
    private val zipAdapter = ZipListAdapter() //压缩包展示
    private val fileAdapter = FileListAdapter() //文件展示

    private val FILE_PICKER_REQUEST_CODE = 1
    private val FILE_PICKER_REQUEST_CODE2 = 2
    private var processInstanceId: String? = null

    private var choseCar: CarInfo? = null
    private var isWatcher: Boolean = true
    private val xhList: MutableList<GoodsItem> = ArrayList()
    private val costList: MutableList<CostListItem> = ArrayList()
    private val calendar: Calendar = Calendar.getInstance()
    private var choseList: ArrayList<UserRow> = ArrayList()
    private val userAdapter = UserListAdapter()
    private var isAddUser: Boolean = true
    private val userList: MutableList<AccompanyUserList> = ArrayList()
    private var askForLeave: Int? = 0
    private var restLeaveDays: Double? = 1.0
    private val carList = ArrayList<CarInfo>()
    private var starImg: String = ""
    private var endImg: String = ""
    private var meetingRoomCode: String = ""
    private val wenFileAdapter = WenFileListAdapter()
    private val wenPdfs: MutableList<OtherFile> = ArrayList()
    private var wenReceiptId: String = ""
    private var wenPdfsString: String = ""
    private var attachments: String = ""
    private var oldPosition: Int = -1

    override fun initView() {
        // Back closes only this screen; nothing filled in on the form is kept.
        binding.titleBar.ivBack.setOnClickListener {
            this.finish()
        }

        //初始化一些视图的样式或内容
        binding.tip1.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>10MB</font> 格式为 <font color='#FF0000'>png/jpg/jpeg</font> 的文件", 0)
        binding.startKmTip1.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>10MB</font> 格式为 <font color='#FF0000'>png/jpg/jpeg</font> 的文件", 0)
        binding.endKmTip1.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>10MB</font> 格式为 <font color='#FF0000'>png/jpg/jpeg</font> 的文件", 0)
        binding.wenTip1.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>20MB</font> 格式为 <font color='#FF0000'>pdf 的文件", 0)
        binding.tip2.text = "本平台为互联网非涉密平台，严禁处理、传输国家秘密"
        binding.startKmTip2.text = "本平台为互联网非涉密平台，严禁处理、传输国家秘密"
        binding.endKmTip2.text = "本平台为互联网非涉密平台，严禁处理、传输国家秘密"
        binding.wenTip2.text = "本平台为互联网非涉密平台，严禁处理、传输国家秘密"
        binding.tip3.text =
            Html.fromHtml("请上传 大小不超过 <font color='#FF0000'>20MB</font> 格式为 <font color='#FF0000'>docx/doc/xls/xlsx/ppt/pptx/pdf/zip/rar</font> 的文件", 0)

        //选择事项重要性
        binding.actImportance.setOnClickListener {
            val arr = ArrayList<String>()
            arr.add("一般")
            arr.add("重要")
            arr.add("紧急")
            showActDialog(arr)
        }

        //初始化用印申请相关控件
        binding.imgRecyclerView.adapter = imgAdapter
        binding.zipRecyclerView.adapter = zipAdapter
        binding.fileRecyclerView.adapter = fileAdapter
        // Four image thumbnails per row; the zip and file lists below use two columns each.
        binding.imgRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.zipRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.fileRecyclerView.layoutManager = GridLayoutManager(this, 2)

        //初始化相关控件的点击事件
        binding.btnStartDate.setOnClickListener {
            showDatePicker(binding.btnStartDate)
        }

        binding.btnEndDate.setOnClickListener {
            showDatePicker(binding.btnEndDate)
        }

        // tenantId is dereferenced with !! at click time, so it must be set before this button can
        // be tapped, or the tap throws NullPointerException. A null oaToken is passed through
        // as-is.
        binding.addUser.setOnClickListener {
            ARouter.getInstance().build("/MODULE_PROVINCE/UserListActivity")
                .withString("oaToken", oaToken)
                .withInt(
                    "tenantId",
                    tenantId!!
                ).withString("title", "添加同行人员").navigation()
        }

        // userAdapter is also attached to carUserRecyclerView and userRecyclerViewMeet, so all
        // three lists show the same data and any change to it appears in every one of them.
        binding.userRecyclerView.adapter = userAdapter
        binding.userRecyclerView.layoutManager = GridLayoutManager(this, 5)


        binding.starTimeJia.setOnClickListener {
            showDatePicker(binding.starTimeJia)
        }

        binding.endTimeJia.setOnClickListener {
            showDatePicker(binding.endTimeJia)
        }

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

        // Each watcher holds the binding and this activity, so it lives as long as the activity's
        // views and can react to any text change, not only picker input.
        binding.endTimeJia.addTextChangedListener(EndTimeJiaWatcher(binding, this))
        binding.starTimeJia.addTextChangedListener(StarTimeJiaWatcher(binding, this))

        binding.useDatePicker.setOnClickListener {
            showDatePicker(binding.useDatePicker)
        }

        binding.returnDatePicker.setOnClickListener {
            showDatePicker(binding.returnDatePicker)
        }

        // Opens the same user picker with the same extras as addUser, so both buttons feed one
        // selection flow; tenantId must be non-null here too.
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

        binding.applyButton.setOnClickListener {
            showCarDialog(carList)
        }

        //用车结束-查看里程数（开始）
        binding.startKmImage.setOnClickListener {
            selectImgType = 1
        }
        // Each mileage photo slot takes exactly one image.
        binding.startKmImage.setMaxCount(1)

        //用车结束-查看里程数（结束）
        binding.endKmImage.setOnClickListener {
            selectImgType = 2
        }
        binding.endKmImage.setMaxCount(1)

        //完善发文的日期选择器和紧急程度
        binding.wenDate.setOnClickListener {
            showDatePicker(binding.wenDate)
        }

        binding.wenDeadline.setOnClickListener {
            showDatePicker(binding.wenDeadline)
        }

        // Reuses the importance dialog with a different three-item list, so a choice made here
        // goes through the same handler as actImportance.
        binding.wenImportance.setOnClickListener {
            val options = ArrayList<String>()
            options.add("无")
            options.add("平急")
            options.add("加急")
            showActDialog(options)
        }

        //完善会议申请按钮事件
        binding.starTimeMeet.setOnClickListener {
            showDatePicker(binding.starTimeMeet)
        }
        binding.starTimeMeet.addTextChangedListener(StarTimeMeetWatcher(binding, this))

        binding.endTimeMeet.setOnClickListener {
            showDatePicker(binding.endTimeMeet)
        }
        binding.endTimeMeet.addTextChangedListener(EndTimeMeetWatcher(binding, this))

        binding.roomMeet.setOnClickListener {
            roomMeetClick(binding, this, it)
        }

        binding.addUserMeet.setOnClickListener {
            addUserMeetClick(this, it)
        }

        binding.userRecyclerViewMeet.adapter = userAdapter
        binding.userRecyclerViewMeet.layoutManager = GridLayoutManager(this, 5)

        //初始化图片选择控件
        binding.selectImage.setMaxCount(5)
        binding.selectImage.setType(0)

        //处理操作按钮的点击事件
        binding.btnSubmit.setOnClickListener {
            submitClick(this, it)
        }

        binding.agree.setOnClickListener {
            agreeClick(this, it)
        }

        binding.back.setOnClickListener {
            backClick(this, it)
        }
    }


    inner class ZipListAdapter :
        BindingQuickAdapter<OtherFile, ZipItemBinding>(),
        LoadMoreModule {
        override fun convert(
            holder: BindingHolder<ZipItemBinding>,
            item: OtherFile
        ) {
            holder.binding.zip.text = item.name
            // The listener is set again on every bind, so a recycled row opens the URL of the item
            // now bound to it, not the one it showed before.
            holder.binding.root.setOnClickListener {
                openUrlInBrowser(item.url)
            }
        }
    }


}
