package com.dalrotia.client.ui.module_shop.ui.address

import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.net.IView

/** The school picker makes no request: the schools come with it. */
class OneNewsOneShopAddAddressPresenter : BasePresenter<IView>()
