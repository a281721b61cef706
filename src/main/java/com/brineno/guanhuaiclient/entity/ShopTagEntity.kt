/*
 * A non-null tag name paired with a nullable Int id.
 */
package com.brineno.guanhuaiclient.entity

class ShopTagEntity(val tagName: String, val id: Int?)
