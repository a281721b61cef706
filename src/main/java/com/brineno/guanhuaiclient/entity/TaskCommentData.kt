package com.brineno.guanhuaiclient.entity

class TaskCommentData
