/*
 * Holds one car's id, name, licensePlate, carriedCount, status and an isSelected flag that
 * defaults to false.
 */
package com.brineno.guanhuaiclient.entity

class CarInfo(
    var id: Int = 0,
    var name: String = "",
    var licensePlate: String = "",
    var carriedCount: Int = 0,
    var status: Int = 0,
    var isSelected: Boolean = false
)
