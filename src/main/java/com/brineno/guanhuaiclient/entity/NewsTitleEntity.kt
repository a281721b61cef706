package com.brineno.guanhuaiclient.entity

import com.flyco.tablayout.listener.CustomTabEntity

/** A tab: its title, and the icons of its selected and unselected states when it has them. */
class NewsTitleEntity(val title: String?) : CustomTabEntity {
    private var selectedIcon = 0
    private var unselectedIcon = 0
    var hasIcon = false
        private set

    constructor(title: String?, selectedIcon: Int, unselectedIcon: Int, hasIcon: Boolean) : this(title) {
        this.selectedIcon = selectedIcon
        this.unselectedIcon = unselectedIcon
        this.hasIcon = hasIcon
    }

    override fun getTabTitle(): String = title ?: ""

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
