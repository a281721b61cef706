/*
 * Lets a coin's name and amount travel through an Android Parcel, writing both and reading them
 * back as nullable strings.
 */
package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable

/** A virtual coin that can pay for an order, with the amount the user holds. */
class AvailVirtualCoin(var virtualCoinName: String? = null, var amount: String? = null) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, name first and then amount;
     * changing one order without the other swaps the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(virtualCoinName)
        parcel.writeString(amount)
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
