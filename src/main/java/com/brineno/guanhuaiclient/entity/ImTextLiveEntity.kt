package com.brineno.guanhuaiclient.entity

class ImTextLiveEntity
