/*
 * An empty type whose instances differ from others only by their class.
 */
package com.brineno.guanhuaiclient.entity

class WxPayFail
