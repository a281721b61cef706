/*
 * Holds one result string, fixed when the instance is created.
 */
package com.brineno.guanhuaiclient.entity

class CameraScanResult(val result: String)
