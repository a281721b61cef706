/*
 * Makes a shop's details and category list one Parcelable by going through GsonParcel.
 * writeToParcel serializes the whole object as a single JSON string, and createFromParcel parses
 * that string back with Gson. The nested ShopDetails and each OneShopCategoryEntity therefore
 * round-trip without hand-written parcel code.
 */
package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A shop's page data: its details and its product categories.
 */
class OneShopDetailEntity(
    val shopDetails: ShopDetails? = null,
    var productClass: ArrayList<OneShopCategoryEntity> = ArrayList()
) : Parcelable {

    /**
     * Every field but discountRate is nullable; discountRate reads 0 when no value is set.
     */
    class ShopDetails(
        var id: Int? = null,
        var name: String? = null,
        var addr: String? = null,
        var mobile: String? = null,
        var logo: String? = null,
        var receiveWay: String? = null,
        var pubType: String? = null,
        var description: String? = null,
        var assess: String? = null,
        var announceStatus: String? = null,
        var announceType: Int? = null,
        var announceUrl: String? = null,
        var announce: String? = null,
        var carouselStatus: Int? = null,
        var carousel: String? = null,
        var carouselSize: String? = null,
        var isDiscount: Int? = null,
        var discountRate: Int = 0,
        var onRelation: Int? = null,
        var onPackage: Int? = null
    )

    /**
     * Writes the entity as one JSON string rather than field by field, so a new field needs no
     * parcel change as long as Gson can handle it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = GsonParcel.write(parcel, this)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OneShopDetailEntity> {
        /**
         * Reads back the one string that writeToParcel wrote and returns a new object built by
         * Gson, not the instance that was written.
         */
        override fun createFromParcel(parcel: Parcel): OneShopDetailEntity = GsonParcel.read(parcel, OneShopDetailEntity::class.java)

        override fun newArray(size: Int): Array<OneShopDetailEntity?> = arrayOfNulls(size)
    }
}
