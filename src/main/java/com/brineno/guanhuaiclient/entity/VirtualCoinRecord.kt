/*
 * An empty type whose instances carry no values, only their class.
 */
package com.brineno.guanhuaiclient.entity

class VirtualCoinRecord
