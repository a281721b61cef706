/*
 * A class with no fields or methods declared in it.
 */
package com.brineno.guanhuaiclient.entity

class VoteInfoEntity
