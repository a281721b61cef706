/*
 * Declares a class with no members; only its type tells instances apart.
 */
package com.brineno.guanhuaiclient.entity

class ActivityInfoEntity
