/*
 * Declares no members, so its instances differ only by identity.
 */
package com.brineno.guanhuaiclient.entity

class VoteActivityListEntity
