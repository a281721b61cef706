package com.dalrotia.client.ui.module_province.oa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brineno.guanhuaiclient.entity.AccompanyUserList
import com.brineno.guanhuaiclient.entity.ApplyLeaveVariables
import com.brineno.guanhuaiclient.entity.ApprovalProcessResponse
import com.brineno.guanhuaiclient.entity.CarFormData
import com.brineno.guanhuaiclient.entity.CarInfo
import com.brineno.guanhuaiclient.entity.LeaveFormData
import com.brineno.guanhuaiclient.entity.LeaveResponse
import com.brineno.guanhuaiclient.entity.LockSuccessData
import com.brineno.guanhuaiclient.entity.MeetingFormData
import com.brineno.guanhuaiclient.entity.OtherFile
import com.brineno.guanhuaiclient.entity.StartProcessJsonData
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.UserRow
import com.brineno.guanhuaiclient.entity.wenDetailEntity
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.databinding.ZipItemBinding
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.json.JSONObject

class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(), SealView {
    private var importantLevel: Int? = 50
    internal var tenantId: Int? = null
    private var taskId: String = ""
    private var businessKey: String = ""
    private var taskName: String = ""
    private var priority: Int = 0
    private var status: Int = 0
    private var deploymentId: String = ""
    private var formKey: String = ""
    private var avatar: String = ""
    private var userName: String = ""
    private var userId: Int? = null
    internal var oaToken: String? = null
    private var ownDeptCode: String = ""
    private var deptCode: String = ""
    private var deptName: String = ""
    private var otherFiles: List<OtherFile>? = null
    private var askForLeave: Int? = null
    private var restLeaveDays: Double? = null
    private var wenReceiptId: String? = null
    private var wenPdfsString: String? = null
    private var attachments: String? = null
    private val userList = mutableListOf<AccompanyUserList>()
    private var choseList: ArrayList<UserRow>? = null
    private var meetingRoomCode: String? = null
    private var choseCar: CarInfo? = null
    override fun vehicleLockSuccess(data: SuccessData) {
        if (data.success) {
            val vehiclesInfo = mutableListOf<CarInfo>()
            val vehiclesIds = mutableListOf<Int>()
            // With no car chosen, the process still starts, with empty vehiclesInfo and
            // vehiclesIds.
            if (choseCar != null) {
                vehiclesInfo.add(choseCar!!)
                vehiclesIds.add(choseCar!!.id)
            }
            // This is the same list object as userList, not a copy, so later changes to userList
            // show up here too.
            val involvedPerson = userList
            val useTime = binding.useDatePicker.text.toString()
            val useReason = binding.carDestination.text.toString()
            val description = binding.reasonEditText.text.toString()

            // Callback variables sent along with the vehicle-use process
            data class VehicleUseInfo(
                val vehiclesIds: List<Int>,
                val involvedPerson: List<AccompanyUserList>,
                val useTime: String,
                val useReason: String,
                val description: String
            )

            // Gson takes the JSON keys from the property names of VehicleUseInfo, so renaming a
            // property changes the payload.
            val callbackVariables = VehicleUseInfo(vehiclesIds, involvedPerson,useTime,useReason,description)
            val variables = object {}


            // importantLevel starts at 50. A null importantLevel or userId throws here, before any
            // request is made.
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



            // If the presenter is null, nothing is sent and no message is shown.
            mPresenter?.startProcess(oaToken!!,tenantId!!, startJsonData )
        }
    }





