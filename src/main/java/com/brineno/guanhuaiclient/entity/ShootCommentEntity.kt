/*
 * The class body is absent, so no values are kept.
 */
package com.brineno.guanhuaiclient.entity

class ShootCommentEntity
