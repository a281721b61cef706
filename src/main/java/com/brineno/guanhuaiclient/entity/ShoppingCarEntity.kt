/*
 * Carries no state; the declaration has no members at all.
 */
package com.brineno.guanhuaiclient.entity

class ShoppingCarEntity
