/*
 * Asks the server for one page of an account's activity timeline and passes the whole
 * AccountDynamicData object to the view. Paging is left to the caller.
 */
package com.dalrotia.client.ui.module_wy_number

import com.brineno.guanhuaiclient.entity.AccountDynamicData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

/**
 * Pages through an account's activity timeline.
 */
class HomePageBPresenter : BasePresenter<HomePageBView>() {

    /**
     * pageNum is sent as given. On failure the view gets only showError and no data.
     */
    fun getAccountDynamic(id: String?, pageNum: Int) {
        apiService.getAccountDynamic(id, pageNum)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<AccountDynamicData>() {
                override fun onSuccess(t: AccountDynamicData) {
                    // The safe call on mView drops a reply that arrives once no view is attached.
                    mView?.getAccountDynamic(t)
                }

                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
