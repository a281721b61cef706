package com.brineno.guanhuaiclient.entity

/** One task: the process it belongs to and the task itself. */
class PageCurrentUserToDoTaskListRows(
    var process: Process = Process(),
    var taskInfo: TaskInfo = TaskInfo()
) {
    class Process(
        var modelName: String = "",
        var ownerProject: String = "",
        var startTime: String = "",
        var applyUserName: String = "",
        var applyUserAvatar: String = "",
        var importance: Int = 0,
        var processInstanceId: String = ""
    )

    class TaskInfo(var taskId: String = "", var claim: Boolean = false)
}
