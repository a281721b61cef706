package com.brineno.guanhuaiclient.entity

/**
 * Starts an OA process from a form: formData is the form as JSON, callbackVariables a JSON object
 * text. The form screen names the arguments in two ways; the second (formType, initiatorAvatar,
 * type) is the invoke below, sent as the same fields.
 */
class StartProcessJsonData(
    var deploymentId: String = "",
    var formKey: String = "",
    var status: Int = 0,
    var avatar: String = "",
    var formData: String = "",
    var importantLevel: Int = 0,
    var callbackVariables: String = "",
    var variables: Any? = null,
    var processKey: String = ""
) {
    companion object {
        operator fun invoke(
            deploymentId: String, formKey: String, formType: Int, initiatorAvatar: String, formData: String,
            importantLevel: Int, callbackVariables: String, variables: Any?, type: String
        ) = StartProcessJsonData(
            deploymentId, formKey, formType, initiatorAvatar, formData, importantLevel, callbackVariables, variables, type
        )
    }
}
