package com.dalrotia.client.ui.module_main

import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.net.IView

/** PlateMenuActivity's presenter: its channel fragment makes the requests. */
class PlateMenuPresenter : BasePresenter<IView>()
