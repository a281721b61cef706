package com.dalrotia.client.ui.module_video

import androidx.appcompat.app.AppCompatActivity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.databinding.ItemShootDetailsBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * One full-screen page of the short-video pagers: the player, given the item's video and tagged
 * with its position (the screen starts the page it snaps to), and the title and publisher.
 */
class ShootAdapter(private val activity: AppCompatActivity) : BindingQuickAdapter<BaseWidgetData, ItemShootDetailsBinding>() {
    override fun convert(holder: BindingHolder<ItemShootDetailsBinding>, item: BaseWidgetData) {
        val binding = holder.binding
        binding.videoPlayer.tag = holder.adapterPosition
        binding.videoPlayer.setDataSource(item.videoUrl)
        binding.tvTitle.text = item.title
        binding.tvName.text = item.officialName2
        GlideEngine.getInstance().loadPhoto(activity, item.officialIcon, binding.ivHead)
    }
}
