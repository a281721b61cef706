/*
 * Parcels its three fields by hand: writeToParcel writes id, name and address in that order, and
 * the Parcel constructor reads them back in the same order.
 */
package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable

/** A pickup point. */
class SelfPickupEntity(var id: Int = 0, var name: String? = null, var address: String? = null) : Parcelable {

    /**
     * Reads must follow the write order exactly; swapping name and address here would silently
     * swap the two strings.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    /**
     * Holds no file descriptors, so it reports no special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelfPickupEntity> {
        /**
         * Delegates to the Parcel constructor, so field order lives in one place.
         */
        override fun createFromParcel(parcel: Parcel): SelfPickupEntity {
            return SelfPickupEntity(parcel)
        }

        override fun newArray(size: Int): Array<SelfPickupEntity?> {
            return arrayOfNulls(size)
        }
    }
}
