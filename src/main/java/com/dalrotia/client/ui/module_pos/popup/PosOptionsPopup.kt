/*
 * Fills the shared options layout for the popups and defines the shop-kind chooser. Each option's
 * action is a lambda run on tap, and the chosen kind is kept in AppInfoUtils.posShopType.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/** A titled column of options, each a text that does something when tapped. */
internal fun addOptions(root: View, title: String?, options: List<Pair<String, () -> Unit>>) {
    val titleView = root.findViewById<TextView>(R.id.tv_title)
    titleView.text = title
    // A null or empty title hides the title view, as the login popup's options do.
    titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    val box = root.findViewById<LinearLayout>(R.id.ll_options)
    // Options are appended in list order, one TextView each. box is not cleared first, so a second
    // call on the same view lists every option twice.
    options.forEach { (text, action) ->
        box.addView(TextView(root.context).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, R.color.pos_blue))
            // The padding is in pixels, not dp.
            setPadding(0, 24, 0, 24)
            setOnClickListener { action() }
        })
    }
}

/** The kind of shop this cashier serves; the screen shows its products by that kind. */
class PosChoicePopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_pos_options

    override fun onCreate() {
        super.onCreate()
        addOptions(this, context.getString(R.string.pos_choice_title), listOf(
            context.getString(R.string.pos_type_food) to { choose("food") },
            context.getString(R.string.pos_type_market) to { choose("market") },
            context.getString(R.string.pos_type_other) to { choose("other") }
        ))
    }

    /**
     * Stores "food", "market" or "other", then closes; the popup does not refresh the screen
     * itself.
     */
    private fun choose(type: String) {
        com.dalrotia.client.util.AppInfoUtils.posShopType = type
        dismiss()
    }
}
