/*
 * Binds the food shop's product categories and drives category selection through the activity. The
 * selected flag lives on each entity. A tap clears all flags through the activity, sets this one
 * and redraws. It then hands the category id back so the activity reloads products.
 */
package com.dalrotia.client.ui.module_pos

import android.graphics.Color
import com.brineno.guanhuaiclient.entity.OneShopCategoryEntity
import com.dalrotia.client.databinding.ItemPosCategoryBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * The food shop's categories down the left; the selected one is blue on white. A tap selects it
 * and loads its products.
 */
class CategoryAdapter(private val activity: OneNewsPosMainActivity) :
    BindingQuickAdapter<OneShopCategoryEntity, ItemPosCategoryBinding>() {

    override fun convert(holder: BindingHolder<ItemPosCategoryBinding>, item: OneShopCategoryEntity) {
        holder.binding.name.text = item.name
        holder.binding.name.setTextColor(if (item.select) Color.parseColor("#2680EB") else Color.parseColor("#636363"))
        holder.binding.name.setBackgroundColor(if (item.select) Color.WHITE else Color.TRANSPARENT)
        holder.binding.root.clickNoRepeat {
            // Tapping the category that is already selected does nothing, so the same list is not
            // loaded twice.
            if (item.select) return@clickNoRepeat
            // All flags are cleared before this one is set, which keeps a single selected row.
            // notifyDataSetChanged redraws every row because each row's colours depend on its
            // flag.
            activity.clearLeftSelectState()
            item.select = true
            notifyDataSetChanged()
            // A category with a null id is stored as 0 before the products are reloaded.
            activity.curProductCategoryId = item.id ?: 0
            activity.updateDateByReceiveWay()
        }
    }
}
