package com.brineno.guanhuaiclient.entity

/** One OA process as the process lists show it. */
class pageCurrentUserProcessListRows(
    var modelName: String = "",
    var ownerProject: String = "",
    var startTime: String = "",
    var applyUserName: String = "",
    var applyUserAvatar: String = "",
    var status: Int = 0,
    var businessKey: String = "",
    var oaCode: String = "",
    var processId: Int = 0,
    var processInstanceId: String = ""
)
