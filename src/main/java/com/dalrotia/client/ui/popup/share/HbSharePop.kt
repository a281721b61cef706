/*
 * Builds a share poster from the given title, text, link and image. Each share button goes through
 * a DefaultOnShareClickListener built from the same values. WeChat friend and timeline receive a
 * bitmap captured from the poster view. QQ receives the file path that saving the poster returns.
 * Every button dismisses the popup after its action.
 */
package com.dalrotia.client.ui.popup.share

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R
import com.dalrotia.client.other.GlideEngine

/** The poster of a link (title, picture, text, link) shared as a picture or saved to the phone. */
class HbSharePop(
    context: Context,
    private val url: String,
    private val title: String,
    private val img: String,
    private val posterInfo: String,
) : CenterPopupView(context) {
    private val listener = DefaultOnShareClickListener(context, url, title, img, posterInfo)

    override fun getImplLayoutId(): Int = R.layout.popup_hb_share

    override fun onCreate() {
        super.onCreate()
        val poster = findViewById<View>(R.id.ll_poster)
        findViewById<TextView>(R.id.tv_poster_title).text = title
        findViewById<TextView>(R.id.tv_poster_info).text = posterInfo
        // The link shown comes from the listener's getUrl, not from url directly.
        findViewById<TextView>(R.id.tv_poster_url).text = listener.getUrl()
        // An empty image string skips loading and leaves the layout's own image.
        if (img.isNotEmpty()) GlideEngine.getInstance().loadPhoto(context, img, findViewById<ImageView>(R.id.iv_poster_img))
        findViewById<View>(R.id.tv_wx_hy).setOnClickListener {
            // The bitmap is taken from the poster before dismiss is called.
            listener.sharePic2WxFriend(listener.getShareBitmap(poster))
            dismiss()
        }
        findViewById<View>(R.id.tv_wx_pyq).setOnClickListener {
            listener.sharePic2TimeLine(listener.getShareBitmap(poster))
            dismiss()
        }
        findViewById<View>(R.id.tv_qq_hy).setOnClickListener {
            // QQ takes a file path instead of a bitmap, so this button also saves the poster to
            // the phone.
            listener.sharePic2QqFriend(listener.save2Phone(poster))
            dismiss()
        }
        findViewById<View>(R.id.tv_save).setOnClickListener {
            listener.save2Phone(poster)
            ToastUtils.showShort("已保存到相册")
            dismiss()
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
