/*
 * Carries an index with no default, so the poster must pass one.
 */
package com.brineno.guanhuaiclient.entity

class OaFromMainEvent(val index: Int)
