/*
 * Declares an empty class; instances hold no fields or behaviour.
 */
package com.brineno.guanhuaiclient.entity

class ArticleContentEntity
