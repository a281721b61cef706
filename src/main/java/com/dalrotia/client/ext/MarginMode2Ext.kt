package com.dalrotia.client.ext

import android.view.View

/** switchToMarginMode in call form. */
fun switchToMarginMode(view: View, left: Float, top: Float, right: Float, bottom: Float) =
    view.switchToMarginMode(left, top, right, bottom)
