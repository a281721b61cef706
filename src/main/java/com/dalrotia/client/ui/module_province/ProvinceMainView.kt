/*
 * The callback through which the presenter hands the sign-in reply to the screen.
 */
package com.dalrotia.client.ui.module_province

import com.brineno.guanhuaiclient.entity.AuthenticationEntity
import com.dalrotia.client.net.IView

interface ProvinceMainView : IView {
    fun getAuthenticationSuccess(data: AuthenticationEntity)
}
