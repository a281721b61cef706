/*
 * Hosts the screen for composing and submitting a new-media article: a rich-text body, cover
 * images, a 1:1 share image, target columns, topics, keywords, display and delivery times, and
 * several on/off switches. The activity collects input, calls the presenter, and the presenter
 * answers through the NewMediaView callbacks. Images pass through a chain of
 * startActivityForResult request codes: pick, crop where needed, then obsUploadFile, whose type
 * argument decides where the returned URL goes. Submitting runs in order: saveOrUpdate, then
 * addSaveall and updateZt, then either createProIns or selfApprove. The loading dialog opened on
 * submit is closed when that chain ends, succeeds or fails.
 */
package com.dalrotia.client.ui.module_province.cb

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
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
import com.dalrotia.client.databinding.NewMediaLayoutBinding
import com.dalrotia.client.ui.module_province.cb.tree.SimpleKeyNameMultiSelectAdapter
import com.dalrotia.client.ui.module_province.cb.tree.SubjectTreesAdapter
import com.dalrotia.client.ui.module_province.cb.tree.TreesAdapter
import com.dalrotia.client.util.GetFilePathFromUri
import com.dalrotia.client.widget.FontTextView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Every presenter call here goes through mPresenter?, so a null presenter silently skips the
 * request; the *Success overrides are the presenter's way back into the UI.
 */
class NewMediaActivity : BaseActivity<NewMediaPresenter, NewMediaLayoutBinding>(), NewMediaView {

    /**
     * Assigned only when the cover dialog opens in addImageBg; the crop result and the delete
     * buttons add and remove children here, so the cover dialog must be opened first.
     */
    private lateinit var threeImagesContainer: LinearLayout
    /**
     * Recreated on each opening of the cover dialog; its selectedPrimaryId decides how many cover
     * images may be picked.
     */
    private lateinit var radioGroupManager: RadioGroupManager
    /**
     * Picker for cover images, created in addImageBg; the share-image path makes its own
     * ImagePickerUtils instead.
     */
    private lateinit var imagePickerUtils: ImagePickerUtils
    /**
     * Tells onRequestPermissionsResult which flow asked for permission: true for the share image,
     * false for cover images.
     */
    private var pickingWxImage = false
    /**
     * Holds the URI returned by takeFromCamera; the REQUEST_CAMERA branch reads this stored value
     * instead of the result Intent.
     */
    private var cameraImageUri: Uri? = null

    /**
     * All six request codes (100, 101, 102, 200, 201, 300) are distinct, which the branching in
     * onActivityResult depends on.
     */
    private val REQUEST_CONTENT_IMAGE = 100
    private val REQUEST_WX_IMAGE = 300
    private val REQUEST_GALLERY = 101
    private val REQUEST_CAMERA = 102
    /**
     * Local URIs of the cropped cover images, kept in the same order as the children of
     * threeImagesContainer so that one index addresses both.
     */
    private val coverImgUrlUri: MutableList<Uri> =   mutableListOf()
    /**
     * Uploaded cover URLs, appended in the order the uploads complete.
     */
    private val coverImgUrlList: MutableList<String> =   mutableListOf()

    /**
     * Set by the RadioGroupManager callback; while it is 5 the dialog's confirm button skips the
     * check that at least one image was added.
     */
    var coverType=5
    /**
     * Number of cover images in threeImagesContainer: raised after each crop, lowered on delete,
     * reset to 0 when the dialog reopens.
     */
    var imgs=0

    /**
     * Comma-joined coverImgUrlList, sent as coverImgUrl on submit.
     */
    private var coverImgUrlStr=""

    private var cbToken=""
    private var appId=""
    private var baseUrl=""

    /**
     * The three contentsection fields are parallel comma lists filled by the column dialog and
     * sent in ContentInfo after the article is saved.
     */
    private var contentsectionType=""
    private var contentsectionId=""
    private var contentsectionName=""
    /**
     * Topic names and ids from the topic dialog; typeTitle goes into the request, and both go into
     * UpdateZt.
     */
    private var typeTitle=""
    private var typeIds=""
    /**
     * URL of the uploaded share image (upload type 2).
     */
    private var shareImage=""
    /**
     * Id the server returns from saveOrUpdate; later steps use it to link columns, topics and
     * approval.
     */
    private var contentId=0
    /**
     * Sent twice: inside the ContentAttr JSON and as the request's own frontType.
     */
    var frontType:String="1"
    private var officialId=0
    /**
     * One Calendar shared by both date fields, so each picker opens on the last value chosen in
     * either field.
     */
    private val calendar = Calendar.getInstance()

    companion object {
        const val REQUEST_CROP_IMAGE = 200
        const val REQUEST_CROP_WX_IMAGE = 201
    }

    /**
     * Crop ratio for cover images, set by the layout callback and passed to CropImageActivity.
     */
    var currentRatio:String="1:1";
    /**
     * Upper bound on cover images, set on each click of the add-image button: 3 for the
     * three-image layout, otherwise 1.
     */
    private var maxImgs=1
    /**
     * Latest selection reported by TreesAdapter, read when the column dialog is confirmed.
     */
    private var selectedNode:List<TreeNode> = emptyList<TreeNode>()
    private var selectedSubjectNode:List<SubjectTreeNode> = emptyList<SubjectTreeNode>()

