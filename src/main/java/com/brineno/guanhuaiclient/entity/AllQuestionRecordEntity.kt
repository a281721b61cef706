/*
 * Declares a class with no members and no behaviour.
 */
package com.brineno.guanhuaiclient.entity

class AllQuestionRecordEntity
