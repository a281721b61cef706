/*
 * Holds one comment text, which is "" when none is given.
 */
package com.brineno.guanhuaiclient.entity

class CommentData(var comment: String = "")
