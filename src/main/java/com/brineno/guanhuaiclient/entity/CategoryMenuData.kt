/*
 * Declares an empty class whose instances carry no values.
 */
package com.brineno.guanhuaiclient.entity

class CategoryMenuData
