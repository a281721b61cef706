package com.dalrotia.client.ui.module_shop.ui

import com.dalrotia.client.net.IView

/**
 * The shop page's requests (see ShopRequests).
 */
class OneNewsOneShopDetailPresenter : ShopRequests<IView>()
