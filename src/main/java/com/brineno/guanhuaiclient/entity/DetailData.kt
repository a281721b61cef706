package com.brineno.guanhuaiclient.entity

/** A process as the OA form shows it: its form (key and JSON data) and who applied. */
class DetailData(
    var processId: Int = 0,
    var processInstanceId: String = "",
    var proposer: String = "",
    var importance: Int = 0,
    var formData: FormData = FormData()
) {
    class FormData(
        var formKey: String = "",
        var formData: String = ""
    )
}
