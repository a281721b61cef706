/*
 * Presents circle posts and reports to InteractionDynamicDetailsView and to callback-taking
 * callers such as the feed fragment. Every request goes through the private send helper, which
 * tracks the subscription, applies RxScheduler.sync() and routes success to one lambda and failure
 * to another that shows a toast unless it is given one. Single post and report lookups answer with
 * the item or getCircleEmpty. The follow and like calls send a CircleEntity or TopicParamEntity
 * and forward the server's answer to the matching view method.
 */
package com.dalrotia.client.ui.module_interaction

import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.TopicEntity
import com.brineno.guanhuaiclient.entity.TopicParamEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.ui.InteractionType
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import io.reactivex.Observable

/**
 * Circle posts and reports: one post or report, a page of circle posts, and the follow and like
 * calls, whose answers go to the view.
 */
class InteractionDynamicDetailsPresenter : BasePresenter<InteractionDynamicDetailsView>() {
    var type = InteractionType.Circle

    fun getCircle(id: String) {
        // Asks for page 1 with contentId set and no circle; a failure (null) and an empty list
        // both end in getCircleEmpty, otherwise the first post is shown.
        getCircleList("", id, 1) { list ->
            if (list.isNullOrEmpty()) mView?.getCircleEmpty() else mView?.getCircle(list[0])
        }
    }

    /** A page of the circle's posts (all circles for ""), or the one post contentId; null on failure. */
    fun getCircleList(circleId: String, contentId: String, pageNum: Int, callback: (List<TopicEntity>?) -> Unit) {
        // The user id is sent as a Long, or null when there is no user id or it is not numeric.
        // Success turns a missing data into an empty list, so null reaching callback means only
        // failure.
        apiService.getCircle(
            0, "", LoginUtils.getUserId()?.toLongOrNull(), "", circleId, contentId,
            AppInfoUtils.getAppPageSize(), pageNum
        ).send({ callback(it.data ?: ArrayList()) }, { callback(null) })
    }

    fun getReportDetails(id: String) {
        // A failed lookup also calls getCircleEmpty, so the screen shows the same empty state for
        // a missing report and a missing post.
        apiService.getReportDetails(TopicParamEntity(reportId = id))
            .send({ mView?.getReportDetails(it) }, { mView?.getCircleEmpty() })
    }

    /** followType 0 follows a circle, 1 a user; the answer's followId lets the follow be undone. */
    fun circleAddFollow(followType: Int, id: String, callback: (CircleEntity) -> Unit) {
        // callback runs before the view is told, so a stored followId is ready when the view
        // reacts.
        apiService.circleAddFollow(CircleEntity(followType = followType, followUserId = id))
            .send({ callback(it); mView?.circleAddFollow(it) })
    }

    /**
     * Undoes a follow by the followId from an earlier circleAddFollow answer; errors toast.
     */
    fun circleUnFollow(followId: String) {
        apiService.circleUnFollow(CircleEntity(followId = followId)).send({ mView?.circleUnFollow(it) })
    }

    /** type 0 likes the post, 1 takes the like back. */
    fun circleChangeLike(contentId: Long, type: Int) {
        // The answer goes to the view as it is.
        apiService.circleChangeLike(CircleEntity(contentId = contentId, type = type))
            .send({ mView?.circleChangeLike(it) })
    }

    fun reportAddFollow(reportUser: String) {
        // A null answer reaches the view as "", because the view methods take a non-null Any; the
        // next three calls do the same.
        apiService.reportAddFollow(TopicParamEntity(reportUser = reportUser)).send({ mView?.reportAddFollow(it ?: "") })
    }

    fun reportUnFollow(reportUser: String) {
        apiService.reportUnFollow(TopicParamEntity(reportUser = reportUser)).send({ mView?.reportUnFollow(it ?: "") })
    }

    /**
     * The report id goes out as a string.
     */
    fun reportAddLike(reportId: Long) {
        apiService.reportAddLike(TopicParamEntity(reportId = reportId.toString())).send({ mView?.reportAddLike(it ?: "") })
    }

    fun reportUnLike(reportId: Long) {
        apiService.reportUnLike(TopicParamEntity(reportId = reportId.toString())).send({ mView?.reportUnLike(it ?: "") })
    }

    /**
     * finished is ignored, so success or failure is the only signal a caller gets.
     */
    private fun <T> Observable<T>.send(success: (T) -> Unit, failure: (ApiException?) -> Unit = { toast(it) }) {
        doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun onSuccess(t: T) {
                    success(t)
                }

                override fun onError(e: ApiException?) {
                    failure(e)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
