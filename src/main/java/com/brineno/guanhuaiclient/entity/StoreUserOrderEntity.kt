/*
 * The declaration has no body, so no values are stored.
 */
package com.brineno.guanhuaiclient.entity

class StoreUserOrderEntity
