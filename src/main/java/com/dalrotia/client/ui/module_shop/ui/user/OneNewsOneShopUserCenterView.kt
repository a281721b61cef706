/*
 * A view with no callbacks; the wallet presenter returns the coins through the lambda given to
 * getVirtual.
 */
package com.dalrotia.client.ui.module_shop.ui.user

import com.dalrotia.client.net.IView

interface OneNewsOneShopUserCenterView : IView
