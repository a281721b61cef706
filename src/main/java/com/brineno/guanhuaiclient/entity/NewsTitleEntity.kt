package com.brineno.guanhuaiclient.entity

import com.flyco.tablayout.listener.CustomTabEntity

/** A text-only tab. */
class NewsTitleEntity(val title: String?) : CustomTabEntity {
    override fun getTabTitle(): String = title ?: ""

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
