package com.dalrotia.client.pos

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.awaitMain

/** Lays the screen out at a landscape tablet's size, so lists bind their rows. */
fun Activity.relayout() {
    val root = window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1280, 800)
}

/** The texts shown on the screen, popups included. */
fun Activity.texts(): List<String> {
    relayout()
    fun walk(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(window.decorView)
}

/** The shown text view with this text, the last one drawn (popups are drawn over the screen). */
fun Activity.shown(text: String): TextView? {
    relayout()
    fun walk(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(window.decorView).lastOrNull()
}

/** Clicks the view itself or, for a label, its nearest clickable parent. */
fun click(view: View) {
    var v: View? = view
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: view).performClick()
}

/** Waits for the text to be shown and clicks it. */
fun Activity.clickText(text: String) {
    awaitMain { shown(text) != null }
    click(shown(text) ?: error("no \"$text\" on screen: ${texts()}"))
}

/** The rows of a list after layout. */
fun Activity.rows(list: RecyclerView): List<View> {
    relayout()
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Waits out the one-click-per-half-second guard of clickNoRepeat. */
fun clickGuard() = Thread.sleep(520)

