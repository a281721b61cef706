/*
 * Carries nothing; only the type itself is defined here.
 */
package com.brineno.guanhuaiclient.entity

class SearchRecordInfoBean
