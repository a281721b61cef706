package com.dalrotia.client.ui.module_huainan_help

import com.dalrotia.client.net.IView

/**
 * The help detail page; its presenter hands results to the callbacks it is given.
 */
interface OneNewsHuaiNanDetailView : IView
