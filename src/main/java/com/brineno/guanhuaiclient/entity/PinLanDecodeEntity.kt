/*
 * An empty type: constructing it takes no arguments and stores nothing.
 */
package com.brineno.guanhuaiclient.entity

class PinLanDecodeEntity
