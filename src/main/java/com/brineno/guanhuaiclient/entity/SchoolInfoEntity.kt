/*
 * Parcels through GsonParcel in both directions instead of writing fields one by one, so
 * writeToParcel and createFromParcel must be changed together to stay readable.
 */
package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/** getSchoolList's answer: the schools with their grades and classes. */
class SchoolInfoEntity(
    val code: Int = 0,
    @SerializedName("message", alternate = ["msg"]) val message: String? = null,
    val data: ArrayList<SchoolEntity> = ArrayList()
) : Parcelable {
    /**
     * Ignores flags and hands the whole object to GsonParcel.write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = GsonParcel.write(parcel, this)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SchoolInfoEntity> {
        /**
         * Rebuilds the object with GsonParcel.read, passing this class so the read side knows the
         * type to create.
         */
        override fun createFromParcel(parcel: Parcel): SchoolInfoEntity = GsonParcel.read(parcel, SchoolInfoEntity::class.java)

        override fun newArray(size: Int): Array<SchoolInfoEntity?> = arrayOfNulls(size)
    }
}
