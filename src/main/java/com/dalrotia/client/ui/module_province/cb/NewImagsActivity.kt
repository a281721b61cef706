/*
 * Drives a form for composing and submitting a photo-set item: a cropped cover, a share image,
 * captioned image rows, columns, topics, keywords, times and switches. Each image is uploaded
 * through the presenter as soon as it is chosen, and the returned URL is kept in a field or on the
 * matching ImgListItem, so submit only reads stored values. Submitting runs a chain of presenter
 * calls whose callbacks land back here: saveOrUpdate, then addSaveall and updateZt, then
 * createProIns or selfApprove. Activity results are routed by request code; a cover goes source
 * picker, crop, preview, then upload on the dialog's confirm.
 */
package com.dalrotia.client.ui.module_province.cb

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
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
import com.brineno.guanhuaiclient.entity.ImgListItem
import com.brineno.guanhuaiclient.entity.KeyResponse
import com.brineno.guanhuaiclient.entity.SaveOrUpdateResponse
import com.brineno.guanhuaiclient.entity.SelectImageEntity
import com.brineno.guanhuaiclient.entity.SubjectResponse
import com.brineno.guanhuaiclient.entity.SubjectTreeNode
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.TreeNode
import com.brineno.guanhuaiclient.entity.UpdateZt
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.NewImagsLayoutBinding
import com.dalrotia.client.ui.module_province.cb.tree.SimpleKeyNameMultiSelectAdapter
import com.dalrotia.client.ui.module_province.cb.tree.SubjectTreesAdapter
import com.dalrotia.client.ui.module_province.cb.tree.TreesAdapter
import com.dalrotia.client.util.GetFilePathFromUri
import com.dalrotia.client.widget.FontTextView
import com.dalrotia.client.widget.SelectImageLayoutNoUCropNew
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements NewMediaView so the presenter can hand back upload URLs, tree and keyword lists, and
 * the result of each save step.
 */
class NewImagsActivity : BaseActivity<NewMediaPresenter, NewImagsLayoutBinding>(), NewMediaView {
    /**
     * Request codes that tell results apart in onActivityResult; the two crop codes are declared
     * in the companion object.
     */
    private val REQUEST_CONTENT_IMAGE: Int = 100
    private val REQUEST_GALLERY: Int = 101
    private val REQUEST_CAMERA: Int = 102
    private val REQUEST_VIDEO_CAMERA: Int = 103
    private val REQUEST_VIDEO_GALLERY: Int = 104
    /**
     * Code for picking the share image, whose result is then sent to crop under
     * REQUEST_CROP_WX_IMAGE.
     */
    private val REQUEST_WX_IMAGE: Int = 300
    /**
     * Assigned in addImageBg; crop results and delete clicks in onActivityResult use it, so the
     * cover dialog must have been opened first.
     */
    private lateinit var threeImagesContainer: LinearLayout
    /**
     * Cropped cover URIs in the same order as the previews in threeImagesContainer; a preview's
     * index there is used to remove its URI.
     */
    private val coverImgUrlUri = mutableListOf<Uri>()
    /**
     * URLs returned by cover uploads of the current confirm, cleared before each round and joined
     * into coverImgUrlStr.
     */
    private val coverImgUrlList = mutableListOf<String>()
    /**
     * Set to 5 when the layout callback reports pt == 2, otherwise to pt; the cover dialog's
     * confirm skips the "add an image" check when it is 5.
     */
    var coverType: Int = 5
    /**
     * Comma-joined cover URLs sent as coverImgUrl; submit refuses while it is empty, so at least
     * one cover upload must have come back.
     */
    private var coverImgUrlStr: String = ""
    private lateinit var radioGroupManager: RadioGroupManager
    private var cbToken: String = ""
    private var appId: String = ""
    private var baseUrl: String = ""
    private var contentsectionType: String = ""
    private var contentsectionId: String = ""
    private var contentsectionName: String = ""
    private var typeTitle: String = ""
    private var typeIds: String = ""
    /**
     * URL of the uploaded share image, set by an upload result of type 2.
     */
    private var shareImage = ""
    /**
     * Ratio code from the cover layout callback; sent both at top level and inside contentAttr.
     */
    var frontType = "1"
    private var officialId: Int = 0
    /**
     * Remembers what to reopen once permissions are granted: 0 opens the image source dialog, 2
     * reopens the share image picker.
     */
    private var choseImgOrVid = 0
    /**
     * Set when the camera is launched and read back for REQUEST_CAMERA, since the crop step needs
     * this URI.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Id returned by saveOrUpdate; the later steps of the submit chain send it.
     */
    private var contentId: Int = 0
    /**
     * URL from an upload result of type 3, sent as videoUrl.
     */
    private var videoUrl: String = ""
    /**
     * Only ever increases, so every image row gets a tag no other row, removed or not, has had.
     */
    private var itemCounter = 0
    /**
     * One ImgListItem per image row, in the order rows were added; upload callbacks find their row
     * by tag, and the list is sent as imgList.
     */
    private val costList = mutableListOf<ImgListItem>()
    /**
     * Shared by both date fields and both pickers, so a new pick starts from the last chosen date
     * and time rather than the current one.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Created with the activity; its permission result is checked again in
     * onRequestPermissionsResult.
     */
    private var imagePickerUtils = ImagePickerUtils(this)
    /**
     * Aspect ratio passed to the crop screen as "RATIO"; set from the cover layout callback.
     */
    var currentRatio = "1:1"
    /**
     * Cover image limit for the chosen layout: 3 for the three-image layout, 1 for the others, 0
     * when the no-image layout is selected.
     */
    private var maxImgs = 1
    /**
     * Count of cropped previews in the cover dialog; raised on each crop result, lowered on delete
     * and compared with maxImgs before a picker opens.
     */
    var imgs = 0


