/*
 * Declares an empty class; only its type carries meaning to callers.
 */
package com.brineno.guanhuaiclient.entity

class AudioLikeSuccessEvent
