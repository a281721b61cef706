/*
 * Runs a form for writing and submitting a video article: the user picks cover images, a square
 * share image, a video, columns, topics and keywords, then submits. Image and video picks go
 * through permission checks, a picker or camera, an optional crop screen and an upload through the
 * presenter, whose obsUploadFile callback stores the returned URL by a numeric type. Submitting
 * chains presenter calls: saveOrUpdate, then addSaveall and updateZt, then either createProIns or
 * selfApprove, depending on the audit switch. The loading dialog shown on submit is dismissed only
 * when that chain ends, in success or error. Fields such as coverType, currentRatio and
 * choseImgOrVid carry choices between dialogs, permission results and activity results.
 */
package com.dalrotia.client.ui.module_province.cb

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.iplayer.model.PlayerState
import com.android.iplayer.video.cache.VideoCache
import com.google.gson.Gson
import com.brineno.guanhuaiclient.entity.ContentAttr
import com.brineno.guanhuaiclient.entity.ContentInfo
import com.brineno.guanhuaiclient.entity.ContentRequest
import com.brineno.guanhuaiclient.entity.CreateProIns
import com.brineno.guanhuaiclient.entity.KeyResponse
import com.brineno.guanhuaiclient.entity.SaveOrUpdateResponse
import com.brineno.guanhuaiclient.entity.SubjectResponse
import com.brineno.guanhuaiclient.entity.SubjectTreeNode
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TreeNode
import com.brineno.guanhuaiclient.entity.UpdateZt
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.NewVideoLayoutBinding
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.ui.module_province.cb.tree.SimpleKeyNameMultiSelectAdapter
import com.dalrotia.client.ui.module_province.cb.tree.SubjectTreesAdapter
import com.dalrotia.client.ui.module_province.cb.tree.TreesAdapter
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.dalrotia.client.util.GetFilePathFromUri
import com.dalrotia.client.widget.FontTextView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.io.use

import org.json.JSONObject

/**
 * Implements NewMediaView so the presenter can deliver upload, save and picker-data results back
 * here, and PlayerListener for the embedded video player's events.
 */
class NewVideoActivity : BaseActivity<NewMediaPresenter, NewVideoLayoutBinding>(), NewMediaView , PlayerListener{

    /**
     * Request codes are matched in onActivityResult to route each returned Intent; every code here
     * must stay distinct from the others and from the two crop codes in the companion object.
     */
    private val REQUEST_CONTENT_IMAGE = 100
    private val REQUEST_VIDEO_CAMERA = 103
    private val REQUEST_VIDEO_GALLERY = 104

    /**
     * The crop codes are public constants, unlike the private codes around them, so they are
     * reachable from outside this class.
     */
    companion object{
        const val REQUEST_CROP_WX_IMAGE = 201
        const val REQUEST_CROP_IMAGE = 200
    }
    private val REQUEST_GALLERY = 101
    private val REQUEST_CAMERA = 102
    private val REQUEST_WX_IMAGE = 300
    /**
     * Local URIs of cropped cover images, kept in the same order as the preview views in
     * threeImagesContainer so that one index addresses both.
     */
    private val coverImgUrlUri: MutableList<Uri> = mutableListOf()
    /**
     * Remote cover URLs in the order their uploads complete, joined with commas into
     * coverImgUrlStr.
     */
    private val coverImgUrlList: MutableList<String> = mutableListOf()
    /**
     * Updated by the RadioGroupManager callback when the layout type changes, and sent as a string
     * in the request; while it stays 5, the dialog's confirm button skips the check for added
     * pictures.
     */
    private var coverType = 5 //封面图类型，5 无图
    private var coverImgUrlStr = "" //封面图地址
    private var cbToken = ""
    private var appId = ""
    private var contentId = 0
    private var baseUrl = ""
    private var officialId = 0
    private var contentsectionType = ""
    private var contentsectionId = ""
    private var contentsectionName = ""
    private var typeTitle = "" //专题名称
    private var typeIds = "" //专题id

