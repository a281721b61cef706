/*
 * Declares an empty class whose instances hold no fields.
 */
package com.brineno.guanhuaiclient.entity

class BaseMsg
