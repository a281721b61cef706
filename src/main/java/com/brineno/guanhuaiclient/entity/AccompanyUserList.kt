/*
 * Holds a user's avatar, numeric userId and name, with empty-string and zero defaults.
 */
package com.brineno.guanhuaiclient.entity

class AccompanyUserList(var avatar: String? = "", var userId: Int = 0, var userName: String? = "")
