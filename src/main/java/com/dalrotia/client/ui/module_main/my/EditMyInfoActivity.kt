/*
 * Edits the user's nickname and avatar. The picker result reaches onActivityResult, which copies
 * the image into a cache file and asks the presenter to upload it. obsUploadFile is then called
 * with the uploaded name, saves it as the avatar, updates LoginUtils and the shown image, and
 * posts UserInfoUpdate. The save button sends a trimmed, non-empty nickname, then updates
 * LoginUtils, posts UserInfoUpdate and closes. Both paths show the loading dialog, which
 * dissMissLoad closes.
 */
package com.dalrotia.client.ui.module_main.my

import android.app.Activity
import android.content.Intent
import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.UserInfoUpdate
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityEditMyInfoBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.LoginUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The user's nickname and avatar: a picked image is uploaded, then saved as the avatar; a new
 * nickname is saved with the save button.
 */
class EditMyInfoActivity : BaseActivity<EditMyInfoPresenter, ActivityEditMyInfoBinding>(), EditMyInfoView {

    override fun initVariable() {
    }

    override fun initView() {
        binding.etName.setText(LoginUtils.userSname)
        GlideEngine.getInstance().loadUserIconPhoto(this, LoginUtils.getUserAvatar(), binding.ivAvatar)
        binding.ivAvatar.clickNoRepeat {
            // Any app offering images may answer; the pick comes back in onActivityResult under
            // REQUEST_AVATAR.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR)
        }
        binding.tvSave.clickNoRepeat {
            val name = binding.etName.text.toString().trim()
            // An empty name stops here, before the loading dialog, so no request is sent.
            if (name.isEmpty()) {
                toastMessage("昵称不能为空")
                return@clickNoRepeat
            }
            asLoading.show()
            mPresenter?.updateUserInfo(ArrayMap<String, Any>().apply { put("sname", name) }) {
                // The local name changes only after the server accepts it, and the event lets
                // other screens refresh.
                LoginUtils.updateUserName(name)
                EventBus.getDefault().post(UserInfoUpdate())
                finish()
            }
        }
    }

    override fun loadData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancel, another request code or a missing uri does nothing.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK && uri != null) {
            // The file name is always the same, so each pick overwrites the previous copy in the
            // cache.
            val file = File(cacheDir, "avatar")
            // The picked content is copied into the app's own file so the presenter can upload it
            // as a File.
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            asLoading.show()
            mPresenter?.obsUploadFile("1", file)
        }
    }

    override fun obsUploadFile(fileName: String) {
        // The save and the avatar refresh touch views, so they are posted to the main thread.
        runOnUiThread {
            mPresenter?.updateUserInfo(ArrayMap<String, Any>().apply { put("uploadFile", fileName) }) {
                LoginUtils.updateAvatar(fileName)
                GlideEngine.getInstance().loadUserIconPhoto(this, fileName, binding.ivAvatar)
                EventBus.getDefault().post(UserInfoUpdate())
            }
        }
    }

    /**
     * Closes the loading dialog that either request showed, whatever isFinished says.
     */
    override fun dissMissLoad(isFinished: Boolean) {
        asLoading.dismiss()
    }

    override fun getPageTitle(): String = "编辑资料"

    companion object {
        private const val REQUEST_AVATAR = 1
    }
}
