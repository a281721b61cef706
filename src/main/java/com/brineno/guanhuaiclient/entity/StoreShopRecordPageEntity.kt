/*
 * An empty class; instances differ only in identity.
 */
package com.brineno.guanhuaiclient.entity

class StoreShopRecordPageEntity
