/*
 * No fields are declared, so an instance carries nothing but its type.
 */
package com.brineno.guanhuaiclient.entity

class TopicCommentEntity
