package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of an order: the product, its picture, how many, the school form a cloth order carries
 * (formData, a JSON object) and the chosen spec (productAttr, a JSON array of {key, value}).
 */
class OrderItem(
    var product_id: Int = 0,
    var productName: String? = null,
    var productPic: String? = null,
    var productQuantity: Int = 0,
    var formData: String? = null,
    var productAttr: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(product_id)
        parcel.writeString(productName)
        parcel.writeString(productPic)
        parcel.writeInt(productQuantity)
        parcel.writeString(formData)
        parcel.writeString(productAttr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
