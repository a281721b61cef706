/*
 * Declares an empty class; its instances carry no data of their own.
 */
package com.brineno.guanhuaiclient.entity

class AllOrderEntity
