/*
 * Holds procDefId as an Int and procInsId as a String, defaulting to 0 and empty.
 */
package com.brineno.guanhuaiclient.entity

class ApprovalNode(var procDefId: Int = 0, var procInsId: String = "")
