/*
 * Carries out the actions of a share popup for one item: it sends links or pictures to WeChat
 * friends, the WeChat timeline and QQ through ThirdLoginUtil, builds a poster, copies the link,
 * opens the report screen and posts a block request. The text, link, picture and poster fields are
 * mutable and are set by the constructor, setShareInfo or setData. The link actions read these
 * fields when they run, so they must be set before a button is tapped. Link sharing, the poster
 * and copying all pass the link through getUrl, which adds an appId parameter. save2Phone and
 * getShareBitmap turn a view's drawing cache into a bitmap for picture sharing.
 */
package com.dalrotia.client.ui.popup.share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Environment
import android.util.ArrayMap
import android.view.View
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.addDisposable
import com.lxj.xpopup.XPopup
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.ui.module_store.popup.OrderHistoryPop
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.util.RongYunUtils
import com.dalrotia.client.util.ThirdLoginUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

@SuppressLint("CheckResult")
class DefaultOnShareClickListener(
    var context: Context, var shareUrl: String, var shareTitle: String,
    var shareImage: String, var posterInfo : String = "",var contId:String? =null,var dataObjId:String? =null, var blackUserId: String? = null,
    var isOutLink: Boolean = false
) :
    OnShareClickListener {
    /**
     * Replaces the four share fields. posterInfo defaults to empty, so a call that leaves it out
     * clears any earlier poster text.
     */
    fun setShareInfo(shareUrl: String, shareTitle: String, shareImage: String, posterInfo : String = "") {
        this.shareUrl = shareUrl
        this.shareTitle = shareTitle
        this.shareImage = shareImage
        this.posterInfo = posterInfo
    }

    /** The shared video's like count, collection state, complaint count and id, for the small player's bar. */
    var clickCount: Int = 0
    var isCollection: Boolean = false
    var complaintCount: Int? = null
    var articleId: Int? = null

    /** Sets what is shared (picture, title, link, poster text) and the video's counts. */
    fun setData(shareImage: String, shareTitle: String, shareUrl: String, posterInfo: String, clickCount: Int,
                isCollection: Boolean = false, complaintCount: Int? = null, articleId: Int? = null) {
        // setShareInfo takes the link first, in a different order from setData's own parameters,
        // so the arguments are named by position here.
        setShareInfo(shareUrl, shareTitle, shareImage, posterInfo)
        this.clickCount = clickCount
        this.isCollection = isCollection
        this.complaintCount = complaintCount
        this.articleId = articleId
    }

    override fun share2WxFriend() {
        // The check is on the raw shareUrl and not on getUrl(), because getUrl() appends
        // "?appId=365" to an empty internal link and so would never be empty.
        if (StringUtils.isEmpty(shareUrl)) {
            ToastUtils.showShort("分享内容有误")
            return
        }
        ThirdLoginUtil.share2Friend(context, shareTitle, getUrl(), shareImage)
    }

    override fun share2TimeLine() {
        if (StringUtils.isEmpty(shareUrl)) {
            ToastUtils.showShort("分享内容有误")
            return
        }
        ThirdLoginUtil.share2TimeLine(context, shareTitle, getUrl(), shareImage)
    }

    override fun share2QqFriend() {
        if (StringUtils.isEmpty(shareUrl)) {
            ToastUtils.showShort("分享内容有误")
            return
        }
        // Every callback is empty, so QQ success, failure or cancel gives the user no feedback
        // from this class.
        ThirdLoginUtil.shareToQQ(context, shareTitle, getUrl(), shareImage, object : IUiListener {
            override fun onComplete(response: Any?) {
            }

            override fun onError(error: UiError?) {
            }

            override fun onCancel() {
            }

            override fun onWarning(code: Int) {
            }
        })
    }

    override fun sharePic2WxFriend(bitmap: Bitmap) {
        // The false/true flag is the only thing that separates this from sharePic2TimeLine below.
        // Both send the bitmap without checking it.
        ThirdLoginUtil.sharePic2TimeLine(context,bitmap,false)

    }

    override fun sharePic2TimeLine(bitmap: Bitmap) {
        ThirdLoginUtil.sharePic2TimeLine(context,bitmap,true)
    }

    override fun sharePic2QqFriend(picPath: String) {
        // Picture sharing to QQ checks the file path instead of shareUrl, so it works even when no
        // link is set.
        if (StringUtils.isEmpty(picPath)) {
            ToastUtils.showShort("分享内容有误")
            return
        }
        ThirdLoginUtil.sharePic2QQ(context, picPath, object : IUiListener {
            override fun onComplete(response: Any?) {
            }

            override fun onError(error: UiError?) {
            }

            override fun onCancel() {
            }

            override fun onWarning(code: Int) {
            }
        })
    }

    override fun createPoster() {
        // The poster gets getUrl(), so the appId rule applies to the link shown there as well.
        XPopup.Builder(context)
                .asCustom(
                        CommonSharePop(context, getUrl(), shareTitle, shareImage,posterInfo)
                )
                .show()
    }

    fun getUrl(): String {
        return if (isOutLink) {
            shareUrl
        } else if (shareUrl.contains("appId")) {
            shareUrl
        } else if (shareUrl.contains("?")) {
            shareUrl + "&appId=365"
        } else {
            shareUrl + "?appId=365"
        }
    }


    override fun copyLink() {
        if (StringUtils.isEmpty(shareUrl)) {
            ToastUtils.showShort("复制链接有误")
            return
        }
        // The adjusted link from getUrl() is copied, not the stored shareUrl.
        ClipboardUtils.copyText(getUrl())
        ToastUtils.showShort("已复制")

    }

    override fun report() {
        LogUtils.d("shareUrl:$shareUrl")
        // Ids embedded in the share URL take precedence over the stored ones
        if (shareUrl.contains("contId") && shareUrl.contains("dataObjId")) {
            // Takes the text from "contId=" to the end, and from "dataObjId=" to the end.
            // For "?contId=7&dataObjId=9&x=1" this gives "contId=7&dataObjId=9&x=1" and "dataObjId=9&x=1". The key
            // prefixes are stripped when the route is built.
            var contId = shareUrl.substring(shareUrl.indexOf("contId=",0,false))
            var dataObjId = shareUrl.substring(shareUrl.indexOf("dataObjId=",0,false),shareUrl.length)
            // Each tail is cut at its first '&'. The example gives "contId=7" and "dataObjId=9". A
            // value that ends the URL has no '&' and is kept whole.
            contId.apply {
                if (this.contains("&")) {
                    contId = if (this.contains("&")) {
                        split("&")[0]
                    } else {
                        this
                    }
                }
            }
            dataObjId.apply {
                dataObjId = if (this.contains("&")) {
                    split("&")[0]
                } else {
                    dataObjId
                }
            }
            ARouter.getInstance()
                .build("/module_report/ReportActivity")
                    .withString("repedContId", contId.replace("contId=",""))
                    .withString("dataObjId", dataObjId.replace("dataObjId=",""))
                    .navigation()
        }else if (!StringUtils.isEmpty(contId) && !StringUtils.isEmpty(dataObjId)) {
            // The stored ids are used only when the URL lacks either key and both stored values
            // are non-empty. If neither source has both ids, the method does nothing and shows no
            // toast.
            ARouter.getInstance()
                .build("/module_report/ReportActivity")
                .withString("repedContId", contId!!.replace("contId=",""))
                .withString("dataObjId", dataObjId!!.replace("dataObjId=",""))
                .navigation()

        }
    }

    override fun block() {
        // Tapping outside and pressing back are both disabled, so the dialog closes only through
        // its two buttons.
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(
                OrderHistoryPop(
                    context,
                    "拉黑用户后，ta将不能和你聊天，不能评论你的主题。",
                    "取消",
                    "继续拉黑",
                    object : DefaultListener {
                        override fun clickConfirm(content: String) {
                            // The request sends the stored dataObjId and blackUserId, and either
                            // value may be null in the map.
                            var map = ArrayMap<String, String?>()
                            map.put("dataObjId", dataObjId)
                            map.put("blackUserId", blackUserId)
                            // The subscription is handed to addDisposable as soon as it starts, so
                            // it can be disposed together with the others registered there.
                            RongYunUtils.apiService.addBlackUser(map).doOnSubscribe {
                                addDisposable(
                                    it
                                )
                            }.compose(RxScheduler.sync())
                                .subscribe(object :
                                    Observer<Any> {
                                    // Every Observer method is empty, so the user sees no result
                                    // for a successful or failed block.
                                    override fun onSubscribe(d: Disposable) {
                                    }

                                    override fun onNext(data: Any) {
                                    }

                                    override fun onError(e: Throwable) {
                                    }

                                    override fun onComplete() {
                                    }

                                })
                        }

                        override fun clickCancel() {
                        }
                    }
                )
            ).show()
    }

    /**
     * Splits the string on '?' and drops empty pieces. It returns an empty map when there is no
     * query part. Only the key "item" is collected: the query is split on an optional '&' followed
     * by "item=", and each piece is URL-decoded. For "a?item=x&item=y" this gives {item=[x, y]}.
     * Other parameters stay attached to a piece, so "a?item=x&b=2" gives [x&b=2].
     */
    @Throws(UnsupportedEncodingException::class)
    fun String.getUrlParams(): Map<String, List<String>> {
        val blocks = split("\\?".toRegex()).filter { it != "" }

        if (blocks.size < 2) return mapOf()

        val path = blocks[1]

        return listOf("item").associateWith { key ->
            path.split("&?$key=".toRegex())
                .filter { it != "" }
                .map { URLDecoder.decode(it, "UTF-8") }
        }
    }

    /**
     * 保存到本地
     *
     * @param view 分享的View
     * @return 图片本地保存路径
     */
    override fun save2Phone(view: View): String {
        // The drawing cache must be enabled and built before drawingCache returns the view's
        // current image.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true)
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        // The name includes the current time in milliseconds, so each save creates a new file in
        // the public DCIM folder instead of overwriting an earlier one.
        val imageName = "share_gh_paper_${System.currentTimeMillis()}.png"
        val imgFile =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                imageName
            )
        val outputStream = FileOutputStream(imgFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        // The cache is switched off only after the bitmap has been written.
        view.isDrawingCacheEnabled = false
        return imgFile.path
    }

    /**
     * 将View转换为Bitmap并保存在内存中
     *
     * @param view 分享的View
     * @return Bitmap
     */
    override fun getShareBitmap(view: View): Bitmap {
        // The capture is the same as in save2Phone, but the bitmap stays in memory and no file is
        // written.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true);
        val bitmap = Bitmap.createBitmap(view.getDrawingCache())
        return bitmap
    }

}
