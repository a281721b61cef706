/*
 * Fetches the tenant's users a page at a time for UserListView, keeping the page number between
 * calls so that load-more asks for the page after the last one requested.
 */
package com.dalrotia.client.ui.module_province.oa

import com.brineno.guanhuaiclient.entity.UserResponseData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.AppInfoUtils

/** The tenant's users whose name holds the search text: the first page, or the next one when isLoadMore. */
class UserListPresenter : BasePresenter<UserListView>() {
    private var page = 1

    fun userPage(oaToken: String, tenantId: Int, name: String, isLoadMore: Boolean) {
        // A refresh or new search restarts at page 1; each load-more advances by one.
        page = if (isLoadMore) page + 1 else 1
        apiService.userPage(oaToken, "", "", oaToken, tenantId, page, AppInfoUtils.appPageSize.toString(), name, "")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<UserResponseData>() {
                override fun onError(e: ApiException?) {
                    toast(e)
                    // On failure the view still gets an empty page, so its refresh or load-more
                    // indicator stops.
                    mView?.userPageSuccess(isLoadMore, arrayListOf())
                }

                override fun onSuccess(result: UserResponseData) {
                    mView?.userPageSuccess(isLoadMore, result.data.rows)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
