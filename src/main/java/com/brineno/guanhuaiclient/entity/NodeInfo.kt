/*
 * A process node with its status, tasks, candidate groups, candidate users and assignee; the lists
 * and assignee fields may be null.
 */
package com.brineno.guanhuaiclient.entity

class NodeInfo(
    var id: String = "",
    var name: String = "",
    var status: Int = 0,
    var activityNodeTasks: List<ActivityNodeTask>? = null,
    var candidateGroupList: List<CandidateGroup>? = null,
    var assigneeUserName: String? = null,
    var assigneeUserAvatar: String? = null,
    var candidateUserList: List<AssigneeUser>? = null
) {
    class CandidateGroup(var name: String = "")
}
