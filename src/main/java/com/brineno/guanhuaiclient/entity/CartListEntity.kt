/*
 * Wraps a cart's lines and makes them parcelable by handing the whole object to GsonParcel in both
 * directions.
 */
package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable

class CartListEntity(var cartList: ArrayList<AddCartEntity> = ArrayList()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = GsonParcel.write(parcel, this)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartListEntity> {
        /**
         * Rebuilds the object with GsonParcel.read, using this class, to match the write call
         * above; AddCartEntity is not Parcelable itself, so both directions depend on this helper.
         */
        override fun createFromParcel(parcel: Parcel): CartListEntity = GsonParcel.read(parcel, CartListEntity::class.java)

        override fun newArray(size: Int): Array<CartListEntity?> = arrayOfNulls(size)
    }
}
