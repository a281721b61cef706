package com.brineno.guanhuaiclient.entity

class TextLiveDataEntity
