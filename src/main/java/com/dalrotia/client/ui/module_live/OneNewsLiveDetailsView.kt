package com.dalrotia.client.ui.module_live

import com.dalrotia.client.net.IView

/**
 * The live page; its presenter hands results to the callbacks it is given.
 */
interface OneNewsLiveDetailsView : IView
