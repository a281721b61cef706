/*
 * Empty class: instances hold nothing and do nothing.
 */
package com.brineno.guanhuaiclient.entity

class ShowCartEvent
