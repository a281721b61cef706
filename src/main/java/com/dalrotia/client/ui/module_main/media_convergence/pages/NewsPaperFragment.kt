package com.dalrotia.client.ui.module_main.media_convergence.pages

import com.dalrotia.client.ui.modules_news.fragment.OneNewsH5NewFragment

/** The newspaper channel: the digital edition's page (the one the header's newspaper icon opens) in the H5 channel page. */
class NewsPaperFragment : OneNewsH5NewFragment() {
    override fun initVariable() {
        (arguments ?: android.os.Bundle().also { arguments = it }).putString("channelH5", NEWSPAPER_URL)
        super.initVariable()
    }

    companion object {
        const val NEWSPAPER_URL = "http://news.example/pad/layout/index.html"
    }
}
