/*
 * Shows one list of help items fetched from the server, where tapping a row opens its detail
 * screen through ARouter. onViewCreated sets the empty view and click handler, then calls load.
 * load asks for the disclosure ranking and puts the answer into the adapter, or writes the error
 * into the empty view. Subclasses change what a row opens through detailType and what is fetched
 * through load. Requests go into disposables, which are cleared when the view is destroyed.
 */
package com.dalrotia.client.ui.module_huainan_help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.HelpNewRankListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.RongYunUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * A help channel's list ("type" NEW_RELEASES or RECENT_RESPONSES): the disclosures the server
 * ranks (the API's one list of them); a row opens its detail.
 */
open class OneNewsNewListFragment : Fragment() {
    /**
     * Holds the requests of the current view only; onDestroyView clears it.
     */
    private val disposables = CompositeDisposable()
    /**
     * A field, so the same adapter and its rows are reused when the fragment builds a new view.
     */
    private val adapter = object : BaseQuickAdapter<HelpNewRankListEntity, BaseViewHolder>(R.layout.item_help_list) {
        override fun convert(holder: BaseViewHolder, item: HelpNewRankListEntity) {
            holder.setText(R.id.tv_title, item.title).setText(R.id.tv_time, item.createTime)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OneNewsNewListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shown while the list is empty, so it stays up until a load fills the list, and for good
        // when nothing is loaded.
        adapter.setEmptyView(R.layout._loading_layout_empty)
        // The row's id and this fragment's detailType() go to the detail screen as the "id" and
        // "type" extras.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/MODULE_HUAINAN_HELP/OneNewsHuaiNanDetailActivity")
                .withString("id", adapter.getItem(position).id).withString("type", detailType()).navigation()
        }
        // Called on every view creation, so coming back to this fragment refetches the list.
        load()
    }

    /** The detail screen's type for a row. */
    protected open fun detailType() = "DISCLOSURE"

    /**
     * Open so that a subclass can load something else or nothing, as the share list does.
     */
    protected open fun load() {
        RongYunUtils.getApiService().getDisclosureRank()
            .doOnSubscribe { disposables.add(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<HelpNewRankListEntity>>() {
                override fun onSuccess(data: ArrayList<HelpNewRankListEntity>) {
                    adapter.setList(data)
                }

                override fun onError(e: ApiException) {
                    // The error text goes into the empty view's tv_empty, if the view and that
                    // text exist; the list keeps what it had.
                    view?.findViewById<TextView>(R.id.tv_empty)?.text = e.msg
                }

                override fun finished(isFinished: Boolean) {}
            })
    }

    override fun onDestroyView() {
        // Clears before the view goes away, so an answer that arrives later can't reach the
        // adapter or view.
        disposables.clear()
        super.onDestroyView()
    }
}
