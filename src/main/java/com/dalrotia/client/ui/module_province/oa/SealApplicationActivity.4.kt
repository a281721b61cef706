package com.dalrotia.client.ui.module_province.oa

import android.widget.Toast
import com.google.gson.Gson
import com.brineno.guanhuaiclient.entity.AccompanyUserList
import com.brineno.guanhuaiclient.entity.ApplyLeaveVariables
import com.brineno.guanhuaiclient.entity.BackCarFormData
import com.brineno.guanhuaiclient.entity.CarInfo
import com.brineno.guanhuaiclient.entity.CostListItem
import com.brineno.guanhuaiclient.entity.DayWorkFormData
import com.brineno.guanhuaiclient.entity.DocumentInfo
import com.brineno.guanhuaiclient.entity.GoodsFormData
import com.brineno.guanhuaiclient.entity.GoodsItem
import com.brineno.guanhuaiclient.entity.LeaveFormData
import com.brineno.guanhuaiclient.entity.OtherFile
import com.brineno.guanhuaiclient.entity.PreDecreaseData
import com.brineno.guanhuaiclient.entity.PreDecreaseItem
import com.brineno.guanhuaiclient.entity.StartProcessJsonData
import com.brineno.guanhuaiclient.entity.UserFormData
import com.brineno.guanhuaiclient.entity.UserRow
import com.brineno.guanhuaiclient.entity.startProcessFormData
import com.brineno.guanhuaiclient.entity.startProcessVariables
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import java.util.ArrayList
import org.json.JSONObject

// Collects the form fields for the selected OA process form, builds its request data and
// starts the process.
// Field checks used here, declared elsewhere in this class:
//   fun EditText.submitFormIsNotEmpty(s: String? = null): Boolean
//   fun FontTextView.submitFormIsNotEmpty(s: String? = null): Boolean
class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(), SealView {
    /**
     * Sent as importanceLevel on document registration, separate from importantLevel. It stays -1
     * unless set elsewhere in the class.
     */
    private var priority: Int = -1
    var oaToken: String? = null
    private var avatar: String? = ""
    /**
     * Every form branch dereferences this with !!, so it must not become null before a submit.
     */
    private var importantLevel: Int? = 50
    var tenantId: Int? = 0
    private var userId: Int? = 0
    private var userName: String? = ""
    private var ownDeptCode: String = ""
    private var deptCode: String = ""
    private var deptName: String = ""
    private var deploymentId: String? = ""
    private var formKey: String? = ""
    private var title: String? = ""
    private var annexImgs: String? = ""
    private var otherFiles: MutableList<OtherFile> = mutableListOf()
    private val wenPdfs: MutableList<OtherFile> = mutableListOf()
    private var choseList: ArrayList<UserRow> = arrayListOf()
    private val userList: MutableList<AccompanyUserList> = mutableListOf()
    private val xhList: MutableList<GoodsItem> = mutableListOf() // 用于存储商品
    private var askForLeave: Int? = null
    private var restLeaveDays: Double? = 0.0
    private var choseCar: CarInfo? = null

    private var starImg: String? = null
    private var endImg: String? = null
    private var meetingRoomCode: String? = null
    private val costList: MutableList<CostListItem> = mutableListOf() // 用于存储费用清单


