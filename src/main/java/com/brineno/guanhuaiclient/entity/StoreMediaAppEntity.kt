/*
 * Declares no members, so there is no state to set.
 */
package com.brineno.guanhuaiclient.entity

class StoreMediaAppEntity