    private var shareImage = "" //分享图
    private var frontType = "1" //内容类型
    private var videoUrl = "" //视频地址
    /**
     * Byte length of the chosen video file, read when the file is picked and sent with the
     * request.
     */
    var videoSize =0L
    /**
     * Records which picker the user asked for (0 cover image, 1 video, 2 share image), so that
     * onRequestPermissionsResult can reopen the right one after a permission prompt.
     */
    private var choseImgOrVid = 0 //选0图片 1 选1视频
    private var cameraImageUri: Uri? = null
    private lateinit var threeImagesContainer : LinearLayout
    /**
     * One Calendar shared by both date fields, so each picker opens at the last value chosen in
     * either field, not at the current time.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Reads launch extras; toString turns a missing extra into the text "null" rather than leaving
     * a Kotlin null.
     */
    override fun initVariable() {
        cbToken = intent.getStringExtra("cbToken").toString()
        baseUrl = intent.getStringExtra("baseUrl").toString()
        appId = intent.getStringExtra("appId").toString()
        officialId = intent.getIntExtra("officialId", 0)
    }

    /**
     * Assigned each time addImageBg builds the cover dialog; the select-image click reads it, and
     * that click can only happen after the assignment.
     */
    private lateinit var radioGroupManager: RadioGroupManager

