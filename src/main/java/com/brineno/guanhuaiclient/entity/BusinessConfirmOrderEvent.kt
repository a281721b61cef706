/*
 * Declares a class with no fields or methods, so instances hold nothing.
 */
package com.brineno.guanhuaiclient.entity

class BusinessConfirmOrderEvent
