/*
 * Declares a class with no members or behaviour.
 */
package com.brineno.guanhuaiclient.entity

class CategoryEntity
