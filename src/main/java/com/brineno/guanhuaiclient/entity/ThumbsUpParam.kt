package com.brineno.guanhuaiclient.entity

class ThumbsUpParam
