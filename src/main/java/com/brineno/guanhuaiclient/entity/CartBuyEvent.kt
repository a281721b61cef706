/*
 * Declares a class with no members, so instances carry no data.
 */
package com.brineno.guanhuaiclient.entity

class CartBuyEvent
