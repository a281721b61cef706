/*
 * Extends the IView contract with home page callbacks for navigation icons, a pop-up advertisement
 * and authentication data.
 */
package com.dalrotia.client.ui.common

import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.brineno.guanhuaiclient.entity.AuthenticationEntity
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.dalrotia.client.net.IView

interface HomeView : IView {
    fun getNavIconConfigSuccess(data: List<HomeNavIconEntity>)
    fun showAdPopu(data: AdvEjectResp)
    fun getAuthenticationSuccess(data: AuthenticationEntity)
}
