/*
 * Holds the seal and reimbursement form. Four plain constructor parameters are stored under other
 * names: deptLierLeadName becomes deptLeader, isAdministrativeSeal becomes flowToLegal,
 * isFinanceSeal becomes flowToFinance and projectFundAmount becomes projectName.
 */
package com.brineno.guanhuaiclient.entity

/** The seal and reimbursement forms; the detail view reads some fields under other names. */
class startProcessFormData(
    var importantLevel: Int = 0,
    var userId: Int = 0,
    var userName: String = "",
    var annexImgs: String = "",
    var otherFiles: List<OtherFile> = listOf(),
    var ownDeptCode: String = "",
    var deptCode: String = "",
    var deptName: String = "",
    deptLierLeadName: String = "",
    isAdministrativeSeal: Boolean = false,
    isFinanceSeal: Boolean = false,
    projectFundAmount: String = "",
    var costList: List<CostListItem> = listOf()
) {
    /**
     * These four parameters have no var, so their values would be gone after construction unless
     * they were copied here.
     */
    var deptLeader = deptLierLeadName
    var flowToLegal = isAdministrativeSeal
    var flowToFinance = isFinanceSeal
    var projectName = projectFundAmount
}
