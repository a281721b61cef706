/*
 * Asks the server for one page of an account's content and hands the list straight to the view.
 * The caller tracks the page number.
 */
package com.dalrotia.client.ui.module_wy_number

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

/**
 * Pages through an account's works.
 */
class HomePageAPresenter : BasePresenter<HomePageAView>() {

    /**
     * pageNum goes to the server unchanged. The presenter keeps no page state, so the view must
     * count pages itself.
     */
    fun getAccountDynamic(id: String?, pageNum: Int) {
        apiService.getAccountContent(id, pageNum)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<BaseWidgetData>>() {
                override fun onSuccess(t: ArrayList<BaseWidgetData>) {
                    // Because of the safe call, a reply that arrives after the view detaches is
                    // dropped.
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
