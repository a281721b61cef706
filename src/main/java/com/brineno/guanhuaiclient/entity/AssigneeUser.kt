/*
 * Holds a userId, userName and avatar, defaulting to 0 and empty strings.
 */
package com.brineno.guanhuaiclient.entity

class AssigneeUser(var userId: Int = 0, var userName: String? = "", var avatar: String? = "")
