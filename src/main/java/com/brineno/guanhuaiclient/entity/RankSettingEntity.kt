/*
 * Has no members; an instance is only a value of this type.
 */
package com.brineno.guanhuaiclient.entity

class RankSettingEntity
