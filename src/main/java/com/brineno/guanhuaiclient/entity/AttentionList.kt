/*
 * Declares a class with no fields or methods of its own.
 */
package com.brineno.guanhuaiclient.entity

class AttentionList
