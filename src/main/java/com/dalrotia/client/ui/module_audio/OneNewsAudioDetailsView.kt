package com.dalrotia.client.ui.module_audio

import com.dalrotia.client.ui.module_video.OneNewsVideoDetailsView

/** The audio review screen is a content-detail view like the video ones. */
typealias OneNewsAudioDetailsView = OneNewsVideoDetailsView
