/*
 * A bare class: the name and implicit constructor are all.
 */
package com.brineno.guanhuaiclient.entity

class StoreDetailShopEntity
