/*
 * Empty class: there are no fields or methods to use.
 */
package com.brineno.guanhuaiclient.entity

class StoreUserEntity
