package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells the cashier of a newer version: "update" opens its download address; a forced update
 * cannot be put off.
 */
class PosShowUpdatePopup(context: Context, private val force: Boolean, private val url: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_pos_update

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).apply {
            visibility = if (force) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
        findViewById<TextView>(R.id.tv_update).setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /** The download runs outside the app; closing the popup is all there is to stop. */
    fun stopDownLoad() {
        dismiss()
    }
}
