/*
 * Holds nothing: the class declares no properties and no functions.
 */
package com.brineno.guanhuaiclient.entity

class PicSetItem
