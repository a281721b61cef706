/*
 * Hosts one channel's content fragment under a title bar, configured entirely from the launching
 * intent's extras. initVariable copies those extras into fields, and initView then reads them to
 * set the title and choose the fragment. A C5-type channel gets OneNewsC5Fragment with channelId
 * and columnInUrl as arguments, and any other type gets whatever CreateFragmentUtils builds from a
 * PlateChannelEntity. Either fragment goes into a FrameLayout created at runtime and added to
 * binding.layout, tagged so it can be found again after the activity is recreated. loadData does
 * nothing.
 */
package com.dalrotia.client.ui.module_main

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityPlateMenuBinding
import com.dalrotia.client.ui.modules_news.fragment.OneNewsC5Fragment
import com.dalrotia.client.ui.widgets.PlateMenuType
import com.dalrotia.client.util.CreateFragmentUtils

class PlateMenuActivity : BaseActivity<PlateMenuPresenter, ActivityPlateMenuBinding>() {

    /**
     * Set only in initVariable; each stays null when the intent lacks that extra.
     */
    private var channelId: String? = null
    private var channelType: String? = null
    private var channelH5: String? = null
    private var title: String? = null
    private var columnInUrl: String? = null

    /**
     * Reads the fields filled by initVariable, so it relies on that having run first.
     */
    override fun initView() {
        binding.titleBar.let {
            it.ivMore.visibility = View.INVISIBLE
            it.ivTitle.visibility = View.GONE
            it.tvTitle.visibility = View.VISIBLE
            it.tvTitle.text = this.title
        }

        // Null channelId and channelH5 become empty strings here, while channelType is passed as
        // it is; the entity is only handed on in the non-C5 branch.
        val channelDao: PlateChannelEntity = PlateChannelEntity(
            "365".toInt(),
            "",
            "",
            this.channelId ?: "",
            "",
            0,
            "",
            this.channelType,
            this.channelH5 ?: "",
            "",
            "",
            0,
            "",
            "",
            "",
            "",
            0,
            "",
            "",
            0,
            "",
            "",
            false,
            false,
            0
        )

        var mFragment: Fragment
        if (this.channelType == PlateMenuType.TYPE_C5.value) {
            mFragment = OneNewsC5Fragment()
            val bundle: Bundle = Bundle()
            bundle.putString("channelId", channelId)
            bundle.putString("columnInUrl", columnInUrl)
            mFragment.arguments = bundle
            val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            val layout: FrameLayout = FrameLayout(this)
            // After recreation the fragment manager has already restored the tagged fragment, and
            // its id is the id of the container it was added to. Giving the new FrameLayout that
            // id lets the restored fragment reattach there, and skipping the add avoids a second
            // copy.
            val restored: Fragment? = supportFragmentManager.findFragmentByTag("plateMenuFragment")
            layout.id = restored?.id ?: View.generateViewId()
            // commit() only schedules the transaction, so the container added below is
            // attached before the fragment goes into it.
            if (restored == null) {
                supportFragmentManager.beginTransaction().add(layout.id, mFragment, "plateMenuFragment").commit()
            }
            binding.layout.addView(layout, params)
        } else {
            mFragment = CreateFragmentUtils().createFragment(channelDao)
            val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            val layout: FrameLayout = FrameLayout(this)
            // Same restore check as the C5 branch; on recreation the freshly created mFragment
            // goes unused.
            val restored: Fragment? = supportFragmentManager.findFragmentByTag("plateMenuFragment")
            layout.id = restored?.id ?: View.generateViewId()
            if (restored == null) {
                supportFragmentManager.beginTransaction().add(layout.id, mFragment, "plateMenuFragment").commit()
            }
            binding.layout.addView(layout, params)
        }
    }

    override fun initVariable() {
        channelId = intent.getStringExtra("channelId")
        channelType = intent.getStringExtra("channelType")
        channelH5 = intent.getStringExtra("channelH5")
        columnInUrl = intent.getStringExtra("columnInUrl")
        title = intent.getStringExtra("title")
    }

    override fun loadData() {
    }
}
