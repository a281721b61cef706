/*
 * Builds a top tab bar from the stored channel list and shows one child fragment per tab in a
 * single container. initView reads the app theme (background image, logo, selected-tab style),
 * fills fragmentList in the same order as the channel list, shows the saved tab and hands the list
 * to TopAdapter. A tap on a tab calls refreshPage, which stores the index, moves the isChecked
 * flag, redraws and calls switchFragment. mCurrent is shared by the click check, refreshPage and
 * switchFragment, and only switchFragment writes it after startup. loadData requests weather
 * through the presenter, shows the icon and temperature and caches the response in AppInfoUtils.
 */
package com.dalrotia.client.ui.modules_news.fragment

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brineno.guanhuaiclient.entity.NewsTitleEntity
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.TopChannelEntity
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentOnenewsKanluanTabMainBinding
import com.dalrotia.client.databinding.ItemHuainanTopTabTitleBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_mine.MineFragment
import com.dalrotia.client.ui.module_nice_huainan.NiceHuaiNanFragment
import com.dalrotia.client.ui.widgets.PlateMenuType
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.CreateFragmentUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class OneNewsKanLuAnTabMainFragment :
    BaseFragment<OneNewsTabMainPresenter, FragmentOnenewsKanluanTabMainBinding>(),
    OneNewsTabMainView {
    /**
     * Index i holds the page for channel i, and switchFragment reads it by tab position, so the
     * list must keep the channel list's length and order.
     */
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Position of the tab whose fragment is shown now; it starts from the saved index in initView.
     */
    private var mCurrent = 0
    /**
     * Null only when the fragment has no arguments; getInt gives 0 for a missing key. Child
     * bundles fall back to 0 when it is null.
     */
    private var isEdit: Int? = null
    private var plateId: String? = null//频道ID
    private var plateType: String? = null//频道类型
    private var plateName: String? = null
    private var plateH5: String? = null//H5链接
    /**
     * Holds the same TopChannelEntity objects that go to the adapter, so refreshPage changes what
     * the adapter binds by flipping isChecked here.
     */
    private val mTopChannelEntityList = ArrayList<TopChannelEntity>()
    private var isShowAni: Boolean = false
    private var isShowLine: Boolean = false
    private var aniColor: String? = null
    private var lineColor: String? = null

    private lateinit var mAdapter: TopAdapter
    /**
     * msg.obj must be an ImageView or the cast throws. The tint from aniColor is applied first,
     * then msg.what 0 to 13 picks a drawable; any other value keeps the current image.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val imageView = msg.obj as ImageView
            if (!TextUtils.isEmpty(aniColor)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so aniColor must be a valid color string.
                val tintList = ColorStateList.valueOf(Color.parseColor(aniColor))
                // imageTintList exists only from API 21, so older devices keep the untinted image.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.imageTintList = tintList
                }
            }
            when (msg.what) {
                0 -> imageView.setImageResource(R.drawable.img_0)
                1 -> imageView.setImageResource(R.drawable.img_1)
                2 -> imageView.setImageResource(R.drawable.img_2)
                3 -> imageView.setImageResource(R.drawable.img_3)
                4 -> imageView.setImageResource(R.drawable.img_4)
                5 -> imageView.setImageResource(R.drawable.img_5)

                6 -> imageView.setImageResource(R.drawable.img_6)
                7 -> imageView.setImageResource(R.drawable.img_7)
                8 -> imageView.setImageResource(R.drawable.img_8)
                9 -> imageView.setImageResource(R.drawable.img_9)

                10 -> imageView.setImageResource(R.drawable.img_10)
                11 -> imageView.setImageResource(R.drawable.img_11)
                12 -> imageView.setImageResource(R.drawable.img_12)
                13 -> imageView.setImageResource(R.drawable.img_13)
            }
        }
    }

    override fun initVariable() {
        plateId = arguments?.getString("plateId")
        plateType = arguments?.getString("plateType")
        plateName = arguments?.getString("plateName")
        plateH5 = arguments?.getString("plateH5")
        isEdit = arguments?.getInt("isEdit")
    }

    override fun initView() {
        AppInfoUtils.getAppTheme()?.let {
            // The image loads only when the theme has a URL. A CustomTarget is used so the bitmap
            // becomes the root view's background rather than going into an ImageView.
            if (!TextUtils.isEmpty(it.topFirstBgImg)) {
                Glide.with(requireActivity())
                    .asBitmap()
                    .placeholder(R.drawable.img_default_long)
                    .load(it.topFirstBgImg).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            binding.root.background = BitmapDrawable(resources, resource)
                        }

                        // Left empty, so the background already set stays when Glide clears the
                        // target.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
            //顶部节点 LOGO
            GlideEngine.getInstance().loadPhoto(
                requireActivity(),
                it.appLog,
                binding.ivLogoIcon,
            )

            // Style 2 turns on the line with lineColor, style 3 turns both off, and any other
            // value turns on the animation with aniColor. For example style 1 with "#FF0000" gives
            // isShowAni true and aniColor "#FF0000". A null style leaves both flags false.
            it.dSelectedStyle?.let { style ->
                if (style == 3 || style == 2) {
                    isShowAni = false
                    if (style == 2) {
                        isShowLine = true
                        if (!it.dStyleSelectedColor.isNullOrEmpty()) {
                            lineColor = it.dStyleSelectedColor
                        }
                    } else {
                        isShowLine = false
                    }
                } else {
                    isShowLine = false
                    isShowAni = true
                    if (!it.dStyleSelectedColor.isNullOrEmpty()) {
                        aniColor = it.dStyleSelectedColor
                    }
                }
            }
        }
        val titleTabList = java.util.ArrayList<NewsTitleEntity>()
        val topChannelList = AppInfoUtils.getTopChannelList()
        if (topChannelList != null) {
            mTopChannelEntityList.addAll(topChannelList)
        }

        topChannelList?.forEach {
            titleTabList.add(NewsTitleEntity(it.newName))
        }


        // If the saved index is past the list end, no entry is checked here and switchFragment
        // throws on fragmentList[to], which the try/catch below absorbs.
        mCurrent = AppInfoUtils.getTabSelectIndex()
        // An entry with a plateId, channelId or columnId gets its page fragment. An entry with
        // none of them gets an empty fragment, so fragmentList indices match the tab positions.
        topChannelList?.forEachIndexed { index, it ->
            if (index == mCurrent) {
                // Only the saved tab is set; the other entries keep whatever isChecked they
                // already had.
                it.isChecked = true
            }

            if (!it.plateId.isNullOrEmpty()) { //App内部 Fragment
                fragmentList.add(
                    getFragment(it.plateType ?: "")
                        .apply {
                            // The bundle carries the entry's plate id, type and name. The
                            // entry's plateType also chooses the class.
                            arguments = Bundle().apply {
                                putString("plateId", it.plateId)
                                putString("plateType", it.plateType)
                                putString("plateName", it.plateName)
                                putString("plateH5", plateH5)
                                putString("hidden", "true")
                                putInt("isEdit", isEdit ?: 0)
                            }
                        })
            } else {
                if (!it.channelId.isNullOrEmpty()) {
                    // The entity is built by position with -1 first and empty strings or zeros
                    // elsewhere. existS8 falls back to 0 when null, and toInt throws
                    // NumberFormatException for non-numeric text.
                    fragmentList.add(
                        createFragment(
                            PlateChannelEntity(
                                -1, "", "", it.channelId, it.channelName, 0, "", it.channelType,
                                "", "", "", 0, "", "", "", "", 0, "", "", 0, "", "", false, false, 0,
                                it.existS8?.toInt() ?: 0, 0, "", 0
                            )
                        )
                    )
                } else {
                    if (!it.columnId.isNullOrEmpty()) {
                        // column name and type go into the channel name and type slots
                        val plateChannel = PlateChannelEntity(
                            -1, "", "", "", it.columnName, 0, "", it.columnType,
                            "", "", "", 0, "", "", "", "", 0, "", "", 0, "", "", false, false,
                            (it.columnId ?: "0").toInt(),
                            it.existS8?.toInt() ?: 0, 0, "", 0
                        )

                        // Columns of type TYPE_C1 open OneNewsColumnFragment with an empty
                        // channelId. Every other column type goes through CreateFragmentUtils.
                        if (plateChannel.channelType == PlateMenuType.TYPE_C1.value) {
                            val fragment = OneNewsColumnFragment()
                            fragment.arguments = Bundle().apply {
                                putString("channelId", "")
                                putString("columnId", it.columnId)
                            }
                            fragmentList.add(fragment)
                        } else {
                            fragmentList.add(CreateFragmentUtils().createFragment(plateChannel))
                        }
                    } else {
                        fragmentList.add(Fragment())
                    }
                }
            }
        }

        // Shows the cached weather from the last loadData before the new request returns.
        // getIdentifier returns 0 when no drawable named "weather_<code>" exists.
        AppInfoUtils.getWeatherEntity()?.results?.let {
            if (it.size > 0) {
                val weatherResult = it[0]
                weatherResult.now?.let { now ->
                    val resId = resources.getIdentifier(
                        "weather_${now.code}",
                        "drawable",
                        requireActivity().packageName
                    )
                    GlideEngine.getInstance()
                        .loadPhotoByRes(requireContext(), resId, binding.ivLogoIcon)
                    binding.weather.text = "${now.temperature}℃"
                }
            }
        }


        binding.ivSearch.setOnClickListener {
            //搜索
            ARouter.getInstance()
                .build("/MODULE_MAIN/NewSearchActivity")
                .navigation()
        }

        // The adapter gets the same list object as mTopChannelEntityList's source entries, so the
        // checked flags set above show on first bind.
        mAdapter = TopAdapter()
        binding.channelsTabLayout.adapter = mAdapter
        mAdapter.setList(topChannelList)

        try {

            // switchFragment returns early when from equals to, so a differing from is passed to
            // force the first add. A negative from hides nothing, so a single fragment still works.
            if (mCurrent == 0) {
                switchFragment(-1, mCurrent)
            } else {
                switchFragment(0, mCurrent)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * "M4", any unknown type and the empty string used for a null plateType all give MineFragment.
     */
    private fun getFragment(type: String): Fragment {
        return when (type) {
            "M1" -> {//首页
                OneNewsMainFragment()
            }

            "M2" -> {
                OneNewsNewsFragment()
            }

            "M3" -> {
                NiceHuaiNanFragment()
            }

            "M4" -> {
                MineFragment()
            }

            else -> {
                MineFragment()
            }
        }
    }

    private fun createFragment(channel: PlateChannelEntity): Fragment {
        // Logs the channel as JSON under that tag before the fragment is created.
        LogUtils.json("okhttp.OkHttpClient", channel)
        val fragment = CreateFragmentUtils().createFragment(channel)
        return fragment
    }

    override fun loadData() {
        // The location string is picked by the app's package name; any package not listed keeps
        // the first value.
        var openLocation = "30.85:116.35"
        if (requireContext().packageName == "com.wondertek.susong") {
            openLocation = "30.15:116.13"
        } else if (requireContext().packageName == "com.onews.taimeitaihu") {
            openLocation = "30.45:116.30"
        } else if (requireContext().packageName == "com.wondertek.yuexi") {
            openLocation = "30.85:116.35"
        }

        // The callback updates only when results is non-empty and the first result has now. It
        // then stores the whole response, which the next initView reads.
        mPresenter?.getWeatherInfo(openLocation) {
            it.results?.let { weather ->
                if (weather.size > 0) {
                    val weatherResult = weather[0]
                    weatherResult.now?.let { now ->
                        val resId = resources.getIdentifier(
                            "weather_${now.code}",
                            "drawable",
                            requireActivity().packageName
                        )
                        GlideEngine.getInstance()
                            .loadPhotoByRes(requireContext(), resId, binding.ivLogoIcon)
                        binding.weather.text = "${now.temperature}℃"
                        AppInfoUtils.setWeatherEntity(it)
                    }
                }
            }
        }
    }


    /**
     * The order matters: the index is saved, the flags are moved and the list redrawn, and only
     * then does switchFragment run, using the old mCurrent as from.
     */
    private fun refreshPage(current: Int) {
        AppInfoUtils.setTabSelectIndex(current)
        mTopChannelEntityList.forEachIndexed { index, it ->
            it.isChecked = false
            if (index == current) {
                it.isChecked = true
            }
        }
        mAdapter.notifyDataSetChanged()
        try {
            switchFragment(mCurrent, current)
        } catch (e: Exception) {

        }
    }

    /**
     * Switches the container from tab index from to tab index to. fragmentList[to] is read before
     * the equality check, so an out-of-range to throws even when from equals to; callers wrap this
     * call in try/catch. A from outside the list hides nothing. mCurrent changes only after the commit.
     */
    private fun switchFragment(from: Int, to: Int) {
        LogUtils.d("from=$from -- to=$to")
        val transaction = childFragmentManager.beginTransaction()
        val toFragment = fragmentList[to]
        if (from == to) return
        // getOrNull gives null for -1 or any index past the end, so nothing is hidden in those
        // cases.
        val fromFragment = fragmentList.getOrNull(from)

        //先判断是否被add过
        if (fromFragment != null) {
            transaction.hide(fromFragment)
        }
        // A fragment is added to flContainer on its first visit and only shown later, so a hidden
        // tab keeps its fragment and view state.
        if (toFragment.isAdded) {
            transaction.show(toFragment)
        } else {
            transaction.add(binding.flContainer.id, toFragment)
            transaction.show(toFragment)
        }
        transaction.commit()
        mCurrent = to
    }


    inner class TopAdapter : BindingQuickAdapter<TopChannelEntity, ItemHuainanTopTabTitleBinding>() {
        override fun convert(
            holder: BindingHolder<ItemHuainanTopTabTitleBinding>,
            item: TopChannelEntity
        ) {
            //更换顶部分类栏文字颜色
            holder.binding.run {
                AppInfoUtils.getAppTheme()?.let {
                    // The selector is used only when both theme colors are set; the `!!` is safe
                    // because of this check.
                    if (!it.dFontColor.isNullOrEmpty() && !it.dFontSelectedColor.isNullOrEmpty()) {
                        tvTitle.setTextColor(
                            createColorSelector(
                                it.dFontColor!!,
                                it.dFontSelectedColor!!
                            )
                        )
                    }
                }
                tvTitle.text = item.newName

                // The checked tab gets 15sp text, the selected background and a fixed color.
                // Others get 13sp, a fixed gray and no background, because resource 0 clears it.
                if (item.isChecked) {
                    tvTitle.textSize = 15f
                    tvTitle.isChecked = true
                    root.setBackgroundResource(R.drawable.tab_selected_bg)
                    tvTitle.setTextColor(
                        Color.parseColor("#4057E0")
                    )
                } else {
                    root.setBackgroundResource(0)
                    tvTitle.setTextColor(
                        Color.parseColor("#474747")
                    )
                    tvTitle.textSize = 13f
                    tvTitle.isChecked = false
                }

                root.setOnClickListener {
                    // The position is read at tap time. It is -1 while the holder is not bound to
                    // an item, and equal to mCurrent for the tab already shown; both cases are
                    // ignored.
                    if (mCurrent != holder.bindingAdapterPosition && holder.bindingAdapterPosition >= 0) {
                        refreshPage(holder.bindingAdapterPosition)
                    }
                }
            }
        }

    }

    /**
     * The checked state comes first because ColorStateList uses the first entry whose states
     * match. With "#FFFFFF" unselected and "#FF0000" selected, a checked view is red and any other
     * view is white.
     */
    private fun createColorSelector(
        mUnselectedColorString: String,
        mSelectedColorString: String
    ): ColorStateList {
        val mSelectedColor = Color.parseColor(mSelectedColorString)//选中的颜色:  -1 = 白色
        val mUnselectedColor = Color.parseColor(mUnselectedColorString)//未选中的颜色:  -1 = 白色
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_checked)
        states[1] = intArrayOf(-android.R.attr.state_checked)
        val colors = intArrayOf(mSelectedColor, mUnselectedColor)
        return ColorStateList(states, colors)
    }

}
