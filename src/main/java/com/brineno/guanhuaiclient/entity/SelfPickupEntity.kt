package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable

class SelfPickupEntity() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelfPickupEntity> {
        override fun createFromParcel(parcel: Parcel): SelfPickupEntity {
            return SelfPickupEntity(parcel)
        }

        override fun newArray(size: Int): Array<SelfPickupEntity?> {
            return arrayOfNulls(size)
        }
    }
}
