/*
 * Makes the tracking number Parcelable so a DeliveryItem can travel in a Bundle: writeToParcel
 * writes one string and the parcel constructor reads it back.
 */
package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable

/** The delivery of a shipped order: its tracking number. */
class DeliveryItem(var deliverySn: String? = null) : Parcelable {

    /**
     * Reads the single string in the order writeToParcel writes it; a null number comes back null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliverySn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryItem> {
        override fun createFromParcel(parcel: Parcel): DeliveryItem {
            return DeliveryItem(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryItem?> {
            return arrayOfNulls(size)
        }
    }
}
