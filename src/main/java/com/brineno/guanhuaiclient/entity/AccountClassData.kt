/*
 * Declares a class with no members, so an instance carries no data.
 */
package com.brineno.guanhuaiclient.entity

class AccountClassData
