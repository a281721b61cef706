package com.dalrotia.client.ui.module_main.fly_card

import android.content.Context
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.brineno.guanhuaiclient.entity.ComplaintEntity
import com.brineno.guanhuaiclient.entity.ReplyEntity
import com.brineno.guanhuaiclient.entity.ResultEntity
import com.blankj.utilcode.util.ToastUtils
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.ApiPageCallBack
import com.dalrotia.client.net.IView
import com.dalrotia.client.util.AppInfoUtils

/**
 * An item's comments: lists them page by page, posts comments and replies, lists a comment's
 * replies page by page, deletes the user's own comment and reports one. Failures are toasted.
 */
class CommentsPresenter : BasePresenter<IView>() {
    private var pageNum = 1
    private val replyPages = HashMap<String?, Int>()

    /** The comment views are no screens: a context that is one is told the page state. */
    fun attachView(context: Context) {
        if (context is IView) attachView(context as IView)
    }

    /** The first page, or with isLoadMore the page after the last one asked. */
    fun getCommentList(contId: String, dataObjId: String, isLoadMore: Boolean = false, cb: (Boolean, ArrayList<CommentsDetail>) -> Unit) {
        pageNum = if (isLoadMore) pageNum + 1 else 1
        // A first page shows every comment anew, with its replies not loaded.
        if (!isLoadMore) replyPages.clear()
        apiService.getUserCommentList(contId, dataObjId, pageNum, AppInfoUtils.getAppPageSize())
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<CommentsDetail>>() {
                override fun onSuccess(total: Int, data: ArrayList<CommentsDetail>?) {
                    cb(isLoadMore, data ?: ArrayList())
                }

                override fun onError(e: ApiException) {
                    toast(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    fun addComment(params: ArticleCommentParams, success: () -> Unit) = save(params, success)

    fun replyComment(params: ArticleCommentParams, success: () -> Unit) = save(params, success)

    /**
     * A page of a comment's replies and the number of pages: the first page when the comment's
     * replies were not asked yet, else the next one.
     */
    fun getReplyList(reply: ReplyEntity, cb: (Int, Replies) -> Unit) {
        val page = (replyPages[reply.id] ?: 0) + 1
        replyPages[reply.id] = page
        val size = AppInfoUtils.getAppPageSize()
        apiService.getUserSecondsCommentList(reply.id.orEmpty(), page, size)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<CommentsDetail>>() {
                override fun onSuccess(total: Int, data: ArrayList<CommentsDetail>?) {
                    val list = data ?: ArrayList()
                    // Without a total, a short page is the last one.
                    val pages = if (total > 0) (total + size - 1) / size else if (list.size < size) page else page + 1
                    cb(pages, Replies(list))
                }

                override fun onError(e: ApiException) {
                    toast(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    fun commentDeleteById(item: CommentsDetail, success: () -> Unit) {
        apiService.deleteCommentList(item.id.orEmpty())
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack(success))
    }

    fun commentInform(complaint: ComplaintEntity, success: () -> Unit) {
        apiService.newReportControl(complaint)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ResultEntity>() {
                override fun onSuccess(result: ResultEntity) {
                    if (result.code == 0) success() else ToastUtils.showShort(result.msg)
                }

                override fun onError(e: ApiException) {
                    toast(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    private fun save(params: ArticleCommentParams, success: () -> Unit) {
        apiService.writeArticleComment(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack(success))
    }

    private fun callBack(success: () -> Unit) = object : ApiCallBack<Any>() {
        override fun onSuccess(result: Any) {
            success()
        }

        override fun onError(e: ApiException) {
            toast(e)
        }

        override fun finished(isSuccess: Boolean) {
        }
    }

    /** One page of a comment's replies. */
    class Replies(val records: List<CommentsDetail>)
}
