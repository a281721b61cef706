/*
 * An empty type whose every instance holds the same nothing.
 */
package com.brineno.guanhuaiclient.entity

class StoreFeedbackPageEntity
