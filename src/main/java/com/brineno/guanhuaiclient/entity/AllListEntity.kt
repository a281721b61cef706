/*
 * Declares a class with no fields or methods; instances hold nothing.
 */
package com.brineno.guanhuaiclient.entity

class AllListEntity
