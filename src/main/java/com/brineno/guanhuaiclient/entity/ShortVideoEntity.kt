package com.brineno.guanhuaiclient.entity

class ShortVideoEntity
