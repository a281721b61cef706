package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A package (套餐) the user holds at a shop: its name, expiry, and what is left of it this week,
 * in jin (leftNum) and in deliveries (weekLeftTimes).
 */
class SimpleShopUserPackageVo(
    var userPackageId: Int? = null,
    var name: String? = null,
    var expirTime: String? = null,
    var leftNum: Int = 0,
    var weekLeftTimes: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = GsonParcel.write(parcel, this)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SimpleShopUserPackageVo> {
        override fun createFromParcel(parcel: Parcel): SimpleShopUserPackageVo =
            GsonParcel.read(parcel, SimpleShopUserPackageVo::class.java)

        override fun newArray(size: Int): Array<SimpleShopUserPackageVo?> = arrayOfNulls(size)
    }
}
