/*
 * Declares an empty class whose instances carry no data.
 */
package com.brineno.guanhuaiclient.entity

class CallForPaperEntity
