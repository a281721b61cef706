/*
 * An empty class holding no fields and exposing no methods.
 */
package com.brineno.guanhuaiclient.entity

class ShopReason
