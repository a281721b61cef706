/*
 * No data is held here; the class has no members.
 */
package com.brineno.guanhuaiclient.entity

class StoreStateEntity
