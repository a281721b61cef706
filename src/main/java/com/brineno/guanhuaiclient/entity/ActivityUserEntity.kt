/*
 * Declares a class with no fields or methods, so instances carry nothing.
 */
package com.brineno.guanhuaiclient.entity

class ActivityUserEntity
