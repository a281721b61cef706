/*
 * Holds a success flag and a mutable list of CarInfo, defaulting to false and empty.
 */
package com.brineno.guanhuaiclient.entity

class CarListResponse(var success: Boolean = false, var data: ArrayList<CarInfo> = arrayListOf())
