package com.dalrotia.client.ui.module_live

import android.graphics.Color
import android.widget.Toast
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.databinding.LayoutLiveRightTextLeftImgBinding
import com.dalrotia.client.util.LoginUtils
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

/**
 * The booking button of a left-image right-text row, once the calendar permissions are asked: books the
 * live, marks the row booked and puts the live into the calendar.
 */
class LeftImageCalendarListener(
    private val item: BaseWidgetData,
    private val activity: OneNewsLiveMoreActivity,
    private val binding: LayoutLiveRightTextLeftImgBinding
) : CheckRequestPermissionsListener {

    override fun onAllPermissionOk(allPermissions: Array<Permission?>?) {
        if (item.bookStatus == 1) return
        activity.mPresenter?.bookLive(item, LoginUtils.getUserId()) {
            item.bookStatus = 1
            binding.preview.text = "已预约"
            binding.preview.setFillColor(Color.parseColor("#ccecfa"))
            item.startTime?.let {
                addCalendarEvent(activity, item.title ?: "", it, item.remarks ?: "", item.channelType ?: "", item.channelId ?: "")
            }
        }
    }

    override fun onPermissionDenied(refusedPermissions: Array<Permission?>?) {
        Toast.makeText(activity, "请在权限管理中开启日历读写权限", Toast.LENGTH_SHORT).show()
    }
}
