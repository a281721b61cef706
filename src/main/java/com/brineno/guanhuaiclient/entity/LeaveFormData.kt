package com.brineno.guanhuaiclient.entity

/**
 * The leave form; the detail view reads some fields under other names. The non-annual leave path
 * names the arguments otherwise (userId, typeName, …): the invoke below, sent as the same fields.
 */
class LeaveFormData(
    var importantLevel: Int = 0,
    var applicantId: Int = 0,
    var applicantName: String = "",
    attachment: List<OtherFile> = listOf(),
    leaveDays: Double = 0.0,
    var leaveType: Int = 0,
    leaveTypeName: String = "",
    var applicantDepartmentCode: String = "",
    var applyLeaveDepartId: String = "",
    var applicantDepartmentName: String = "",
    startTime: String = "",
    endTime: String = "",
    var address: String = "",
    var reason: String = "",
    var remark: String = ""
) {
    var otherFiles = attachment
    var days = leaveDays
    var askForLeaveValue = leaveTypeName
    var startDate = startTime
    var backDate = endTime

    companion object {
        operator fun invoke(
            userId: Int, userName: String, otherFiles: List<OtherFile>, importantLevel: Int,
            applyLeaveDays: Double, leaveType: Int, typeName: String, ownDeptCode: String, deptCode: String,
            deptName: String, startTime: String, endTime: String, address: String, reason: String, remark: String
        ) = LeaveFormData(
            importantLevel, userId, userName, otherFiles, applyLeaveDays, leaveType, typeName, ownDeptCode,
            deptCode, deptName, startTime, endTime, address, reason, remark
        )
    }
}
