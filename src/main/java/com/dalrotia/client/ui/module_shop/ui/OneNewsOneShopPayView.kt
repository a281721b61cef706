/*
 * View contract for the pay presenter, adding no members to IView.
 */
package com.dalrotia.client.ui.module_shop.ui

import com.dalrotia.client.net.IView

interface OneNewsOneShopPayView :IView {

}
