package com.brineno.guanhuaiclient.entity

/**
 * A live section as getSectionInfo answers it: a BaseWidgetData with its coverType (row style) and
 * one page of its lives in sectionInfoList.
 */
typealias LiveMoreEntity = BaseWidgetData
