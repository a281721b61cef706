/*
 * Holds the travel form: constructor parameters without var are copied into properties with other
 * names, so company becomes position, totalDays becomes days and isOnCarFlag becomes hasCar. Only
 * the renamed properties are kept on the object.
 */
package com.brineno.guanhuaiclient.entity

/** The travel form; the detail view reads its fields under other names. */
class UserFormData(
    var importantLevel: Int = 0,
    var userId: Int = 0,
    var userName: String = "",
    accompanyUsers: List<AccompanyUserList> = listOf(),
    var ownDeptCode: String = "",
    var deptCode: String = "",
    var deptName: String = "",
    company: String = "",
    dateRange: List<String> = listOf(),
    totalDays: String = "",
    destination: String = "",
    leaveCity: String = "",
    leaveReason: String = "",
    isOnCarFlag: Boolean = false,
    isOnDietFlag: Boolean = false
) {
    /**
     * A plain parameter lives only while the object is built, so after construction these
     * properties are the only place its value is kept.
     */
    var accompanyUserList = accompanyUsers
    var position = company
    var time = dateRange
    var days = totalDays
    var address = destination
    var city = leaveCity
    var reason = leaveReason
    var hasCar = isOnCarFlag
    var hasDinner = isOnDietFlag
}
