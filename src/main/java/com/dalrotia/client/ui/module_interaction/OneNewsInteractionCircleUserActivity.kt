/*
 * Shows a user's home page, and follows or unfollows them. loadData asks the presenter for the
 * page; getCircleUserMainVo fills avatar, name, signature and the two labelled counts, and sets
 * the follow button from data.isFollow. The button's state changes only when the presenter answers
 * through circleAddFollow or circleUnFollow, and showFollow keeps isFollow in step with what the
 * button shows.
 */
package com.dalrotia.client.ui.module_interaction

import com.brineno.guanhuaiclient.entity.HomePageEntity
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsInteractionCircleUserBinding
import com.dalrotia.client.other.GlideEngine

/**
 * A user's home page (extra userId): avatar, name, signature, follow and fan counts, and a button
 * that follows or unfollows them.
 */
class OneNewsInteractionCircleUserActivity :
    BaseActivity<OneNewsInteractionCircleUserPresenter, ActivityOneNewsInteractionCircleUserBinding>(),
    OneNewsInteractionCircleUserView {
    private var userId = ""
    /**
     * What the button shows now; a tap sends the opposite request.
     */
    private var isFollow = false

    override fun initVariable() {
        userId = intent.getStringExtra("userId") ?: ""
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvFollow.setOnClickListener {
            // Both requests name the user by userId; a missing extra sends "".
            if (isFollow) mPresenter?.circleUnFollow(userId) else mPresenter?.circleAddFollow(userId)
        }
    }

    override fun loadData() {
        mPresenter?.getHomePageInfo(userId)
    }

    override fun getCircleUserMainVo(data: HomePageEntity) {
        GlideEngine.getInstance().loadUserIconPhoto(this, data.headImg, binding.ivHead)
        binding.tvName.text = data.nickName
        binding.tvSignature.text = data.signature
        binding.tvFollowNum.text = "关注 ${data.followNum}"
        binding.tvFansNum.text = "粉丝 ${data.fansNum}"
        // Only 1 counts as followed; any other value shows the follow button.
        showFollow(data.isFollow == 1)
    }

    override fun circleAddFollow() {
        showFollow(true)
    }

    override fun circleUnFollow() {
        showFollow(false)
    }

    /**
     * The one place that sets isFollow, so the flag and the button's text and background can't
     * disagree.
     */
    private fun showFollow(followed: Boolean) {
        isFollow = followed
        binding.tvFollow.text = if (followed) "已关注" else "关注"
        binding.tvFollow.setBackgroundResource(
            if (followed) R.drawable.bg_button_fill_80000000_radius2 else R.drawable.bg_button_fill_red_radius2
        )
    }
}
