package com.dalrotia.client.ui.common.commonwidgetlist

import com.dalrotia.client.net.IView

/** The widget list screen; its results go to the callbacks the screen passes. */
interface CommonWidgetDataListView : IView
