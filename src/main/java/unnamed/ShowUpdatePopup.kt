package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Offers a new version: "update" downloads the package at url through the system's download
 * manager; "later" closes the popup, and is hidden when the update is forced.
 */
class ShowUpdatePopup(context: Context, private val force: Boolean, private val url: String) :
    CenterPopupView(context) {

    private var downloadId = -1L

    override fun getImplLayoutId(): Int = R.layout.popup_update

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).apply {
            visibility = if (force) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
        findViewById<TextView>(R.id.tv_update).setOnClickListener {
            if (downloadId == -1L) {
                downloadId = downloadManager().enqueue(DownloadManager.Request(Uri.parse(url)))
                (it as TextView).text = context.getString(R.string.update_downloading)
            }
        }
    }

    /** Cancels a download that was started. */
    fun stopDownLoad() {
        if (downloadId != -1L) downloadManager().remove(downloadId)
        downloadId = -1L
    }

    private fun downloadManager() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
