package com.brineno.guanhuaiclient.entity

/** Starts an OA process of a deployment with its form. */
class StartProcessJsonData(
    var deploymentId: String = "",
    var formKey: String = "",
    var businessKey: Int = 0,
    var avatar: String = "",
    var formData: String = "",
    var importantLevel: Int = 0,
    var formJson: String = "",
    var variables: Any? = null,
    var oppsition: String = ""
)