    /**
     * Reads the session values every later network call needs, so it must run before any presenter
     * request.
     */
    override fun initVariable() {
        // Concatenating a String? with "" yields a non-null String; a missing extra becomes the
        // four-letter text null.
        cbToken=intent.getStringExtra("cbToken")+""
        baseUrl=intent.getStringExtra("baseUrl")+""
        appId=intent.getStringExtra("appId")+""
        // Defaults to 0 when absent; later sent as a string inside CreateProIns.
        officialId=intent.getIntExtra("officialId",0)


    }

    /**
     * Wires every control; presenter requests start only from user clicks, and their results come
     * back through the *Success methods.
     */
    override fun initView() {
        binding.topTitle.title.setText("新增新媒体稿")
        binding.topTitle.imgBack.setOnClickListener {
            finish()
        }
        // The editor's font size, padding and placeholder are set once here; initButtonStates then
        // sets the default formatting size.
        val editor = binding.editor
        editor.setEditorFontSize(18)
        editor.setPadding(10, 10, 10, 10)
        editor.setPlaceholder("输入内容...")
        // 初始化所有按钮状态
        initButtonStates()
        // Each of these three fields only triggers a presenter request; the chooser dialog is
        // built when the data comes back.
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
        // Both time fields start at the current time in the format used by the pickers and sent to
        // the server unchanged.
        binding.showDate.text =  getFormattedDateTimeLegacy()
        binding.showDate.setOnClickListener {
            showDatePicker(binding.showDate)
        }
        binding.sendTime.text =  getFormattedDateTimeLegacy()
        binding.sendTime.setOnClickListener {
            showDatePicker(binding.sendTime)
        }
        // The share image does not use the cover dialog; it goes straight to the gallery and then
        // to a fixed 1:1 crop.
        binding.selectWxImage.setOnClickListener {
            pickingWxImage = true
            // If permission is still missing, the request result arrives in
            // onRequestPermissionsResult, which opens the gallery after a grant.
            if (ImagePickerUtils(this).checkAndRequestPermissions()) {
                val galleryIntent = Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                galleryIntent.setType("image/*")
                startActivityForResult(galleryIntent, REQUEST_WX_IMAGE)
            }
        }
        binding.zanSwitch.setOnClickListener {
             if(binding.zanSwitch.isChecked){
                 binding.zanLayout.visibility=View.VISIBLE
             }else{
                 binding.zanLayout.visibility=View.GONE
             }
        }
        //外链开关
        binding.linkSwitch.setOnClickListener {
             // With the external link on, the URL field shows and the editor is disabled;
             // extLinkState is sent as 1 when on, 2 when off.
             if(binding.linkSwitch.isChecked){
                 binding.urlEdit.visibility=View.VISIBLE
                 binding.editor.isEnabled = false
             }else{
                 binding.urlEdit.visibility=View.GONE
                 binding.editor.isEnabled = true
             }
        }
        //定时开关
        binding.scheduleSwitch.setOnClickListener {
             if(binding.scheduleSwitch.isChecked){
                 binding.scheduleLayout.visibility=View.VISIBLE
             }else{
                 binding.scheduleLayout.visibility=View.GONE
             }
        }
        // Local variable captured by two lambdas: the text-change listener writes it, and the
        // submit handler reads the latest HTML when it runs.
        var htmlContent=""
        // 监听文本变化
        binding.editor.setOnTextChangeListener { text ->
            htmlContent=text
        }
        //评论开关
        binding.commentSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                binding.commentCheckLayout.visibility=View.VISIBLE
            }else{
                binding.commentCheckLayout.visibility=View.GONE
            }
        }
        binding.btnSubmit.setOnClickListener{
            // The double negation reads as: both the column and the topic text are empty, so at
            // least one of them is required.
            if ((!binding.columnText.text.isNotEmpty())&&(!binding.topic.text.isNotEmpty())) {
                Toast.makeText(this@NewMediaActivity, "请至少选择一个推送栏目或专题", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Title and keywords are both required; only then is the loading dialog shown and the
            // request sent.
            if (binding.titleEt.text.isNotEmpty()&&binding.word.text.isNotEmpty()) {
                asLoading.show()

                // Switch states are sent as 1/0, except extLinkState ("1"/"2") and isDelivery,
                // which is sent as a Boolean.
                mPresenter?.saveOrUpdate(cbToken,appId,
                    ContentRequest(
                        appId, "1", binding.editorEt.text.toString(),
                        summary = binding.shortInfo.text.toString(), shareOfficialImage = shareImage,
                        extLink = binding.urlEdit.text.toString(),
                        commentSwitch = if (binding.commentSwitch.isChecked) 1 else 0,
                        approveSwitch = if (binding.auditSwitch.isChecked) 1 else 0,
                        origin = binding.sourceEt.text.toString(),
                        deliveryTime = binding.sendTime.text.toString(),
                        displayTime = binding.showDate.text.toString(),
                        contentAttr = Gson().toJson(ContentAttr(frontType,
                            if (binding.zanSwitch.isChecked)1 else 0,
                            likesApproveSwitch = if (binding.radioNormal.isChecked)1 else 0
                        )),
                        coverImgUrl = coverImgUrlStr,
                        likesSwitch = if (binding.zanSwitch.isChecked) 1 else 0,
                        typeTitle = typeTitle,//标签名称
                        coverType = coverType.toString(),
                        fixed = if (binding.radioNormal.isChecked)1 else 0,
                        extLinkState = if (binding.linkSwitch.isChecked) "1" else "2",
                        keywords = binding.word.getText().toString(),
                        commentApproveSwitch = if (binding.commentCheckSwitch.isChecked) 1 else 0,
                        title = binding.titleEt.text.toString(),
                        articleDetails = htmlContent,
                        isDelivery =  binding.scheduleSwitch.isChecked,
                        frontType = frontType,
                        ), baseUrl , "/api/product/cmsContentArticle/saveOrUpdate")
            } else {
                // Shown when the title or the keywords are empty; nothing is sent.
                Toast.makeText(this@NewMediaActivity, "请输入标题和关键词", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Current time as yyyy-MM-dd HH:mm:ss in the default locale; used only for the initial text of
     * both time fields.
     */
    fun getFormattedDateTimeLegacy(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }
    /**
     * Two-step pick: the date callback writes year, month and day into the shared calendar, then
     * opens the time picker for the same field.
     */
    private fun showDatePicker(editText: TextView) {
        // 显示日期选择器
        DatePickerDialog(this,
            { _, year, month, day ->
                calendar.set(Calendar.YEAR, year)
                // DatePickerDialog's month is zero-based like Calendar.MONTH, so it is stored
                // without adjustment.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)

                // 显示时间选择器
                showTimePicker(editText)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
    /**
     * The time picker starts at the shared calendar's hour and minute, which may have come from
     * the other field.
     */
    private fun showTimePicker(editText: TextView) {
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        TimePickerDialog(this,
            { _, selectedHour, selectedMinute ->
                calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
                calendar.set(Calendar.MINUTE, selectedMinute)
                // Seconds are zeroed because the picker has no seconds but the text format
                // includes them.
                calendar.set(Calendar.SECOND, 0)

                // 格式化日期时间
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // The chosen value is written back as text; submit reads this text directly as
                // deliveryTime or displayTime.
                editText.text = format.format(calendar.time)
            },
            hour,
            minute,
            true // 24小时制
        ).show()
    }

    /**
     * Opens the cover dialog from scratch each time: earlier cover views, URIs, uploaded URLs and
     * the joined string are all cleared first.
     */
    private fun addImageBg() {
        // 1. 创建自定义布局并从布局文件加载视图
        imgs=0
        // The previously confirmed cover previews are removed as well, so confirming again
        // replaces the set instead of adding to it.
        binding.imgBg.removeAllViews()
        // 重新选择封面时清空之前的封面数据
        coverImgUrlUri.clear()
        coverImgUrlList.clear()
        coverImgUrlStr=""
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.cb_chose_pics, null)

        // 2. 获取对话框中的控件引用
        val rbNone = dialogView.findViewById<GridLayout>(R.id.primaryGridLayout)
        // rbNone holds the primary layout grid, despite its name; it is passed to
        // RadioGroupManager together with the secondary grid.
        val rgSecondary = dialogView.findViewById<GridLayout>(R.id.secondaryGridLayout)
        val tips = dialogView.findViewById<TextView>(R.id.secondaryTitle)
        // Stored in the field so onActivityResult can add the cropped images to this dialog.
        threeImagesContainer = dialogView.findViewById<LinearLayout>(R.id.threeImagesContainer)
        val selectImageButton = dialogView.findViewById<ImageView>(R.id.selectImageButton)

        // 4. 设置选择图片按钮的点击监听器
        imagePickerUtils = ImagePickerUtils(this)
        // The limit is recomputed on every click from the current layout, so switching layouts
        // changes it. Example: three-image layout with imgs = 2 allows one more; with imgs = 3 the
        // limit toast appears.
        selectImageButton.setOnClickListener {
            // 首先检查布局类型

                if (radioGroupManager.selectedPrimaryId == R.id.rbNone) {
                    // Choosing no image blocks picking entirely.
                    maxImgs = 0
                    Toast.makeText(this, "请先选择非无图的布局类型", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if(radioGroupManager.selectedPrimaryId == R.id.rbThreeImages){
                    maxImgs = 3
                }else{
                    maxImgs = 1
                }
                if (imgs >= maxImgs) {
                    Toast.makeText(this, "选图数量达到上限", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Marks the cover flow so a permission result returns to showImageSourceDialog.
                pickingWxImage = false
                if (imagePickerUtils.checkAndRequestPermissions()) {
                    showImageSourceDialog()
                }
        }

        // 1. Create the AlertDialog.Builder
        val builder = AlertDialog.Builder(this)
        // 3. 设置对话框属性
        builder.setView(dialogView)
            .setPositiveButton("确定") { dialog, _ ->

                if(coverType!=5){
                    // 检查是否有添加图片
                    if (threeImagesContainer.childCount == 0){
                        Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show()
                        // Reopening rebuilds the dialog and clears everything picked so far; the
                        // positive button already dismisses the current dialog.
                        addImageBg()
                        return@setPositiveButton
                    }
                }
                // 5. 处理确定按钮逻辑
                for (i in 0 until threeImagesContainer.childCount) {
                    // The range size is read once, before the loop starts, while each pass removes
                    // child 0. Pass i therefore moves the i-th original child, which matches
                    // coverImgUrlUri[i]. Example with A, B, C: pass 0 moves A with uri[0], pass 1
                    // moves B with uri[1].
                    val child = threeImagesContainer.getChildAt(0) // 移除后其余子视图前移，所以始终取第一个
                    threeImagesContainer.removeView(child)
                    child.findViewById<ImageView>(R.id.deleteView).visibility=View.GONE
                    binding.imgBg.addView(child)
                    // Each moved preview hides its delete button, because deleting in the main
                    // layout would no longer update coverImgUrlUri.
                    val fileName: String = getFileName(coverImgUrlUri[i])
                    // A URI with no resolvable file path is not uploaded; the others upload as
                    // type 1 and append to coverImgUrlList when they finish.
                    val filePath=GetFilePathFromUri.getFileAbsolutePath(this,coverImgUrlUri[i])
                    if (filePath!=null){
                        mPresenter?.obsUploadFile(1,fileName, File(filePath))
                    }

                }

                dialog.dismiss()

            }
            .setNegativeButton("取消") { dialog, _ ->
                // 6. 处理取消按钮逻辑
                dialog.dismiss()
            }
        val alertDialog = builder.create()
        // 设置对话框宽度为屏幕宽度的99%
        val displayMetrics = android.util.DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = (displayMetrics.widthPixels * 0.99).toInt()
        // Local to this opening, so the first layout reported with a nonzero type always updates
        // coverType and currentRatio.
        var lastType = 0
        // 布局类型切换时记录封面类型和裁剪比例
        val callback: (Int, String) -> Unit = { type, ratio ->
            if (lastType != type) {
                lastType = type
                coverType = type
                currentRatio = ratio
                // Width is reapplied after a layout switch, because the dialog content changes
                // size.
                alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        // 初始化RadioGroup管理器
        radioGroupManager = RadioGroupManager(rbNone, rgSecondary, tips, threeImagesContainer,imgs,0,this,callback)
        alertDialog.show()
            // Size is set after show(), since the dialog window applies its own layout when it is
            // shown.
            alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

    }
    /**
     * Index 0 opens the gallery, which returns under REQUEST_GALLERY; index 1 opens the camera,
     * whose output URI is stored because the camera result is read from cameraImageUri.
     */
    private fun showImageSourceDialog() {
        // 创建选项对话框
        AlertDialog.Builder(this)
            .setTitle("选择图片来源")
            .setItems(arrayOf("从相册选择", "拍照")) { dialog, which ->
                when (which) {
                    0 -> imagePickerUtils.pickFromGallery(REQUEST_GALLERY)
                    1 -> { cameraImageUri = imagePickerUtils.takeFromCamera(REQUEST_CAMERA) }
                }
            }
            .show()
    }

    // 权限请求结果处理
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The share-image flow builds a fresh ImagePickerUtils, and the cover flow reuses the one
        // from addImageBg; either way, the picker decides whether the grant was sufficient.
        val picker = if (pickingWxImage) ImagePickerUtils(this) else imagePickerUtils
        // After a grant the interrupted action resumes: the gallery for the share image, the
        // source chooser for a cover.
        if (picker.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            if (pickingWxImage) {
                val galleryIntent = Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                galleryIntent.setType("image/*")
                startActivityForResult(galleryIntent, REQUEST_WX_IMAGE)
            } else {
                showImageSourceDialog()
            }
        } else {
            Toast.makeText(this, "需要权限才能选择图片", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Each button is registered with a selected and an unselected drawable before setupButtons
     * receives the views.
     */
    private fun initButtonStates() {
        ButtonStateManager.registerButton(R.id.btn_B, R.drawable.cb_b_sel, R.drawable.cb_b)
        ButtonStateManager.registerButton(R.id.btn_I, R.drawable.cb_i_sel, R.drawable.cb_i)
        ButtonStateManager.registerButton(R.id.btn_U, R.drawable.cb_u_sel, R.drawable.cb_u)
        ButtonStateManager.registerButton(R.id.btn_S, R.drawable.cb_s_sel, R.drawable.cb_s)
        // A, L, M, R, P, D and X pass the same drawable twice, so toggling their state never
        // changes their icon.
        ButtonStateManager.registerButton(R.id.btn_A, R.drawable.cb_a, R.drawable.cb_a)
        ButtonStateManager.registerButton(R.id.btn_C, R.drawable.cb_c_sel, R.drawable.cb_c)
        ButtonStateManager.registerButton(R.id.btn_L, R.drawable.cb_l, R.drawable.cb_l) // 对齐按钮没有状态变化
        ButtonStateManager.registerButton(R.id.btn_M, R.drawable.cb_m, R.drawable.cb_m)
        ButtonStateManager.registerButton(R.id.btn_R, R.drawable.cb_r, R.drawable.cb_r)
        ButtonStateManager.registerButton(R.id.btn_P, R.drawable.cb_p, R.drawable.cb_p)
        ButtonStateManager.registerButton(R.id.btn_D, R.drawable.cb_d, R.drawable.cb_d)
        ButtonStateManager.registerButton(R.id.btn_X, R.drawable.cb_x, R.drawable.cb_x)

        // 设置所有按钮
        val buttons = arrayOf(
            binding.btnB, binding.btnI, binding.btnU, binding.btnS,
            binding.btnA, binding.btnC, binding.btnL, binding.btnM,
            binding.btnR, binding.btnP, binding.btnD, binding.btnX
        )
        ButtonStateManager.setupButtons(buttons)

        // 设置点击监听器
        binding.btnB.setOnClickListener {
            // Formatting goes to the editor first; then the button's drawn state flips. The
            // alignment buttons below apply formatting without toggling.
            binding.editor.setBold()
            ButtonStateManager.toggleButtonState(binding.btnB)
        }

        binding.btnI.setOnClickListener {
            binding.editor.setItalic()
            ButtonStateManager.toggleButtonState(binding.btnI)
        }

        binding.btnU.setOnClickListener {
            binding.editor.setUnderline()
            ButtonStateManager.toggleButtonState(binding.btnU)
        }

        binding.btnS.setOnClickListener {
            binding.editor.setStrikeThrough()
            ButtonStateManager.toggleButtonState(binding.btnS)
        }

        binding.btnA.setOnClickListener {
            showFontSizeDialog()
            ButtonStateManager.toggleButtonState(binding.btnA)
        }

        binding.btnC.setOnClickListener {
            showColorPickerDialog()
            ButtonStateManager.toggleButtonState(binding.btnC)
        }

        // 对齐按钮不需要切换状态
        binding.btnL.setOnClickListener {
            // Alignment calls do not toggle any button state.
            binding.editor.setAlignLeft()
        }

        binding.btnM.setOnClickListener {
            binding.editor.setAlignCenter()
        }

        binding.btnR.setOnClickListener {
            binding.editor.setAlignRight()
        }

        binding.btnP.setOnClickListener {
            selectImage()
            ButtonStateManager.toggleButtonState(binding.btnP)
        }

        binding.btnD.setOnClickListener {
            binding.editor.undo()
            ButtonStateManager.toggleButtonState(binding.btnD)
        }

        binding.btnX.setOnClickListener {
            binding.editor.removeFormat()
            ButtonStateManager.toggleButtonState(binding.btnX)
        }
        // 初始化默认字体大小
        binding.editor.setFontSize(4) // 4-标准大小(16px)
    }

    /**
     * 显示字体大小选择对话框
     */
    private fun showFontSizeDialog() {
        // The three arrays are index-aligned: choosing 大号 (index 2) calls setFontSize(5) and
        // previews the row at 18sp.
        val fontSizeNames = arrayOf("小号", "标准", "大号", "标题", "大标题")
        val fontSizeValues = arrayOf(3, 4, 5, 6, 7) // 对应RichEditor的字体大小值
        val displaySizes = arrayOf(14f, 16f, 18f, 22f, 26f) // 显示用的字体大小

        // 每一项按对应的字体大小显示
        val adapter = object : ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fontSizeNames) {
            // Each row's TextView is resized to its own preview size, so the list shows how large
            // each option is.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.textSize = displaySizes[position]
                return view
            }
        }

        // Picking an item applies the size and closes the dialog; the cancel button only closes
        // it.
        val dialog = AlertDialog.Builder(this)
            .setTitle("选择字体大小")
            .setAdapter(adapter) { dialog, which ->
                binding.editor.setFontSize(fontSizeValues[which])
                Toast.makeText(this, "已选择: ${fontSizeNames[which]}", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("取消", null)
            .create()

        // Width is 80% of the screen, set after show(): 1080 pixels gives 864.
        dialog.show()

        // 设置对话框宽度为屏幕宽度的80%
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window?.setLayout(layoutParams.width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 显示颜色选择对话框
     */
    private fun showColorPickerDialog() {
        // 扩展颜色列表（RGB值）
        val colorValues = intArrayOf(
            0xFF000000.toInt(), // 黑色
            0xFF444444.toInt(), // 深灰
            0xFF888888.toInt(), // 灰色
            0xFFCCCCCC.toInt(), // 浅灰
            0xFFFF0000.toInt(), // 红色
            0xFF00FF00.toInt(), // 绿色
            0xFF0000FF.toInt(), // 蓝色
            0xFFFFFF00.toInt(), // 黄色
            0xFF00FFFF.toInt(), // 青色
            0xFFFF00FF.toInt(), // 品红
            0xFFFF5722.toInt(), // 橙色
            0xFF9C27B0.toInt(), // 紫色
            0xFF2196F3.toInt(), // 亮蓝
            0xFF4CAF50.toInt(), // 绿色
            0xFF795548.toInt()  // 棕色
        )

        // 颜色名称
        val colorNames = arrayOf(
            "黑色", "深灰", "灰色", "浅灰",
            "红色", "绿色", "蓝色", "黄色",
            "青色", "品红", "橙色", "紫色",
            "亮蓝", "绿色", "棕色"
        )

        // 每一项用对应颜色显示颜色名称
        val adapter = object : BaseAdapter() {
            // colorValues and colorNames both hold 15 entries and share indices; the count comes
            // from colorValues. 0xFF… literals exceed Int range in Kotlin, so they are Longs
            // converted with toInt().
            override fun getCount(): Int = colorValues.size

            override fun getItem(position: Int): Any = colorNames[position]

            override fun getItemId(position: Int): Long = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is reused when it is a TextView; otherwise a padded 16sp TextView
                // is created. The name is drawn in its own color as the preview.
                val textView = convertView as? TextView ?: TextView(parent.context).apply {
                    setPadding(40, 30, 40, 30)
                    textSize = 16f
                }
                textView.text = colorNames[position]
                textView.setTextColor(colorValues[position])
                return textView
            }
        }

        // The chosen ARGB int goes straight to setTextColor on the editor.
        val dialog = AlertDialog.Builder(this)
            .setTitle("选择文字颜色")
            .setAdapter(adapter) { dialog, which ->
                binding.editor.setTextColor(colorValues[which])
                Toast.makeText(this, "已选择: ${colorNames[which]}", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("取消", null)
            .create()

        dialog.show()

        // 设置对话框宽度
        val displayMetrics = resources.displayMetrics
        // 95% width: 1080 pixels gives 1026.
        val dialogWidth = (displayMetrics.widthPixels * 0.95).toInt()
        dialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Image for the article body; the result is uploaded as type 0 and inserted into the editor,
     * with no cropping.
     */
    private fun selectImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        startActivityForResult(intent, REQUEST_CONTENT_IMAGE)
    }

    /**
     * Dispatches by request code. Body images upload right away. The share image is cropped 1:1
     * and then uploaded. Cover images go through the crop and then into the dialog's container.
     * Non-OK results fall through and are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CONTENT_IMAGE && resultCode == RESULT_OK) {
            // 获取选择图片的URI
            val imageUri = data!!.data

            if (imageUri != null) {
                // 从URI获取文件路径（或 File 对象）
                val fileName: String = getFileName(imageUri)
                val filePath=GetFilePathFromUri.getFileAbsolutePath(this,imageUri);
                if (filePath!=null){
                    mPresenter?.obsUploadFile(0,fileName, File(filePath))
                }
            }
        } else if (requestCode == REQUEST_WX_IMAGE&& resultCode == RESULT_OK) {
             // The share image is always cropped at 1:1, whatever currentRatio is.
             val intent = Intent(this, CropImageActivity::class.java)
            intent.data = data!!.data

            intent.putExtra("RATIO","1:1")
            startActivityForResult(intent, REQUEST_CROP_WX_IMAGE)
        }else if (requestCode == REQUEST_CROP_WX_IMAGE&& resultCode == RESULT_OK) {
            // The cropped result is previewed in the share-image view before it is uploaded as
            // type 2.
            binding.selectWxImage.setImageURI(data!!.data)
            val imageUri = data.data

            if (imageUri != null) {
                // 从URI获取文件路径（或 File 对象）
                val fileName: String = getFileName(imageUri)
                val filePath=GetFilePathFromUri.getFileAbsolutePath(this,imageUri);
                if (filePath!=null){
                    mPresenter?.obsUploadFile(2,fileName, File(filePath))
                }
            }
        } else if (resultCode == RESULT_OK) {

            // The REQUEST_GALLERY and REQUEST_CAMERA branches crop with currentRatio;
            // REQUEST_CROP_IMAGE adds the result to the open cover dialog.
            when (requestCode) {
                REQUEST_GALLERY -> {
                    // 从相册返回，获取图片URI
                    val imageUri = data?.data
                    imageUri?.let { startCropActivity(it) }
                }
                REQUEST_CAMERA -> {
                    // 从相机返回
                    val imageUri = cameraImageUri
                    imageUri?.let { startCropActivity(it) }
                }
                REQUEST_CROP_IMAGE -> {
                    // 从裁剪界面返回，处理裁剪后的图片
                    val croppedImageUri = data?.data
                    croppedImageUri?.let {
                        // 加载布局
                        val view = layoutInflater.inflate(R.layout.image_item, null)

                        // 获取控件
                        val imageView = view.findViewById<ImageView>(R.id.imageView)
                        val deleteView = view.findViewById<ImageView>(R.id.deleteView)

                        // 加载图片
                        imageView.setImageURI(croppedImageUri)
                        // 设置删除按钮的点击事件
                        deleteView.setOnClickListener {
                            // 删除当前视图
                            val index = threeImagesContainer.indexOfChild(view)
                            threeImagesContainer.removeViewAt(index)
                            imgs-=1
                            coverImgUrlUri.removeAt(index)
                        }

                        // 将视图添加到 LinearLayout 中
                        threeImagesContainer.addView(view)
                        // The view and its URI are appended together, so they keep the same index.
                        coverImgUrlUri.add(croppedImageUri)
                        imgs+=1

                    }
                }
            }
        }
    }
    /**
     * data is the upload response JSON; its url field is routed by type: 0 goes into the editor, 1
     * becomes a cover URL, 2 becomes the share image.
     */
    override fun obsUploadFile(type:Int,name:String, data: String) {
        val jsonObject = JSONObject(data)
        val  url = jsonObject.optString("url")
      when(type){
          0->{
              // Screen metrics are read before the posted block; only the editor insertion runs
              // through runOnUiThread.
              val metrics = DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }
              runOnUiThread {
                  // The inserted image is 30% of the screen width: on 1080 pixels, (1080 *
                  // 0.3).toInt() = 324.
                  val width = (metrics.widthPixels * 0.3).toInt()
                  // 在编辑器中插入图片
                  binding.editor.insertImage(url, "图片", width)
              }
          }
          1->{
              coverImgUrlList.add(url)
              //多个图片拼接字符串
              val builder = StringBuilder()
              // The joined string is rebuilt from the whole list after each upload: ["u1", "u2"]
              // becomes "u1,u2".
              for ((index, item) in coverImgUrlList.withIndex()) {
                  builder.append(item)
                  if (index != coverImgUrlList.lastIndex) {  // 检查是否是最后一个元素
                      builder.append(",")
                  }
              }
              coverImgUrlStr = builder.toString()
          }
          2->{
              // A later share-image upload overwrites the earlier URL.
              shareImage =url
          }
      }
    }
    /**
     * code 0 means the article was saved. addSaveall and updateZt are then both sent without
     * waiting for each other; only addSaveall's callback continues the submission chain.
     */
    override fun saveOrUpdateSuccess(data: SaveOrUpdateResponse) {
        if ( data.code==0){
            contentId=data.id
            // The contentsection fields filled by the column dialog are sent with the new
            // contentId and values from the response.
            mPresenter?.addSaveall(cbToken,appId,listOf(ContentInfo(contentsectionType,contentsectionId,contentsectionName,contentId,1,data.createBy,data.cmsContentArticleVO.createTime,0
                ,data.cmsContentArticleVO.title,"0",binding.urlEdit.text.toString())),baseUrl)
            //更新专题
            mPresenter?.updateZt(cbToken,UpdateZt(contentId,typeTitle,typeIds),baseUrl)
        }else{
            Toast.makeText(this@NewMediaActivity,data.msg, Toast.LENGTH_SHORT).show()
            dissMissLoad()

        }
    }

    override fun addSaveallSuccess(data: SuccessData) {
        if (data.code==0){
            val proIns=CreateProIns(officialId.toString(),contentId.toString(),"1")
            // The audit switch picks the path: on, a process instance is created and completion
            // arrives in createProInsSuccess; off, selfApprove ends the chain in its own callback.
            if (binding.auditSwitch.isChecked){
                mPresenter?.createProIns(cbToken,appId,proIns,baseUrl)
            }else{
                mPresenter?.selfApprove(baseUrl,cbToken,contentId.toString()){
                    if (it.code==0){
                        dissMissLoad()
                        finish()
                        Toast.makeText(this@NewMediaActivity,"提交成功", Toast.LENGTH_SHORT).show()
                    } else {
                        dissMissLoad()
                        Toast.makeText(this@NewMediaActivity,"提交失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }else{
            Toast.makeText(this@NewMediaActivity,data.msg, Toast.LENGTH_SHORT).show()
            dissMissLoad()

        }
    }

    /**
     * Last step when the audit switch is on: success closes the loading dialog and the screen, and
     * failure shows the server message.
     */
    override fun createProInsSuccess(data: SuccessData) {
        if (data.code==0){
            dissMissLoad()
            finish()
            Toast.makeText(this@NewMediaActivity,"提交成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this@NewMediaActivity,data.msg, Toast.LENGTH_SHORT).show()
            dissMissLoad()
        }
    }

    /**
     * Every terminal branch of the submit chain calls this, so the dialog shown at submit is
     * closed.
     */
    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    //图片裁剪
    private fun startCropActivity(sourceUri: Uri) {
        // Cover crops use currentRatio, the ratio chosen through the layout callback.
        val intent = Intent(this, CropImageActivity::class.java)
        intent.data = sourceUri
        intent.putExtra("RATIO",currentRatio)
        startActivityForResult(intent, REQUEST_CROP_IMAGE)
    }
    /**
     * data.data is a JSON array parsed into TreeNode objects. TreesAdapter reports each selection
     * change to selectedNode, and confirm turns that list into three parallel comma lists.
     */
    override fun getUserPlateScopeSuccess(data:SuccessData){
        // 创建 AlertDialog
        val builder = AlertDialog.Builder(this)

        val dialogView = layoutInflater.inflate(R.layout.dept_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)

        val titleView = dialogView.findViewById<FontTextView>(R.id.title)

        val btn_confirm = dialogView.findViewById<Button>(R.id.confirm)
        btn_confirm.visibility=View.VISIBLE
        titleView.text="选择推送栏目"
        // 将布局设置到 AlertDialog
        builder.setView(dialogView)
        val alertDialog:AlertDialog = builder.create()


        // A malformed array in data.data makes Gson throw here, before the dialog is shown.
        val gson = Gson()
        //将json字符串转集合
        val rows = gson.fromJson<Array<TreeNode>>(
            data.data,Array<TreeNode>::class.java
        )
        val maInfos: List<TreeNode> = rows.toList()
        val treesAdapter = TreesAdapter(maInfos ) { selectedNodes: List<TreeNode> ->
            println("selectedNodeList==$selectedNodes")
            selectedNode=selectedNodes
             }

        // The builders are created once per dialog, outside the confirm listener. Two nodes (name
        // A, type 1, id 7) and (name B, type 2, id 9) give "A,B", "1,2" and "7,9".
        val builderCode =StringBuilder()
        val buildertype =StringBuilder()
        val builderId =StringBuilder()
        btn_confirm.setOnClickListener {
            for ((index, item) in selectedNode.withIndex()) {
                builderCode.append(item.name)
                buildertype.append(item.type)
                builderId.append(item.id)
                if (index != selectedNode.lastIndex) {  // 检查是否是最后一个元素
                    builderCode.append(",")
                    buildertype.append(",")
                    builderId.append(",")
                }
                // The fields are written inside the loop, so with an empty selection they keep
                // their previous values.
                binding.columnText.text=builderCode
                contentsectionName=builderCode.toString()
                contentsectionType=buildertype.toString()
                contentsectionId=builderId.toString()
            }
            alertDialog.dismiss()

        }

        recyclerView.apply {
            adapter = treesAdapter
        }
        alertDialog.show()
        // 设置对话框宽度为屏幕宽度的95%
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.95).toInt()
        alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    /**
     * Same pattern as the column dialog, using subject names and ids. typeTitle is shown in the
     * topic field, and typeIds is sent later through UpdateZt.
     */
    override fun getSubjectListSuccess(data:SubjectResponse){
        // 创建 AlertDialog
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dept_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        val titleView = dialogView.findViewById<FontTextView>(R.id.title)
        titleView.text="选择专题"
        val btn_confirm = dialogView.findViewById<Button>(R.id.confirm)
        btn_confirm.visibility=View.VISIBLE
        // 将布局设置到 AlertDialog
        builder.setView(dialogView)
        val alertDialog:AlertDialog = builder.create()

        // The adapter callback keeps the latest selection; nothing is committed until confirm.
        val subjectTreesAdapter = SubjectTreesAdapter(data.rows ) { selectedNodes: List<SubjectTreeNode> ->
            selectedSubjectNode=selectedNodes
        }
        val builderName =StringBuilder()
        val builderId =StringBuilder()
        btn_confirm.setOnClickListener {

            for ((index, item) in selectedSubjectNode.withIndex()) {
                builderName.append(item.subjectName)
                builderId.append(item.id)
                if (index != selectedSubjectNode.lastIndex) {  // 检查是否是最后一个元素
                    builderName.append(",")
                    builderId.append(",")
                }
                binding.topic.text=builderName
                typeTitle=builderName.toString()
                typeIds=builderId.toString()
            }
            alertDialog.dismiss()
        }

        recyclerView.apply {
            adapter = subjectTreesAdapter
        }
        alertDialog.show()
        // 设置对话框宽度为屏幕宽度的95%
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.95).toInt()
        alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    /**
     * Keywords are shown in a four-column grid. Confirm writes the selected names into the keyword
     * field, which submit then requires and sends as keywords.
     */
    override fun getKeywordSuccess(data:KeyResponse){
        // 创建 AlertDialog
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dept_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        val titleView = dialogView.findViewById<FontTextView>(R.id.title)
        titleView.text="选择关键词"
        val btn_confirm = dialogView.findViewById<Button>(R.id.confirm)
        btn_confirm.visibility=View.VISIBLE
        val btn_add = dialogView.findViewById<Button>(R.id.add)
        btn_add.visibility=View.VISIBLE
        recyclerView.layoutManager = GridLayoutManager(
            this@NewMediaActivity,
            4, // 每行4个
            RecyclerView.VERTICAL,
            false
        )
        // 将布局设置到 AlertDialog
        builder.setView(dialogView)
        val alertDialog:AlertDialog = builder.create()
        // The adapter's callback is empty; the selection is read with getSelectedItems when
        // confirm is clicked.
        val simpleKeyNameMultiSelectAdapter = SimpleKeyNameMultiSelectAdapter(data.rows) { }
        recyclerView.apply {
            adapter = simpleKeyNameMultiSelectAdapter
        }
        val builderName =StringBuilder()
        val builderId =StringBuilder()
        btn_confirm.setOnClickListener {
            val selectedNodes = simpleKeyNameMultiSelectAdapter.getSelectedItems()
            for ((index, item) in selectedNodes.withIndex()) {
                builderName.append(item.keyName)
                builderId.append(item.keyId)
                if (index != selectedNodes.lastIndex) {  // 检查是否是最后一个元素
                    builderName.append(",")
                    builderId.append(",")
                }
                binding.word.text =builderName
            }
            alertDialog.dismiss()
        }
        // The add button opens a second dialog; after saveKeyword succeeds, both dialogs close and
        // getKeyword runs again, which reopens this picker with the updated list.
        btn_add.setOnClickListener {
            val addDialog = AlertDialog.Builder(this)
            val dialogAddView = layoutInflater.inflate(R.layout.opinin_dialog, null)
            val op_text = dialogAddView.findViewById<TextView>(R.id.op_text)
            op_text.visibility=View.GONE
            val op_edi = dialogAddView.findViewById<EditText>(R.id.op_edi)
            op_edi.visibility=View.VISIBLE
            op_edi.hint="请输入关键词"
            val btn_confirm = dialogAddView.findViewById<Button>(R.id.btn_confirm)
            val btn_cancel = dialogAddView.findViewById<Button>(R.id.btn_cancel)
            btn_cancel.visibility=View.VISIBLE

            addDialog.setView(dialogAddView)
            val addAlertDialog:AlertDialog = addDialog.create()
            btn_confirm.setOnClickListener {
                // An empty entry is refused with a toast and no request is sent.
                if(op_edi.text.isEmpty()){
                    Toast.makeText(this,"不能为空",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                mPresenter?.saveKeyword(baseUrl,cbToken,appId,op_edi.text.toString()){
                    addAlertDialog.dismiss()
                    alertDialog.dismiss()
                    mPresenter?.getKeyword()
                }
            }
            btn_cancel.setOnClickListener {
                addAlertDialog.dismiss()
            }
            addAlertDialog.show()
        }

         alertDialog.show()
        // 设置对话框宽度为屏幕宽度的95%
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.95).toInt()
        alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    /**
     * Gets a display name for the upload. Content URIs ask the resolver for DISPLAY_NAME;
     * otherwise, or when nothing is found, it falls back to the last path segment.
     */
    private fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            result = uri.path
            // Fallback example: /storage/emulated/0/DCIM/a.jpg yields a.jpg; a path without a
            // slash is returned whole.
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result!!.substring(cut + 1)
            }
        }
        return result!!
    }
    override fun loadData() {

    }

    override fun obsUploadFileForBX(type: Int, name: String, data: String) {

    }
}
