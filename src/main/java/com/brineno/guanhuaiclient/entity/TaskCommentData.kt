/*
 * A success flag and a list of CommentData, empty by default.
 */
package com.brineno.guanhuaiclient.entity

class TaskCommentData(var success: Boolean = false, var data: ArrayList<CommentData> = arrayListOf())
