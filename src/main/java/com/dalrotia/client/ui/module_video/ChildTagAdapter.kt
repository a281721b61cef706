package com.dalrotia.client.ui.module_video

import com.dalrotia.client.databinding.ItemVideoTagBinding
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/** The tag chips of a video: one chip a tag. */
class ChildTagAdapter : BindingQuickAdapter<String, ItemVideoTagBinding>() {
    override fun convert(holder: BindingHolder<ItemVideoTagBinding>, item: String) {
        holder.binding.root.text = item
    }
}
