/*
 * A class with no body, so it stores no data.
 */
package com.brineno.guanhuaiclient.entity

class SearchTabItemBean
