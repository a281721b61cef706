/*
 * Builds a row of channel tabs and a matching list of child fragments, and swaps between them in
 * one container when a tab is tapped. initVariable reads the plate arguments. initView then
 * applies the theme images, creates one fragment per cached channel, shows the cached weather and
 * opens the stored tab, and loadData asks the presenter for fresh weather. A tab tap goes from
 * TopAdapter to refreshPage, which saves the index, moves the checked flag and calls
 * switchFragment. switchFragment hides the fragment at mCurrent and adds or shows the target
 * through the child fragment manager, so mCurrent must always be the index of the fragment on
 * screen.
 */
package com.dalrotia.client.ui.modules_news.fragment

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import androidx.core.graphics.drawable.toDrawable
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
import com.dalrotia.client.databinding.FragmentOnenewsHuainanTabMainBinding
import com.dalrotia.client.databinding.ItemHuainanTopTabTitleBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.guanghuai_new_main.MainContentFragment
import com.dalrotia.client.ui.module_mine.MineFragment
import com.dalrotia.client.ui.module_nice_huainan.NiceHuaiNanFragment
import com.dalrotia.client.ui.widgets.PlateMenuType
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.CreateFragmentUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class OneNewsHuaiNanTabMainFragment :
    BaseFragment<OneNewsTabMainPresenter, FragmentOnenewsHuainanTabMainBinding>(),
    OneNewsTabMainView {
    /**
     * One fragment per tab, in channel order; switchFragment indexes straight into this list by
     * tab position.
     */
    private val fragmentList: ArrayList<Fragment> = arrayListOf()
    /**
     * Index of the tab whose fragment is shown; it comes from the stored index in initView and is
     * changed only at the end of switchFragment.
     */
    private var mCurrent = 0
    private lateinit var mAdapter: TopAdapter
    private var plateId: String? = null
    private var plateType: String? = null
    private var plateName: String? = null
    private var plateH5: String? = null
    /**
     * Read with getInt, so a missing key gives 0; it is passed on to every plate fragment.
     */
    private var isEdit: Int? = 0
    /**
     * Holds the cached channel entries, whose isChecked flags refreshPage rewrites before
     * redrawing the tab row.
     */
    private val mTopChannelEntityList = arrayListOf<TopChannelEntity>()


    override fun initVariable() {
        // With no arguments, every plate field keeps its default of null, or 0 for isEdit.
        arguments?.apply {
            plateId = getString("plateId")
            plateType = getString("plateType")
            plateName = getString("plateName")
            plateH5 = getString("plateH5")
            isEdit = getInt("isEdit")
        }
    }

    override fun initView() {

        AppInfoUtils.getAppTheme()?.let { theme ->
            if (!TextUtils.isEmpty(theme.topFirstBgImg)) {
                // The bitmap goes into a CustomTarget so it can become the root layout's
                // background instead of an ImageView's content.
                Glide.with(requireActivity())
                    .asBitmap()
                    .placeholder(R.drawable.img_default_long)
                    .load(theme?.topFirstBgImg)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.clRootView.background = resource.toDrawable(resources);
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
            }
            // The theme logo goes into ivLogoIcon, the same view the weather icon is loaded into
            // further down.
            GlideEngine.instance.loadPhoto(
                requireActivity(),
                theme.appLog,
                binding.ivLogoIcon
            )
        }
        binding.root.setBackgroundColor(Color.parseColor("#0142e1"))


        val dummyTabTitle = arrayListOf<Any>()
        val topChannelList = AppInfoUtils.getTopChannelList()
        topChannelList?.let {
            mTopChannelEntityList.addAll(it)
        }
        topChannelList?.forEach {
            dummyTabTitle.add(NewsTitleEntity(it.newName))
        }

        // If the stored index is past the end of the channel list, no tab is checked and
        // fragmentList[to] throws inside switchFragment; the catch below absorbs it.
        mCurrent = AppInfoUtils.getTabSelectIndex()
        // Tabs and fragmentList are matched by index, so each channel adds exactly one fragment
        // below; a channel with no plateId, no U16 link, no channelId and no columnId adds an
        // empty one.
        topChannelList?.withIndex()?.forEach { (index, topChannelEntity) ->
            //需要在布局中选中fragment
            if (index == mCurrent) {
                // TopAdapter.convert reads this flag to pick the selected style.
                topChannelEntity.isChecked = true
            }
            //构造 PlateChannelEntity，添加fragment
            // 1. 如果板块ID不为空
            if (topChannelEntity.plateId.isNullOrEmpty().not()) {
                // Plate channels get their fragment from getFragment by plateType; a null type
                // becomes "", which falls through to MineFragment.
                fragmentList.add(
                    getFragment(topChannelEntity.plateType ?: "").apply {
                        arguments = Bundle().apply {
                            putString("plateId", topChannelEntity.plateId)
                            putString("plateType", topChannelEntity.plateType)
                            putString("plateName", topChannelEntity.plateName)
                            // plateH5 comes from this fragment's own arguments, not from the
                            // channel entry.
                            putString("plateH5", plateH5)
                            putString("hidden", "true")
                            putInt("isEdit", isEdit ?: 0)
                        }
                    },
                )
            } else if (topChannelEntity.featuresUrlType == "U16") {
                //链接
                val entity = PlateChannelEntity(
                    -1, "", "", "", "",
                    0, "", "U16", topChannelEntity.featuresOutUrl.toString(), "",
                    "", 0, "", "", "",
                    "", 0, "", "", 0,
                    "", "", false, false, 0,
                    topChannelEntity.existS8?.toInt()?:0, 0, "", 0
                )
                // Link channels pass featuresOutUrl, plus existS8 as an Int (0 when null), in a
                // positionally built PlateChannelEntity, and CreateFragmentUtils picks the
                // fragment.
                fragmentList.add(createFragment(entity = entity))
            } else if ( !topChannelEntity.channelId.isNullOrEmpty()
            ) {
                // 2. 频道ID不为空
                val entity = PlateChannelEntity(
                    -1, "", "", topChannelEntity.channelId, topChannelEntity.channelName,
                    0, "", topChannelEntity.channelType, "", "",
                    "", 0, "", "", "",
                    "", 0, "", "", 0,
                    "", "", false, false, 0,
                    topChannelEntity.existS8?.toInt()?:0, 0, "", 0
                )
                fragmentList.add(createFragment(entity = entity))
            } else if (!topChannelEntity.columnId.isNullOrEmpty()) {
                // 3. 栏目ID不为空
                val entity = PlateChannelEntity(
                    -1, "", "", "", topChannelEntity.columnName,
                    0, "", topChannelEntity.columnType, "", "",
                    "", 0, "", "", "",
                    "", 0, "", "", 0,
                    "", "", false, false, topChannelEntity.columnId?.toInt() ?: 0,
                    topChannelEntity.existS8?.toInt()?:0, 0, "", 0
                )
                // C1 columns open OneNewsColumnFragment with an empty channelId and the column's
                // id; every other column type goes through CreateFragmentUtils.
                if (entity.channelType == PlateMenuType.TYPE_C1.value) {
                    fragmentList.add(OneNewsColumnFragment().apply {
                        arguments = Bundle().apply {
                            putString("channelId", "")
                            putString("columnId", topChannelEntity.columnId)
                        }
                    })
                } else
                    fragmentList.add(CreateFragmentUtils().createFragment(entity))
            } else {
                // A blank fragment keeps the list aligned with the tabs even when a channel has
                // nothing to show.
                fragmentList.add(Fragment())
            }
        }

        // Showing the cached weather first fills the header before the request in loadData
        // returns.
        AppInfoUtils.getWeatherEntity()?.let {
            if (it.results != null) {
                if (it.results?.size!! > 0) {
                    var wit = it.results!!.get(0)
                    wit.now?.let {
                        val weatherId = "weather_" + it.code
                        // getIdentifier returns 0 when no drawable with that name exists; a code
                        // of "4", for example, looks up weather_4.
                        val resId = resources.getIdentifier(weatherId,
                            "drawable",
                            requireActivity().packageName);
                        GlideEngine.instance.loadPhotoByRes(requireContext(), resId, binding.ivLogoIcon)
                        binding.weather.setText(it.text + "\n" + it.temperature + "℃")
                    }
                }
            }
        }
        binding.ivSearch.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/NewSearchActivity").navigation()
        }

        //初始化第一个fragment
        mAdapter = TopAdapter()
        // The adapter is attached before switchFragment runs, so the tab row and the first
        // fragment appear in the same pass.
        binding.channelsTabLayout.adapter = mAdapter
        mAdapter.setList(topChannelList)
        try {
            // from must differ from to, or switchFragment returns before adding anything. With
            // mCurrent 0, -1 is passed as from, so nothing is hidden.
            if (mCurrent == 0) {
                switchFragment(-1, mCurrent)
            } else {
                switchFragment(0, mCurrent)
            }
        } catch (e: Exception) {

        }


    }

    /**
     * Maps plateType "M1" to "M4" to a fragment class; any other value, "" included, gives
     * MineFragment.
     */
    private fun getFragment(plateType: String): Fragment {
        return when (plateType) {
            "M1" -> if ("365"== "319"){
                MainContentFragment()
            }else{
                OneNewsMainFragment()
            }

            "M2" -> OneNewsNewsFragment()

            "M3" -> NiceHuaiNanFragment()

            "M4" -> MineFragment()

            else -> {
                MineFragment()
            }
        }
    }

    private fun createFragment(entity: PlateChannelEntity): Fragment {
        // Logs the entity as JSON under that tag, then leaves the choice of fragment to
        // CreateFragmentUtils.
        LogUtils.json("okhttp.OkHttpClient", entity)
        return CreateFragmentUtils().createFragment(entity)
    }

    override fun loadData() {
        var location: String

        // Picks a fixed location string from the app's package name; any package not listed gets
        // the same value as the last listed one.
        if (requireContext().packageName == "com.wondertek.susong") {
            location = "30.15:116.13"

        } else
            if (requireContext().packageName == "com.brineno.guanhuaiclient") {
                location = "32.64:117.01"

            } else if (requireContext().packageName == "com.onews.taimeitaihu") {
                location = "30.45:116.30"
            } else if (requireContext().packageName == "com.wondertek.yuexi") {
                location = "30.85:116.35"

            } else {
                location = "30.85:116.35"
            }


        // The callback shows the same icon and text as the cached path, then saves the response
        // with setWeatherEntity. It saves only when results is non-empty and now is non-null, so
        // the next initView can show it at once.
        mPresenter?.getWeatherInfo(location) {
            it.results?.let { results ->
                if (results.size > 0) {
                    results.get(0).now?.let { nowEntity ->
                        val weatherId = "weather_" + nowEntity.code
                        val resId = resources.getIdentifier(weatherId,
                            "drawable",
                            requireActivity().packageName);
                        GlideEngine.instance.loadPhotoByRes(requireContext(), resId, binding.ivLogoIcon)
                        binding.weather.setText(nowEntity.text + "\n" + nowEntity.temperature + "℃")
                        AppInfoUtils.setWeatherEntity(it)
                    }
                }
            }

        }
    }


    /**
     * Reached only from a tab tap, after TopAdapter has checked that position is valid and differs
     * from mCurrent.
     */
    private fun refreshPage(position: Int) {
        // The index is saved before switching, so initView reopens this tab on the next creation.
        AppInfoUtils.setTabSelectIndex(position)
        // Every flag is cleared and only the entry at position is set, so exactly one tab looks
        // selected.
        mTopChannelEntityList.withIndex().forEach {
            it.value.isChecked = false
            if (it.index == position) {
                it.value.isChecked = true
            }
        }
        mAdapter.notifyDataSetChanged()
        try {
            // mCurrent still holds the old tab here; switchFragment moves it to position.
            switchFragment(mCurrent, position)
        } catch (e: Exception) {

        }


    }


    /**
     * Uses hide and show rather than replace, so each fragment keeps its view and state once
     * added.
     */
    private fun switchFragment(from: Int, to: Int) {
        LogUtils.d("from=" + from + " -- to=" + to)
        val ft = childFragmentManager.beginTransaction()
        // The target is fetched before the from == to check, so an out-of-range to throws even
        // when from equals it.
        val toFragment = fragmentList[to]

        //-----------显示fragment-----------//
        if (from == to) {
            return
        }
        // A from outside the list means there is nothing to hide.
        val fromFragment = fragmentList.getOrNull(from)

        fromFragment?.let {
            ft.hide(it)
        }
        // The first visit to a tab adds its fragment to flContainer; later visits only show it.
        if (toFragment.isAdded) {
            ft.show(toFragment)
        } else {
            ft.add(binding.flContainer.id, toFragment)
            ft.show(toFragment)
        }
        // commit schedules the transaction to run later rather than at once.
        ft.commit()
        //-----------显示fragment-----------//


        //更新选择标识
        mCurrent = to
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string. The checked state
     * maps to the selected color and every other state to the unselected one.
     */
    private fun createColorSelector(
        mUnselectedColorString: String?,
        mSelectedColorString: String?
    ): ColorStateList? {
        val mSelectedColor = Color.parseColor(mSelectedColorString)
        val mUnselectedColor = Color.parseColor(mUnselectedColorString)

        //指定选中与未选中两个状态
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        //指定两个状态的配色方案
        val colors = intArrayOf(mSelectedColor, mUnselectedColor)
        return ColorStateList(states, colors)
    }

    /**
     * An inner class, so its click handler can read mCurrent and call refreshPage on this
     * fragment.
     */
    inner class TopAdapter : BindingQuickAdapter<TopChannelEntity, ItemHuainanTopTabTitleBinding>() {
        override fun convert(
            holder: BindingHolder<ItemHuainanTopTabTitleBinding>,
            item: TopChannelEntity
        ) {
            val binding = holder.binding as ItemHuainanTopTabTitleBinding


            AppInfoUtils.getAppTheme()?.let {
                // The theme colors are used only when both are set.
                if (!it.dFontColor.isNullOrEmpty() && !it.dFontSelectedColor.isNullOrEmpty()) {
                    binding.tvTitle.setTextColor(
                        createColorSelector(
                            it.dFontColor!!,
                            it.dFontSelectedColor!!
                        )
                    )
                }
            }
            binding.tvTitle.text = item.newName

            // Checked tabs get 15sp text, the tab_selected_bg background and a fixed color;
            // unchecked tabs get 13sp text and no background.
            if (item.isChecked) {
                binding.tvTitle.textSize = 15f
                binding.tvTitle.isChecked = true
                binding.root.setBackgroundResource(R.drawable.tab_selected_bg)
                binding.tvTitle.setTextColor(Color.parseColor("#4057E0"))
            } else {
                binding.root.setBackgroundResource(0)
                binding.tvTitle.setTextColor(Color.parseColor("#474747"))
                binding.tvTitle.textSize = 13f
                binding.tvTitle.isChecked = false
            }

            // bindingAdapterPosition is read when the tap happens, not when the row is bound, so
            // it matches the current row. It is negative for a detached holder, which is why the
            // >= 0 check is there. Tapping the open tab does nothing.
            binding.root.setOnClickListener {
                if (mCurrent != holder.bindingAdapterPosition && holder.bindingAdapterPosition >= 0) {
                    refreshPage(holder.bindingAdapterPosition)
                }
            }

        }
    }


}