    /**
     * Wires every form control; the column, topic and keyword fields fetch their options through
     * the presenter, and the results arrive in the matching get...Success callbacks.
     */
    override fun initView() {
        binding.topTitle.title.text = "新增视频稿"
        binding.topTitle.imgBack.setOnClickListener {
            finish()
        }
        binding.columnText.setOnClickListener {
            mPresenter?.getUserPlateScopeTreeList(cbToken)
        }
        binding.topic.setOnClickListener {
            mPresenter?.getSubjectListType()
        }
        binding.word.setOnClickListener {
            mPresenter?.getKeyword()
        }
        binding.addPicBg.setOnClickListener {
            addImageBg()
        }
        // Both time fields start at the current time formatted as yyyy-MM-dd HH:mm:ss, so a user
        // who never opens a picker still submits a value.
        binding.showDate.text = getFormattedDateTimeLegacy()
        binding.showDate.setOnClickListener {
            showDatePicker(binding.showDate)
        }
        binding.sendTime.text = getFormattedDateTimeLegacy()
        binding.sendTime.setOnClickListener {
            showDatePicker(binding.sendTime)
        }

        // Picks the share image; it goes through a fixed 1:1 crop and is uploaded as type 2, whose
        // URL becomes shareImage.
        binding.selectWxImage.setOnClickListener {
            choseImgOrVid = 2
            if (imagePickerUtils.checkAndRequestPermissions()) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/*"
                startActivityForResult(intent, REQUEST_WX_IMAGE)
            }
        }

        // The like and schedule switches use click listeners and the comment switch uses a
        // checked-change listener; each only shows or hides its option panel, and the switch
        // states are read again at submit time.
        binding.zanSwitch.setOnClickListener {
            if (binding.zanSwitch.isChecked) {
                binding.zanLayout.visibility = View.VISIBLE
            } else {
                binding.zanLayout.visibility = View.GONE
            }
        }

        binding.scheduleSwitch.setOnClickListener {
            if (binding.scheduleSwitch.isChecked) {
                binding.scheduleLayout.visibility = View.VISIBLE
            } else {
                binding.scheduleLayout.visibility = View.GONE
            }
        }
        binding.commentSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.commentCheckLayout.visibility = View.VISIBLE
            } else {
                binding.commentCheckLayout.visibility = View.GONE
            }
        }
        // Checks the form in order and stops at the first gap: cover URL, at least one column or
        // topic, title and keyword, then video URL; each toast names only the first missing item.
        binding.btnSubmit.setOnClickListener {
            if (coverImgUrlStr.isEmpty()) {
                Toast.makeText(this, "请选择封面图", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val columnText = binding.columnText.text
            val topic = binding.topic.text

            // Either a column or a topic is enough; both empty is the only rejected case.
            if (columnText.isEmpty()&& topic.isEmpty()) {
                Toast.makeText(this, "请至少选择一个推送栏目或专题", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.titleEt.text.isEmpty() || binding.word.text.isEmpty()) {
                Toast.makeText(this, "请输入标题和关键词", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // videoUrl is set only in the type 3 upload callback, so a video that was picked but
            // has not finished uploading is still rejected here.
            if(videoUrl.isEmpty()){
                Toast.makeText(this, "请选择上传视频", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The loading dialog stays up across the whole presenter chain and is dismissed only
            // in the success and error branches of the callbacks below.
            asLoading.show()
            // Several switches are sent in more than one place: the like switch sets both
            // likesSwitch and contentAttr.likesSwitch, and radioNormal sets both fixed and
            // contentAttr.likesApproveSwitch; contentAttr itself is sent as a JSON string made by
            // Gson.
            val newsRequest = //新增稿件
                ContentRequest(
                    appId = appId,
                    isOrigin = "1",
                    editor = binding.editorEt.text.toString(),
                    summary = binding.shortInfo.text.toString(),
                    shareOfficialImage = shareImage,
                    commentSwitch = if(binding.commentSwitch.isChecked) 1 else 0,
                    approveSwitch = if(binding.auditSwitch.isChecked) 1 else 0,
                    origin = binding.sourceEt.text.toString(),
                    deliveryTime = binding.sendTime.text.toString(),
                    displayTime = binding.showDate.text.toString(),
                    contentAttr = Gson().toJson(
                        ContentAttr(
                            frontType = frontType,
                            likesSwitch = if(binding.zanSwitch.isChecked) 1 else 0,
                            likesApproveSwitch = if (binding.radioNormal.isChecked) 1 else 0
                        )),
                    coverImgUrl = coverImgUrlStr,
                    likesSwitch = if(binding.zanSwitch.isChecked) 1 else 0,
                    typeTitle = typeTitle,
                    coverType = coverType.toString(),
                    fixed = if(binding.radioNormal.isChecked) 1 else 0,
                    keywords = binding.word.text.toString(),
                    commentApproveSwitch = if (binding.commentCheckSwitch.isChecked) 1 else 0,
                    title = binding.titleEt.text.toString(),
                    isDelivery = binding.scheduleSwitch.isChecked,
                    frontType = frontType,
                    videoUrl = videoUrl,
                    videoSize = videoSize,
                    videoSummary = binding.etIntro.text.toString(),
                    )
            // The response arrives in saveOrUpdateSuccess, which starts the next steps of the
            // chain.
            mPresenter?.saveOrUpdate(cbToken,appId,newsRequest,baseUrl,"/api/product/cmsContentVideo/saveOrUpdate")
        }
        // Sets choseImgOrVid to 1 before the permission check, so a granted permission prompt
        // reopens the video source dialog.
        binding.btnUpload.setOnClickListener {
            choseImgOrVid = 1
            if(imagePickerUtils.checkAndRequestPermissions(true)){
                showVideoSourceDialog()
            }
        }
        // Prepares the player at startup; a real data source is set only after a video is picked
        // in onActivityResult.
        binding.videoPlayer.prepareAsync();
        binding.videoPlayer.setOnClickListener {
            binding.videoPlayer.onPause()
        }
    }
    /**
     * Formats the current moment in the same pattern the pickers write, so initial and picked
     * values have the same shape.
     */
    fun getFormattedDateTimeLegacy(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }
    /**
     * Picking a date writes year, month and day into the shared calendar and then chains straight
     * into the time picker, so the field is updated only after both dialogs are confirmed.
     */
    private fun showDatePicker(textView: TextView) {
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            showTimePicker(textView)
        }

        DatePickerDialog(
            this,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
    /**
     * Uses the 24-hour clock; for example hour 9 and minute 5 give a time part of "09:05:00".
     */
    private fun showTimePicker(textView: TextView) {
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            // Seconds are zeroed so the written value always ends in ":00", whatever second the
            // calendar held before.
            calendar.set(Calendar.SECOND, 0)
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            textView.text = sdf.format(calendar.time)
        }

        TimePickerDialog(
            this,
            timeSetListener,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }
    /**
     * Count of cropped images currently in the dialog preview; raised when a crop is added and
     * lowered when one is deleted, and compared with maxImgs to limit further picks.
     */
    internal var imgs = 0 //选图数量
    /**
     * Upper limit of cover images for the chosen layout, recomputed from the selected radio button
     * on each click of the select button.
     */
    private var maxImgs = 1

    /**
     * Every call starts from empty state: the count, the page preview, the URI list and the URL
     * list are cleared, so reopening the dialog discards earlier cover choices before new ones are
     * picked.
     */
    private fun addImageBg() {
        imgs = 0
        binding.imgBg.removeAllViews()
        coverImgUrlUri.clear()
        coverImgUrlList.clear()
        // 创建对话框构造器
        val builder = AlertDialog.Builder(this)
        // 设置自定义布局
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.cb_chose_pics, null)
        val primaryGroup = dialogView.findViewById<GridLayout>(R.id.primaryGridLayout)
        val secondaryGroup = dialogView.findViewById<GridLayout>(R.id.secondaryGridLayout)
        val secondaryTitle = dialogView.findViewById<TextView>(R.id.secondaryTitle)
        threeImagesContainer = dialogView.findViewById(R.id.threeImagesContainer)
        val selectImageButton: ImageView = dialogView.findViewById(R.id.selectImageButton)
        // 移除包含"无图"单选按钮的布局
        primaryGroup.removeViewAt(0)
        dialogView.findViewById<Button>(R.id.rbThreeImages).visibility = View.GONE
        // 设置选择图片按钮的点击事件
        selectImageButton.setOnClickListener {
            // Maps the selected radio id to a limit: the none id gives 0, the three-image id gives
            // 3, and any other id gives 1.
            maxImgs = if (radioGroupManager.selectedPrimaryId == R.id.rbNone) {
                0 // “无图”按钮被选中
            } else if (radioGroupManager.selectedPrimaryId == R.id.rbThreeImages) {
                3 // “三图”按钮被选中
            } else {
                1 // “单图”按钮被选中
            }
            if (maxImgs == 0) {
                Toast.makeText(this, "请先选择非无图的布局类型", Toast.LENGTH_SHORT).show()
            } else if(imgs >= maxImgs){
                Toast.makeText(this, "选图数量达到上限", Toast.LENGTH_SHORT).show()
            }else{
                choseImgOrVid = 0
                if(imagePickerUtils.checkAndRequestPermissions()){
                    showImageSourceDialog()
                }
            }
        }
        // Keeps the last layout type reported by the callback, so the dialog is resized only when
        // the type actually changes.
        var lastType = 0 //上次回调的布局类型
        builder.setView(dialogView)
            .setPositiveButton("确定") { dialog, _ ->
                if(coverType != 5){
                    if(threeImagesContainer.childCount == 0){
                        Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show()
                        addImageBg()
                        return@setPositiveButton
                    }
                }
                //把图片从对话框内骨架拿出，放到activity界面
                for(i in 0 until threeImagesContainer.childCount) {
                    // Always takes child 0, since each removal shifts the others forward, while i
                    // still walks coverImgUrlUri in order; for two previews, pass 0 moves the
                    // first view with URI 0 and pass 1 moves the former second view with URI 1.
                    val childView = threeImagesContainer.getChildAt(0) // 始终获取第一个子View进行移动
                    // 从原View中移除当前子View
                    threeImagesContainer.removeView(childView)
                    val delete = childView.findViewById<ImageView>(R.id.deleteView)
                    delete.visibility = View.GONE
                    binding.imgBg.addView(childView)
                    // 获取图片uri
                    val fileName = getFileName(coverImgUrlUri[i])
                    val filePath = GetFilePathFromUri.getFileAbsolutePath(this,coverImgUrlUri[i])
                    if (filePath != null) {
                        mPresenter?.obsUploadFile(1,fileName,File(filePath))
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss() }
        // 创建对话框
        val alertDialog = builder.create()
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // The dialog is sized to 99 percent of the screen width; on a 1080-pixel-wide display that
        // gives 1069 pixels.
        val screenWidth = (metrics.widthPixels*0.99).toInt()
        // 显示对话框
        radioGroupManager = RadioGroupManager(primaryGroup, secondaryGroup, secondaryTitle,threeImagesContainer,imgs, 1,this){ type, ratio ->
            // 切换布局类型时记录封面类型和裁剪比例
            coverType = type
            currentRatio = ratio
            // Resizing only on a real type change keeps the full width when the layout, and so the
            // dialog height, changes.
            if (lastType != type) {
                lastType = type
                alertDialog.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        alertDialog.show()
        // The width is applied again after show(), since the layout set before showing may not
        // take effect.
        alertDialog.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    /**
     * The gallery path lands in REQUEST_GALLERY, and the camera path in REQUEST_CAMERA, which then
     * crops the URI stored here.
     */
    private fun showImageSourceDialog() {
        val options = arrayOf("从相册选择", "拍照")
        AlertDialog.Builder(this)
            .setTitle("选择图片来源")
            .setItems(options) { dialog, which ->
                when (which) {
                    0 -> imagePickerUtils.pickFromGallery(REQUEST_GALLERY)
                    // Keeps the camera output URI, because the camera result is handled through
                    // this stored URI, not through the returned Intent.
                    1 -> { cameraImageUri = imagePickerUtils.takeFromCamera(REQUEST_CAMERA) }
                }
            }
            .show()
    }
    /**
     * Both video sources return through the same branch in onActivityResult, which reads the URI
     * from the returned Intent.
     */
    private fun showVideoSourceDialog() {
        val options = arrayOf("从相册选择", "拍摄")
        AlertDialog.Builder(this)
            .setTitle("选择视频来源")
            .setItems(options) { dialog, which ->
                when (which) {
                    0 -> imagePickerUtils.pickVideoFromGallery(REQUEST_VIDEO_GALLERY)
                    1 -> imagePickerUtils.takeVideoFromCamera(REQUEST_VIDEO_CAMERA)
                }
            }
            .show()
    }
    /**
     * Built at construction with this activity; it checks permissions and starts the gallery and
     * camera Intents under the request codes passed in.
     */
    private val imagePickerUtils = ImagePickerUtils(this)
    /**
     * When the helper reports the permissions as granted, reopens the picker the user had asked
     * for, using choseImgOrVid; any other value opens nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (imagePickerUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            if(choseImgOrVid==0) //选图片
                showImageSourceDialog()
            else if(choseImgOrVid==1) //选视频
                showVideoSourceDialog()
            else if(choseImgOrVid==2) //选分享图
                startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply { type = "image/*" }, REQUEST_WX_IMAGE)
        } else {
            Toast.makeText(this, "需要权限才能选择图片", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Routes results by request code: the first four branches return early on any result other
     * than RESULT_OK, and the last branch runs only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A content image is uploaded directly as type 0, with no crop step.
        if(requestCode==REQUEST_CONTENT_IMAGE) {
            if(resultCode!= RESULT_OK) return
            // 从相册选择图片后的处理
            data!!.data?.let { uri ->
                val fileName = getFileName(uri)

                val filePath = GetFilePathFromUri.getFileAbsolutePath(this,uri)

                if (filePath != null) {
                    mPresenter?.obsUploadFile(0,fileName,File(filePath))
                }
            }
        }
        else if (requestCode== REQUEST_VIDEO_GALLERY || requestCode== REQUEST_VIDEO_CAMERA) {
            if(resultCode!= RESULT_OK) return
            data!!.data?.let { uri ->
                val fileName = getFileName(uri)
                val filePath = GetFilePathFromUri.getFileAbsolutePath(this,uri)
                if (filePath != null) {
                    // Plays through VideoCache: a preload task starts for the local path, and the
                    // player is given the playback URL that the cache returns for that path.
                    binding.videoPlayer?.let {
                        IPlayerConfig.initOneNewsSplashAdConfig(it, "", this)
                        val videoCache = VideoCache.getInstance()
                        videoCache.startPreloadTask(filePath)
                        val videoUrl = videoCache.getPlayPreloadUrl(filePath)
                        it.setDataSource(videoUrl)
                    }
                    val videoFile = File(filePath)
                    mPresenter?.obsUploadFile(3,fileName,videoFile)
                    // Size is read from the local file, independent of the upload result.
                    videoSize = videoFile.length()
                }
            }
        }
        else if (requestCode == REQUEST_WX_IMAGE ){
            if(resultCode!= RESULT_OK) return
            val intent = Intent(this, CropImageActivity::class.java).apply {
                this.data = data!!.data // 从相册获取的URI
                putExtra("RATIO", "1:1")   // 预设裁剪比例
            }
            startActivityForResult(intent, REQUEST_CROP_WX_IMAGE)
        } else if (requestCode == REQUEST_CROP_WX_IMAGE) {
            if(resultCode!= RESULT_OK) return
            // The preview shows the cropped URI immediately, before the type 2 upload sets
            // shareImage.
            binding.selectWxImage.setImageURI(data!!.data)
            data.data?.let { uri ->
                val fileName = getFileName(uri)
                val filePath = GetFilePathFromUri.getFileAbsolutePath(this,uri)
                if (filePath != null) {
                    mPresenter?.obsUploadFile(2,fileName,File(filePath))
                }
            }

        }
        else if (resultCode== RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                // 从相册选择图片后的处理
                data?.data?.let {
                    startCropActivity(it)
                }
            } else if (requestCode == REQUEST_CAMERA) {
                // 拍照后的处理
                cameraImageUri?.let { startCropActivity(it) }
            } else if (requestCode == REQUEST_CROP_IMAGE) {
                // Each crop becomes a preview with a delete button; the view, its URI and the imgs
                // count are added together, so the list and the container stay in the same order.
                data?.data?.let {
                    val view = layoutInflater.inflate(R.layout.image_item, null)
                    val imageView = view.findViewById<ImageView>(R.id.imageView)
                    val deleteView = view.findViewById<ImageView>(R.id.deleteView)
                    imageView.setImageURI(it)
                    // 设置删除按钮的点击事件
                    deleteView.setOnClickListener {
                        val index = threeImagesContainer.indexOfChild(view)
                        threeImagesContainer.removeViewAt(index)
                        imgs--
                        //保持同步删除
                        coverImgUrlUri.removeAt(index)
                    }
                    threeImagesContainer.addView(view)
                    coverImgUrlUri.add(it)
                    imgs++
                }
            }
        }
    }
     /**
      * Gives the file length in bytes, or -1 when the file does not exist or reading it throws.
      */
     fun getVideoSize(filePath: String): Long {
        return try {
            val file = File(filePath)
            if (file.exists()) file.length() else -1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
    /**
     * Upload callback from the presenter; reads the "url" field of the JSON response and stores it
     * according to the type number that was passed with the upload.
     */
    override fun obsUploadFile(type: Int, name: String, data: String) {
        val url =  JSONObject(data).optString("url")
        when(type){
            0 //稿件内容图片
                ->{
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                val widthPixels = metrics.widthPixels
                this.runOnUiThread {
                }

            }
            // Appends the new URL and rebuilds the whole string; for URLs a and b it gives "a,b",
            // with no trailing comma.
            1 //封面图
            ->{
                coverImgUrlList.add(url)
                val netImagStr = StringBuilder()
                for ((index, _netImgUrl) in coverImgUrlList.withIndex()) {
                    netImagStr.append(_netImgUrl)
                    if (index != coverImgUrlList.lastIndex) {
                        netImagStr.append(",")
                    }
                }
                coverImgUrlStr = (netImagStr.toString())
            }
            // A second share-image upload replaces the first URL.
            2 // 微信消息 图 ratio 1:1 正方形
            ->{
                shareImage = url
            }
            // The URL set here is what the submit check and the request use.
            3 //视频地址
            ->{
                videoUrl = url
            }
        }
    }
    /**
     * On code 0, keeps the returned id and starts two calls: addSaveall, which carries the chain
     * on, and updateZt for the topics; on any other code, shows the message and ends loading.
     */
    override fun saveOrUpdateSuccess(data: SaveOrUpdateResponse) {
        if(data.code==0){
            // contentId is read again in addSaveallSuccess, so it must be set before addSaveall is
            // called.
            contentId = data.id
            val createProIns = ContentInfo(
                contentsectionType = contentsectionType,
                contentsectionId = contentsectionId,
                contentsectionName = contentsectionName,
                contentId = contentId,
                contentType = 3,
                contentCreateBy = data.createBy,
                contentCreateTime = data.cmsContentVideoVO.createTime,
                contentOffName = 0,
                contentTitle = data.cmsContentVideoVO.title,
                isRecommend = "0",
                extLink = ""
            )
            // Posts the chosen columns as one ContentInfo with contentType 3; its success callback
            // picks the approval path.
            mPresenter?.addSaveall(cbToken,appId, listOf(createProIns),baseUrl)
            // Sends the topic titles and ids gathered in the topic dialog; this class handles no
            // callback for this call.
            mPresenter?.updateZt(cbToken, UpdateZt(contentId,typeTitle,typeIds),baseUrl)
        }else{
            Toast.makeText(this, data.msg,Toast.LENGTH_SHORT).show()
            dissMissLoad()
        }
    }
    /**
     * With auditing on, asks for an approval process, whose result arrives in createProInsSuccess;
     * with auditing off, calls selfApprove and handles its result here.
     */
    override fun addSaveallSuccess(data: SuccessData) {
        if(data.code==0){
            val createProIns = CreateProIns(
                officialId = officialId.toString(),
                contentId = contentId.toString(),
                contentType = "3" //视频稿
            )
            if(binding.auditSwitch.isChecked){
                mPresenter?.createProIns(cbToken, appId, createProIns,baseUrl)
            }
            else{
                // Both outcomes of selfApprove dismiss loading; only code 0 finishes the activity.
                mPresenter?.selfApprove(baseUrl!!,cbToken,contentId.toString()){ response ->
                    if (response.code==0){
                        dissMissLoad()
                        finish()
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show()
                        dissMissLoad()
                    }
                }
            }
        }else{
            Toast.makeText(this, data.msg,Toast.LENGTH_SHORT).show()
            dissMissLoad()
        }
    }
    /**
     * End of the audited path: on code 0 closes loading and the screen; otherwise shows the server
     * message and leaves the form open.
     */
    override fun createProInsSuccess(data: SuccessData) {
        if(data.code==0){
            dissMissLoad()
            finish()
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, data.msg,Toast.LENGTH_SHORT).show()
            dissMissLoad()
        }
    }

    /**
     * Called from this class and from the presenter side through NewMediaView.
     */
    override fun dissMissLoad() {
        asLoading.dismiss()
    }
    /**
     * Crop ratio handed to CropImageActivity for cover images; replaced by the RadioGroupManager
     * callback when the layout changes.
     */
    private var currentRatio: String = "1:1" //初始矩 封面图正方形
    /**
     * The cropped result comes back under REQUEST_CROP_IMAGE and is added to the dialog preview.
     */
    private fun startCropActivity(uri: Uri) {
        val intent = Intent(this, CropImageActivity::class.java).apply {
            data = uri
            putExtra("RATIO", currentRatio)
        }
        startActivityForResult(intent, REQUEST_CROP_IMAGE)
    }
    override fun loadData() {
    }

    /**
     * Builds the column dialog from the JSON array in data.data; the adapter replaces selectedNode
     * on each change, and the confirm button copies the selection into the form.
     */
    override fun getUserPlateScopeSuccess(data: SuccessData) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dept_dialog, null)
        val rv = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        val title: FontTextView = dialogView.findViewById(R.id.title)
        val confirm: Button = dialogView.findViewById(R.id.confirm)
        confirm.visibility = View.VISIBLE
        title.text = "选择推送栏目"
        builder.setView(dialogView)
        val alertDialog = builder.create()
        val dept = Gson().fromJson(data.data,Array<TreeNode>::class.java)
        val treesAdapter = TreesAdapter(dept.toList()) { selectedNodeList ->
            // 处理选中的节点列表
            println("selectedNodeList==${selectedNodeList}")
            selectedNode = selectedNodeList
        }
        // These builders are created once per dialog and are appended to on each confirm click.
        val selectedNodeNames = StringBuilder()
        val typeTitle = StringBuilder()
        val typeId = StringBuilder()
        // Joins names, types and ids in the same order; for nodes A with id 3 and B with id 7 it
        // gives "A,B" and "3,7". With no selection the loop does not run and the fields keep their
        // old values.
        confirm.setOnClickListener {
            for(i in selectedNode.indices){
                val nodeName = selectedNode[i].name
                val nodeType = selectedNode[i].type
                val nodeId = selectedNode[i].id
                selectedNodeNames.append(nodeName)
                typeTitle.append(nodeType)
                typeId.append(nodeId)
                if(i!=selectedNode.lastIndex) {
                    selectedNodeNames.append(",")
                    typeTitle.append(",")
                    typeId.append(",")
                }
                binding.columnText.text = selectedNodeNames
                contentsectionName =  selectedNodeNames.toString()
                contentsectionType = typeTitle.toString()
                contentsectionId = typeId.toString()
            }
            alertDialog.dismiss()
        }
        rv.adapter = treesAdapter
        // 设置适配器并处理回调
        alertDialog.show()
        // Sized to 95 percent of the screen width after show(), as in the other picker dialogs.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    private var selectedNode = listOf<TreeNode>()
    /**
     * Works like the column dialog, but for topics: the selected subject names and ids become
     * typeTitle and typeIds, which are sent in the request and in updateZt.
     */
    override fun getSubjectListSuccess(data: SubjectResponse) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dept_dialog, null)
        val rv = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        val title: FontTextView = dialogView.findViewById(R.id.title)
        title.text = "选择专题"
        val confirm: Button = dialogView.findViewById(R.id.confirm)
        confirm.visibility = View.VISIBLE
        builder.setView(dialogView)
        val alertDialog = builder.create()
        val treesAdapter = SubjectTreesAdapter(data.rows) { selectedNodeList ->
            // 处理选中的节点列表
            selectedSubjectNode = selectedNodeList
        }
        val selectedNodeNames = StringBuilder()
        val typeId = StringBuilder()
        // Same joining as the column dialog: names go to the topic field and typeTitle, ids to
        // typeIds, in the same order.
        confirm.setOnClickListener {
            for(i in selectedSubjectNode.indices){
                val nodeName = selectedSubjectNode[i].subjectName
                val nodeId = selectedSubjectNode[i].id
                selectedNodeNames.append(nodeName)
                typeId.append(nodeId)
                if(i!=selectedSubjectNode.lastIndex) {
                    selectedNodeNames.append(",")
                    typeId.append(",")
                }
                binding.topic.text = selectedNodeNames
                typeTitle = selectedNodeNames.toString()
                typeIds = typeId.toString()
            }
            alertDialog.dismiss()
        }
        rv.adapter = treesAdapter
        // 设置适配器并处理回调
        alertDialog.show()
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    private var selectedSubjectNode = listOf<SubjectTreeNode>()
    /**
     * Shows the keywords in a four-column grid; the adapter keeps its own selection, read on
     * confirm, and an add button creates a new keyword on the server.
     */
    override fun getKeywordSuccess(data: KeyResponse) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dept_dialog, null)
        val rv = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        val title: FontTextView = dialogView.findViewById(R.id.title)
        title.text = "选择关键词"
        val confirm: Button = dialogView.findViewById(R.id.confirm)
        confirm.visibility = View.VISIBLE
        val add: Button = dialogView.findViewById(R.id.add)
        add.visibility = View.VISIBLE
        // 设置 GridLayoutManager
        rv.layoutManager = GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,
            /* 设置是否反向布局 */
            false)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        val adapter = SimpleKeyNameMultiSelectAdapter(data.rows) { } //新闻关键词
        rv.adapter = adapter
        // The inner dialog rejects empty text; after a successful save it closes both dialogs and
        // fetches the keywords again, which reopens this dialog through getKeywordSuccess with the
        // new list.
        add.setOnClickListener {
            val innerBuilder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogInnerView = inflater.inflate(R.layout.opinin_dialog, null)
            val title : TextView = dialogInnerView.findViewById(R.id.op_text)
            title.visibility = View.GONE
            val editText = dialogInnerView.findViewById<EditText>(R.id.op_edi)
            editText.visibility = View.VISIBLE
            editText.hint = "请输入关键词"
            val confirmInner: Button = dialogInnerView.findViewById(R.id.btn_confirm)
            val cancel: Button = dialogInnerView.findViewById(R.id.btn_cancel)
            cancel.visibility = View.VISIBLE
            innerBuilder.setView(dialogInnerView)
            val alertInnerDialog = innerBuilder.create()
            confirmInner.setOnClickListener {
                val text = editText.text
                if(text.isEmpty()){
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                mPresenter?.saveKeyword(baseUrl,cbToken, appId,editText.text.toString()){
                    alertInnerDialog.dismiss()
                    alertDialog.dismiss()
                    mPresenter?.getKeyword()

                }
            }
            cancel.setOnClickListener {
                alertInnerDialog.dismiss()
            }
            alertInnerDialog.show()
        }
        val selectedNodeNames = StringBuilder()
        val typeId = StringBuilder()
        // Only the joined keyword names are written to the field, and submit sends that text as
        // keywords.
        confirm.setOnClickListener {
            val mSelectedItems= adapter.selectedItems
            for(i in mSelectedItems.indices){
                val nodeName = mSelectedItems[i].keyName
                val nodeId = mSelectedItems[i].keyId
                selectedNodeNames.append(nodeName)
                typeId.append(nodeId)
                if(i!=mSelectedItems.lastIndex) {
                    selectedNodeNames.append(",")
                    typeId.append(",")
                }
                binding.word.text = selectedNodeNames
            }
            alertDialog.dismiss()
        }
        // 设置适配器并处理回调
        alertDialog.show()
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    /**
     * Uses the display name from the content resolver for content URIs; otherwise, or when no row
     * is found, takes the last path segment, so "/storage/x/clip.mp4" gives "clip.mp4".
     */
    private fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    result = it.getString(index)
                }
            }
        }
        if (result == null) {
            result = uri.path
            // With no slash in the path, the whole path is used as the name.
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result!!.substring(cut + 1)
            }
        }
        return result!!
    }
    /**
     * The player callbacks and obsUploadFileForBX are required by the interfaces and do nothing
     * here.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    override fun onPlayerState(state: PlayerState, message: String) {
    }

    override fun obsUploadFileForBX(type: Int, name: String, data: String) {
    }
}
