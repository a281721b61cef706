/*
 * An empty declaration that stores no values at all.
 */
package com.brineno.guanhuaiclient.entity

class StorePayMethod
