/*
 * Binds each reply row: the name and content views take the item's createBy and comCont, and the
 * reply view's click runs a ReplyItemClick built from this adapter, the owning layout and that
 * item.
 */
package com.dalrotia.client.widget

import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.dalrotia.client.databinding.ItemCommentReplyBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/** The replies under a comment of a CommonCommentLayout; each can be replied to. */
class ReplyAdapter(private val layout: CommonCommentLayout) : BindingQuickAdapter<CommentsDetail, ItemCommentReplyBinding>() {
    override fun convert(holder: BindingHolder<ItemCommentReplyBinding>, item: CommentsDetail) {
        holder.binding.tvName.text = item.createBy
        holder.binding.tvContent.text = item.comCont
        holder.binding.tvReply.clickNoRepeat(block = ReplyItemClick(this, layout, item))
    }
}
