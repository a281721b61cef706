package com.brineno.guanhuaiclient.entity

/**
 * The body of an SMS code request; mobile is RSA-encrypted.
 */
class SmsParam(val mobile: String?)
