/*
 * Carries no fields; constructing one takes no arguments.
 */
package com.brineno.guanhuaiclient.entity

class StoreOrderEntity
