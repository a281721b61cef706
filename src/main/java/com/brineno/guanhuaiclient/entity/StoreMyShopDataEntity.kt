/*
 * Holds no data and defines no behaviour of its own.
 */
package com.brineno.guanhuaiclient.entity

class StoreMyShopDataEntity
