/*
 * Carries a list of UserRow objects, which defaults to a new empty list.
 */
package com.brineno.guanhuaiclient.entity

class ChoseUserEvent(var users: ArrayList<UserRow> = arrayListOf())
