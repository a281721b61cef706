package com.brineno.guanhuaiclient.entity

class DetailData(
    var processId: Int = 0,
    var processInstanceId: String = "",
    var taskId: String = "",
    var proposer: String = "",
    var importance: Int = 0,
    var variables: Variables = Variables(),
    var formData: FormData = FormData()
) {
    class Variables(var projectName: String = "")

    /** formData is the form JSON that the form screen sent when it started the process. */
    class FormData(var formKey: String = "", var formData: String = "")
}
