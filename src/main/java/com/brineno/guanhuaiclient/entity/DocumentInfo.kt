package com.brineno.guanhuaiclient.entity

/**
 * A registered incoming document (收文登记). The registration screen builds it under two sets of
 * names; the second one (files, documentId2025, …) is the invoke below, sent as the same fields.
 */
class DocumentInfo(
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
) {
    companion object {
        operator fun invoke(
            title: String, attachment: String, files: String, documentId2025: String,
            responsibleResearcher: Int, responsibleDepartment: Int, publicationDate: String,
            sourceAffiliation: String, importanceLevel: Int, deadline: String, originalDocumentNumber: String
        ) = DocumentInfo(
            title, attachment, files, documentId2025, responsibleResearcher, responsibleDepartment,
            publicationDate, sourceAffiliation, importanceLevel, deadline, originalDocumentNumber
        )
    }
}
