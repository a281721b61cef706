package com.dalrotia.client.ui.modules_news

import com.dalrotia.client.net.IView

/**
 * The screens that CommonNewsReviewPresenter serves (the review screen and the web screen): the
 * presenter calls dissMissLoad, which IView gives an empty default.
 */
interface CommonNewsReviewView : IView
