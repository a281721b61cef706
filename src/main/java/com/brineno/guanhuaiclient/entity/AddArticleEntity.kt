/*
 * Declares a class with no members; instances carry no values.
 */
package com.brineno.guanhuaiclient.entity

class AddArticleEntity
