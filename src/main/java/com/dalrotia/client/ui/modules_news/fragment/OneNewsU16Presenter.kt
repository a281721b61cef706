package com.dalrotia.client.ui.modules_news.fragment

import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.net.IView

/** The presenter of the in-app browser tab, which asks the server nothing. */
class OneNewsU16Presenter : BasePresenter<IView>()
