/*
 * An empty class, so nothing is stored in its instances.
 */
package com.brineno.guanhuaiclient.entity

class WenResultData
