/*
 * Hosts the news home screen: a top tab strip of channels, a ViewPager with one child fragment per
 * channel, an optional row of second-level columns under the strip, a blurred banner backdrop, and
 * a draggable floating side ad. The channel list comes from local storage or the presenter and is
 * turned into fragments by loadChannels. Tab or page changes call showColumnItem, which fills the
 * column row from the cache or asks the presenter for it; getChannelColumnsSuccess then fills the
 * cache and the row. EventBus messages, the IM socket callbacks and a page-close listener update
 * the state that these paths share.
 */
package com.dalrotia.client.ui.modules_news.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.convenientbanner.utils.ScreenUtil
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.brineno.guanhuaiclient.entity.ChannelColumnItem
import com.brineno.guanhuaiclient.entity.DeepBannerEvent
import com.brineno.guanhuaiclient.entity.HiddenLittleHomeFloating
import com.brineno.guanhuaiclient.entity.LoginSuccessEvent
import com.brineno.guanhuaiclient.entity.LogoutEvent
import com.brineno.guanhuaiclient.entity.NewsTitleEntity
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.SelectColumnItemEvent
import com.brineno.guanhuaiclient.entity.ShowLittleHomeFloating
import com.brineno.guanhuaiclient.entity.SideAdEntity
import com.brineno.guanhuaiclient.entity.UserAvatarUpdate
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentOnenewsFeidongTabMainBinding
import com.dalrotia.client.databinding.ItemTabTitleBinding
import com.dalrotia.client.log.LogAPI
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.listener.LiveIMListener
import com.dalrotia.client.ui.listener.PageCloseListener
import com.dalrotia.client.ui.module_message.im.ImMessageClientUtils
import com.dalrotia.client.ui.module_video.fragment.OneNewsTvFragment
import com.dalrotia.client.ui.module_video.fragment.OneNewsTvNewFragment
import com.dalrotia.client.ui.widgets.PlateMenuType
import com.dalrotia.client.ui.widgets.fragment.TabFragment
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.CreateFragmentUtils
import com.dalrotia.client.util.ListenerUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.util.Timer
import java.util.TimerTask
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.viewpager.widget.ViewPager

