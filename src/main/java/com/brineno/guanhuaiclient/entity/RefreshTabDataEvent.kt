/*
 * An empty class with no constructor arguments and no stored values.
 */
package com.brineno.guanhuaiclient.entity

class RefreshTabDataEvent
