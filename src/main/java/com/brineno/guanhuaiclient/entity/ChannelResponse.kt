package com.brineno.guanhuaiclient.entity

/** The departments of the OA tenant (listTenantDeptTree). */
class ChannelResponse(var success: Boolean = false, var data: ArrayList<Dept> = arrayListOf())
