/*
 * Declares no members, so an instance signals only through its type.
 */
package com.brineno.guanhuaiclient.entity

class WxPaySuccess
