package com.dalrotia.client.ui.module_province.oa

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brineno.guanhuaiclient.entity.ApprovalNode
import com.brineno.guanhuaiclient.entity.BackCarFormData
import com.brineno.guanhuaiclient.entity.CarFormData
import com.brineno.guanhuaiclient.entity.CarInfo
import com.brineno.guanhuaiclient.entity.DetailData
import com.brineno.guanhuaiclient.entity.GoodsFormData
import com.brineno.guanhuaiclient.entity.LeaveFormData
import com.brineno.guanhuaiclient.entity.MeetingFormData
import com.brineno.guanhuaiclient.entity.OtherFile
import com.brineno.guanhuaiclient.entity.UserFormData
import com.brineno.guanhuaiclient.entity.UserRow
import com.brineno.guanhuaiclient.entity.startProcessFormData
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.FontTextView
import com.dalrotia.client.widget.SelectImageLayoutNoUCropNew
import org.json.JSONObject

// This excerpt is one section of SealApplicationActivity. It covers filling the
// screen from the loaded process detail: form-specific fields, expense, goods,
// attachments and approver list, and locking the fields for viewing.
// Members used here but declared in other sections:
//   protected fun initView()
//   private fun initView(formKey: String)
//   private fun setDisabledButKeepColor(text: EditText, z: Boolean)
//   fun setRecyclerViewHeightBasedOnChildren(recyclerView: RecyclerView, count: Int)
//   class ImgListAdapter : BindingQuickAdapter<String, ImgItemBinding>, LoadMoreModule
//   class ZipListAdapter : BindingQuickAdapter<OtherFile, ZipItemBinding>, LoadMoreModule
//   class UserListAdapter : BindingQuickAdapter<UserRow, UserItemXBinding>, LoadMoreModule
class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(),
    SealView {

    private var itemIndex: Int = 0
    private var isAddUser: Boolean = false
    private var isWatcher: Boolean = false

    var oaToken: String? = null
    var tenantId: Int? = null
    private var status: Int = 0
    private var formKey: String? = ""
    private var annexImgs: String = ""
    private var otherFiles: List<OtherFile> = listOf()

    private val carList: java.util.ArrayList<CarInfo> = arrayListOf()

    object JsonUtils {
        val gson = Gson()

        // The reified TypeToken keeps generic arguments, so a call like
        // fromJson<ArrayList<UserRow>> yields UserRow elements rather than maps.
        inline fun <reified T> fromJson(json: String): T {
            return gson.fromJson(json, object : TypeToken<T>() {}.type)
        }
    }

    private val imgAdapter = ImgListAdapter()

    private var choseList: java.util.ArrayList<UserRow> = arrayListOf()
    private val userAdapter = UserListAdapter()

    private val zipAdapter = ZipListAdapter()

    private var detailData: DetailData? = null

    override fun getProcessDetailSuccess(data: DetailData) {
        detailData = data
        try {
            // This runs only when formKey is still empty, so initView(formKey) builds the
            // form-specific layout once. Later fills reuse the key already set. A null formKey or
            // a failure inside initView is swallowed, and the fill below still runs.
            if (formKey!!.isEmpty()) {
                formKey = data.formData.formKey
                if (formKey!!.isNotEmpty()) {
                    initView(formKey!!)
                }
            }
        } catch (e: Exception) {

        }
        // Loading a detail puts the screen in view mode, so adding users is switched off.
        isAddUser = false
        binding.tvApplicant.text = data.proposer
        // A failure reading variables.projectName is ignored. The seal forms later overwrite this
        // field from their own form data.
        try {
            binding.etProjectName.setText(data.variables.projectName)
        } catch (e: Exception) {

        }
        // Any other importance value leaves the field's current text unchanged.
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
        binding.actDepartment.setEnabled(false)
        binding.etProjectName.setEnabled(false)
        binding.actImportance.setEnabled(false)
        //流转
        mPresenter?.getApprovalNodeList(
            oaToken!!, tenantId!!, ApprovalNode(
                data.processId, data.processInstanceId
            ), ""
        )
        // This single try wraps the whole form fill. The first exception skips everything after
        // it, including the attachment lists and the switch locking at the end, and is only
        // printed.
        try {
            // This local formKey shadows the field and always comes from the response being shown.
            val formKey = data.formData.formKey
            // The raw form data is parsed as a JSON object for every form key, even those read
            // only through Gson. Text that is not a JSON object throws here, before any branch
            // runs.
            val jsonObject = JSONObject(data.formData.formData)
            // 仅用印表单带有附件图片
            var annexImgs = ""
            // This local annexImgs shadows the field of the same name and starts as "" on every
            // call. Only the four seal forms set it, so other forms never fill imgAdapter.
            when (formKey) {
                "useCompanySealForm", "useContractSealForm",
                "useFinanceSealForm", "useLegalSealForm" -> {
                    val json = data.formData.formData
                    val bean: startProcessFormData =
                        JsonUtils.fromJson<startProcessFormData>(json)
                    annexImgs = bean.annexImgs
                    // These switches are locked only at the end of the try. An exception before
                    // that leaves them enabled.
                    binding.faSwitch.isChecked = bean.flowToLegal
                    binding.caiSwitch.isChecked = bean.flowToFinance
                    binding.etProjectName.setText(bean.projectName)
                    // The seal, expense and leave forms replace otherFiles. Other forms keep the
                    // previous value, and it is still shown below.
                    otherFiles = bean.otherFiles


                }
                "xhpInputForm", "xhpOutForm" -> {
                    val json = data.formData.formData
                    val form: GoodsFormData =
                        JsonUtils.fromJson<GoodsFormData>(json)
                    isWatcher = false

                    if (form.list.isNotEmpty()) {
                        form.list.forEach {
                            // Rows are inflated with attachToRoot false so the layout params of
                            // xiaohaoList apply, then added explicitly at the end of the loop.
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
                                itemTitle.setText("入库物品" + itemIndex)
                                imageBtn.setMaxCount(1)
                                obtainPeople.visibility = View.GONE
                                imageBtnImg.visibility = View.VISIBLE
                                // Only the input form loads a goods photo. The output form shows
                                // the recipient instead.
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
                            // These lines run after the branch for both goods forms. The image
                            // picker and its title are hidden in every case, so the input form
                            // shows only the photo loaded into imageBtnImg.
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

                        // The remark is filled and locked only when the goods list is non-empty.
                        binding.etRemarks.setText(form.remark)
                        setDisabledButKeepColor(binding.etRemarks, true)
                    }

                }
                "dayWorkReportForm", "monthWorkReportForm", "weekWorkReportForm" -> {
                    // getString throws when the key is absent, which ends the whole fill through
                    // the outer catch.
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

                            // The upload tip is set even though the picker above is hidden in view
                            // mode.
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
                            // An empty string is skipped because splitting "" on "," yields one
                            // empty entry. For example, "a.jpg,b.jpg" gives two images.
                            if (it.annexImgs.isNotEmpty()) {
                                anaxAdapter.setList(it.annexImgs.split(","))
                            }

                            //将子View加入到父容器中
                            binding.expenseDetailLayout.addView(itemView)
                        }

                    }

                    // The attachment files of the expense form go to the shared zipAdapter below.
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
                    val choseList1 =
                        JsonUtils.fromJson<java.util.ArrayList<UserRow>>(
                            json1
                        )
                    // This appends to the choseList field and keeps any entries already in it
                    // before the adapter is refreshed.
                    choseList.addAll(choseList1)
                    userAdapter.setList(choseList)

                    binding.carSwitch.isChecked = form.hasCar
                    binding.eatSwitch.isChecked = form.hasDinner
                    binding.addUser.visibility = View.GONE
                    // time must hold at least two entries. A shorter list throws and ends the
                    // fill, unlike the meeting form, which checks the size first.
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
                    // The start and end times are shown only when exactly two entries are present.
                    // Otherwise both fields keep their current text.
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

                    // Only the first car is shown. An empty carList throws here and ends the fill.
                    binding.carName.text = form.carList[0].name
                    binding.carNumber.text = form.carList[0].licensePlate
                    binding.carProple.text = form.carList[0].carriedCount.toString()
                    // Status 1 and 4 have their own labels. Every other value, including unknown
                    // ones, is shown as unavailable.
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
                    binding.returnDatePicker.setText(form.backDate)
                    binding.useDatePicker.setText(form.useCarDate)
                    // Both date pickers are locked here and again below. The final state is
                    // disabled either way.
                    binding.returnDatePicker.setEnabled(false)

                    binding.youKl.setText(form.addOilNum)
                    setDisabledButKeepColor(binding.youKl, true)

                    binding.applyButton.visibility = View.GONE
                    binding.startKmImage.visibility = View.GONE
                    binding.endKmImage.visibility = View.GONE
                    // Only the first car is shown. An empty carList throws here.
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
                    GlideEngine.getInstance().loadPhoto(this, form.startImgs, binding.startKmImg)
                    GlideEngine.getInstance().loadPhoto(this, form.endImgs, binding.endKmImg)

                    setDisabledButKeepColor(binding.youKl, true)


                    binding.returnDatePicker.setEnabled(false)

                    setDisabledButKeepColor(binding.startKmEt, true)
                    setDisabledButKeepColor(binding.etEndKm, true)
                    setDisabledButKeepColor(binding.reasonEditText, true)
                    binding.useDatePicker.setEnabled(false)

                    // The text is set after the field is disabled. setText still works on a
                    // disabled field, so the remark is shown.
                    binding.reasonEditText.setText(form.remark)

                }
                "askForLeaveForm" -> {
                    //请假
                    val json = data.formData.formData
                    val form: LeaveFormData =
                        JsonUtils.fromJson<LeaveFormData>(json)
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
                val annexImgs = annexImgs.split(",")
                imgAdapter.setList(annexImgs)
            }
            // The add-image button is hidden for every form, because this screen only shows a
            // submitted process.
            binding.imageButton.visibility = View.GONE
            //show other
            if (otherFiles.isNotEmpty()) {
                zipAdapter.setList(otherFiles)
                // The height is set for half the file count, rounded up. For example, 5 files give
                // (5 + 1) / 2 = 3 and 4 files give 2.
                this@SealApplicationActivity.setRecyclerViewHeightBasedOnChildren(
                    zipAdapter.recyclerView,
                    (zipAdapter.itemCount + 1) / 2
                )
            }

            // The thumb tint is read while the switch is still enabled and put back after
            // disabling, so the disabled switches keep the enabled colour. Both switches get
            // faSwitch's tint.
            val thumbTintList = binding.faSwitch.thumbTintList
            binding.faSwitch.setEnabled(false)
            binding.caiSwitch.setEnabled(false)
            binding.faSwitch.setThumbTintList(thumbTintList)
            binding.caiSwitch.setThumbTintList(thumbTintList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
