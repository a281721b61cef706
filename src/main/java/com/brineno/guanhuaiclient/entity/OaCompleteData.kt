/*
 * Names a task, form and process instance, with a comment and an OaComplete variable.
 */
package com.brineno.guanhuaiclient.entity

class OaCompleteData(
    var taskId: String = "",
    var formKey: String = "",
    var processInstanceId: String = "",
    var comment: String = "",
    var variables: OaCompleteDataVariables = OaCompleteDataVariables()
)
