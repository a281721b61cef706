package com.dalrotia.client.ui.popup.share

import android.graphics.Bitmap
import android.view.View

/**
 * What the share sheet and the poster do with a link or a picture. Serializable, because a screen
 * hands its listener on to the next screen through route extras.
 */
interface OnShareClickListener : java.io.Serializable {
    fun share2WxFriend()

    fun share2TimeLine()

    fun share2QqFriend()

    fun sharePic2WxFriend(bitmap: Bitmap)

    fun sharePic2TimeLine(bitmap: Bitmap)

    fun sharePic2QqFriend(picPath: String)

    fun createPoster()

    fun copyLink()

    fun report()

    fun block()

    /** Saves the view as a picture and returns its path. */
    fun save2Phone(view: View): String

    fun getShareBitmap(view: View): Bitmap
}
