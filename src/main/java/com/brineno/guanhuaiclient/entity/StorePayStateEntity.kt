/*
 * Defines a stateless class with no members whatsoever.
 */
package com.brineno.guanhuaiclient.entity

class StorePayStateEntity