    /**
     * Builds the request for the current formKey and starts the process, but not for every form.
     * xhpOutForm, useCarForm, meetingScheduleForm, annual leave and titles containing "收文登记" each
     * make their own presenter call and return before startProcess. A failed field check also
     * returns, with nothing sent.
     */
    private fun submitForm() {

        // A leading entry whose url is "add" is removed so it is not sent as a file. Only index 0
        // is checked; an "add" entry anywhere else stays.
        if (otherFiles.isNotEmpty() && otherFiles[0].url == "add") {
            // Builds a new list and reassigns otherFiles. The previous list object keeps its first
            // entry.
            otherFiles = otherFiles.filterIndexed { index, _ -> index != 0 }.toMutableList()
        }

        if (wenPdfs.isNotEmpty() && wenPdfs[0].url == "add") {
            // wenPdfs is a val, so the leading "add" entry is removed from the list in place.
            wenPdfs.removeAt(0)
        }

        // Empty placeholder, replaced by form-specific variables below
        var variables:Any = {}
        // Sent as a string via toString() in the final request. Forms that add nothing send "{}".
        var callbackVariables = JSONObject()

        // Stays "" unless the branch sets a type (goods in, travel, leave, vehicle return).
        var type = ""
        // 构建通用参数
        var json = when (formKey) {
            "defaultForm" -> {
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
                // Seal forms pass the two switch states as process variables. They are set before
                // the amount check, but a failed check returns and discards them.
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
                // An empty goods list returns with no message and no request.
                if (xhList.size <= 0){
                    return
                }

                type = "goods_in_warehouse"

                callbackVariables.put("inWarehouseList",xhList)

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
                if (!binding.btnStartDate.submitFormIsNotEmpty()) return
                if (!binding.btnEndDate.submitFormIsNotEmpty()) return
                if (!binding.etDays.submitFormIsNotEmpty()) return
                if (!binding.etDestination.submitFormIsNotEmpty()) return

                // Selected users are appended to userList, a val that this method never clears.
                // Both the callback variables and the form data send that whole list.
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
                callbackVariables.put("isOfficialVehicle",binding.carSwitch.isChecked)
                callbackVariables.put("isOnwRepast",binding.eatSwitch.isChecked)
                callbackVariables.put("travelReason",binding.etReason.text.toString())
                callbackVariables.put("accompanyUsers",userList)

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
                if (!binding.type.submitFormIsNotEmpty()) return
                if (!binding.starTimeJia.submitFormIsNotEmpty()) return
                if (!binding.endTimeJia.submitFormIsNotEmpty()) return
                if (!binding.days.submitFormIsNotEmpty()) return
                type = "leave"
                // Annual leave (7) never reaches startProcess from here. It is checked against
                // restLeaveDays, and only when enough days remain is leaveLock called. Either way
                // the method returns.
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

                // Leave days parsed from the text go into both the process variables and the
                // callback variables.
                variables = ApplyLeaveVariables(applyLeaveDays = binding.days.text.toString().toDouble())


                callbackVariables.put("applyLeaveDays",binding.days.text.toString().toDouble())
                callbackVariables.put("startTime",binding.starTimeJia.text.toString())
                callbackVariables.put("endTime",binding.endTimeJia.text.toString())
                callbackVariables.put("leaveType",askForLeave)
                // Non-annual leave takes no lock on this path, so lockId is sent empty.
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
                // Both dates and a car are required. The vehicle is locked through the presenter,
                // and the method returns without starting the process.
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
                if (!binding.returnDatePicker.submitFormIsNotEmpty()) return
                if (!binding.startKmEt.submitFormIsNotEmpty()) return
                if (!binding.etEndKm.submitFormIsNotEmpty()) return
                // userList is filled before the vehicle check below, so it has already grown when
                // that check fails.
                choseList.forEach {
                    userList.add(
                        AccompanyUserList(
                            it.avatar,
                            it.userId,
                            it.name,
                        )
                    )
                }

                // A missing car is checked after the three field checks. The toast shows only once
                // those fields are filled.
                if (choseCar == null) {
                    Toast.makeText(this@SealApplicationActivity,"请选择车辆",Toast.LENGTH_SHORT).show()
                    return
                }

                type = "vehicle_return_apply"

                callbackVariables.put("returnTime",binding.returnDatePicker.text.toString())
                callbackVariables.put("vehicleId",choseCar!!.id)
                callbackVariables.put("refuelVolume",binding.youKl.text.toString())
                callbackVariables.put("refuelTime","")
                callbackVariables.put("initialKilometers",binding.startKmEt.text.toString())
                callbackVariables.put("returnKilometers",binding.etEndKm.text.toString())
                callbackVariables.put("initialKilometersImg",starImg)
                callbackVariables.put("returnKilometersImg",endImg)
                callbackVariables.put("remark",binding.reasonEditText.text.toString())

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
                // meetingRoomCode!! throws if the room code is still null. Only a non-null empty
                // code gets the toast.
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
                // Unknown form keys with a "收文登记" title go to registration and return. Any other
                // unknown key falls through and starts the process with "" as formData, an empty
                // callbackVariables object and an empty type.
                if (title!!.contains("收文登记")){
                    val gson = Gson()
                    val info = DocumentInfo(
                        title = binding.wenTitle.text.toString(),
                        attachment = gson.toJson(wenPdfs),
                        files = gson.toJson(otherFiles),
                        documentId2025 = "2025年"+binding.wenDocId.text.toString(),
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

        // Reached only by branches that produced form JSON without returning. deploymentId,
        // formKey, avatar, importantLevel, oaToken and tenantId all must be non-null here, or !!
        // throws.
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

}
