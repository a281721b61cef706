/*
 * Declares no properties, so an instance holds no data.
 */
package com.brineno.guanhuaiclient.entity

class WxLoginEntity
