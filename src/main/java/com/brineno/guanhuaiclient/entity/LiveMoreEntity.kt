package com.brineno.guanhuaiclient.entity

class LiveMoreEntity
