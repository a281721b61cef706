/*
 * Declares nothing, so an instance can be told apart only by its class.
 */
package com.brineno.guanhuaiclient.entity

class UploadDoc
