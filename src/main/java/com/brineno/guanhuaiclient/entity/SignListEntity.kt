package com.brineno.guanhuaiclient.entity

/**
 * This week's sign-in records, read whole: curDate is today (1 is Monday), isSign whether today
 * is signed.
 */
class SignListEntity {
    var curDate: Int = 0
    var rows: ArrayList<SignRecord> = ArrayList()
    var isSign: Boolean = false

    class SignRecord(val createTime: String = "")
}
