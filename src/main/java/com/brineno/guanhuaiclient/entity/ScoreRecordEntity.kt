/*
 * Empty class: it has no properties, methods or companion object.
 */
package com.brineno.guanhuaiclient.entity

class ScoreRecordEntity
