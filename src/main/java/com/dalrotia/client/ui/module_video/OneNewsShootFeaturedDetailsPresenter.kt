/*
 * Pages featured shoot entries and sends the like and collect add and cancel requests for one
 * entry. Every call goes through one request helper, which registers the subscription, applies
 * RxScheduler.sync, and on success shows content and then forwards the result. The page number is
 * committed only inside the success callback.
 */
package com.dalrotia.client.ui.module_video

import com.brineno.guanhuaiclient.entity.CommonResultEntity
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.BaseApiData
import com.dalrotia.client.util.AppInfoUtils
import io.reactivex.Observable

/** The featured short videos of the photographers' circle, page by page, and the user's like and collection of one. */
class OneNewsShootFeaturedDetailsPresenter : BasePresenter<OneNewsVideoListView>() {
    private var page = 1

    fun getShootTopicVideoFeatured(isLoadMore: Boolean, data: (ArrayList<ShootEntity>) -> Unit) {
        // next is computed here, but page stays unchanged until success. So a failed load-more
        // from page 2 retries page 3 rather than skipping to 4.
        val next = if (isLoadMore) page + 1 else 1
        request(apiService.getShootTopicVideoFeatured(next, AppInfoUtils.getAppPageSize())) { it: BaseApiData<ArrayList<ShootEntity>> ->
            page = next
            data(it.data ?: arrayListOf())
        }
    }

    fun getShootTopicAddFavorite(item: ShootEntity, data: (CommonResultEntity) -> Unit) =
        request(apiService.getShootTopicAddFavorite(item), data)

    fun getShootTopicCancelFavorite(item: ShootEntity, data: (CommonResultEntity) -> Unit) =
        request(apiService.getShootTopicCancelFavorite(item), data)

    fun getShootTopicAddCollection(item: ShootEntity, data: (CommonResultEntity) -> Unit) =
        request(apiService.getShootTopicAddCollection(item), data)

    fun getShootTopicCancelCollection(item: ShootEntity, data: (CommonResultEntity) -> Unit) =
        request(apiService.getShootTopicCancelCollection(item), data)

    private fun <T> request(call: Observable<T>, data: (T) -> Unit) {
        call.doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun onSuccess(t: T) {
                    showContent()
                    data(t)
                }

                override fun onError(e: ApiException) {
                    // On failure data is never called, so callers get no signal except the view's
                    // error state.
                    showError(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }
}
