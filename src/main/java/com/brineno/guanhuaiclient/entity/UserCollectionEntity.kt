/*
 * A class with no members, so creating one records no values at all.
 */
package com.brineno.guanhuaiclient.entity

class UserCollectionEntity
