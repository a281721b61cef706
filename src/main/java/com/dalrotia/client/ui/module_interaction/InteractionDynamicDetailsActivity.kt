/*
 * Shows one post in detail, either a circle post (type 1) or a report (type 2), picked by the type
 * and id extras read in initVariable. loadData requests the post from the presenter and wires the
 * comment list and input box for that type. The result arrives through getCircle, getReportDetails
 * or getCircleEmpty, which map the entity into a TopicItemEntity and put one
 * OneNewsSocialCircleDynamicWidget in llContent. Only getCircle builds the share popup behind the
 * more button, and data reloads on onRestart, so each render clears the container first.
 */
package com.dalrotia.client.ui.module_interaction

import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.ReportEntity
import com.brineno.guanhuaiclient.entity.TopicEntity
import com.brineno.guanhuaiclient.entity.TopicItemEntity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityInteractionDynamicDetailsBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.ui.widgets.OneNewsSocialCircleDynamicWidget
import com.dalrotia.client.util.LoginUtils
import java.io.File

class InteractionDynamicDetailsActivity :
    BaseActivity<InteractionDynamicDetailsPresenter, ActivityInteractionDynamicDetailsBinding>
        (), InteractionDynamicDetailsView {
    /**
     * Stays null until getCircle builds it, so taps on the more button do nothing before circle
     * data arrives, and reports never create it.
     */
    private var sharePopup: CommonSharePop? = null

    private var type = 0 //1 圈子 2 报料

    /**
     * This is the request id and also the id formatted into the share link.
     */
    @JvmField
    var id: Long = 0

    var replyId: String? = null

    override fun initVariable() {
        // Missing extras default to 0, and a type of 0 matches neither branch of loadData, so
        // nothing is requested.
        type = intent.getIntExtra("type", 0)
        id = intent.getLongExtra("id", 0L)
    }

    override fun initView() {
        //初始化沉浸式
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.keyboardEnable(true)
        mImmersionBar.init()
        // The empty placeholder starts hidden, and only getCircleEmpty shows it.
        binding.circleEmpty.root.visibility = View.GONE
        if (type == 2) {
            // Reports have no share action, so the more button is hidden for type 2.
            binding.titleBar.llMore.visibility = View.GONE
        }

        binding.titleBar.llMore.clickNoRepeat {
            sharePopup?.show()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the post and comments when the user comes back to this screen, for example from
        // the login screen opened by checkLogin. loadData also sets the editor listener again,
        // replacing the previous one.
        loadData()
    }

    override fun loadData() {
        when (type) {
            1 -> {
                mPresenter?.getCircle(id.toString())
                // The callback's value goes into the input hint after the reply prefix.
                binding.commentLayout.loadCommentsCallback(
                    id.toString(),
                    DataObjectId.TYPE_COMMUNITY.value.toString()
                ) {
                    binding.etComment.hint = "回复${it}"
                }
                // checkLogin runs on every editor action with an empty callback, so a logged-out
                // user is only sent to login. Returning true consumes the send action, and other
                // actions fall through to default handling.
                binding.etComment.setOnEditorActionListener { _, actionId, _ ->
                    checkLogin {
                    }
                    if (actionId == EditorInfo.IME_ACTION_SEND) {

                        true
                    }else false
                }
            }
            2 -> {
                mPresenter?.getReportDetails(id.toString())
                binding.commentLayout.loadComments(
                    id.toString(),
                    DataObjectId.TYPE_REPORT.value.toString()
                )
                binding.etComment.setOnEditorActionListener { _, actionId, _ ->
                    checkLogin {
                    }
                    if (actionId == EditorInfo.IME_ACTION_SEND) true else false
                }
            }
        }
    }

    /**
     * When the user is not logged in, this opens the code-login route through ARouter and passes
     * false; otherwise it passes true. The callback runs before checkLogin returns.
     */
    private fun checkLogin(success: (Boolean) -> Unit) {
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance()
                .build("/MODULE_LOGIN/CodeLoginActivity")
                .navigation()
            success(false)
        }else{
            success(true)
        }
    }


    /**
     * Maps a report into a TopicItemEntity of type 2 and replaces whatever llContent held with a
     * single widget, so a reload after onRestart does not stack copies. Unlike getCircle, it keeps
     * no originalData or address fields and builds no share popup.
     */
    override fun getReportDetails(data: ReportEntity) {
        // 创建 TopicItemEntity 对象
        val topicItem = TopicItemEntity(
            isShowMore = true, type = 2
        ).apply {
            // 基础信息
            itemType = data.itemType
            reportId = data.reportId.toLong()
            topicName = data.themeName

            // 用户信息
            userId = data.reportUser.toLong()
            userHead = data.userHead
            userName = data.createBy ?: ""

            // 内容信息
            contentImg = data.reportPhotoUrls
            contentVideo = data.reportVideoUrls
            title = data.reportTitle
            reportContent = data.reportContent

            // 互动数据
            likeNum = data.likeSum
            commentNum = data.commentSum
            // The server sends these flags as integers: 1 becomes true and any other value becomes
            // false.
            isLike = data.isLike == 1
            isFollow = data.isFollow == 1

        }

        // 清空容器
        binding.llContent.removeAllViews()

        // 创建监听器
        val listener = ReportDetailClickListener(topicItem, this, data)

        // 添加 Widget
        binding.llContent.addView(
            OneNewsSocialCircleDynamicWidget(
                this, null, topicItem, listener
            )
        )
    }

    /**
     * Maps a circle post into a TopicItemEntity of type 1, then builds the share popup. The
     * popup's link formats this activity's id into PhoneApplication.circleUrl, its image comes
     * from getPrimaryMediaUrl, and its subtitle is the creation time and nickname separated by a
     * tab. Finally the method replaces llContent's content with one widget bound to a
     * CircleDetailClickListener.
     */
    override fun getCircle(data: TopicEntity?) {
        // A null result leaves the screen unchanged, and only getCircleEmpty shows the empty
        // state.
        if (data == null) {
            return
        }

        // 将 TopicEntity 转换为 TopicItemEntity
        val topicItem = TopicItemEntity(
            isShowMore = true, type = 1
        ).apply {
            // 基础信息
            itemType = data.itemType
            contentId = data.contentId.toLong()
            topicName = data.topicName
            circleId = data.circleId

            // 用户信息
            userId = data.userId
            userHead = data.headImg
            userName = data.nickName

            // 内容信息
            contentImg = data.contentImg
            contentVideo = data.contentVideo
            title = data.contentText
            tags = data.circleName

            // 互动数据
            likeNum = data.likeSum
            commentNum = data.commentSum
            isLike = data.isLike
            isFollow = data.isFollow

            // 原始数据
            originalData = data
            topicId = data.topicId
            createTime = data.createTime

            // 地址信息
            address = data.address
            addressId = data.addressId
            addressName = data.addressName
        }

        // 初始化分享弹窗
        sharePopup = XPopup.Builder(this).asCustom(
            CommonSharePop(
                this,
                String.format(PhoneApplication.circleUrl, id),
                data.contentText,
                getPrimaryMediaUrl(data.contentImg, data.contentVideo),
                "${data.createTime}  \t ${data.nickName}",
                id.toString(),
                DataObjectId.TYPE_COMMUNITY.value.toString(),
                false,
                data.userId.toString(),
                isShowBlack = true
            )
        ) as CommonSharePop

        // 清空容器
        binding.llContent.removeAllViews()

        // 创建监听器
        val listener = CircleDetailClickListener(topicItem, this, data)

        // 添加 Widget
        binding.llContent.addView(
            OneNewsSocialCircleDynamicWidget(
                this, null, topicItem, listener
            )
        )
    }

    /**
     * Replaces the scroll view and comment bar with the empty placeholder.
     */
    override fun getCircleEmpty() {
        binding.circleEmpty.root.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.clComment.visibility = View.GONE
    }

    override fun circleAddFollow(data: CircleEntity) {

    }

    override fun circleUnFollow(data: Any) {

    }

    override fun circleChangeLike(data: Any) {

    }

    /**
     * Resets the input after a circle comment: it hides the keyboard, clears the text and tells
     * the user the comment awaits review.
     */
    fun circleAddComment(data: Any) {
        KeyboardUtils.hideSoftInput(binding.etComment)
        binding.etComment.setText("")
        toastMessage("请耐心等待审核...")
    }

    override fun reportAddLike(data: Any) {

    }

    override fun reportAddFollow(data: Any) {

    }

    override fun reportUnLike(data: Any) {
    }

    override fun reportUnFollow(data: Any) {
    }

    /**
     * Does the same reset as circleAddComment, for report comments.
     */
    fun reportAddComment(data: Any) {
        KeyboardUtils.hideSoftInput(binding.etComment)
        binding.etComment.setText("")
        toastMessage("请耐心等待审核...")
    }


    /**
     * Returns 0 when the post's userId is -1 and 1 otherwise. getId returns the id that matches
     * this value.
     */
    internal fun getType(topicEntity: TopicEntity): Int {
        return if (topicEntity.userId == -1L) {
            0
        } else {
            1
        }
    }

    /**
     * Returns circleId when userId is -1 and userId otherwise. For example, userId -1 with
     * circleId 42 gives 42, and userId 7 gives 7.
     */
    internal fun getId(topicEntity: TopicEntity): Long {
        return if (topicEntity.userId == -1L) {
            topicEntity.circleId.toLong()
        } else {
            topicEntity.userId
        }
    }

    /**
     * 获取主要媒体URL（取第一张图片或视频缩略图）
     */
    private fun getPrimaryMediaUrl(imageUrl: String?, video: String?): String {
        // Uses the first entry of the comma-separated image list, else a thumbnail of the trimmed
        // video path, else an empty string, and blank strings count as absent. For example,
        // "a.jpg,b.jpg" gives "a.jpg". Image entries are not trimmed.
        return imageUrl?.takeIf { it.isNotBlank() }?.split(",")?.firstOrNull()
            ?: video?.takeIf { it.isNotBlank() }?.let { getVideoThumbnail(it.trim()) } ?: ""
    }

    /**
     * 获取视频缩略图路径
     */
    private fun getVideoThumbnail(videoPath: String): String {
        // 尝试获取缩略图
        val thumbnail = android.media.ThumbnailUtils.createVideoThumbnail(
            videoPath, android.provider.MediaStore.Images.Thumbnails.MINI_KIND
        )

        // A null thumbnail yields an empty string. A successful one gets a time-stamped file name,
        // so each call writes a new cache file.
        return if (thumbnail != null) {
            // 将缩略图保存到缓存目录并返回路径
            return saveBitmapToCache(thumbnail, "thumb_${System.currentTimeMillis()}.jpg")
        } else {
            // 无法获取缩略图时返回空字符串
            ""
        }
    }

    /**
     * 将Bitmap保存到缓存目录
     */
    private fun saveBitmapToCache(bitmap: android.graphics.Bitmap, fileName: String): String {
        // Any failure while creating the directory or writing the file prints the stack trace and
        // returns an empty string, so the share popup gets no image.
        return try {
            // This local shadows the activity's cacheDir and points at its thumbnails
            // subdirectory.
            val cacheDir = File(cacheDir, "thumbnails")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            val file = File(cacheDir, fileName)
            // use closes the stream even if compression throws. JPEG quality is 85 of 100.
            java.io.FileOutputStream(file).use { outputStream ->
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, outputStream)
            }
            // The bitmap is recycled only after a successful write and must not be drawn
            // afterwards.
            bitmap.recycle()

            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
