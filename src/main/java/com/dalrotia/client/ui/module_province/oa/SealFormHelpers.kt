package com.dalrotia.client.ui.module_province.oa

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.CostListItem
import com.brineno.guanhuaiclient.entity.DetailData
import com.brineno.guanhuaiclient.entity.GoodsItem
import com.brineno.guanhuaiclient.entity.OaCompleteData
import com.brineno.guanhuaiclient.entity.OaCompleteDataVariables
import com.brineno.guanhuaiclient.entity.SelectImageEntity
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.widget.SelectImageLayoutNoUCropNew
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

// Helpers of the OA form (SealApplicationActivity): its text watchers, image listeners, the click
// handlers of its buttons and two field checks.

/** A 收文 action on a document: the detail, the step (1 会签) and its text. */
class ShouwenEvent(val detailData: DetailData?, val type: Int, val text: String)

fun eventbusPost(event: Any) = EventBus.getDefault().post(event)

/** Marks an empty (or blank) field, focuses it and says so; false when it is empty. */
fun TextView.submitFormIsNotEmpty(message: String? = null): Boolean {
    if (text.toString().trim().isNotEmpty()) return true
    error = message ?: "此字段不能为空"
    requestFocus()
    Toast.makeText(context, "有未填写字段", Toast.LENGTH_SHORT).show()
    return false
}

/** Disables (or enables) the field; a disabled field keeps its text colour. */
fun EditText.setDisabledButKeepColor(disabled: Boolean) {
    val color = currentTextColor
    isEnabled = !disabled
    if (disabled) setTextColor(color)
}

private val FORM_TIME = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

private fun formTime(view: TextView) = try {
    FORM_TIME.parse(view.text.toString())
} catch (e: Exception) {
    null
}

/** Text watcher that only reacts after a change. */
abstract class AfterTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/** Leave days: the calendar days from the leave's start to its end, both counted. */
open class StarTimeJiaWatcher(
    private val binding: ActivitySealApplicationBinding,
    private val activity: SealApplicationActivity
) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val start = formTime(binding.starTimeJia) ?: return
        val end = formTime(binding.endTimeJia) ?: return
        if (end.before(start)) return
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val days = TimeUnit.MILLISECONDS.toDays(day.parse(day.format(end))!!.time - day.parse(day.format(start))!!.time) + 1
        binding.days.setText(days.toString())
    }
}

class EndTimeJiaWatcher(binding: ActivitySealApplicationBinding, activity: SealApplicationActivity) :
    StarTimeJiaWatcher(binding, activity)

/** Meeting length: the minutes from the meeting's start to its end, as "N分钟". */
open class StarTimeMeetWatcher(
    private val binding: ActivitySealApplicationBinding,
    private val activity: SealApplicationActivity
) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val start = formTime(binding.starTimeMeet) ?: return
        val end = formTime(binding.endTimeMeet) ?: return
        if (end.before(start)) return
        binding.timeMeet.text = "${TimeUnit.MILLISECONDS.toMinutes(end.time - start.time)}分钟"
    }
}

class EndTimeMeetWatcher(binding: ActivitySealApplicationBinding, activity: SealApplicationActivity) :
    StarTimeMeetWatcher(binding, activity)

/** The amount of an expense row. */
class AmountWatcher(private val item: CostListItem) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        item.money = s.toString()
    }
}

/** The work done of an expense row. */
class ContentWatcher(private val item: CostListItem) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        item.worKDetail = s.toString()
    }
}

class QuantityWatcher(private val item: GoodsItem) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        item.quantity = s.toString().toIntOrNull() ?: 0
    }
}

class RecipientWatcher(private val item: GoodsItem) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        item.userName = s.toString()
    }
}

class SpecWatcher(private val item: GoodsItem) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        item.goodsSpec = s.toString()
    }
}

/** Uploads the pictures picked for an expense row; the urls join the row's annexImgs. */
class CostImageSelectListener(
    private val item: CostListItem,
    private val activity: SealApplicationActivity,
    private val tag: Int
) : SelectImageLayoutNoUCropNew.OnImageSelectListener {
    override fun onSelectionChanged(count: Int) {}

    override fun onImageSelected(paths: List<String>, urls: List<String>) {
        paths.forEach { activity.mPresenter?.obsUploadFileForBX(tag, "img", File(it)) }
    }

    override fun onItemRemoved(position: Int, item: SelectImageEntity) {
        this.item.annexImgs = this.item.annexImgs.split(",").filter { it.isNotEmpty() && it != item.url }.joinToString(",")
    }
}

/** Uploads the picture picked for a goods row; the url becomes the row's goodsImage. */
class GoodsImageSelectListener(
    private val item: GoodsItem,
    private val activity: SealApplicationActivity,
    private val tag: Int
) : SelectImageLayoutNoUCropNew.OnImageSelectListener {
    override fun onSelectionChanged(count: Int) {}

    override fun onImageSelected(paths: List<String>, urls: List<String>) {
        paths.forEach { activity.mPresenter?.obsUploadFileForXH(tag, "img", File(it)) }
    }

    override fun onItemRemoved(position: Int, item: SelectImageEntity) {
        this.item.goodsImage = ""
    }
}

/** The meeting rooms free between the chosen start and end (both must be chosen first). */
fun roomMeetClick(binding: ActivitySealApplicationBinding, activity: SealApplicationActivity, view: View) {
    val start = binding.starTimeMeet.text.toString()
    val end = binding.endTimeMeet.text.toString()
    if (start.isNotEmpty() && end.isNotEmpty()) {
        activity.mPresenter?.selectMeetingRoomList(activity.oaToken.toString(), activity.tenantId!!, start, end)
    }
}

/** Picks the meeting's attendees; the picker answers with a ChoseUserEvent. */
fun addUserMeetClick(activity: SealApplicationActivity, view: View) {
    ARouter.getInstance().build("/MODULE_PROVINCE/UserListActivity")
        .withString("oaToken", activity.oaToken)
        .withInt("tenantId", activity.tenantId!!)
        .withString("title", "添加参会人员").navigation()
}

fun submitClick(activity: SealApplicationActivity, view: View) = activity.submitForm()

/** Approves the task, with an optional opinion. */
fun agreeClick(activity: SealApplicationActivity, view: View) = opinionDialog(activity, 1)

/** Rejects the task; the opinion is required. */
fun backClick(activity: SealApplicationActivity, view: View) = opinionDialog(activity, 0)

/** Asks for the opinion, then completes (1) or rejects (0) the task the screen shows. */
private fun opinionDialog(activity: SealApplicationActivity, complete: Int) {
    val dialogView = activity.layoutInflater.inflate(R.layout.opinin_dialog, null)
    val editText = dialogView.findViewById<EditText>(R.id.op_edi)
    dialogView.findViewById<TextView>(R.id.op_text).visibility = View.GONE
    editText.visibility = View.VISIBLE
    val dialog = AlertDialog.Builder(activity).setView(dialogView).create()
    dialogView.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
        if (complete == 0 && editText.text.isEmpty()) {
            Toast.makeText(activity, "审核意见不能为空", Toast.LENGTH_SHORT).show()
            return@setOnClickListener
        }
        dialog.dismiss()
        val data = OaCompleteData(
            activity.taskId,
            activity.detailData!!.formData.formKey,
            activity.processInstanceId!!,
            editText.text.toString(),
            OaCompleteDataVariables(complete)
        )
        if (complete == 1) activity.mPresenter?.oaComplete(activity.oaToken!!, activity.tenantId!!, data)
        else activity.mPresenter?.oaReject(activity.oaToken!!, activity.tenantId!!, data)
    }
    dialog.show()
}
