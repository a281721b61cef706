package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable

class AvailVirtualCoin() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailVirtualCoin> {
        override fun createFromParcel(parcel: Parcel): AvailVirtualCoin {
            return AvailVirtualCoin(parcel)
        }

        override fun newArray(size: Int): Array<AvailVirtualCoin?> {
            return arrayOfNulls(size)
        }
    }
}
