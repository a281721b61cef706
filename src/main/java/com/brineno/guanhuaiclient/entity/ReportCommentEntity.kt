/*
 * Holds no fields; the class body is left out entirely.
 */
package com.brineno.guanhuaiclient.entity

class ReportCommentEntity
