package com.brineno.guanhuaiclient.entity

class ShareEntity
