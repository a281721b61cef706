/*
 * Declares an empty class: no fields, no constructor parameters, no members.
 */
package com.brineno.guanhuaiclient.entity

class OrderRefreshPage
