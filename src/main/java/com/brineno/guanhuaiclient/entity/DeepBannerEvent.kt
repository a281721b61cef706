/*
 * Carries a banner image URL that may be null; equal by that URL.
 */
package com.brineno.guanhuaiclient.entity

data class DeepBannerEvent(val bannerImageUrl: String?)
