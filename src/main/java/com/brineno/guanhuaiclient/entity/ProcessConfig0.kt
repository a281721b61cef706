package com.brineno.guanhuaiclient.entity

/** The OA process keys a workspace query asks about. */
data class ProcessConfig0(val processKeys: List<String> = emptyList())