    override fun lockMeetingRoomSuccess(data: SuccessData) {
        if (data.success) {
            // choseList must be set before this runs. userList is only appended to here, so
            // entries from earlier calls stay in it. The same list is sent as attendees and as
            // meetingParticipators.
            for (item in choseList!!) {
                val accompanyUserList = AccompanyUserList(item.avatar, item.userId, item.name)
                userList.add(accompanyUserList)
            }
            // The "分钟" suffix is removed so meetingDuration carries only the number. For example,
            // "30分钟" becomes "30". The same is done for the callback variables.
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
            val extraJson= JSONObject()

            // The keys of this JSONObject are the callback names sent for "meeting_scheduling".
            // lockId ties the request to the room lock just obtained.
            val callbackVariables = JSONObject().apply {
                put("meetingTopic", binding.meetTitle.text.toString())
                put("meetingRoom",binding.roomMeet.text.toString())
                put("meetingRoomCode", meetingRoomCode!!)
                put("attendeesNumber",binding.meetPeople .text.toString())
                put("startTime", binding.starTimeMeet.text.toString())
                put("endTime", binding.endTimeMeet.text.toString())
                put("meetingDuration",binding.timeMeet.text.toString().replace("分钟",""))
                put("meetingService", binding.severMeet.text.toString())
                put("lockId", data.data)
                put("meetingParticipators", userList)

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


    override fun getApprovalNodeListSuccess(data: ApprovalProcessResponse, deptName: String) {
        val adapter = ListAdapter()
        val inflater = LayoutInflater.from(this)
        // The view is inflated with attachToRoot false and added explicitly below. Each call
        // therefore appends one more section to recyclerViewList.
        val view = inflater.inflate(R.layout.recycle_item, (binding.recyclerViewList as ViewGroup), false)
        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        rv?.adapter = adapter
        // An empty deptName falls back to the "批示" heading.
        if (deptName.isNotEmpty()){
            val dept = view.findViewById<TextView>(R.id.dept)
            dept?.text = deptName
        }else{
            val dept = view.findViewById<TextView>(R.id.dept)
            dept?.text = "批示"
        }

        // The row count used for the height comes from data.data.size, so the height fits the list
        // just set.
        adapter.setList(data.data)
        // 将视图添加到父容器中
        binding.recyclerViewList.addView(view)

        // 动态计算行数
        val numberOfRows = calculateRows(data.data.size)

        // 根据行数设置RecyclerView的高度

            setRecyclerViewHeightBasedOnChildren(adapter.recyclerView, numberOfRows)

    }
    private fun calculateRows(itemCount: Int): Int {
        if (itemCount <= 0) return 0
        // This is the ceiling of itemCount / 2, for two items per row. For example, 5 items give 3
        // rows and 4 items give 2.
        return if (itemCount % 2 == 0) itemCount / 2 else itemCount / 2 + 1
    }
    /**
     * On success the detail layout is shown and the submit button is hidden.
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
            // The leave days value is sent three times: in variables, as applyLeaveDays and as
            // leaveDays.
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
     * The message is shown on both outcomes. The screen closes only on success.
     */
    override fun finishedSuccess(data: SuccessData) {
        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        if (data.success) {
           finish()
        }
    }

    override fun calculateDaysSuccess(data: LeaveResponse) {
        if (data.success) {

            restLeaveDays = data.data.restLeaveDays
            // The Double is concatenated as is, so 5 days renders as "5.0天".
            binding.nianjiaDays.text = "年假剩余天数:" + restLeaveDays + "天"
        }
    }

    override fun wenFindDetailByIdSuccess(data: wenDetailEntity.DataEntity) {
        wenReceiptId = data.id
        wenPdfsString= data.content
        attachments=data.attachments
        binding.apply {
            // Only status 10 leaves these fields editable. Every other status locks them while
            // keeping their colour.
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
            // substringAfter returns the whole string when "年" is absent, so an id without it is
            // shown unchanged.
            wenDocId.setText(data.receiptDocId.substringAfter("年"))

            // If splitString yields fewer than three parts, or throws, the exception is swallowed.
            // Fields set before the failure keep their new text and the rest keep their old text.
            try {
                val sourceDocId=splitString(data.sourceDocId)
                wenSourceDocId1.setText(sourceDocId[0])
                wenSourceNian.setText(sourceDocId[1])
                // The "号" suffix is stripped so only the number sits in the field.
                wenSourceDocId2.setText(sourceDocId[2].replace("号",""))
            }catch (e:Exception) {
            }
            wenDate.text = data.registrationDate
            wenDocOrg.setText(data.sourceDocOrganization)
            wenDeadline.text = data.transactDeadline
            // Priorities other than 0, 1 or 2 leave both the label and the priority field
            // unchanged.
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
            // Both content and attachments must be JSON arrays of OtherFile. The raw content
            // string is also kept in wenPdfsString.
            pdfAdapter.setList(JsonUtils.fromJson<List<OtherFile>>(data.content))
            val zipAdapter= ZipListAdapter()
            zipRecyclerView.adapter = zipAdapter
            zipRecyclerView.layoutManager = GridLayoutManager(this@SealApplicationActivity, 2)
            zipAdapter.setList(JsonUtils.fromJson<List<OtherFile>>(data.attachments))


        }


    }

    /**
     * Tapping an item opens its url in the browser.
     */
    inner class ZipListAdapter() : BindingQuickAdapter<OtherFile, ZipItemBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<ZipItemBinding>, item: OtherFile) {
            holder.binding.zip.text = item.name
            holder.binding.root.setOnClickListener {
                openUrlInBrowser(item.url)
            }

        }
    }
    object JsonUtils {
        val gson: Gson = Gson()


        /**
         * Inline with reified T lets the anonymous TypeToken subclass capture the full generic
         * type, such as List<OtherFile>. Gson can then build OtherFile elements rather than
         * generic maps. Malformed JSON makes Gson throw.
         */
        inline fun <reified T> fromJson(json: String): T {
            return gson.fromJson(json, object : TypeToken<T>() {}.type)
        }
    }
}
