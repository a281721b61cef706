/*
 * A bare type with no data; every instance is interchangeable.
 */
package com.brineno.guanhuaiclient.entity

class SettingEntity
