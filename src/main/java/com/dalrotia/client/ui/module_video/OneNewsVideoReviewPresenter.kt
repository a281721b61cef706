package com.dalrotia.client.ui.module_video

import com.dalrotia.client.ui.module_audio.OneNewsAudioReviewPresenter

/** The video review screen loads and decides its item as the audio review screen does. */
typealias OneNewsVideoReviewPresenter = OneNewsAudioReviewPresenter

typealias OneNewsVideoReviewView = OneNewsVideoDetailsView
