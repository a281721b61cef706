/*
 * No body, no properties, no functions: just the class.
 */
package com.brineno.guanhuaiclient.entity

class StorePageEntity
