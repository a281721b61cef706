package com.brineno.guanhuaiclient.entity

/** The OA process keys a workspace query asks about. */
data class ProcessConfig1(val processKeys: List<String> = emptyList())
