/*
 * Declares a class with no members; only its type means anything.
 */
package com.brineno.guanhuaiclient.entity

class AddVoteResultEntity
