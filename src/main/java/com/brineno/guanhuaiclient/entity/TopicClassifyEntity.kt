/*
 * Has no properties or methods; only its class name sets it apart.
 */
package com.brineno.guanhuaiclient.entity

class TopicClassifyEntity
