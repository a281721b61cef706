/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package com.brineno.guanhuaiclient.entity

class TopicAction
