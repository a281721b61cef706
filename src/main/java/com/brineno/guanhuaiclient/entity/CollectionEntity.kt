/*
 * Declares an empty class with no fields, arguments or methods.
 */
package com.brineno.guanhuaiclient.entity

class CollectionEntity
