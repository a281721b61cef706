package com.dalrotia.client.ui.module_province.oa

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.ActivityNodeTask
import com.brineno.guanhuaiclient.entity.AssigneeUser
import com.brineno.guanhuaiclient.entity.ChoseUserEvent
import com.brineno.guanhuaiclient.entity.NodeInfo
import com.brineno.guanhuaiclient.entity.OaImgChangeEvent
import com.brineno.guanhuaiclient.entity.SelectImageEntity
import com.brineno.guanhuaiclient.entity.UserRow
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.databinding.OaProcessItemBinding
import com.dalrotia.client.databinding.UserItemXBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.GetFilePathFromUri
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.Subscribe

class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(),
    SealView {

    private var status: Int = 0
    var oaToken: String? = null
    var tenantId: Int? = null
    private var startVTime: TextView? = null
    private var expiry: TextView? = null
    private var formKey: String? = ""
    private var annexJson: String =""
    private var annexImgs: String =""
    private lateinit var instanceId: String
    private var imgSIndex: Int? = 0
    private val mAdapter = ListAdapter()
    /**
     * These request codes tell the two pickers apart in onActivityResult.
     */
    private val FILE_PICKER_REQUEST_CODE = 1001
    private val FILE_PICKER_REQUEST_CODE2 = 1002
    private val calendar: Calendar = Calendar.getInstance()
    private var choseList: ArrayList<UserRow> = arrayListOf()
    private val userAdapter = UserListAdapter()
    private val wenFileAdapter = WenFileListAdapter()

    //    annexImgs附件图片and卡片图片
    private fun setDisabledButKeepColor(editText: EditText, isDisabled: Boolean) {
        editText.isEnabled = isDisabled
        if (isDisabled) {
            // 禁用控件同时保持文字颜色不变
            val originalTextColor = editText.currentTextColor
            editText.isEnabled = false
            editText.setTextColor(originalTextColor)
        } else {
            // 启用控件
            editText.isEnabled = true
        }
    }
    /**
     * This splits on every "[" or "]" and keeps empty pieces. "a[b]c" gives ["a", "b", "c"], and
     * "[x]" gives ["", "x", ""].
     */
    fun splitString(input: String): List<String> {
        // 使用正则表达式分割字符串
        val result = input.split(Regex("\\[|\\]"))
        return result
    }
    @SuppressLint("Range", "IntentReset")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            data?.data?.also { uri: Uri ->
                // 获取文件名称
                val filename: String = getFileName(uri)!!
                val  filePath = GetFilePathFromUri.getFileAbsolutePath(this, uri)
                // The upload only happens when the URI maps to a local file path. Otherwise the
                // pick is dropped without a message.
                if (filePath != null) {
                 // Upload type 0 is for annex files, and type 1 below is for the single PDF
                 // document.
                 mPresenter?.obsUploadFile(0, filename, File(filePath!!))
                }
            }
        }else if (requestCode == FILE_PICKER_REQUEST_CODE2 && resultCode == RESULT_OK) {
            data?.data?.also { uri: Uri ->

                if(wenFileAdapter.data.size>1){
                    Toast.makeText(this, "只能选择一个文件", Toast.LENGTH_SHORT).show()
                    return
                }

                // 获取文件名称
                val filename: String = getFileName(uri)!!
                // The title drops only the last extension, so "a.b.pdf" becomes "a.b".
                binding.wenTitle!!.text = filename.substringBeforeLast('.')
                val  filePath = GetFilePathFromUri.getFileAbsolutePath(this, uri)
                if (filePath != null) {
                    mPresenter?.obsUploadFile(1, filename, File(filePath!!))
                }
            }


        }
    }
    private var selectImgType: Int =0
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public fun onMessage(event: OaImgChangeEvent) {
        // The upload index and the joined image string are cleared first because every event
        // uploads the whole chosen list again, not only the newly added image.
        imgSIndex =0
        annexImgs =""
        var dataBind = arrayListOf<SelectImageEntity>()
        if(binding.selectImage.dataImgVideo.isNotEmpty()){
            dataBind = binding.selectImage.dataImgVideo
            selectImgType = 0
        }else if(binding.startKmImage.dataImgVideo.isNotEmpty()){
            dataBind = binding.startKmImage.dataImgVideo
            selectImgType = 1
        }
        // The end-mileage list is checked outside the if/else chain, so when it has images it
        // replaces whichever list was picked above. The priority is endKmImage, then selectImage,
        // then startKmImage.
        if(binding.endKmImage.dataImgVideo.isNotEmpty()){
            dataBind = binding.endKmImage.dataImgVideo
            selectImgType =2
        }
        println("selectImgType==$selectImgType")
        // Each image is uploaded as type 0 under the fixed name "img". An empty list uploads
        // nothing but still clears annexImgs.
        for (img in dataBind){
            mPresenter?.obsUploadFile(0, "img", File(img.path!!))
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public fun onMessage(event: ChoseUserEvent) {
        // Chosen users are appended across events and duplicates are kept.
        choseList.addAll(event.users)
        userAdapter.setList(choseList)
    }

    // Helper functions
    @SuppressLint("Range")
    private fun getFileName(uri: Uri): String? {
        // Content URIs use the provider's DISPLAY_NAME. Other schemes, or a query with no row,
        // fall back to the last path segment. The result is null only when the URI has no path.
        return when (uri.scheme) {
            "content" -> {
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    } else null
                }
            }
            else -> null
        } ?: uri.path?.let { path ->
            path.lastIndexOf('/').let { index ->
                if (index != -1) path.substring(index + 1) else path
            }
        }
    }

    private fun openFile(uri: Uri, type: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, type)
            // This grants the viewer temporary read access to the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Without a matching viewer nothing starts, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
    // 判断文件是否是图片
    fun isImageFile(filePath: String): Boolean {
        val extensions = listOf("png", "jpg", "jpeg")
        // The extension is compared case-insensitively, so "PHOTO.JPG" counts as an image. A name
        // without a dot yields "" and never does.
        return extensions.contains(filePath.substringAfterLast('.', "").lowercase())
    }
    fun setRecyclerViewHeightBasedOnChildren(recyclerView: RecyclerView, count: Int) {
        val adapter = recyclerView.adapter ?: return
        var totalHeight = 0
        for (i in 0 until count) {
            // A throwaway holder is created and bound for each position to measure it. count must
            // not exceed the adapter's item count, and the RecyclerView must already be laid out,
            // or its width is 0.
            val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            totalHeight += holder.itemView.measuredHeight
        }
        val params = recyclerView.layoutParams
        // The height is the sum of the measured rows, plus the decoration count times the top
        // padding, plus 50 px. For example, three 60 px rows with one decoration and 10 px padding
        // give 180 + 10 + 50 = 240.
        params.height = totalHeight + (recyclerView.itemDecorationCount * recyclerView.paddingTop) + 50
        recyclerView.layoutParams = params
    }
    private fun openFilePicker(type:String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            if(type=="0"){
                this.type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/pdf",
                    "application/zip",
                    "application/x-rar-compressed"
                ))
                startActivityForResult(this, FILE_PICKER_REQUEST_CODE)
            }else  if(type=="1"){
                this.type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))
                startActivityForResult(this, FILE_PICKER_REQUEST_CODE2)
            }



        }

    }
    private fun showDatePicker(view: TextView) {
        // calendar is a shared field, so each dialog opens on the date and time last chosen in any
        // field.
        val datePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            showTimePicker(view)  // 选择完日期后显示时间选择器
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    private fun showTimePicker(view: TextView) {
        val timePickerDialog = TimePickerDialog(this, { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            // Seconds are zeroed, so the formatted text always ends in ":00", for example "…
            // 08:30:00".
            calendar.set(Calendar.SECOND, 0)
            view.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.time)
            // 处理最终选择的日期和时间
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
        // The dialog opens at preset times. Travel and leave start fields open at 08:00 and their
        // other fields at 17:30, and the meeting start field opens at 08:00. Everything else opens
        // at the calendar's current time.
        var statHour = calendar.get(Calendar.HOUR_OF_DAY)
        var statMin =  calendar.get(Calendar.MINUTE)
        if(formKey=="travelApplyForm" || formKey=="askForLeaveForm") {
            if(view.id==binding.btnStartDate.id || view.id==binding.starTimeJia.id){
                statHour =8
                statMin =0
            }else{
                statHour =17
                statMin =30
            }
        }else if(formKey=="meetingScheduleForm" &&  view.id==binding.starTimeMeet.id){
            statHour =8
            statMin =0
        }
        // This is called after construction, so the preset overrides the hour and minute passed to
        // the constructor.
        timePickerDialog.updateTime(statHour, statMin)
        timePickerDialog.show()
    }
    @SuppressLint("SuspiciousIndentation", "NotifyDataSetChanged")
    override fun initVariable() {

    }
    override fun isRegisterEventBus(): Boolean {
        return true
    }
    inner class ListAdapter :
        BindingQuickAdapter<NodeInfo, OaProcessItemBinding>(),
        LoadMoreModule {

        override fun convert(
            holder: BindingHolder<OaProcessItemBinding>,
            item: NodeInfo
        )= with(holder.binding) {
            // 节点审核人列表
            class UserListAdapter(val node: NodeInfo, val activity: SealApplicationActivity) :
                BindingQuickAdapter<AssigneeUser, UserItemXBinding>() {
                override fun convert(holder: BindingHolder<UserItemXBinding>, user: AssigneeUser) {
                    holder.binding.userName.text = user.userName
                    GlideEngine.getInstance().loadUserIconPhoto(activity, user.avatar, holder.binding.userIcon)
                }
            }
            titleText.text = item.name
            iconImg.visibility =View.GONE
            // The first row hides its top line and the last row hides its bottom line. Only middle
            // rows set both lines to visible.
            if (holder.layoutPosition == 0) {
                topLine.visibility = View.INVISIBLE
            } else if (holder.layoutPosition == mAdapter.itemCount - 1) {
                bottomLine.visibility = View.INVISIBLE
            } else {
                topLine.visibility = View.VISIBLE
                bottomLine.visibility = View.VISIBLE
            }
            // The end node shows no status, no auditor and no bottom line.
            if(item.name=="结束"){
                approvalStatus.visibility =View.GONE
                auditorText.visibility =View.GONE
                bottomLine.visibility = View.INVISIBLE
            }else{
                // The first non-empty source wins, in this order: node tasks, candidate group,
                // single assignee, candidate users.
                if((item.activityNodeTasks?: listOf()).isNotEmpty()){
                    // The start node shows only the first task's assignee as the initiator.
                    if(item.id=="StartUserNode"){
                        auditorText.text ="发起人:"+item.activityNodeTasks!![0].assigneeUser.userName
                        approvalStatus.visibility =View.GONE
                    }else {
                        try {
                            iconImg.visibility = View.GONE
                            val adapter = UserListAdapter(item,this@SealApplicationActivity)
                            userRecyclerViewMeet.adapter = adapter
                            userRecyclerViewMeet.layoutManager = GridLayoutManager(
                                this@SealApplicationActivity,
                                5
                            )
                            val chose = arrayListOf<AssigneeUser>()
                            // Each task's assignee is copied into the five-column grid.
                            for (user: ActivityNodeTask in item.activityNodeTasks!!) {
                                chose.add(
                                    AssigneeUser(
                                        user.assigneeUser.userId,
                                        user.assigneeUser.userName,
                                        user.assigneeUser.avatar
                                    )
                                )
                            }
                            adapter.setList(chose)
                        } catch (e: Exception) {
                        }
                    }


                } else if((item.candidateGroupList?: listOf()).isNotEmpty()){
                    auditorText.text ="审核职务:"+item.candidateGroupList!![0].name
                }
               else if((item.assigneeUserName?:"").isNotEmpty()){
                    auditorText.text ="审核人:"+item.assigneeUserName
                    GlideEngine.getInstance().loadUserIconPhoto(
                        this@SealApplicationActivity,
                        item.assigneeUserAvatar,
                        iconImg
                    )
                    iconImg.visibility =View.VISIBLE
                    iconImg.setOnClickListener {
                        // Tapping the avatar loads comments for the first node task, "normal" for
                        // status 4001 and "reject" for 5001. Other statuses do nothing. oaToken
                        // and tenantId must be set by then.
                        when(item.status){
                            4001->{
                                 mPresenter?.listComment(oaToken!!,tenantId!!,item.activityNodeTasks!![0].id,"normal")
                            }
                            5001->{
                                mPresenter?.listComment(oaToken!!,tenantId!!,item.activityNodeTasks!![0].id,"reject")
                            }
                        }

                    }

                }else if((item.candidateUserList?: listOf()).isNotEmpty()){
                    iconImg.visibility =View.GONE
                    val adapter = UserListAdapter(item,this@SealApplicationActivity)
                    userRecyclerViewMeet.adapter = adapter
                    userRecyclerViewMeet.layoutManager = GridLayoutManager(this@SealApplicationActivity, 5)
                    adapter.setList(item.candidateUserList)

                }
            }
// The status codes are 1001 pending, 2001 in progress, 4001 approved and 5001 rejected. Any other
// code leaves the label and circle as the recycled row had them.
when(item.status){
    1001->{
        approvalStatus.text ="待审批"
        approvalStatus.setTextColor(Color.parseColor("#FC0022"))
        approvalStatus.background =context.getDrawable(R.drawable.bg_button_oa_red_radius4)
        circleView.background =context.getDrawable(R.drawable.red_circle_shape)
    }
    2001->{
        approvalStatus.text ="审批中"
        approvalStatus.setTextColor(Color.parseColor("#FFA600"))
        approvalStatus.background =context.getDrawable(R.drawable.bg_button_oa_yellow_radius4)
        circleView.background =context.getDrawable(R.drawable.yelloow_circle_shape)

    }
    4001->{
        approvalStatus.text ="已通过"
        approvalStatus.setTextColor(Color.parseColor("#128200"))
        approvalStatus.background =context.getDrawable(R.drawable.bg_button_oa_gren_radius4)
        circleView.background =context.getDrawable(R.drawable.green_circle_shape)

    }
    5001->{
        approvalStatus.text ="已驳回"
        approvalStatus.setTextColor(Color.parseColor("#ff0000"))
        approvalStatus.background =context.getDrawable(R.drawable.bg_button_oa_red_radius4)
        circleView.background =context.getDrawable(R.drawable.red_circle_shape)

    }
}
        }
    }

}
