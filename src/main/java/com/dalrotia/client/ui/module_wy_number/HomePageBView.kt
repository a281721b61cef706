package com.dalrotia.client.ui.module_wy_number

import com.brineno.guanhuaiclient.entity.AccountDynamicData
import com.dalrotia.client.net.IView

/**
 * An account's activity timeline: one page at a time.
 */
interface HomePageBView : IView {
    fun getAccountDynamic(data: AccountDynamicData)
}
