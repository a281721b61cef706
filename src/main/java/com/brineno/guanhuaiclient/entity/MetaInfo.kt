/*
 * Holds one nullable formKey, which is null unless it is set.
 */
package com.brineno.guanhuaiclient.entity

class MetaInfo(var formKey: String? = null)
