/*
 * Declares an empty class; only its type means anything to callers.
 */
package com.brineno.guanhuaiclient.entity

class BusinessClearLocalCartEvent
