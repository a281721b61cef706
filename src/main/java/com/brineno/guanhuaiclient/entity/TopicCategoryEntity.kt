/*
 * A class with no body, so its instances hold no data at all.
 */
package com.brineno.guanhuaiclient.entity

class TopicCategoryEntity
