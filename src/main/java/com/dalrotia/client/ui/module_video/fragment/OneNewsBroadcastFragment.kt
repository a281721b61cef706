/*
 * Shows radio stations in a horizontal strip and the chosen station's programmes in a vertical
 * list below it. Loading the stations plays the first one, and tapping a station plays it too.
 * Playing a station sets the line label, starts its live stream and asks the server for that
 * station's schedule for today, which replaces the programme list. Both requests are added to the
 * presenter's disposables, and the player is released when the view goes away.
 */
package com.dalrotia.client.ui.module_video.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.databinding.FragmentBroadcastBinding
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.IView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The radio channel: the stations, today's programmes of the chosen one, and its stream in the player. */
class OneNewsBroadcastFragment : BaseFragment<BasePresenter<IView>, FragmentBroadcastBinding>() {
    /**
     * Each row in the station strip shows only the channel name.
     */
    private val stations = object : BaseQuickAdapter<TvAndRadioEntity, BaseViewHolder>(R.layout.item_broadcast_row) {
        override fun convert(holder: BaseViewHolder, item: TvAndRadioEntity) {
            holder.setText(R.id.tv_name, item.channelName)
        }
    }
    private val programmes = object : BaseQuickAdapter<TvAndRadioEntity, BaseViewHolder>(R.layout.item_broadcast_row) {
        override fun convert(holder: BaseViewHolder, item: TvAndRadioEntity) {
            // A missing start time or programme name prints as nothing instead of "null", so only
            // the space between them is left.
            holder.setText(R.id.tv_name, "${item.startTime ?: ""} ${item.programName ?: ""}")
        }
    }

    override fun initVariable() {}

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.adapter = stations
        binding.rvChannelPrograms.layoutManager = LinearLayoutManager(context)
        binding.rvChannelPrograms.adapter = programmes
        // A tap plays the tapped station and fetches its schedule, but does not reload the strip.
        stations.setOnItemClickListener { _, _, position -> play(stations.getItem(position)) }
    }

    override fun loadData() {
        autoRefresh()
    }

    /** Reloads the stations and plays the first. */
    fun autoRefresh() {
        mPresenter.apiService.getRadioInfo()
            .doOnSubscribe { mPresenter.addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<TvAndRadioEntity>>() {
                override fun onSuccess(data: ArrayList<TvAndRadioEntity>) {
                    stations.setList(data)
                    // An empty list clears the strip but leaves the player and the programme list
                    // as they were.
                    data.firstOrNull()?.let { play(it) }
                }

                override fun onError(e: ApiException) {
                    // On failure only a toast appears, and the strip keeps its previous stations.
                    mPresenter.toast(e)
                }

                override fun finished(isFinished: Boolean) {}
            })
    }

    private fun play(station: TvAndRadioEntity) {
        binding.line.text = station.channelName
        binding.videoPlayer.setDataSource(station.liveUrl)
        binding.videoPlayer.startPlay()
        // Today's date comes from the device clock in its default time zone; Locale.US keeps the
        // yyyy-MM-dd digits Western whatever the device language.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        mPresenter.apiService.getRadioByChannelAndDate(station.id, today)
            .doOnSubscribe { mPresenter.addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<TvAndRadioEntity>>() {
                override fun onSuccess(data: ArrayList<TvAndRadioEntity>) {
                    programmes.setList(data)
                }

                // A failed schedule request is silent, so the previous station's programmes stay
                // listed while the new stream plays.
                override fun onError(e: ApiException) {}

                override fun finished(isFinished: Boolean) {}
            })
    }

    override fun onDestroyView() {
        // The player is released before super tears down the view that holds it.
        binding.videoPlayer.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The binding is only touched while the view still exists; if the view is already gone,
        // onDestroyView has released the player.
        if (view != null) binding.videoPlayer.onDestroy()
        super.onDestroy()
    }
}
