/*
 * Holds one car use form. Every constructor parameter has a default, so a no-argument instance can
 * also be built.
 */
package com.brineno.guanhuaiclient.entity

/** The car use form; the detail view reads some fields under other names. */
class CarFormData(
    var importantLevel: Int = 0,
    var applicantId: Int = 0,
    var applicantName: String = "",
    vehiclesInfo: List<CarInfo> = listOf(),
    passengers: List<AccompanyUserList> = listOf(),
    carApplyUseTime: String = "",
    carApplyReturnTime: String = "",
    var applicantDepartmentCode: String = "",
    var applyUseCarDepartId: String = "",
    var applicantDepartmentName: String = "",
    applyUseCarReason: String = "",
    carUseDestination: String = ""
) {
    /**
     * Plain parameters such as vehiclesInfo and passengers are kept only through these renamed
     * properties, copied once at construction; later writes go to carList and the others.
     */
    var carList = vehiclesInfo
    var accompanyUserList = passengers
    var startDate = carApplyUseTime
    var backDate = carApplyReturnTime
    var reason = applyUseCarReason
    var destination = carUseDestination
}
