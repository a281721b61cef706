/*
 * Shows a bottom sheet of share actions; each button hands off to an OnShareClickListener and then
 * closes the sheet. Unless one is passed in, the listener is built from the same constructor
 * values as the sheet. On creation the sheet also prepares a separate HbSharePop from the link,
 * title, image and poster values, and the tv_hb button opens it in place of this sheet. The report
 * row's visibility is read from isReport during onCreate, so setReport only takes effect when
 * called before the sheet is created.
 */
package com.dalrotia.client.ui.popup.share

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dalrotia.client.R
import com.dalrotia.client.ext.clickNoRepeat

/**
 * The default listener takes contId, dataObjId, blackUserId and isOutLink at construction, so
 * reassigning those vars later does not reach it.
 */
class CommonSharePop(context: Context,
                          private val shareUrl: String,
                          val shareTitle: String, private val imgUrl: String, private val posterInfo: String,
                          var contId: String? = null,
                          var dataObjId: String? = null,
                          var isOutLink: Boolean = false,
                          var blackUserId: String? = null,
                          val listener: OnShareClickListener = DefaultOnShareClickListener(
                              context,
                              shareUrl,
                              shareTitle,
                              imgUrl,
                              posterInfo,
                              contId,
                              dataObjId,
                              blackUserId,
                              isOutLink
                          ),val isShowBlack:Boolean = false) :
    BottomPopupView(context) {
    private var hbSharePopup: HbSharePop? = null
    /**
     * Defaults to showing the report entry and is read only in onCreate.
     */
    private var isReport = true

    fun setReport(report: Boolean){
        this@CommonSharePop.isReport = report
    }

    override fun getImplLayoutId(): Int = R.layout.popup_share_poster

    /**
     * Caps the sheet 30dp short of the screen height, e.g. 2000px minus 90px gives 1910px at
     * density 3.
     */
    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight() - SizeUtils.dp2px(30f)
    }

    override fun onCreate() {
        super.onCreate()
        // A new HbSharePop is built each time onCreate runs, and tv_hb is the only path in this
        // class that shows it.
        hbSharePopup = XPopup.Builder(context)
            .asCustom(HbSharePop(context, shareUrl, shareTitle, imgUrl, posterInfo)) as HbSharePop
        findViewById<TextView>(R.id.tv_hb).setOnClickListener {
            hbSharePopup?.show()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.tv_wx_hy).setOnClickListener {
            listener.share2WxFriend()
            dismiss()
        }
        findViewById<View>(R.id.tv_wx_pyq).setOnClickListener {
            listener.share2TimeLine()
            dismiss()
        }
        findViewById<View>(R.id.tv_qq_hy).setOnClickListener {
            listener.share2QqFriend()
            dismiss()
        }
        findViewById<View>(R.id.tv_copy_link).setOnClickListener {
            listener.copyLink()
            dismiss()
        }
        if (isReport == true) {
            findViewById<View>(R.id.tv_report).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.tv_report).visibility = View.GONE
        }

        findViewById<View>(R.id.tv_report).setOnClickListener {
            listener.report()
            dismiss()
        }
        // When false, ll_black keeps whatever visibility the layout gives it and gets no click
        // handler.
        if(isShowBlack){
            findViewById<LinearLayout>(R.id.ll_black).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_black).clickNoRepeat {
                listener.block()
                dismiss()
            }
        }

    }

}
