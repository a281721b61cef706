/*
 * Pairs a string id with an AssigneeUser, defaulting to an empty id and a blank user.
 */
package com.brineno.guanhuaiclient.entity

class ActivityNodeTask(var id: String = "", var assigneeUser: AssigneeUser = AssigneeUser())
