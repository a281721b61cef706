/*
 * An empty class that keeps no values of its own.
 */
package com.brineno.guanhuaiclient.entity

class SocialLoginEntity
