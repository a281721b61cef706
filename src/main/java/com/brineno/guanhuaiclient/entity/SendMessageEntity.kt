/*
 * Declares an empty class; nothing is stored or computed.
 */
package com.brineno.guanhuaiclient.entity

class SendMessageEntity
