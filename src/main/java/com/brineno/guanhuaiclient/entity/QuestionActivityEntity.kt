/*
 * Declares a bare class with the default no-argument constructor and no body.
 */
package com.brineno.guanhuaiclient.entity

class QuestionActivityEntity