    /**
     * Last checked nodes reported by the column tree adapter; read when its confirm button is
     * pressed.
     */
    private var selectedNode: List<TreeNode> = emptyList()
    /**
     * Last checked nodes reported by the topic tree adapter; read when that dialog's confirm
     * button is pressed.
     */
    private var selectedSubjectNode: List<SubjectTreeNode> = emptyList()

    /**
     * Reads launch extras; calling toString() on a missing string extra yields the text "null",
     * not a null value.
     */
    override fun initVariable() {
        this.cbToken = intent.getStringExtra("cbToken").toString()
        this.baseUrl = intent.getStringExtra("baseUrl").toString()
        this.appId = intent.getStringExtra("appId").toString()
        this.officialId = intent.getIntExtra("officialId", 0)
    }

    /**
     * Wires every control; the column, topic and keyword views only ask the presenter for data,
     * and the matching get...Success callbacks open the dialogs.
     */
    override fun initView() {

        binding.topTitle.title.text = "新增图集稿"
        binding.topTitle.imgBack.setOnClickListener { finish() }


        with(binding) {
            columnText.setOnClickListener {
                mPresenter?.getUserPlateScopeTreeList(cbToken)
            }

            topic.setOnClickListener {
                mPresenter?.getSubjectListType()
            }

            word.setOnClickListener {
                mPresenter?.getKeyword()
            }

            addPicBg.setOnClickListener {
                //选择图片
                addImageBg()
            }

            // Both times start at the moment the screen opens, formatted as yyyy-MM-dd HH:mm:ss,
            // until the user picks another.
            showDate.text = getFormattedDateTimeLegacy()

            showDate.setOnClickListener {
                showDatePicker(showDate)
            }

            sendTime.text = getFormattedDateTimeLegacy()

            sendTime.setOnClickListener {
                showDatePicker(sendTime)
            }

            selectWxImage.setOnClickListener {
                choseImgOrVid = 2
                // If permission has to be requested first, choseImgOrVid = 2 tells
                // onRequestPermissionsResult to open this picker after the grant.
                val permissionManager = ImagePickerUtils(this@NewImagsActivity)
                if (permissionManager.checkAndRequestPermissions()) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    startActivityForResult(intent, REQUEST_WX_IMAGE)
                }
            }

            // Each switch only shows or hides its related section; the checked states are read
            // again at submit.
            zanSwitch.setOnClickListener {
                if (zanSwitch.isChecked) {
                    zanLayout.visibility = View.VISIBLE
                } else {
                    zanLayout.visibility = View.GONE
                }
            }

            scheduleSwitch.setOnClickListener {
                if (scheduleSwitch.isChecked) {
                    scheduleLayout.visibility = View.VISIBLE
                } else {
                    scheduleLayout.visibility = View.GONE
                }
            }


            // Uses a checked-change listener, so the layout follows the switch even when its state
            // changes without a click.
            commentSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    commentCheckLayout.visibility = View.VISIBLE
                } else {
                    commentCheckLayout.visibility = View.GONE
                }
            }

            linkSwitch.setOnClickListener {
                if (linkSwitch.isChecked) {
                    urlEdit.visibility = View.VISIBLE
                } else {
                    urlEdit.visibility = View.GONE
                }
            }

            // Checks run in order and stop at the first failure with a toast: cover, column or
            // topic, title and keyword, then images.
            btnSubmit.setOnClickListener {

                if (coverImgUrlStr.isEmpty()) {
                    Toast.makeText(this@NewImagsActivity, "请选择封面图", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                if (columnText.text.isEmpty() && topic.text.isEmpty()) {

                    Toast.makeText(this@NewImagsActivity, "请至少选择一个推送栏目或专题", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (titleEt.text.isEmpty() || word.text.isEmpty()) {
                    Toast.makeText(this@NewImagsActivity, "请输入标题和关键词", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // By Kotlin precedence this reads size == 0 || (first URL empty && link off): with
                // no rows it always stops, and with rows it stops only when the first row has no
                // URL and the link switch is off. Only the first row is checked.
                if (costList.size == 0 || costList[0].imgUrl.isEmpty() && !linkSwitch.isChecked) {

                    Toast.makeText(this@NewImagsActivity, "请选择上传图集", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else {
                    // The loading dialog stays up until a callback in the save chain calls
                    // dissMissLoad.
                    asLoading.show()
                }



                // Built straight from the current widgets and fields; the likes switch is sent
                // both at top level and inside the JSON string contentAttr, and radioNormal feeds
                // both fixed and likesApproveSwitch.
                var request = ContentRequest(
                    appId = this@NewImagsActivity.appId,
                    isOrigin = "1",
                    editor = editorEt.text.toString(),
                    summary = shortInfo.text.toString(),
                    shareOfficialImage = shareImage,
                    extLink = urlEdit.text.toString(),
                    commentSwitch = if (commentSwitch.isChecked) 1 else 0,
                    approveSwitch = if (auditSwitch.isChecked) 1 else 0,
                    origin = sourceEt.text.toString(),
                    deliveryTime = sendTime.text.toString(),
                    displayTime = showDate.text.toString(),
                    contentAttr = Gson().toJson(
                        ContentAttr(
                            frontType = frontType,
                            likesSwitch = if (zanSwitch.isChecked) 1 else 0,
                            likesApproveSwitch = if (radioNormal.isChecked) 1 else 0
                        )
                    ),
                    coverImgUrl = coverImgUrlStr,
                    likesSwitch = if (zanSwitch.isChecked) 1 else 0,
                    typeTitle = typeTitle,
                    coverType = coverType.toString(),
                    fixed = if (radioNormal.isChecked) 1 else 0,
                    extLinkState = if (linkSwitch.isChecked) "1" else "2",
                    keywords = word.text.toString(),
                    commentApproveSwitch = if (commentCheckSwitch.isChecked) 1 else 0,
                    title = titleEt.text.toString(),
                    isDelivery = scheduleSwitch.isChecked,
                    frontType = frontType,
                    videoUrl = videoUrl,
                    imgList = costList
                )

                // The result comes back in saveOrUpdateSuccess.
                mPresenter?.saveOrUpdate(
                    this@NewImagsActivity.cbToken,
                    this@NewImagsActivity.appId,
                    request,
                    baseUrl,
                    "/api/product/cmsContentPhoto/eidtOrInsert"
                )
            }

            // Each press appends another image row below the existing ones.
            addExpenseDetailButton.setOnClickListener { addFormItem() }
            // 动态添加第一个表单项
            addFormItem()
        }

    }

    /**
     * Inflates one image row, registers a new ImgListItem in costList under a fresh tag, and ties
     * the row's caption, image picker and remove button to that item; submit reads the item, not
     * the view.
     */
    private fun addFormItem() {
        val itemView = LayoutInflater.from(this)
            .inflate(R.layout.cb_img_item, binding.imgList, false)

        // 生成唯一标识 tag
        val currentTag = itemCounter++
        val formItem = ImgListItem(tag = currentTag)
        // Added before the row is shown, so the list order matches the order in which rows appear.
        costList.add(formItem)

        val et_intro = itemView.findViewById<EditText>(R.id.et_intro)
        val selectImage = itemView.findViewById<SelectImageLayoutNoUCropNew>(R.id.select_image)
        val img_name = itemView.findViewById<TextView>(R.id.img_name)
        val btnRemove = itemView.findViewById<ImageView>(R.id.btnRemove)

        // TextWatcher 绑定到 formItem
        et_intro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps the item's caption in step with the text field after every edit.
                formItem.introduce = s.toString()
            }
        })

        // One image per row, matching the single imgUrl each item holds.
        selectImage.setMaxCount(1)
        selectImage.setOnImageSelectListener(object : SelectImageLayoutNoUCropNew.OnImageSelectListener {
            override fun onSelectionChanged(totalCount: Int) {

            }

            override fun onImageSelected(imagePaths: List<String>, videoPaths: List<String>) {
                Log.d(
                    "ImageSelect",
                    "图片: ${imagePaths.size}张, 视频: ${videoPaths.size}个"
                )

                // The tag travels with the upload so obsUploadFileForBX can put the returned URL
                // on this row even if other rows were added or removed meanwhile.
                imagePaths.forEach {
                    // 上传图片
                    mPresenter?.obsUploadFileForBX(currentTag, "img", File(it))
                }
            }

            // Leaves the row in place; only its URL is cleared, so submit sees it as having no
            // image.
            override fun onItemRemoved(position: Int, removedItem: SelectImageEntity) {
                // 删除时，只移除对应 form item 的图片
                formItem.imgUrl = ""
            }
        })

        btnRemove.setOnClickListener { removeFormItem(itemView, formItem) }

        binding.imgList.addView(itemView)
    }

    /**
     * Removes both the view and its item, so a later upload result with this tag finds no match
     * and is dropped.
     */
    private fun removeFormItem(itemView: View, formItem: ImgListItem) {
        binding.imgList.removeView(itemView)
        costList.remove(formItem)
    }


    /**
     * Reads "url" from the upload response JSON and stores it on the row whose tag matches; with
     * no "url" key optString gives an empty string, and if the row was removed nothing changes.
     */
    override fun obsUploadFileForBX(tag: Int, name: String, data: String) {
        JSONObject(data).optString("url").let { imgUrl ->
            costList.forEach {
                if (it.tag == tag) {
                    it.imgUrl = imgUrl
                }
            }
        }
    }

    /**
     * Current local time as yyyy-MM-dd HH:mm:ss, the same pattern showTimePicker writes.
     */
    fun getFormattedDateTimeLegacy(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * Two-step pick for the given view: the date callback opens the time dialog, and only the time
     * callback writes text, so cancelling the time dialog keeps the old text while the shared
     * calendar already holds the new date.
     */
    private fun showDatePicker(sendTime: TextView) {
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            // Calendar months are zero-based like the picker's, so the value passes straight
            // through.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // Step 1: Once the date is set, show the TimePickerDialog
            showTimePicker(sendTime)
        }

        // Show the DatePickerDialog first
        DatePickerDialog(
            this,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Completes the pick started by showDatePicker and writes the combined result into the given
     * view.
     */
    private fun showTimePicker(sendTime: TextView) {
        // Step 2: Create a TimePickerDialog to select the time
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            // Seconds are zeroed, so picking 09:05 gives text ending in 09:05:00.
            calendar.set(Calendar.SECOND, 0)

            // Format the selected date and time to "yyyy-MM-dd HH:mm:ss"
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val formattedDateTime = simpleDateFormat.format(calendar.time)

            // Display the selected date and time
            sendTime.setText(formattedDateTime)
        }

        // Show the TimePickerDialog
        TimePickerDialog(
            this,
            timeSetListener,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true // Use 24-hour view
        ).show()
    }


    /**
     * Opens the cover layout dialog. Each opening first drops the previous previews, URIs and
     * count and empties binding.imgBg, so the cover is chosen from scratch. The RadioGroupManager
     * callback sets coverType, frontType and currentRatio; the image button leads to the source
     * picker; confirm moves previews into binding.imgBg and uploads each as type 1.
     */
    @SuppressLint("MissingInflatedId")
    private fun addImageBg() {
        imgs = 0
        coverImgUrlUri.clear()
        binding.imgBg.removeAllViews()
        // Initialize the AlertDialog
        val builder = AlertDialog.Builder(this)

        // Inflate the custom layout for the dialog
        val dialogView = layoutInflater.inflate(R.layout.cb_chose_pics, null)

        // Setting up the UI components
        val primaryGridLayout = dialogView.findViewById<GridLayout>(R.id.primaryGridLayout)
        val secondaryGridLayout = dialogView.findViewById<GridLayout>(R.id.secondaryGridLayout)
        val secondaryTitle = dialogView.findViewById<TextView>(R.id.secondaryTitle)
        threeImagesContainer = dialogView.findViewById<LinearLayout>(R.id.threeImagesContainer)
        val selectImageButton = dialogView.findViewById<ImageView>(R.id.selectImageButton)
        // Each removal shifts later children down, so these three calls take out the children
        // first at indices 0, 2 and 3 of the inflated grid.
        primaryGridLayout.removeViewAt(0)
        primaryGridLayout.removeViewAt(1)
        primaryGridLayout.removeViewAt(1)
        selectImageButton.setOnClickListener {
            // The limit is read from the currently selected layout at every press, so switching
            // layouts in the same dialog changes it.
            if (radioGroupManager.getSelectedPrimaryId() == R.id.rbNone) {
                maxImgs = 0
                Toast.makeText(this, "请先选择非无图的布局类型", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            maxImgs = if (radioGroupManager.getSelectedPrimaryId() == R.id.rbThreeImages) 3 else 1

            // Example: with the three-image layout and imgs at 3, a fourth pick is refused; with a
            // single-image layout, the second.
            if (imgs >= maxImgs) {
                Toast.makeText(this, "选图数量达到上限", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Marks an image pick so that a later permission grant reopens the source dialog.
            choseImgOrVid = 0
            //如果没有权限就申请权限
            if (imagePickerUtils.checkAndRequestPermissions()) {
                showImageSourceDialog()

            }
        }

        // Set up the dialog
        builder.setView(dialogView)
            .setPositiveButton("确定") { dialog, _ ->
                if (coverType != 5) {
                    // Layouts other than the coverType-5 one need a preview; with none, addImageBg
                    // runs again, which rebuilds the dialog and resets the selection.
                    if (threeImagesContainer.childCount == 0) {
                        Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show()
                        addImageBg()
                        return@setPositiveButton
                    }
                }
                // Cleared before the uploads start, so coverImgUrlStr is rebuilt only from this
                // round's results.
                coverImgUrlList.clear()
                coverImgUrlStr = ""
                // 获取容器中的所有子View
                for (i in 0..<threeImagesContainer.childCount) {
                    // Always takes child 0 because the previous one was just removed; i still
                    // counts up so coverImgUrlUri[i] pairs with the i-th preview.
                    val childView = threeImagesContainer.getChildAt(0)
                    threeImagesContainer.removeView(childView)
                    // 获取删除按钮并设置隐藏
                    val deleteView = childView.findViewById<ImageView>(R.id.deleteView)
                    // Hidden because previews moved onto the form are no longer removed from
                    // there.
                    deleteView.visibility = View.GONE

                    binding.imgBg.addView(childView)

                    val file = getFileName(coverImgUrlUri[i])
                    val filePath = GetFilePathFromUri.getFileAbsolutePath(this, coverImgUrlUri[i])

                    filePath?.let {
                        // Type 1 makes obsUploadFile append the URL to the cover list; a URI with
                        // no resolvable file path is not uploaded.
                        mPresenter?.obsUploadFile(1, file, File(it))
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }

        // Create the dialog
        val alertDialog = builder.create()

        // Get the screen width
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Example: a 1080-pixel-wide screen gives a dialog width of (1080 * 0.99).toInt() = 1069.
        val screenWidth = displayMetrics.widthPixels

        // Set dialog width (99% of screen width)
        val dialogWidth = (screenWidth * 0.99).toInt()


        // Rebuilt with each dialog; count is imgs, which was reset to 0 at the start of this
        // method.
        radioGroupManager = RadioGroupManager(
            primaryLayout = primaryGridLayout,
            secondaryLayout = secondaryGridLayout,
            secondaryTitle = secondaryTitle,
            threeImagesContainer = threeImagesContainer,
            count = imgs,
            place = 2,
            context = this
        ) { pt, imgRatio ->
            if (pt == 2) {
                // Layout code 2 maps to coverType 5, the value the confirm check treats as needing
                // no image.
                coverType = 5
            } else {
                coverType = pt
            }
            frontType = imgRatio
            // The ratio code also sets the crop ratio: "1" gives 1:1, "2" gives 16:9, any other
            // value 4:3.
            when (imgRatio) {
                "1" -> {
                    currentRatio = "1:1"
                }

                "2" -> {
                    currentRatio = "16:9"
                }

                else -> {
                    currentRatio = "4:3"
                }
            }
        }


        // The width is set after show so it applies to the window of the shown dialog.
        alertDialog.show()
        // Set dialog width
        alertDialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Item 0 opens the gallery and item 1 the camera; the camera call returns the URI for the
     * photo, kept in cameraImageUri for REQUEST_CAMERA.
     */
    private fun showImageSourceDialog() {
        AlertDialog.Builder(this)
            .setTitle("选择图片来源")
            .setItems(arrayOf("从相册选择", "拍照")) { _, which ->
                when (which) {
                    0 -> imagePickerUtils.pickFromGallery(REQUEST_GALLERY)
                    1 -> { cameraImageUri = imagePickerUtils.takeFromCamera(REQUEST_CAMERA) }
                }
            }
            .show()
    }

    /**
     * Same pattern as showImageSourceDialog, for video; onRequestPermissionsResult opens it when
     * choseImgOrVid is 1.
     */
    private fun showVideoSourceDialog() {
        AlertDialog.Builder(this)
            .setTitle("选择视频来源")
            .setItems(arrayOf("从相册选择", "拍摄")) { _, which ->
                when (which) {
                    0 -> imagePickerUtils.pickVideoFromGallery(REQUEST_VIDEO_GALLERY)
                    1 -> imagePickerUtils.takeVideoFromCamera(REQUEST_VIDEO_CAMERA)
                }
            }
            .show()
    }


    /**
     * When the helper reports the request as granted, repeats the action that asked for
     * permission, chosen by choseImgOrVid; otherwise shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (imagePickerUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            when (choseImgOrVid) {
                0 -> showImageSourceDialog()
                1 -> showVideoSourceDialog()
                2 -> {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    startActivityForResult(intent, REQUEST_WX_IMAGE)
                }
            }
        } else {
            Toast.makeText(this, "需要权限才能选择图片", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Routes results by request code. The first three cases return at once; all later cases need
     * RESULT_OK. Cover path: gallery or camera, then crop at currentRatio, then a preview in the
     * open dialog. Share image path: pick, crop at 1:1, then show and upload as type 2.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CONTENT_IMAGE && resultCode == RESULT_OK) {
            val selectedImage = data?.data
            if (selectedImage != null) {

                val file = getFileName(selectedImage)
                val filePath = GetFilePathFromUri.getFileAbsolutePath(this, selectedImage)

                filePath?.let {
                    // Type 0 marks a content image upload in obsUploadFile.
                    mPresenter?.obsUploadFile(0, file, File(it))
                }
            }
            return
        } else if (requestCode == REQUEST_WX_IMAGE && resultCode == RESULT_OK) {
            val intent = Intent(this, CropImageActivity::class.java)
            intent.data = data?.data
            // The share image is always cropped square, whatever cover ratio is chosen.
            intent.putExtra("RATIO", "1:1")
            startActivityForResult(intent, REQUEST_CROP_WX_IMAGE)
            return
        } else if (requestCode == REQUEST_CROP_WX_IMAGE && resultCode == RESULT_OK) {
            binding.selectWxImage.setImageURI(data?.data)

            val selectedImage = data?.data
            if (selectedImage != null) {
                // 处理选中的图片
                // 获取 Uri 对应的文件路径
                val file = getFileName(selectedImage)
                val filePath = GetFilePathFromUri.getFileAbsolutePath(this, selectedImage)

                filePath?.let {
                    mPresenter?.obsUploadFile(2, file, File(it))
                }
            }
            return
        }




        // Cancelled picks and crops end here with nothing changed.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_GALLERY -> {
                data?.data?.let { startCropActivity(it) }
            }

            REQUEST_CAMERA -> {
                // The gallery result carries its URI in data; the camera result uses the URI saved
                // when the camera was started.
                val photoUri = cameraImageUri
                photoUri?.let { startCropActivity(it) }
            }

            REQUEST_CROP_IMAGE -> {
                // Each crop result adds one preview to the cover dialog and its URI to
                // coverImgUrlUri at the same position.
                data?.data?.let { uri ->
                    // 添加三图展示
                    val dialogView = layoutInflater.inflate(R.layout.image_item, null)
                    val imageView = dialogView.findViewById<ImageView>(R.id.imageView)
                    val deleteView = dialogView.findViewById<ImageView>(R.id.deleteView)
                    imageView.setImageURI(uri)
                    deleteView.setOnClickListener {
                        // The index is looked up at click time because earlier deletes shift
                        // positions; removing the same index from coverImgUrlUri keeps both lists
                        // aligned.
                        val index = threeImagesContainer.indexOfChild(dialogView)
                        threeImagesContainer.removeViewAt(index)
                        imgs--
                        coverImgUrlUri.removeAt(index)
                    }

                    threeImagesContainer.addView(dialogView)
                    coverImgUrlUri.add(uri)
                    imgs++

                }
            }
        }
    }

    /**
     * Dispatches an upload result by the type the caller passed: 1 for cover, 2 for share image, 3
     * for video. The URL is the "url" field of the response JSON.
     */
    override fun obsUploadFile(type: Int, name: String, data: String) {
        JSONObject(data).optString("url").let {
            when (type) {
                0 -> {
                    //所有内容图片
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val screenWidth = displayMetrics.widthPixels
                    runOnUiThread { }
                }

                1 -> {
                    //封面图片
                    coverImgUrlList.add(it)
                    // Rejoined in full after each result, e.g. URLs a, b, c give "a,b,c" with no
                    // trailing comma.
                    val urlString = StringBuilder()
                    for (i in coverImgUrlList.indices) {
                        urlString.append(coverImgUrlList[i])
                        if (i != coverImgUrlList.size - 1) {
                            urlString.append(",")
                        }
                    }
                    coverImgUrlStr = urlString.toString()
                }

                2 -> {
                    shareImage = it
                }

                3 -> {
                    videoUrl = it
                }
            }
        }
    }

    /**
     * First callback of the submit chain. On code 0 it keeps the new id and starts two calls:
     * addSaveall with the column fields and updateZt with the topic fields; only addSaveall's
     * result continues the chain here. Any other code shows the server message and hides the
     * loading dialog.
     */
    override fun saveOrUpdateSuccess(data: SaveOrUpdateResponse) {
        if (data.code == 0) {
            //保存成功
            contentId = data.id
            // The column fields are the comma-joined values set by the column dialog's confirm;
            // contentType 2 is the same value later sent to createProIns.
            val contentInfo = ContentInfo(
                contentsectionType = contentsectionType,
                contentsectionId = contentsectionId,
                contentsectionName = contentsectionName,
                contentId = contentId,
                contentType = 2,
                contentCreateBy = data.createBy,
                contentCreateTime = data.cmsContentPhotoVO.createTime,
                contentOffName = 0,
                contentTitle = data.cmsContentPhotoVO.title,
                isRecommend = "0",
                extLink = ""
            )
            mPresenter?.addSaveall(this.cbToken, this.appId, listOf(contentInfo), baseUrl)
            mPresenter?.updateZt(this.cbToken, UpdateZt(contentId, typeTitle, typeIds), baseUrl)
        } else {
            Toast.makeText(this, data.msg, Toast.LENGTH_SHORT).show()
            dissMissLoad()
            //添加失败
        }
    }

    /**
     * Second step: with the audit switch on it calls createProIns, whose callback ends the chain;
     * otherwise selfApprove ends it in its lambda. On failure the loading dialog closes and the
     * form stays open for another try.
     */
    override fun addSaveallSuccess(data: SuccessData) {
        if (data.code == 0) {
            //保存成功
            val createProIns = CreateProIns(
                officialId = officialId.toString(),
                contentId = contentId.toString(),
                contentType = "2"
            )
            if (binding.auditSwitch.isChecked) {
                mPresenter?.createProIns(this.cbToken, this.appId, createProIns, baseUrl)
            } else {
                // Both outcomes close the loading dialog; only code 0 finishes the screen.
                mPresenter?.selfApprove(baseUrl, this.cbToken, contentId.toString()) {
                    if (it.code == 0) {
                        dissMissLoad()
                        finish()
                        Toast.makeText(this@NewImagsActivity, "提交成功", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@NewImagsActivity, "提交失败", Toast.LENGTH_SHORT).show()
                        dissMissLoad()
                    }
                }
            }
        } else {
            Toast.makeText(this, data.msg, Toast.LENGTH_SHORT).show()
            dissMissLoad()
            //保存失败
        }
    }

    /**
     * Last step when audit is on: code 0 closes loading and the screen; anything else shows the
     * server message and keeps the form.
     */
    override fun createProInsSuccess(data: SuccessData) {
        if (data.code == 0) {
            //保存成功
            dissMissLoad()
            finish()
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, data.msg, Toast.LENGTH_SHORT).show()
            dissMissLoad()
            //保存失败
        }
    }

    /**
     * Called by this class's failure branches; it is declared in NewMediaView, so it can also be
     * called through that interface.
     */
    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    /**
     * The ratio is read when the crop starts, so changing the layout later does not affect crops
     * already made.
     */
    private fun startCropActivity(imageUri: Uri) {
        val intent = Intent(this, CropImageActivity::class.java)
        intent.data = imageUri
        intent.putExtra("RATIO", currentRatio)
        startActivityForResult(intent, REQUEST_CROP_IMAGE)
    }

    /**
     * Parses data.data, a JSON array of TreeNode, into the column tree dialog. The adapter reports
     * checked nodes into selectedNode, and confirm joins their names, types and ids with commas
     * into three parallel fields, e.g. nodes A with id 1 and B with id 2 give "A,B" and "1,2".
     */
    override fun getUserPlateScopeSuccess(data: SuccessData) {
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dept_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        val title = dialogView.findViewById<FontTextView>(R.id.title)
        val confirmButton = dialogView.findViewById<Button>(R.id.confirm)
        confirmButton.visibility = View.VISIBLE
        title.text = "选择推送栏目"
        builder.setView(dialogView)
        val dialog = builder.create()
        val data = Gson().fromJson(data.data, Array<TreeNode>::class.java).toList()
        val treesAdapter = TreesAdapter(
            data,
            onCheckedChanged = { it ->
                println("selectedNodeList==$it")

                selectedNode = it

            }
        )

        val stringBuilderId = StringBuilder()
        val stringBuilderType = StringBuilder()
        val stringBuilderName = StringBuilder()
        confirmButton.setOnClickListener {
            // Fields are written inside the loop, so after the last node they hold the full joined
            // strings; with nothing selected they keep their previous values.
            selectedNode.forEachIndexed { index, item ->
                stringBuilderName.append(item.name)
                stringBuilderType.append(item.type)
                stringBuilderId.append(item.id)
                if (index != selectedNode.size - 1) {
                    stringBuilderName.append(",")
                    stringBuilderType.append(",")
                    stringBuilderId.append(",")
                }
                binding.columnText.text = stringBuilderName
                contentsectionName = stringBuilderName.toString()
                contentsectionType = stringBuilderType.toString()
                contentsectionId = stringBuilderId.toString()

            }
            dialog.dismiss()

        }

        recyclerView.adapter = treesAdapter

        dialog.show()
        val displayMetrics = resources.displayMetrics
        // Example: for a 1080-pixel-wide screen, (1080 * 0.95).toInt() = 1026.
        val dialogWidth = (displayMetrics.widthPixels * 0.95).toInt()
        dialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Same flow as the column dialog, using data.rows and writing joined topic names to typeTitle
     * and ids to typeIds, which submit and updateZt send.
     */
    override fun getSubjectListSuccess(data: SubjectResponse) {
        val builder = AlertDialog.Builder(this)
        val dialogView =
            this.layoutInflater.inflate(R.layout.dept_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        val title = dialogView.findViewById<FontTextView>(R.id.title)
        val confirmButton = dialogView.findViewById<Button>(R.id.confirm)
        confirmButton.visibility = View.VISIBLE
        title.text = "选择专题"
        builder.setView(dialogView)
        val dialog = builder.create()


        val treesAdapter = SubjectTreesAdapter(
            data.rows,
            onCheckedChanged = { it ->
                this.selectedSubjectNode = it
            }
        )

        val stringBuilderId = StringBuilder()
        val stringBuilderType = StringBuilder()
        confirmButton.setOnClickListener {
            selectedSubjectNode.forEachIndexed { index, item ->
                stringBuilderType.append(item.subjectName)
                stringBuilderId.append(item.id)
                if (index != selectedSubjectNode.size - 1) {
                    stringBuilderType.append(",")
                    stringBuilderId.append(",")
                }
                binding.topic.text = stringBuilderType
                typeTitle = stringBuilderType.toString()
                typeIds = stringBuilderId.toString()
            }
            dialog.dismiss()

        }

        recyclerView.adapter = treesAdapter

        dialog.show()
        val displayMetrics = this.resources.displayMetrics
        val dialogWidth = (displayMetrics.widthPixels * 0.95).toInt()
        dialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun loadData() {

    }

    /**
     * Keyword dialog in a 4-column grid; confirm joins the selected keyNames with commas into the
     * keyword view, which submit sends as keywords. The add button opens an input dialog that
     * saves a new keyword through the presenter and, in its callback, closes both dialogs.
     */
    override fun getKeywordSuccess(data: KeyResponse) {
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dept_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        val title = dialogView.findViewById<FontTextView>(R.id.title)
        val confirmButton = dialogView.findViewById<Button>(R.id.confirm)
        val add = dialogView.findViewById<Button>(R.id.add)
        confirmButton.visibility = View.VISIBLE
        add.visibility = View.VISIBLE
        title.text = "选择关键词"

        // 设置4列网格布局
        recyclerView.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)

        builder.setView(dialogView)
        val dialog = builder.create()

        // Selection is read with getSelectedItems at confirm time, so the change callback needs no
        // body.
        val simpleAdapter = SimpleKeyNameMultiSelectAdapter(data.rows) { }
        recyclerView.adapter = simpleAdapter

        val stringBuilderArea = StringBuilder()
        val stringBuilderAreaId = StringBuilder()
        confirmButton.setOnClickListener {
            val selectData = simpleAdapter.getSelectedItems()
            selectData.forEachIndexed { index, item ->
                stringBuilderArea.append(item.keyName)
                stringBuilderAreaId.append(item.keyId)
                if (index != selectData.size - 1) {
                    stringBuilderArea.append(",")
                    stringBuilderAreaId.append(",")
                }
                binding.word.text = stringBuilderArea

            }
            dialog.dismiss()
        }

        add.setOnClickListener {
            // 添加关键词,弹出输入框
            val builder2 = AlertDialog.Builder(this)
            val dialogView2 = layoutInflater.inflate(R.layout.opinin_dialog, null)
            val op_text = dialogView2.findViewById<TextView>(R.id.op_text)
            op_text.visibility = View.GONE
            val et = dialogView2.findViewById<EditText>(R.id.op_edi)
            et.visibility = View.VISIBLE
            et.hint = "请输入关键词"
            val btn_confirm = dialogView2.findViewById<Button>(R.id.btn_confirm)
            val btn_cancel = dialogView2.findViewById<Button>(R.id.btn_cancel)
            btn_cancel.visibility = View.VISIBLE
            builder2.setView(dialogView2)
            val dialog2 = builder2.create()
            btn_confirm.setOnClickListener {
                // Empty input is refused before any request is made.
                if (et.text.isEmpty()) {
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                mPresenter?.saveKeyword(
                    baseUrl,
                    this.cbToken,
                    this.appId,
                    et.text.toString(),
                ) {
                    dialog2.dismiss()
                    dialog.dismiss()
                }

            }
            btn_cancel.setOnClickListener {
                dialog2.dismiss()
            }
            dialog2.show()
        }

        dialog.show()
        val displayMetrics = resources.displayMetrics
        val dialogWidth = (displayMetrics.widthPixels * 0.95).toInt()
        dialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Returns a name for the upload: for content URIs the DISPLAY_NAME column of the first row;
     * otherwise, or when the query gives no name, the part of the path after the last '/'.
     * Example: a file URI with path /sdcard/DCIM/a.jpg gives a.jpg.
     */
    private fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result!!.substring(cut + 1)
            }
        }
        return result!!
    }


    /**
     * Crop request codes, used by startCropActivity and the share image flow and matched in
     * onActivityResult.
     */
    companion object {
        const val REQUEST_CROP_IMAGE = 200
        const val REQUEST_CROP_WX_IMAGE = 201
    }
}
