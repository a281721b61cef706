package com.dalrotia.client.ui.module_video

import com.dalrotia.client.net.IView

/** A screen that shows one content item (video or audio) loaded by its presenter. */
interface OneNewsVideoDetailsView : IView
