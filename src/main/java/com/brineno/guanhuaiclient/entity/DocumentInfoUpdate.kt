/*
 * Has DocumentInfo's fields plus id, naming the registered document to change; strings default to
 * "" and codes to 0.
 */
package com.brineno.guanhuaiclient.entity

class DocumentInfoUpdate(
    var id: String = "",
    var title: String = "",
    var attachment: String = "",
    var enclosure: String = "",
    var fileCode: String = "",
    var confidentiality: Int = 0,
    var organName: Int = 0,
    var signDate: String = "",
    var fileSource: String = "",
    var urgent: Int = 0,
    var urgentTime: String = "",
    var filingWord: String = ""
)
