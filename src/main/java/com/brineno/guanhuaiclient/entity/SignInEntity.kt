/*
 * A memberless class built with no arguments and storing nothing.
 */
package com.brineno.guanhuaiclient.entity

class SignInEntity
