/*
 * Shows one ad picture in a centred popup that its close button dismisses.
 */
package com.dalrotia.client.ui.popup

import android.content.Context
import android.widget.ImageView
import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R
import com.dalrotia.client.other.GlideEngine

/** The home screen's centre ad: the ad's picture and a close button. */
class CenterAdPopup(context: Context) : CenterPopupView(context) {
    private var data: AdvEjectResp? = null

    /**
     * onCreate reads data when the popup is built, so call this before showing it. If it is never
     * called, loadPhoto receives a null URL.
     */
    fun setData(data: AdvEjectResp) {
        this.data = data
    }

    override fun getImplLayoutId(): Int = R.layout.popup_center_ad

    override fun onCreate() {
        super.onCreate()
        GlideEngine.getInstance().loadPhoto(context, data?.cmsBossAdvEjectUrl, findViewById<ImageView>(R.id.iv_ad))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
