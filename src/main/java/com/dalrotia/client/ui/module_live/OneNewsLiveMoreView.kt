package com.dalrotia.client.ui.module_live

import com.dalrotia.client.net.IView

/**
 * The list of one live section; its presenter hands results to the callbacks it is given.
 */
interface OneNewsLiveMoreView : IView
