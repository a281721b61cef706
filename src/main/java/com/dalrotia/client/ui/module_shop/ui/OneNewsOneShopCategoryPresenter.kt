package com.dalrotia.client.ui.module_shop.ui

import com.dalrotia.client.util.AppInfoUtils

/**
 * The shops of a mall class, filtered by name and tag, a page at a time.
 */
class OneNewsOneShopCategoryPresenter : ShopRequests<OneNewsOneShopCategoryView>() {
    private var pageNum = 1

    fun getShopByClassId(classId: Int?, name: String, tagId: Int? = null, isLoadMore: Boolean = false) {
        pageNum = if (isLoadMore) pageNum + 1 else 1
        request(
            apiService.getShopByClassId(
                classId, name, tagId?.toString() ?: "", pageNum, AppInfoUtils.appPageSize.toString()
            )
        ) {
            mView?.getShopList(isLoadMore, it)
        }
    }
}