class OneNewsFeiDongTabMainFragment : BaseFragment<NewsPresenter, FragmentOnenewsFeidongTabMainBinding>(),
    NewsView, PageCloseListener, LiveIMListener {
    /**
     * Tab order of the channels; fragmentList, idMap and the tab titles all use the same index as
     * this list.
     */
    private var mChannelList = ArrayList<PlateChannelEntity>()
    /**
     * Rebuilt in full by loadChannels; the fragment at index i belongs to mChannelList[i].
     */
    private var fragmentList = ArrayList<Fragment>()

    // 栏目切换
    private var idMap = HashMap<Int, String>()
    /**
     * Index of the page last selected normally; onPageClose and loadChannels restore the tab to
     * it.
     */
    private var lastIndex: Int = 0
    /**
     * Set when the home channel's news has an S1 section with carousel items; read by
     * showDeepBanner.
     */
    private var homeHasBanner = false
    /**
     * Index of the channel flagged isFirstOpen == 1; stays 0 when no channel carries the flag.
     */
    private var homeIndex = 0
    private var imClient = ImMessageClientUtils()
    /**
     * Cache of second-level columns keyed by channelId; an empty list means the channel was loaded
     * and has no columns.
     */
    private var mColumnList = HashMap<String, ArrayList<ChannelColumnItem>>()
    /**
     * Id of the channel removed from the top of the list in getChannelsSuccess; passed to the
     * fly-card screen.
     */
    private var flyCardId = ""

    // 二级栏目列表
    private val mAdapter: ColumnAdapter = ColumnAdapter()
    private var plateId: String? = null
    /**
     * Stays -1 until showColumnItem first runs; column clicks use it to find the fragment that
     * receives updateData.
     */
    private var showColumnItemPosition = -1
    /**
     * Read from arguments with getInt, so a missing key gives 0; only 1 shows the channel-edit
     * button.
     */
    private var isEdit: Int? = null

    // 是否隐藏顶部栏
    private var isHidden: String? = null

    /**
     * Shared Glide options for the banner backdrop: disk-cache everything, center-crop, then blur
     * with radius 25 and sampling 15.
     */
    val baseRequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
        .transform(BlurTransformation(25, 15))

    override fun needLazyLoadData(): Boolean {
        return true
    }

    @Subscribe
    fun onMessage(event: DeepBannerEvent) {
        // Loads the image only when its URL was recorded from the home channel's carousel, so
        // banners from other channels leave the backdrop as it is.
        if (bannerUrlList.isNotEmpty()) {
            val bannerImageUrl = event.bannerImageUrl
            if (!bannerImageUrl.isNullOrEmpty() && bannerUrlList.containsKey(bannerImageUrl)) {
                Glide.with(this).load(bannerImageUrl)
                    .apply(baseRequestOptions)
                    .placeholder(0)
                    .error(0)
                    .into(binding.bannerImg)
            }
        }
    }

    /**
     * The backdrop shows only while the home page is current and that page has a banner; for
     * example, with homeIndex 2, lastIndex 0 hides it even when homeHasBanner is true.
     */
    fun showDeepBanner() {
        if (lastIndex == homeIndex) {
            if (homeHasBanner) {
                binding.bannerImg.visibility = View.VISIBLE
            } else {
                binding.bannerImg.visibility = View.GONE
            }
        } else {
            binding.bannerImg.visibility = View.GONE
        }
    }

    /**
     * ColorStateList takes the first state set that matches, so checked views get the selected
     * colour and all others match the negated-checked entry; Color.parseColor throws on a
     * malformed string such as an empty one.
     */
    private fun createColorSelector(mUnselectedColorString: String, mSelectedColorString: String): ColorStateList {
        val selectedColor = Color.parseColor(mSelectedColorString)
        val unselectedColor = Color.parseColor(mUnselectedColorString)
        val stateArrays = arrayOf(
            intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(selectedColor, unselectedColor)
        return ColorStateList(stateArrays, colors)
    }

    override fun initVariable() {
        // Arguments are optional; without them plateId and isHidden stay null and isEdit stays
        // null.
        arguments?.let {
            plateId = it.getString("plateId")
            isEdit = it.getInt("isEdit")
            isHidden = it.getString("hidden")
        }

        //点击二级栏目 的回调
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)
            // Walks every row so that exactly one item stays checked, then pushes the checked
            // item's channel and column into the fragment of the channel currently shown.
            for (index in 0 until mAdapter.data.size) {
                val item1 = mAdapter.data[index]
                if (index == i) {
                    item1.isChecked = true
                    mAdapter.notifyItemChanged(index)
                } else {
                    item1.isChecked = false
                    mAdapter.notifyItemChanged(index)
                }
                if (item1.isChecked) {
                    // 选中，通知刷新
                    val fragment = fragmentList[showColumnItemPosition]
                    if (fragment is TabFragment) {
                        // A null columnId uses the three-argument overload; otherwise the column
                        // id and its H5 link are passed as well.
                        if (item.columnId == null) {
                            fragment.updateData(item.channelId.toString(), null, item.channelType)
                        } else {
                            fragment.updateData(
                                item.channelId.toString(), item.columnId.toString(), item.channelType, item.columnH5
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isLoadSuccess is reset by loadData and set only at the end of loadChannels, so this
        // retries until the pager has been built once.
        if (!isLoadSuccess) {
            // This no-argument overload yields a channel collection; when it is empty the
            // presenter fetches channels and answers through getChannelsSuccess.
            val localChannelList = LoginUtils.getManageChannelData()
            if (localChannelList.isNotEmpty()) {
                mChannelList.clear()
                mChannelList.addAll(localChannelList)
                loadChannels()
            } else {
                mPresenter?.getAllChannel(plateId)
            }
        }
    }

    /**
     * Same selection logic as the column click handler in initVariable, driven by a position from
     * an event; afterwards the row scrolls so the chosen column is visible.
     */
    @Subscribe
    fun onMessage(event: SelectColumnItemEvent) {
        // 栏目选中回调
        for (index in 0 until mAdapter.data.size) {
            val item1 = mAdapter.data[index]
            if (index == event.position) {
                item1.isChecked = true
                mAdapter.notifyItemChanged(index)
            } else {
                item1.isChecked = false
                mAdapter.notifyItemChanged(index)
            }
            if (item1.isChecked) {
                // 选中，通知刷新
                val fragment = fragmentList[showColumnItemPosition]
                if (fragment is TabFragment) {
                    if (item1.columnId == null) {
                        fragment.updateData(item1.channelId.toString(), null, item1.channelType)
                    } else {
                        fragment.updateData(
                            item1.channelId.toString(), item1.columnId.toString(), item1.channelType, item1.columnH5
                        )
                    }
                }
            }
        }
        binding.rvColumn.scrollToPosition(event.position)
    }

    /**
     * Applies theme styling, wires the click handlers and attaches the column adapter; the channel
     * tabs themselves are built later by loadChannels.
     */
    override fun initView() {
        // Saturation 0 on a hardware-layer paint draws the whole view tree in grayscale when
        // displayStatus is 1.
        AppInfoUtils.appColor?.let {
            if (it.displayStatus == 1) {
                val paint = Paint()
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0F)
                paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                binding.root.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            }
        }
        val appTheme = AppInfoUtils.appTheme
        if (appTheme != null) {
            if (!TextUtils.isEmpty(appTheme.topFirstBgImg)) {
                // The theme image is loaded as a bitmap and set as the header background once it
                // arrives; onLoadCleared does nothing, so the last bitmap stays in place.
                Glide.with(this).asBitmap().placeholder(R.drawable.img_default_long).load(appTheme.topFirstBgImg)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            //背景图加载
                            binding.layoutBg.background = BitmapDrawable(bitmap)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }

        // Clears the root colour so that the themed header and the blurred banner behind it show
        // through.
        binding.root.setBackgroundColor(Color.TRANSPARENT)

        if (isHidden == "true") {
            binding.topView.hiddenTopView()
        }

        AppInfoUtils.appTheme?.let {
            // 头部右侧 飞卡图标
            if (it.flycardingImg.isNullOrEmpty()) {
                binding.flyCardIcon.visibility = View.GONE
            } else {
                GlideEngine.getInstance().loadPhoto(
                    requireContext(), it.flycardingImg, binding.flyCardIcon
                )
            }

            // Both colours must be present, because each value goes through Color.parseColor.
            if (it.topFirstSelectedColor.isNullOrEmpty().not()
                && it.topFirstUnselectedColor.isNullOrEmpty().not()
            ) {
                val selectedColor = Color.parseColor(it.topFirstSelectedColor)
                val unselectedColor = Color.parseColor(it.topFirstUnselectedColor)
                binding.channelsTabLayout.setTextSelectColor(selectedColor)
                binding.channelsTabLayout.setTextUnselectColor(unselectedColor)
            }

            // 这个是针对 不同项目要的不同选中样式的一个实现
            if (it.selectedStyle != null) {
                // Style 2 keeps the indicator and can tint it, style 3 hides both indicator and
                // underline, and any other value turns on the animated dot instead of the
                // indicator; in all three cases the animation is off for 2 and 3.
                when (it.selectedStyle) {
                    3, 2 -> {
                        binding.channelsTabLayout.setAniState(false)
                        if (it.selectedStyle == 2) {
                            if (it.topFirstStyleSelectedColor.isNullOrEmpty().not()) {
                                val selectedColor = Color.parseColor(it.topFirstStyleSelectedColor)
                                binding.channelsTabLayout.setIndicatorColor(selectedColor)
                            }
                        } else {
                            binding.channelsTabLayout.setIndicatorHeight(0F)
                            binding.channelsTabLayout.setUnderlineHeight(0F)
                        }
                    }
                    else -> {
                        if (it.topFirstStyleSelectedColor.isNullOrEmpty()) {
                            binding.channelsTabLayout.setAniState(true)
                        } else {
                            //设置点背景颜色
                            binding.channelsTabLayout.setAniStateAndColor(true, it.topFirstStyleSelectedColor)
                        }
                        binding.channelsTabLayout.setIndicatorHeight(0F)
                        binding.channelsTabLayout.setUnderlineHeight(0F)
                    }
                }
            } else {
                // 顶部标题样式类型
                when (it.topStyleType) {
                    1 -> {
                        binding.channelsTabLayout.setAniState(false)
                    }
                    2 -> {
                        binding.channelsTabLayout.setIndicatorHeight(0F)
                        binding.channelsTabLayout.setUnderlineHeight(0F)
                        binding.channelsTabLayout.setAniState(true)
                    }
                    3 -> {
                        binding.channelsTabLayout.setAniState(false)
                    }
                    else -> {
                        binding.channelsTabLayout.setIndicatorHeight(0F)
                        binding.channelsTabLayout.setUnderlineHeight(0F)
                        binding.channelsTabLayout.setAniState(true)
                    }
                }
            }
        }

        // Registers this fragment with ListenerUtils so that onPageClose can be called from
        // elsewhere.
        ListenerUtils.getInstance().setListener(this)
        binding.flyCardIcon.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/FlyCardActivity").withString("channelId", flyCardId).navigation()
        }
        binding.rvColumn.adapter = mAdapter
        binding.columnMore.setOnClickListener {
            // Uses the channel currently shown; the list sent to the next screen is the cached
            // one, which is null if columns were never loaded for that channel.
            val channelId = mChannelList[showColumnItemPosition].channelId
            val columns = mColumnList[channelId]
            ARouter.getInstance().build("/MODULE_NEWS/MoreColumnActivity").withSerializable("list", columns).navigation()
        }

        binding.channelMore.setOnClickListener {
            // plateId goes through toInt with 0 as the fallback when it is null; the full channel
            // list from the server is passed along.
            ARouter.getInstance().build("/MODULE_NEWS/MoreChannelActivity").withInt("plateId", plateId?.toInt() ?: 0)
                .withSerializable("list", mPlateChannelEntityList).navigation()
        }
        if (isEdit == 1) {
            binding.channelMore.visibility = View.VISIBLE
        }

    }

    private var isLoadSuccess = false
    /**
     * Runs as the lazy load (needLazyLoadData returns true): connects IM when logged in and
     * fetches the floating side ad.
     */
    override fun loadData() {
        isLoadSuccess = false
        if (LoginUtils.isLogin()) {
            val path = "wss://im.example/api/osm-api/webSocket/" + LoginUtils.getToken()
            imClient.connectToIMServer(path, this)
        }

        mPresenter?.getSideAdList {
            try {
                // Only the first ad is used; an empty result throws inside the try, so
                // mSideAdEntity keeps its earlier value, null on the first load.
                mSideAdEntity = it[0]
            } catch (e: Exception) {
            }
            if (mSideAdEntity != null) {
                binding.floatLayout.visibility = View.VISIBLE
                // The image is requested at 60dp so the bitmap matches the floating button size.
                if (!mSideAdEntity!!.pic.isNullOrEmpty()) {
                    Glide.with(requireContext()).load(mSideAdEntity!!.pic)
                        .override(ScreenUtil.dip2px(requireContext(), 60f))
                        .into(binding.ivImage)
                }
                // isClose == 1 shows the close button; INVISIBLE rather than GONE keeps its space
                // in the layout.
                if (mSideAdEntity!!.isClose == 1) {
                    binding.ivClose.visibility = View.VISIBLE
                } else {
                    binding.ivClose.visibility = View.INVISIBLE
                }
            }
            // 广告关闭
            binding.ivClose.setOnClickListener { binding.floatLayout.visibility = View.INVISIBLE }
            // 广告跳转
            binding.floatLayout.setOnTouchListener { view, event ->
                val maxHeight =
                    resources.displayMetrics.heightPixels - view.height - ScreenUtil.dip2px(requireContext(), 40f)
                val minHeight = ScreenUtil.dip2px(requireContext(), 125f)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Saves the view and finger start points; movement is later measured from
                        // these raw screen coordinates.
                        initialX = view.x
                        initialY = view.y
                        touchStartX = event.rawX
                        touchStartY = event.rawY
                        isClick = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val xDiff = Math.abs(event.rawX - touchStartX)
                        val yDiff = Math.abs(event.rawY - touchStartY)
                        // Once the finger moves more than 10px on either axis, the gesture no
                        // longer counts as a tap.
                        if (xDiff > touchSlop || yDiff > touchSlop) {
                            isClick = false
                        }
                        // Only Y is clamped during the drag; X follows the finger freely until
                        // release.
                        var moveX = initialX + event.rawX - touchStartX
                        var moveY = initialY + event.rawY - touchStartY
                        if (moveY < minHeight) {
                            moveY = minHeight.toFloat()
                        }
                        if (moveY > maxHeight) {
                            moveY = maxHeight.toFloat()
                        }
                        view.animate().x(moveX).y(moveY).setDuration(0).start()
                    }
                    MotionEvent.ACTION_UP -> {
                        // A tap opens the ad's link in the H5 activity only for type "2"; other
                        // types do nothing on tap.
                        if (isClick) {
                            // 跳转h5
                            if (mSideAdEntity!!.type == "2") {
                                try {
                                    ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                                        .withString("needShare", "false")
                                        .withString("title", mSideAdEntity!!.name).withString("needBack", "false")
                                        .withString("linkUrl", mSideAdEntity!!.urlContent).navigation()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            // After a drag the ad snaps to the right edge, for example x = 1080 -
                            // 150 = 930 over 300 ms, and Y is clamped again to the same bounds.
                            val screenWidth = resources.displayMetrics.widthPixels
                            val viewWidth = view.width
                            val finalX = screenWidth - viewWidth
                            if (finalX < 0) {
                                view.x = 0F
                            } else {
                                view.animate().x(finalX.toFloat()).setDuration(300).start()
                            }
                            if (view.y < minHeight) {
                                view.y = minHeight.toFloat()
                            }
                            if (view.y > maxHeight) {
                                view.y = maxHeight.toFloat()
                            }
                        }
                    }
                    else -> return@setOnTouchListener false
                }
                // Returning true consumes DOWN, MOVE and UP so the drag receives the whole
                // gesture; other actions fall through with false.
                true
            }
        }
    }

    /**
     * Slides the ad right so only 25dp of it stays on screen; the try swallows failures such as
     * requireContext throwing when the fragment is detached.
     */
    @Subscribe
    fun onMessage(event: HiddenLittleHomeFloating) {
        try {
            val screenWidth = resources.displayMetrics.widthPixels
            val finalX = screenWidth - ScreenUtil.dip2px(requireContext(), 25f)
            binding.floatLayout.animate().x(finalX.toFloat()).setDuration(300).start()
        } catch (e: Exception) {
        }
    }

    /**
     * Slides the ad back so its full width sits against the right edge.
     */
    @Subscribe
    fun onMessage(event: ShowLittleHomeFloating) {
        try {
            val screenWidth = resources.displayMetrics.widthPixels
            val finalX = screenWidth - binding.floatLayout.width
            binding.floatLayout.animate().x(finalX.toFloat()).setDuration(300).start()
        } catch (e: Exception) {
        }
    }

    /**
     * Channels from the server: the leading special channel is moved to the fly-card icon, the
     * rest are ordered by the user's saved order, the home channel's banner is checked, and the
     * pager is rebuilt.
     */
    override fun getChannelsSuccess(data: ArrayList<PlateChannelEntity>) {
        // This holds the same list object as data, so the removeAt below also removes the entry
        // from the list passed to the more-channels screen.
        mPlateChannelEntityList = data
        if (data.size > 0) {
            // Only index 0 is checked against this literal name; a match is taken out of the tabs
            // and its id drives the fly-card icon.
            if (data[0].channelName == "飞卡") {
                binding.flyCardIcon.visibility = View.VISIBLE
                flyCardId = data[0].channelId.toString()
                data.removeAt(0)
            } else {
                binding.flyCardIcon.visibility = View.GONE
            }
            // With one channel left the category strip is hidden.
            if (data.size == 1) {
                binding.clNewsCategory.visibility = View.GONE
            }
        }
        mChannelList.clear()
        // This overload returns the saved order as a comma-separated id string for the plate.
        val localChannelList = LoginUtils.getManageChannelData(plateId?.toInt() ?: 0)
        if (localChannelList.isNotEmpty()) {
            // Keeps the saved order and drops ids no longer on the server; for example, "12,7"
            // against server ids [7, 9, 12] gives [12, 7], and channel 9 is not shown.
            val arrays = localChannelList.split(",")
            val result = ArrayList<PlateChannelEntity>()
            for (channelId in arrays) {
                for (item in data) {
                    if (channelId == item.channelId) {
                        result.add(item)
                    }
                }
            }
            mChannelList.addAll(result)
        } else {
            mChannelList.addAll(data)
        }

        // If several channels carry isFirstOpen == 1, the last one becomes home; the selected page
        // starts there as well.
        for (index in mChannelList.indices) {
            if (mChannelList[index].isFirstOpen == 1) {
                homeIndex = index
                lastIndex = index
            }
        }
        // Guards an empty list, where homeIndex 0 would be out of range.
        if (homeIndex < mChannelList.size) mPresenter?.listForNewsByChannelId(mChannelList[homeIndex].channelId) {
            if (it.isNullOrEmpty()) {
                homeHasBanner = false
            } else {
                for (item in it) {
                    // Carousel icons from S1 sections are stored as map keys for the
                    // DeepBannerEvent check; a null icon is stored under the empty key.
                    if (item.sectionType == "S1") {
                        if (item.cmsPlateCarouselList.isNullOrEmpty().not()) {
                            homeHasBanner = true
                            for (cmsPlateCarouselItem in item.cmsPlateCarouselList!!) {
                                bannerUrlList[cmsPlateCarouselItem.carouselIcon ?: ""] =
                                    cmsPlateCarouselItem.carouselIcon ?: ""
                            }
                        }
                    }
                }
            }
            if (homeHasBanner) {
                // 展示banner
                showDeepBanner()
            }
        }


        // Builds the tabs right after the news request is sent; the banner visibility is refreshed
        // from that request's callback through showDeepBanner.
        loadChannels()
    }

    /**
     * After login, refreshes the header and opens the IM socket with the new token.
     */
    @Subscribe
    fun onMessage(event: LoginSuccessEvent) {
        binding.topView.loginSuccess()
        if (LoginUtils.isLogin()) {
            val path = "wss://im.example/api/osm-api/webSocket/" + LoginUtils.getToken()
            imClient.connectToIMServer(path, this)
        }
    }

    @Subscribe
    fun onMessage(event: UserAvatarUpdate) {
        binding.topView.userAvatarUpdate()
    }


    /**
     * Runs on the main thread because it touches the header view; it also logs out the log API and
     * closes the IM socket.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: LogoutEvent) {
        binding.topView.logout()
        LogAPI.logout()
        imClient.disconnectFromIMServer()
    }


    /**
     * Shows the column row for the channel at position: from the cache when present; otherwise C5
     * channels request columns from the presenter, and other types clear and hide the row.
     */
    private fun showColumnItem(position: Int) {
        showColumnItemPosition = position
        val containsKey = mColumnList.containsKey(mChannelList[position].channelId)
        if (containsKey) {
            val columnItems = mColumnList[mChannelList[position].channelId]
            if (columnItems.isNullOrEmpty()) {
                binding.layoutColumn.visibility = View.GONE
            } else {
                binding.layoutColumn.visibility = View.VISIBLE
                // Up to 5 columns fit in the row; from 6 on, the more button opens the full list.
                if (columnItems.size <= 5) {
                    binding.columnMore.visibility = View.GONE
                } else {
                    binding.columnMore.visibility = View.VISIBLE
                }
                mAdapter.setNewInstance(mColumnList[mChannelList[position].channelId])

                mColumnList[mChannelList[position].channelId]?.let {
                    // Scrolls to the checked column; if several are checked, the last scroll
                    // request wins.
                    for (index in it.indices) {
                        if (it[index].isChecked) {
                            binding.rvColumn.smoothScrollToPosition(index)
                        }
                    }
                }
            }
        } else {
            // The row is shown before the columns arrive; getChannelColumnsSuccess hides it again
            // if the list comes back empty.
            if (mChannelList[position].channelType == PlateMenuType.TYPE_C5.value) {
                // 可以获取二级栏目
                binding.layoutColumn.visibility = View.VISIBLE
                mPresenter?.getChannelColumns(
                    idMap[position]!!, mChannelList[position].isShow == 1
                )
            } else {
                // 不可以获取二级栏目
                mAdapter.setNewInstance(ArrayList())
                binding.layoutColumn.visibility = View.GONE
            }
        }
    }

    /**
     * Columns arrive for any channel, not only the one on screen: the first column is marked
     * checked and pushed into that channel's fragment, but the row is changed only when that
     * channel is still shown.
     */
    override fun getChannelColumnsSuccess(channelId: String, data: ArrayList<ChannelColumnItem>) {
        // indexOfFirst gives -1 for an unknown id; getOrNull(-1) then returns null and no fragment
        // is updated.
        val channelIndex = mChannelList.indexOfFirst { it.channelId == channelId }
        if (data.isEmpty()) {
            if (channelIndex == showColumnItemPosition) binding.layoutColumn.visibility = View.GONE
        } else {
            val fragment = fragmentList.getOrNull(channelIndex)
            if (fragment is TabFragment) {
                data[0].isChecked = true
                fragment.updateData(
                    data[0].channelId.toString(),
                    data[0].columnId.toString(),
                    data[0].channelType,
                    data[0].columnH5
                )
            }
            // A reply for a channel the user has moved away from is only cached; showColumnItem
            // shows it later from mColumnList.
            if (channelIndex != showColumnItemPosition) {
                mColumnList[channelId] = data
                return
            }
            binding.layoutColumn.visibility = View.VISIBLE
            if (data.size <= 5) {
                binding.columnMore.visibility = View.GONE
            } else {
                binding.columnMore.visibility = View.VISIBLE
            }
            mAdapter.setNewInstance(data)
            binding.rvColumn.smoothScrollToPosition(0)
        }
        // Empty results are cached too, so showColumnItem hides the row from the cache without
        // asking the presenter again.
        mColumnList[channelId] = data
    }

    /**
     * Side ad from the most recent getSideAdList result that had at least one item.
     */
    private var mSideAdEntity: SideAdEntity? = null
    private var initialX = 0F
    private var initialY = 0F
    private var touchStartX = 0F
    private var touchStartY = 0F
    private var isClick = true
    /**
     * Pixel threshold separating a tap from a drag on the floating ad.
     */
    private val touchSlop = 10
    private var mPlateChannelEntityList: java.util.ArrayList<PlateChannelEntity> = ArrayList()
    /**
     * Carousel icon URLs of the home channel, used as a set of allowed banner images.
     */
    private var bannerUrlList: HashMap<String, String> = HashMap()
    /**
     * Kept so that a rebuild can remove the previous listener before adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Rebuilds tabs, fragments and listeners from mChannelList; it can run again after a reload,
     * so each piece is replaced rather than added to.
     */
    private fun loadChannels() {
        fragmentList.clear()
        val tabEntities = ArrayList<CustomTabEntity>()
        for (item in mChannelList) {
            // The channel with this literal name gets a down-arrow icon in its tab entry; all
            // others are title-only.
            when (item.channelName) {
                "淮南" -> tabEntities.add(NewsTitleEntity(item.channelName, R.drawable.down_arrow, R.drawable.down_arrow, true))
                else -> tabEntities.add(NewsTitleEntity(item.channelName))
            }
        }
        // idMap is overwritten by index and not cleared, so entries past a shorter new list
        // remain, but indices 0 until size always match mChannelList.
        for ((index, item) in mChannelList.withIndex()) {
            // 创建Fragment
            fragmentList.add(createFragment(item))
            idMap[index] = item.channelId
        }
        val tabLayout = binding.channelsTabLayout
        binding.vpContent.setOffscreenPageLimit(0)
        tabLayout.setViewPager(
            binding.vpContent,
            tabEntities.map { it.tabTitle ?: "" }.toTypedArray(),
            fragmentList,
            childFragmentManager
        )

        // 设置滑动事件
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Keeps the tab strip, the pager and the column row on the same index when a tab is
            // tapped.
            override fun onTabSelect(position: Int) {
                binding.channelsTabLayout.computeScroll()
                binding.channelsTabLayout.currentTab = position
                binding.vpContent.currentItem = position
                showColumnItem(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        // 设置点击事件
        for (i in 0 until fragmentList.size) {
            // Each title is tagged with its channelId; a tap matches the tag against idMap and
            // moves tab and pager to that index. The 14sp size is overwritten below with 16 or 18.
            tabLayout.getTitleView(i).textSize = 14F
            tabLayout.getTitleView(i).tag = idMap[i]
            tabLayout.getTitleView(i).setOnClickListener {
                for (entry in idMap.entries) {
                    if (entry.value == it.tag) {
                        binding.channelsTabLayout.currentTab = entry.key
                        binding.vpContent.currentItem = entry.key
                    }
                }
            }
        }

        // Without this removal, every rebuild would add one more listener and onPageSelected would
        // run several times.
        pageChangeListener?.let { binding.vpContent.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // This one channel with an H5 link opens the link in an activity and returns
                // before lastIndex changes, so onPageClose can return to the previous page.
                if (mChannelList[position].channelH5.isNullOrEmpty().not() && mChannelList[position].channelName == "云上党史馆") {
                    ARouter.getInstance().build("/MODULE_NEWS/OneNewsH5Activity").withString(
                        "channelH5", mChannelList[position].channelH5
                    ).navigation()
                    return
                }
                lastIndex = position

                showDeepBanner()

                for (j in fragmentList.indices) {
                    // The selected title is 18sp and bold, the others 16sp and regular.
                    tabLayout.getTitleView(j).textSize = if (j != position) 16F else 18F
                    tabLayout.getTitleView(j).paint.isFakeBoldText = j == position
                }
                // Video in every page other than the new one is stopped; three fragment types
                // support stopVideo, and any error is swallowed so that selection still finishes.
                try {
                    for (j in fragmentList.indices) {
                        val fragmentItem = fragmentList[j]
                        if (fragmentItem is TabFragment) {
                            if (j != position) {
                                fragmentItem.stopVideo()
                            }
                        }
                        if (fragmentItem is OneNewsTvFragment) {
                            if (j != position) {
                                fragmentItem.stopVideo()
                            }
                        }
                        if (fragmentItem is OneNewsTvNewFragment) {
                            if (j != position) {
                                fragmentItem.stopVideo()
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
                showColumnItem(position)
                binding.channelsTabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        binding.vpContent.addOnPageChangeListener(pageChangeListener!!)

        // Restores the last selected page, or the home page on first build; the range check covers
        // an empty channel list.
        tabLayout.currentTab = lastIndex
        if (tabLayout.currentTab in mChannelList.indices) showColumnItem(tabLayout.currentTab)

        for (i in 0 until fragmentList.size) {
            tabLayout.getTitleView(i).textSize = if (i != tabLayout.currentTab) 16F else 18F
            tabLayout.getTitleView(i).paint.isFakeBoldText = i == tabLayout.currentTab
        }

        // Marks the pager as built so that onResume stops reloading channels.
        isLoadSuccess = true
    }

    private fun createFragment(item: PlateChannelEntity): Fragment {
        // Logs the channel as JSON under a network tag before handing it to CreateFragmentUtils,
        // which picks the fragment type.
        LogUtils.json("okhttp.OkHttpClient", item)
        return CreateFragmentUtils().createFragment(item)
    }

    /**
     * Called through ListenerUtils; moves tab and pager back to lastIndex, the page shown before
     * the H5-redirect channel.
     */
    override fun onPageClose() {
        binding.channelsTabLayout.currentTab = lastIndex
        binding.vpContent.currentItem = lastIndex
    }

    fun refreshPage() {
        // Returns early when the current tab has no fragment, for example before loadChannels has
        // run.
        val fragmentItem = fragmentList.getOrNull(binding.channelsTabLayout.currentTab) ?: return
        for ((i, item) in mChannelList.withIndex()) {
            if (i == binding.channelsTabLayout.currentTab) {
                CreateFragmentUtils().fragmentAutoRefresh(item, fragmentItem)
            }
        }
    }

    override fun connectSuccess() {

    }

    private var timer = Timer()
    /**
     * Retries the IM connection after 60 * 1000 ms, and only if the user is still logged in; a
     * failed retry calls back here and schedules another. Once onDestroy has cancelled the timer,
     * schedule throws IllegalStateException, which is caught.
     */
    override fun connectFailure() {
        try {
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (LoginUtils.isLogin()) {
                        val path = "wss://im.example/api/osm-api/webSocket/" + LoginUtils.getToken()
                        imClient.connectToIMServer(path, this@OneNewsFeiDongTabMainFragment)
                    }
                }
            }, 60 * 1000)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Cancels the pending reconnect tasks before the fragment goes away.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun onMessage(message: String) {

    }

    override fun connectClosed() {

    }

    override fun wrapWithStateLayout(): Boolean {
        return true
    }

    /**
     * Binds each second-level column to a checkable text view whose text and background tint
     * follow the checked state.
     */
    inner class ColumnAdapter :
        BindingQuickAdapter<ChannelColumnItem, ItemTabTitleBinding>() {
        override fun convert(holder: BindingHolder<ItemTabTitleBinding>, item: ChannelColumnItem) {
            val appTheme = AppInfoUtils.appTheme
            if (appTheme != null) {
                // The themed colours are applied only when both the selected and default values
                // exist; otherwise the layout's own colours stay.
                if (!appTheme.secondColumnSelectedfontColor.isNullOrEmpty()
                    && !appTheme.secondColumnDefaultfontColor.isNullOrEmpty()
                ) {
                    val tabTitleTextColorStates =
                        createColorSelector(appTheme.secondColumnDefaultfontColor, appTheme.secondColumnSelectedfontColor)
                    holder.binding.root.setTextColor(tabTitleTextColorStates)
                }
                if (!appTheme.secondColumnSelectedBorderColor.isNullOrEmpty()
                    && !appTheme.secondColumnDefaultBorderColor.isNullOrEmpty()
                ) {
                    val tabTitleTextColorStates =
                        createColorSelector(appTheme.secondColumnDefaultBorderColor, appTheme.secondColumnSelectedBorderColor)
                    holder.binding.root.backgroundTintList = tabTitleTextColorStates
                }
            }

            holder.binding.root.text = item.channelName
            // The checked state comes from the model, which the selection handlers update before
            // calling notifyItemChanged.
            holder.binding.root.isChecked = item.isChecked
        }
    }
}
