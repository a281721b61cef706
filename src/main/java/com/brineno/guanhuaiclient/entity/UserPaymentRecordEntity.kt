/*
 * A payment record that Android components can pass to each other through a Parcel. The secondary
 * constructor reads the fields back in exactly the order writeToParcel writes them, so any field
 * added, removed or reordered must change both in step. CREATOR is what the framework calls to
 * rebuild single records and arrays from a parcel.
 */
package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class UserPaymentRecordEntity(

        val id: Int = 0,// 主键
        val logo: String? = null,// app logo
        val createdTime: String? = null,// 创建时间
        val appUserInfoId: Int = 0,// app用户信息id
        val orderSn: String? = null,// 订单编号
        var applyStatus: Int = 0,// 申请状态
        var status: Int = 0,// 订单状态
        val type: Int = 0,// 消费类型
        val way: Int = 0,// 支付方式
        val totalAmount: BigDecimal = BigDecimal.ZERO,// 总金额
        val name: String? = null,// 消费名称
        val sname: String? = null,// 消费名称简写
        val spendCoinInfo: String? = null,// 消费详情
        val uploadFile: String? = null,// 上传文件
        var isSelect: Boolean = false
) : Parcelable {
    /**
     * Rebuilds a record from a parcel; the read order must mirror writeToParcel field for field.
     * totalAmount is read with readSerializable and cast to BigDecimal, and isSelect counts as
     * true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(logo)
        parcel.writeString(createdTime)
        parcel.writeInt(appUserInfoId)
        parcel.writeString(orderSn)
        parcel.writeInt(applyStatus)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeInt(way)
        // BigDecimal is not a primitive parcel type, so it is written with Java serialization and
        // the constructor casts it back.
        parcel.writeSerializable(totalAmount)
        parcel.writeString(name)
        parcel.writeString(sname)
        parcel.writeString(spendCoinInfo)
        parcel.writeString(uploadFile)
        // The Boolean is stored as an int, 1 or 0, and read back as != 0.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable readers
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<UserPaymentRecordEntity> {
        override fun createFromParcel(parcel: Parcel): UserPaymentRecordEntity {
            return UserPaymentRecordEntity(parcel)
        }

        /**
         * The framework fills the null slots later.
         */
        override fun newArray(size: Int): Array<UserPaymentRecordEntity?> {
            return arrayOfNulls(size)
        }
    }

}
