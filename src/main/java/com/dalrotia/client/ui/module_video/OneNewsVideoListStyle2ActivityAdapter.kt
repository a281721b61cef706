/*
 * Binds each short-video list entry for OneNewsVideoListStyle2Activity. convert first attaches
 * handlers for text scrolling, summary expand and collapse, the title toggle, comments, likes,
 * collects and player taps. It then sets up the player with a preload, and finally fills in the
 * article details. Each bind creates fresh Ref holders, which the handlers and the login or
 * network callback objects share. A like or collect result written by one callback is therefore
 * seen by the others and by the double-tap check. Position 0 is filled from the activity's
 * articleDetailMap; every other position asks mPresenter.loadNewsDetail to fill the same views
 * through LoadNewsDetailCallback.
 */
package com.dalrotia.client.ui.module_video

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.analysys.AnalysysAgent
import com.android.iplayer.video.cache.VideoCache
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.DomainsEntity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemVideoTagBinding
import com.dalrotia.client.databinding.OneNewsItemShootDetailsStyle2Binding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.ui.common.comment.ViewCommentsDetailPopup
import com.dalrotia.client.ui.popup.page.FloatPlayerListener
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.TimeUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * 短视频
 */
class OneNewsVideoListStyle2ActivityAdapter(val activity: OneNewsVideoListStyle2Activity) :
    BindingQuickAdapter<BaseWidgetData, OneNewsItemShootDetailsStyle2Binding>() {
    /**
     * Builds a new ChildTagAdapter already holding the given tag strings, so each bind gets its
     * own tag list adapter instead of reusing one.
     */
    internal fun createChildAdapter(list: List<String>): BindingQuickAdapter<String, ItemVideoTagBinding> {
        return ChildTagAdapter().apply { setList(list) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        holder: BindingHolder<OneNewsItemShootDetailsStyle2Binding>,
        item: BaseWidgetData
    ) {
        // Runs on every bind, including rebinds of a recycled holder, so one item can log several
        // "read" events. Each event carries the user id, the item id and the current time in
        // milliseconds.
        AnalysysAgent.track(activity, "read", HashMap<String, Any?>().apply {
            put("user", LoginUtils.getUserId().toString())
            put("url", item.id.toString())
            put("time", System.currentTimeMillis())
        })
        // 以下状态会被共享给各个回调，因此使用引用对象保存
        val isLike = Ref.BooleanRef() //当前是否喜欢
        // Local count shown in the like views; it stays 0 until article details supply a count.
        val likeNum = Ref.IntRef() //喜欢个数
        // Holds the like count as loaded from the article; the like callbacks get both counters.
        val likeNum1 = Ref.IntRef() //用于网络请求取回来的文章点赞个数
        // Filled by CommentsCallback when commentLayout loads comments.
        val commentNum = Ref.IntRef()
        val isSelfLike = Ref.BooleanRef()
        val isCollection = Ref.BooleanRef()
        // A plain var is enough here because only the llExpand click lambda reads and flips it. It
        // starts collapsed (false) on every bind.
        var isShow = false //内容
        // Set inside the tvContent.post block after layout; the expand handler uses it as the
        // uncapped maxLines.
        val lineCount = Ref.IntRef()
        val contentVideoSummary = Ref.ObjectRef<String>().apply { element = "" }
        // Defaults to 1; contentAttr or a detail callback may change it to 2, which switches the
        // like icon and the zero-likes label to "祈福".
        val likesApproveSwitch = Ref.IntRef().apply { element = 1 }

        val needShowCoutWithTime = Ref.BooleanRef() //是否阅读量和时间一起显示
        val needShowAuthor = Ref.BooleanRef() //是否需要显示作者

        val isTitleHide = Ref.BooleanRef()
        val dataBinding = holder.binding
        with(activity) {
            //额外去监听了触摸事件
            dataBinding.scrollTvContent.setOnTouchListener { v1, event ->
                when (event.action) {
                    // Stops the list parent from taking the gesture while a finger is on the
                    // summary, so the summary can scroll on its own.
                    MotionEvent.ACTION_DOWN -> {
                        holder.itemView.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    // Gives interception back to the parent once the gesture ends or is cancelled.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        holder.itemView.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // 处理其他触摸事件
                v1.onTouchEvent(event)
            }
            //阅读量 时间显示自定义
            AppInfoUtils.getAppTheme()?.let {
                //阅读量 时间显示自定义
                if (it.contentDetailStyle.showReadCount == 1) {
                    // Each contentDetailStyle flag counts only when it equals 1; any other value
                    // hides the view. If no theme is returned, visibility is left as the layout
                    // set it.
                    dataBinding.tvPlaysCount.visibility = View.VISIBLE
                } else {
                    dataBinding.tvPlaysCount.visibility = View.GONE
                }
                if (it.contentDetailStyle.showTime == 1) {
                    dataBinding.tvDate.visibility = View.VISIBLE
                } else {
                    dataBinding.tvDate.visibility = View.GONE
                }
                if (it.contentDetailStyle.showTime == 1 && it.contentDetailStyle.showReadCount == 1) {
                    // Set only when both time and read count show; later the read count text then
                    // gets a "  |  " prefix so it reads as one line with the date.
                    needShowCoutWithTime.element = true
                }
                if (it.contentDetailStyle.showSource == 1) {
                    dataBinding.tvOrigin.visibility = View.VISIBLE
                } else {
                    dataBinding.tvOrigin.visibility = View.GONE
                }
                if (it.contentDetailStyle.showAuthor == 1) {
                    // Only recorded here; the editor part of the summary is built later and also
                    // depends on the package name.
                    needShowAuthor.element = true
                }
            }
            // checkLogin runs for every editor action. EditorLoginCallback receives the actionId
            // and decides what to do. The listener returns true, consuming the event, only for
            // IME_ACTION_SEND.
            dataBinding.etComment.setOnEditorActionListener { _, actionId, _ ->
                activity.checkLogin(
                    EditorLoginCallback(
                        actionId,
                        dataBinding,
                        activity,
                        holder
                    )
                )
                return@setOnEditorActionListener actionId == EditorInfo.IME_ACTION_SEND
            }
            dataBinding.llExpand.setOnClickListener {
                // When expanded, collapse back to three lines.
                if (isShow) { //是否是展开状态
                    dataBinding.tvContent.setLines(3)
                    dataBinding.tvExpand.text = "展开"
                    dataBinding.ivExpand.setImageResource(R.drawable.icon_expand)
                } else {
                    // When collapsed, allow as many lines as were measured after layout; if that
                    // measurement has not run yet, lineCount is still 0.
                    dataBinding.tvContent.maxLines = lineCount.element //改变状态 收起
                    dataBinding.tvExpand.text = "收起"
                    dataBinding.ivExpand.setImageResource(R.drawable.icon_expand_up)
                }
                // The text is set again after the line limit changes so the view lays it out under
                // the new limit.
                dataBinding.tvContent.text = contentVideoSummary.element
                isShow = !isShow //把变化状态保存
            }
            dataBinding.titleState.setOnClickListener {
                // isTitleHide is also handed to PlayerStateListener, so the player's state
                // handling sees the same hidden or shown flag.
                if (!isTitleHide.element) {
                    isTitleHide.element = true
                    GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
                        activity,
                        R.drawable.title_hidden,
                        dataBinding.titleState
                    )
                    // INVISIBLE keeps the content block's space in the layout, so the player area
                    // does not shift when the title is hidden.
                    dataBinding.clVideoContent.visibility = View.INVISIBLE
                } else {
                    isTitleHide.element = false
                    GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
                        activity,
                        R.drawable.title_show,
                        dataBinding.titleState
                    )
                    dataBinding.clVideoContent.visibility = View.VISIBLE
                }
            }
            // The ids are read from articleDetailMap at click time using the holder's current
            // position. The comment popup therefore shows whatever detail is cached for that
            // position when tapped.
            dataBinding.ivComment.setOnClickListener {
                val params = ArticleCommentParams(
                    "1",
                    "",
                    "365",
                    "",
                    articleDetailMap[holder.adapterPosition]?.id.toString(),
                    articleDetailMap[holder.adapterPosition]?.dataObjId.toString(),
                    articleDetailMap[holder.adapterPosition]?.title,
                    "",
                    ""
                )
                //评论功能
                XPopup.Builder(activity)
                    .asCustom(ViewCommentsDetailPopup(activity, "全部评论", params))
                    .show()
            }
            // Same comment popup and parameters as the ivComment click.
            dataBinding.tvComment.setOnClickListener { //展开评论列表
                val params = ArticleCommentParams(
                    "1",
                    "",
                    "365",
                    "",
                    articleDetailMap[holder.adapterPosition]?.id.toString(),
                    articleDetailMap[holder.adapterPosition]?.dataObjId.toString(),
                    articleDetailMap[holder.adapterPosition]?.title,
                    "",
                    ""
                )
                //评论功能
                XPopup.Builder(activity)
                    .asCustom(ViewCommentsDetailPopup(activity, "全部评论", params))
                    .show()
            }

            // Every like entry point goes through checkLogin. The callback receives the shared
            // like Refs and the binding, so it can update the count and icon after the request.
            dataBinding.ivLike.setOnClickListener { //点赞
                checkLogin(
                    LikeLoginCallback(
                        activity,
                        holder,
                        likesApproveSwitch,
                        isLike,
                        likeNum,
                        isSelfLike,
                        likeNum1,
                        dataBinding
                    )
                )
            }

            // Same shared state as the icon like, passed to TextLikeLoginCallback.
            dataBinding.tvLike.setOnClickListener { //点赞
                checkLogin(
                    TextLikeLoginCallback(
                        activity,
                        holder,
                        likesApproveSwitch,
                        isLike,
                        likeNum,
                        isSelfLike,
                        likeNum1,
                        dataBinding
                    )
                )
            }

            // isCollection is shared with IsCollectCallback below, so a tap sees the status loaded
            // for this item.
            dataBinding.ivCollection.setOnClickListener { //收藏
                checkLogin(
                    CollectLoginCallback(
                        activity,
                        holder,
                        isCollection,
                        dataBinding
                    )
                )
            }

            // Unlike the icon collect, this callback is given the bound item itself rather than
            // the holder.
            dataBinding.tvCollection.setOnClickListener { // 收藏title
                checkLogin(
                    TitleCollectLoginCallback(
                        activity,
                        item,
                        isCollection,
                        dataBinding
                    )
                )
            }

            //区分单双击事件，
            dataBinding.videoPlayer.setOnClickListener {
                // clickCount, runnable and handler are resolved through the activity scope, so
                // they are shared by every row. A single tap posts the runnable for 300 ms. A
                // second tap within that window reposts it, then sees clickCount == 2, removes it
                // and handles a double tap.
                clickCount++
                runnable?.let { handler.removeCallbacks(it) }
                // Runs only if no second tap arrives within 300 ms: it toggles play/pause, resets
                // the counter and shows the pause ad.
                runnable = Runnable {
                    //单击：触发播放暂停并显示暂停广告
                    dataBinding.videoPlayer.playOrPause()
                    clickCount = 0 //重置点击次数
                    showPauseAd()
                }
                runnable?.let { handler.postDelayed(it, 300L) }
                // A double tap only likes. If isLike is already true nothing happens, so a double
                // tap never removes a like. The counter is reset either way.
                if (clickCount == 2) {
                    runnable?.let { handler.removeCallbacks(it) }
                    if (!isLike.element) {
                        checkLogin(
                            DoubleClickLoginCallback(
                                activity,
                                holder,
                                likesApproveSwitch,
                                isLike,
                                likeNum,
                                isSelfLike,
                                likeNum1,
                                dataBinding
                            )
                        )
                    }
                    clickCount = 0
                }
            }

            //设置视频有关功能
            val isCurrentPlayer = activity.run {
                // Compares the activity's current player tag with this holder's position. For
                // example, a player tagged 3 bound again at position 3 gives true. In that case
                // the setup below is skipped so a playing video is not reset.
                var mCurrentVideoPlayer = this.mCurrentVideoPlayer
                mCurrentVideoPlayer?.let {
                    val currentPlayPosition = holder.adapterPosition
                    val videoPlayPosition = it.tag
                    videoPlayPosition is Int && currentPlayPosition == videoPlayPosition
                } ?: false
            }
            // Player config, tagging and the data source are set only when this holder is not the
            // activity's current player.
            if (!isCurrentPlayer) { //非最后一次播放的
                IPlayerConfig.initOneNewsFloatVideoConfig(
                    dataBinding.videoPlayer,
                    object : FloatPlayerListener {
                        // The floating player hides the list title while it is shown, and
                        // onDestroyOrGoback restores it.
                        override fun onShow() {
                            //悬浮播放器显示时-处理其他
                            dataBinding.videoListTitle.visibility = View.GONE
                        }

                        override fun onDestroyOrGoback() {
                            //悬浮播放器销毁时-处理其他
                            dataBinding.videoListTitle.visibility = View.VISIBLE
                        }
                    },
                    PlayerStateListener(isTitleHide, dataBinding)
                )
                activity.run {
                    // The tag is what the isCurrentPlayer check above compares on later binds.
                    dataBinding.videoPlayer.tag = holder.adapterPosition //打标记
                    // The preload task is keyed by adapter position and fetches 1024 * 1024 =
                    // 1,048,576 bytes. getPlayPreloadUrl then returns the URL to give the player.
                    // A null videoUrl becomes an empty string.
                    val videoCache = VideoCache.getInstance()
                    val videoUrl = item.videoUrl ?: ""
                    //播放前先进行预加载，预加载1MB大小
                    videoCache.startPreloadTask(
                        videoUrl,
                        holder.adapterPosition,
                        1024 * 1024
                    )
                    //开始进行播放前，调用getPlayPreloadUrl，得到改造后的预加载url
                    val videoUrlPreload = videoCache.getPlayPreloadUrl(videoUrl)
                    dataBinding.videoPlayer.setDataSource(videoUrlPreload)
                }

            }
            // The keyboard is hidden first, and full screen starts 500 ms later, giving the window
            // time to settle before the layout changes.
            dataBinding.fullScreen.setOnClickListener {
                val inputManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(dataBinding.etComment.windowToken, 0)
                Handler(Looper.getMainLooper()).postDelayed({
                    dataBinding.videoPlayer.startFullScreen()
                }, 500)
            }

            // CommentsCallback receives commentNum and the binding, so the loaded comment count
            // lands in the shared Ref.
            dataBinding.commentLayout.loadCommentsCallback(
                item.id.toString(),
                item.dataObjId.toString(),
                CommentsCallback(
                    commentNum,
                    dataBinding
                )
            )

            //展示文章，通过articleDetailMap进行缓存
            val dataBinding1 = holder.binding
            // Both like views are made visible again on every bind, because a recycled holder may
            // have had them hidden by an earlier item's likesSwitch.
            dataBinding1.ivLike.visibility = View.VISIBLE
            dataBinding1.tvLike.visibility = View.VISIBLE
            // Only position 0 is filled from the cached articleDetailMap. If that map has no entry
            // for 0, the whole fill step is skipped.
            if (holder.adapterPosition == 0) {
                articleDetailMap[holder.adapterPosition]?.let { articleDetailEntity ->
                    try {
                        // contentAttr is parsed as JSON; any parse error is swallowed and the
                        // defaults remain (like views visible, likesApproveSwitch 1). A
                        // likesSwitch of 0 hides both like views.
                        JSONObject(articleDetailEntity.contentAttr).let { contentAttr ->
                            val hasAttr = contentAttr.has("likesSwitch")
                            if (hasAttr && contentAttr.getInt("likesSwitch") == 0) {
                                dataBinding1.ivLike.visibility = View.GONE
                                dataBinding1.tvLike.visibility = View.GONE
                            }
                            if (contentAttr.has("likesApproveSwitch")) {
                                likesApproveSwitch.element = contentAttr.getInt("likesApproveSwitch")
                                if (likesApproveSwitch.element == 2) {
                                    GlideEngine.getInstance().loadRoundedPhoto(
                                        activity, R.drawable.ic_like_input_white2, dataBinding1.ivLike
                                    )
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }

                    // Like and collect status are requested only for logged-in users. Otherwise
                    // isLike and isCollection stay false from their new Refs.
                    if (LoginUtils.isLogin()) {
                        mPresenter?.isLike(
                            item.id.toString(),
                            item.dataObjId.toString(),
                            IsLikeCallback(
                                activity,
                                isSelfLike,
                                isLike,
                                likesApproveSwitch,
                                dataBinding1,
                                likeNum
                            )
                        )
                        mPresenter?.isCollect(
                            item.id.toString(),
                            item.dataObjId.toString(),
                            IsCollectCallback(activity, isCollection, dataBinding1)
                        )
                    }

                    GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
                        activity, R.drawable.icon_app_logo, dataBinding1.ivHead
                    )
                    dataBinding1.tvTitle.text = articleDetailEntity.title

                    // 视频标签
                    articleDetailEntity.videoTagsList.let {
                        // Null or empty tag lists hide the tag view; otherwise a new tag adapter
                        // is attached.
                        if (it.isNullOrEmpty()) {
                            dataBinding1.tvVideoTags.visibility = View.GONE
                        } else {
                            dataBinding1.tvVideoTags.visibility = View.VISIBLE
                            dataBinding1.tvVideoTags.adapter = createChildAdapter(it)
                        }
                    }

                    // A null or empty origin hides the source view even when the theme's
                    // showSource is on.
                    if (articleDetailEntity.origin != null && articleDetailEntity.origin != "") {
                        dataBinding1.tvOrigin.text = articleDetailEntity.origin
                    } else {
                        dataBinding1.tvOrigin.visibility = View.GONE
                    }
                    // 文章收藏数
                    if (articleDetailEntity.collectNum == 0) {
                        // A collect count of 0 shows the "收藏" label instead of the number.
                        dataBinding1.tvCollection.text = "收藏"
                    } else {
                        dataBinding1.tvCollection.text = articleDetailEntity.collectNum.toString()
                    }
                    //检查评论功能是否开启
                    dataBinding1.etComment.isEnabled = articleDetailEntity.commentSwitch == 1
                    dataBinding1.etComment.hint =
                        if (articleDetailEntity.commentSwitch == 1) {
                            activity.getString(R.string.comment_hint)
                        } else {
                            "评论关闭"
                        }
                    //喜欢个数
                    val likeNumTemp = articleDetailEntity.likeNum
                    // A null likeNum leaves both counters at 0. Otherwise both get the value: 150
                    // shows "99+", 0 shows "点赞", or "祈福" when likesApproveSwitch is 2, and any
                    // other value shows the number.
                    likeNumTemp?.let { it ->
                        likeNum1.element = it
                        likeNum.element = it
                        var str = "点赞"
                        if (likeNumTemp > 100) {
                            str = "99+"
                            dataBinding1.commentLayout.setLikeCommentCount(str, "-1")
                            dataBinding1.tvLike.text = str
                        } else {
                            dataBinding1.commentLayout.setLikeCommentCount(likeNumTemp.toString(), "-1")
                            if (likeNumTemp == 0) {
                                if (likesApproveSwitch.element == 2) {
                                    str = "祈福"
                                }
                                dataBinding1.tvLike.text = str
                            } else {
                                dataBinding1.tvLike.text = likeNumTemp.toString()
                            }
                        }
                    }
                    // 发布时间
                    try {
                        // The date string is parsed to a timestamp and formatted again by
                        // TimeUtils. If either step throws, the raw string is shown instead.
                        articleDetailEntity.displayTimeForString?.let { timeStr ->
                            val timeStamp = TimeUtils.getInstance().dateStr2timeStamp(timeStr)
                            dataBinding1.tvDate.text =
                                TimeUtils.getInstance().timeStamp2DateStr(timeStamp)
                        }
                    } catch (exception: Exception) {
                        dataBinding1.tvDate.text = articleDetailEntity.displayTimeForString
                    }
                    // 浏览量
                    if (articleDetailEntity.viewNum == null) {
                        // A null viewNum hides the count view whatever the theme says.
                        dataBinding1.tvPlaysCount.visibility = View.GONE
                    } else {
                        if (needShowCoutWithTime.element) {
                            dataBinding1.tvPlaysCount.text =
                                "  |  " + "浏览量 " + articleDetailEntity.viewNum
                        } else {
                            dataBinding1.tvPlaysCount.text = "浏览量 " + articleDetailEntity.viewNum
                        }
                    }

                    //作者和栏目
                    var domainStr = ""
                    // The editor part is built only when the author flag is on, and never for one
                    // specific package name.
                    if (activity.packageName != "com.wondertek.yuexi" && needShowAuthor.element) {
                        if (!TextUtils.isEmpty(articleDetailEntity.editor)) {
                            domainStr = "编辑" + "|" + articleDetailEntity.editor + " "
                        }
                    }
                    val domainList: List<DomainsEntity>? = articleDetailEntity.domains
                    if (domainList != null && domainList.isNotEmpty()) {
                        if (domainStr.isNotEmpty()) {
                            domainStr = "$domainStr\n"
                        }
                        for (j in domainList.indices) {
                            val domainsEntity = domainList[j]
                            if (!TextUtils.isEmpty(domainsEntity.position) && !TextUtils.isEmpty(
                                    domainsEntity.name
                                )
                            ) {
                                domainStr += domainsEntity.position + "|" + domainsEntity.name + " "
                            }
                        }
                    }
                    if (domainStr.isNotEmpty()) {
                        domainStr = "（$domainStr）"
                    }
                    // For one specific package name the summary is only videoSummary. Otherwise it
                    // is videoSummary, a space and the wrapped author or domain text.
                    contentVideoSummary.element = if ("com.wondertek.shexian" == activity.packageName) {
                        articleDetailEntity.videoSummary ?: ""
                    } else {
                        (articleDetailEntity.videoSummary ?: "") + " " + domainStr
                    }
                    visible(dataBinding1.tvContent, true)
                    // A recycled holder may still be cut to 3 lines, which would cap lineCount below.
                    dataBinding1.tvContent.maxLines = Int.MAX_VALUE
                    dataBinding1.tvContent.text = contentVideoSummary.element

                    // The trim check makes a summary of only spaces count as empty; the scroll
                    // view is then INVISIBLE and keeps its space.
                    if (contentVideoSummary.element.isNotEmpty() && contentVideoSummary.element.trim().isNotEmpty()) {
                        dataBinding1.scrollTvContent.visibility = View.VISIBLE
                    } else {
                        dataBinding1.scrollTvContent.visibility = View.INVISIBLE
                    }

                    // The line count is known only after layout, so it is read in post. Text
                    // longer than three lines is cut to three with an end ellipsis, and the expand
                    // control is shown.
                    dataBinding1.tvContent.post {
                        lineCount.element = dataBinding1.tvContent.lineCount
                        if (lineCount.element > 3) {
                            dataBinding1.tvContent.setLines(3)
                            dataBinding1.tvContent.ellipsize = TextUtils.TruncateAt.valueOf("END")
                            visible(dataBinding1.llExpand, true)
                        } else {
                            visible(dataBinding1.llExpand, false)
                        }
                    }

                    // Renders the like views again from likeNum. On this path likeNum was just set
                    // from likeNumTemp, or is still 0 when that was null, so the 0 branch then
                    // applies.
                    var str = "点赞"
                    if (likeNum.element > 100) {
                        str = "99+"
                        dataBinding1.commentLayout.setLikeCommentCount(str, "-1")
                        dataBinding1.tvLike.text = str
                    } else {
                        dataBinding1.commentLayout.setLikeCommentCount(likeNum.element.toString(), "-1")
                        if (likeNum.element == 0) {
                            if (likesApproveSwitch.element == 2) {
                                str = "祈福"
                            }
                            dataBinding1.tvLike.text = str
                        } else {
                            dataBinding1.tvLike.text = likeNum.element.toString()
                        }
                    }
                }

            } else { //不是第一个
                // Other positions load details through the presenter. LoadNewsDetailCallback gets
                // the same Refs and binding, so the async result fills this holder the way the
                // position 0 branch does and feeds the shared like and collect state.
                mPresenter?.loadNewsDetail(
                    item.id.toString(),
                    item.dataObjId.toString(),
                    LoadNewsDetailCallback(
                        activity,
                        holder,
                        dataBinding1,
                        likesApproveSwitch,
                        this@OneNewsVideoListStyle2ActivityAdapter,
                        needShowCoutWithTime,
                        needShowAuthor,
                        contentVideoSummary,
                        likeNum,
                        isSelfLike,
                        isLike,
                        isCollection,
                        likeNum1,
                        lineCount
                    )
                )
            }
        }
    }
}
