/*
 * Wraps a success flag and one document record. Every field has a non-null default, so a missing
 * value reads as an empty string or zero.
 */
package com.brineno.guanhuaiclient.entity

class wenDetailEntity(var success: Boolean = false, var data: DataEntity = DataEntity()) {
    class DataEntity(
        var id: String = "",
        var title: String = "",
        var content: String = "",
        var attachments: String = "",
        var receiptDocId: String = "",
        var sourceDocId: String = "",
        var registrationDate: String = "",
        var sourceDocOrganization: String = "",
        var transactDeadline: String = "",
        var priority: Int = 0
    )
}
