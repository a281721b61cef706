/*
 * Declares no state at all; every instance looks the same.
 */
package com.brineno.guanhuaiclient.entity

class ReadResponseData
