package com.brineno.guanhuaiclient.entity

class ReplyInfoEntity
