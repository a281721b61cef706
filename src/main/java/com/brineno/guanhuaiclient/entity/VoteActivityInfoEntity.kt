/*
 * No body is given, so the class declares no members.
 */
package com.brineno.guanhuaiclient.entity

class VoteActivityInfoEntity
