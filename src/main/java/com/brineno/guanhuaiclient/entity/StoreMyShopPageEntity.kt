/*
 * The class is empty: no properties or methods appear.
 */
package com.brineno.guanhuaiclient.entity

class StoreMyShopPageEntity
