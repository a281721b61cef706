package com.brineno.guanhuaiclient.entity

class TaskCommentData(
    var data: ArrayList<CommentData> = arrayListOf()
)
