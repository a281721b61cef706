package com.brineno.guanhuaiclient.entity

/** The comment layout's name for a comment report. */
typealias ComplaintEntity = ReportInfoEntity
