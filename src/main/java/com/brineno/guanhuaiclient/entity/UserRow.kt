/*
 * One user row: avatar defaults to an empty string and both names to null.
 */
package com.brineno.guanhuaiclient.entity

class UserRow(var avatar: String? = "", var userId: Int = 0, var name: String? = null, var userName: String? = null)
