/*
 * Carries no data, so a receiver can only react to its type.
 */
package com.brineno.guanhuaiclient.entity

class UserAvatarUpdate
