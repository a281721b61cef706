/*
 * The pay-code screen's view, with nothing added to IView.
 */
package com.dalrotia.client.ui.module_shop.ui

import com.dalrotia.client.net.IView

interface OneNewsOneShopPayCodeView : IView
