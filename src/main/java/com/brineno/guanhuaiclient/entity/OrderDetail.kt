/*
 * Carries one order's amounts, status codes, line items, pickup or delivery details and a
 * selection flag, and lets it be passed between Android components as a Parcel. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. A parcel holds no field names, so
 * the two sequences must always be changed together. Nested lists and objects are written and read
 * through their own writeToParcel and CREATOR, each preceded by a 0/1 null marker.
 */
package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * isSelect is the only mutable property, and being a data-class constructor property it takes part
 * in equals, hashCode and copy, so two otherwise identical orders with different selection state
 * compare unequal.
 */
data class OrderDetail(
    val id: Int = 0,
    val memberId: Int = 0,
    val orderSn: String? = null,
    val createTime: String? = null,
    val totalAmount: BigDecimal? = null,
    val payAmount: BigDecimal? = null,
    val freightAmount: BigDecimal? = null,
    val promotionAmount: BigDecimal? = null,
    val integrationAmount: BigDecimal? = null,
    val couponAmount: BigDecimal? = null,
    val sourceType: Int = 0,
    val status: Int = 0,
    val applyStatus: Int = 0,
    val orderType: Int = 0,
    val autoConfirmDay: Int = 0,
    val integration: Int = 0,
    val promotionInfo: String? = null,
    val confirmStatus: Int = 0,
    val paymentTime: String? = null,
    val deleteStatus: Int = 0,
    val shopId: Int = 0,
    val appId: Int = 0,
    val receiveWay: String? = null,
    val confirmOrderId: Int = 0,
    val addressId: Int = 0,
    val payMethodAndAmount: String? = null,
    val orderItemList: List<OrderItem>? = null,
    val availVirtualCoinList: List<AvailVirtualCoin>? = null,
    val selfPickup: SelfPickupEntity? = null,
    val delivery: DeliveryItem? = null,
    val outboundStatus: Int = 0,
    val shopName: String? = null,
    val mobile: String? = null,
    val qrcode: String? = null,
    val sname: String? = null,
    val category: String? = null,
    var isSelect: Boolean = false
) : Parcelable {

    /**
     * Each read here must match the type and position of the corresponding write in writeToParcel;
     * one missing or reordered read shifts every later value. The BigDecimal amounts go through
     * readSerializable and a nullable cast, so a null amount that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            // a leading 0 marks a null list, otherwise the size and the items follow
            if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<OrderItem>().apply {
                    // This second int is the element count; for example, marker 1 followed by 3
                    // reads exactly three OrderItems, while marker 1 followed by 0 yields an
                    // empty, non-null list.
                    parcel.readInt().also {
                        for (index in 0 until it) {
                            add(OrderItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<AvailVirtualCoin>().apply {
                    parcel.readInt().also {
                        for (index in 0 until it) {
                            add(AvailVirtualCoin.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) {
                // Single nested objects use only the 0/1 marker with no count; after a 1, the
                // object's own fields follow directly.
                null
            } else {
                // The nested CREATOR consumes exactly what SelfPickupEntity.writeToParcel wrote,
                // leaving the parcel positioned at the delivery marker.
                SelfPickupEntity.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryItem.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
    )

    /**
     * Writes fields in the order the Parcel constructor reads them. Ints and strings are written
     * directly, and the amounts use writeSerializable so that null values survive.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(memberId)
        parcel.writeString(orderSn)
        parcel.writeString(createTime)
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(payAmount)
        parcel.writeSerializable(freightAmount)
        parcel.writeSerializable(promotionAmount)
        parcel.writeSerializable(integrationAmount)
        parcel.writeSerializable(couponAmount)
        parcel.writeInt(sourceType)
        parcel.writeInt(status)
        parcel.writeInt(applyStatus)
        parcel.writeInt(orderType)
        parcel.writeInt(autoConfirmDay)
        parcel.writeInt(integration)
        parcel.writeString(promotionInfo)
        parcel.writeInt(confirmStatus)
        parcel.writeString(paymentTime)
        parcel.writeInt(deleteStatus)
        parcel.writeInt(shopId)
        parcel.writeInt(appId)
        parcel.writeString(receiveWay)
        parcel.writeInt(confirmOrderId)
        parcel.writeInt(addressId)
        parcel.writeString(payMethodAndAmount)
        // An empty list writes 1 and then 0, while null writes only 0, so the reader can tell a
        // missing list from an empty one.
        if (orderItemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // orderItemList is a val, so the null check above smart-casts it to non-null here
            // without a copy.
            parcel.writeInt(orderItemList.size)
            orderItemList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (availVirtualCoinList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availVirtualCoinList.size)
            availVirtualCoinList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Single objects get the marker but no size, mirroring the reader.
        if (selfPickup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selfPickup.writeToParcel(parcel, flags)
        }
        if (delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, flags)
        }
        parcel.writeInt(outboundStatus)
        parcel.writeString(shopName)
        parcel.writeString(mobile)
        parcel.writeString(qrcode)
        parcel.writeString(sname)
        parcel.writeString(category)
        // The Boolean is stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    /**
     * Returning 0 declares that no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field on Parcelable classes; naming the companion object
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            return OrderDetail(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcel fills in when
         * reading arrays of orders.
         */
        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
