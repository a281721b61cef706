/*
 * The category screen gets each page of shops through getShopList.
 */
package com.dalrotia.client.ui.module_shop.ui

import com.brineno.guanhuaiclient.entity.OneShopEntity
import com.dalrotia.client.net.IView

interface OneNewsOneShopCategoryView : IView {
    /**
     * isLoadMore true appends a following page; false starts again from page one.
     */
    fun getShopList(isLoadMore: Boolean, data: ArrayList<OneShopEntity>)
}
