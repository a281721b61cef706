package com.dalrotia.client.ui.module_video

import com.dalrotia.client.net.IView

/** A pager of videos; its data arrives through the presenter's callbacks. */
interface OneNewsVideoListView : IView
