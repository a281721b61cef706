package com.brineno.guanhuaiclient.entity

/** The body of an SMS code request. */
class SmsParam(val mobile: String?)
