package com.dalrotia.client.ui.module_shop.ui

import com.dalrotia.client.base.BasePresenter

/** The pay result screen makes no request. */
class OneNewsOneShopShopScanPayResultPresenter : BasePresenter<OneNewsOneShopShopScanPayResultView>()
