/*
 * A view with no callbacks; the presenter returns the card codes through the lambda given to
 * getOrderCard.
 */
package com.dalrotia.client.ui.module_shop.ui.order

import com.dalrotia.client.net.IView

interface OneNewsOneShopOrderQrCodeView : IView
