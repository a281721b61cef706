/*
 * Empty: this class defines no fields, constructor parameters or methods.
 */
package com.brineno.guanhuaiclient.entity

class QuestionAnswerEntity
