/*
 * Declares a class with no body and no fields.
 */
package com.brineno.guanhuaiclient.entity

class SignItem
