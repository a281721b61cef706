package com.brineno.guanhuaiclient.entity

class SmsParam
