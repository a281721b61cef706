/*
 * Defines an empty class with only its default constructor.
 */
package com.brineno.guanhuaiclient.entity

class ShopHomeNavResponse
