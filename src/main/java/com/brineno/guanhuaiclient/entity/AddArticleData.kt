/*
 * Declares an empty class whose instances hold no state of their own.
 */
package com.brineno.guanhuaiclient.entity

class AddArticleData
