/*
 * An empty class that declares nothing beyond its name.
 */
package com.brineno.guanhuaiclient.entity

class UserTopicParamEntity
