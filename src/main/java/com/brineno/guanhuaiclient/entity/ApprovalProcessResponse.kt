/*
 * Holds a success flag and a list of NodeInfo, defaulting to false and an empty list.
 */
package com.brineno.guanhuaiclient.entity

class ApprovalProcessResponse(var success: Boolean = false, var data: List<NodeInfo> = listOf())
