/*
 * Declares no fields, constructor parameters or methods, so it is empty.
 */
package com.brineno.guanhuaiclient.entity

class UserIntegralAndCoins
