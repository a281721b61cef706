/*
 * Declares a class with no members; instances hold no data.
 */
package com.brineno.guanhuaiclient.entity

class AskCategoryEntity
