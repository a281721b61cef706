/*
 * Callbacks through which CbPresenter hands the workbench categories and the edit-token response
 * to CbFragment.
 */
package com.dalrotia.client.ui.module_province.cb

import com.brineno.guanhuaiclient.entity.CbTokenData
import com.brineno.guanhuaiclient.entity.PlatformCategory
import com.dalrotia.client.net.IView

interface CbView  : IView {

    fun getDataSuccess(data: CbTokenData)
    fun getgetWorkbenchSuccess(data: MutableList<PlatformCategory>)
}
