package com.dalrotia.client.ui.module_main.fly_card

import com.brineno.guanhuaiclient.entity.FlyCardItem
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityFlyCardBinding
import com.dalrotia.client.ext.clickNoRepeat

/**
 * A channel's fly cards (extra channelId): the shown card (mFlyCardItem, the channel's first) with
 * its title, a comment button opening its comments and a thumbs-up button with its like count.
 */
class FlyCardActivity : BaseActivity<FlyCardPresenter, ActivityFlyCardBinding>() {

    private var channelId: String? = null

    /** The card shown, or null before the cards arrive and for a channel without any. */
    var mFlyCardItem: FlyCardItem? = null

    override fun wrapWithStateLayout(): Boolean = true

    override fun initVariable() {
        channelId = intent.getStringExtra("channelId")
    }

    override fun initView() {
        binding.tvComment.clickNoRepeat { FlyCardCommentAction(this).invoke() }
        binding.tvThumbsUp.clickNoRepeat { FlyCardThumbsUpAction(this).invoke() }
    }

    override fun loadData() {
        mPresenter?.getFlyCardList(channelId.orEmpty()) {
            mFlyCardItem = it.firstOrNull()
            showCard()
        }
    }

    /** Shows mFlyCardItem's title, comment count and like state. */
    fun showCard() {
        val card = mFlyCardItem ?: return
        binding.tvTitle.text = card.title
        binding.tvComment.text = getString(R.string.fly_card_comment, card.commentNum ?: "0")
        binding.tvThumbsUp.text = getString(if (card.isLike) R.string.fly_card_liked else R.string.fly_card_like, card.likeNum)
        binding.tvThumbsUp.isSelected = card.isLike
    }
}
