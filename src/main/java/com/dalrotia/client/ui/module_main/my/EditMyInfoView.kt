package com.dalrotia.client.ui.module_main.my

import com.dalrotia.client.net.IView

interface EditMyInfoView : IView {
    fun dissMissLoad(isFinished: Boolean)

    /** Called off the main thread with the uploaded avatar's file name. */
    fun obsUploadFile(fileName: String)
}
