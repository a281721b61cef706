/*
 * Declares a class with no members, so instances carry no state.
 */
package com.brineno.guanhuaiclient.entity

class AllDetialEntity
