/*
 * Declares an empty class; instances have no fields or behaviour.
 */
package com.brineno.guanhuaiclient.entity

class AddHuaiShareEntity
