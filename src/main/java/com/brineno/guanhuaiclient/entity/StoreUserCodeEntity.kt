/*
 * Declares a bare class that keeps nothing and does nothing.
 */
package com.brineno.guanhuaiclient.entity

class StoreUserCodeEntity
