/*
 * Holds one car return form. Every constructor parameter has a default of zero, an empty string or
 * an empty list, so Kotlin also generates a no-argument constructor.
 */
package com.brineno.guanhuaiclient.entity

/** The car return form; the detail view reads some fields under other names. */
class BackCarFormData(
    var userId: Int = 0,
    var userName: String = "",
    vehicle: List<CarInfo> = listOf(),
    var importantLevel: Int = 0,
    useTime: String = "",
    returnTime: String = "",
    refuelVolume: String = "",
    initialKilometers: String = "",
    returnKilometers: String = "",
    initialKilometersImg: String = "",
    returnKilometersImg: String = "",
    var remark: String = "",
    var ownDeptCode: String = "",
    var deptCode: String = "",
    var deptName: String = ""
) {
    /**
     * Parameters without var are not properties: each one is copied once into a property with a
     * different name, so vehicle, for example, is read back only as carList, and later changes go
     * to the new names.
     */
    var carList = vehicle
    var useCarDate = useTime
    var backDate = returnTime
    var addOilNum = refuelVolume
    var startMileage = initialKilometers
    var endMileage = returnKilometers
    var startImgs = initialKilometersImg
    var endImgs = returnKilometersImg
}
