/*
 * Declares a class with no members and no state.
 */
package com.brineno.guanhuaiclient.entity

class BusinessShowCartEvent
