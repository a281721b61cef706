package com.dalrotia.client.ui.module_province.oa

import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brineno.guanhuaiclient.entity.OtherFile
import com.brineno.guanhuaiclient.entity.UserRow
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.databinding.ImgItemBinding
import com.dalrotia.client.databinding.UserItemXBinding
import com.dalrotia.client.databinding.ZipItemBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

// Excerpt: this file holds the nested adapters, the FileInfo holder and the JsonUtils helper of
// SealApplicationActivity. Members used here and declared in other parts of the class:
//   private fun openUrlInBrowser(url: String)
//   fun setRecyclerViewHeightBasedOnChildren(recyclerView: RecyclerView, count: Int)
//   private fun openFilePicker(type: String)
 class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(), SealView {


    private var avatar = ""
    /**
     * Must be assigned before the first delete tap, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var otherFiles: List<OtherFile>
    inner class ImgListAdapter :
        BindingQuickAdapter<String, ImgItemBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<ImgItemBinding>, item: String) {
            GlideEngine.getInstance().loadRoundedPhoto(context, item, holder.binding.img, 2)
            holder.binding.img.setOnClickListener {
                (FullScreenImageDialog(item).show(supportFragmentManager, "FullScreenImageDialog"))

            }
        }
    }
    inner class ZipListAdapter :
        BindingQuickAdapter<OtherFile, ZipItemBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<ZipItemBinding>, item: OtherFile) {
            holder.binding.zip.text=item.name
            holder.binding.root.setOnClickListener {
                openUrlInBrowser(item.url)
            }
        }
    }

    inner class FileListAdapter :
        BindingQuickAdapter<OtherFile, ZipItemBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<ZipItemBinding>, item: OtherFile) {
            // A url of "add" marks the upload placeholder tile; its name is passed to
            // openFilePicker as the picker type.
            if (item.url=="add") {
                holder.binding.zip.text=""
                holder.binding.img.setImageDrawable(getDrawable(R.drawable.icon_upload_add_button))
                // Padding is in pixels and shrinks the add icon inside its tile.
                holder.binding.img.setPadding(60,60,60,60)
                holder.binding.ivDelete.visibility=View.GONE
                holder.binding.img.setOnClickListener {
                    openFilePicker(item.name)
                }
            } else {
                holder.binding.zip.text=item.name
                holder.binding.img.setImageDrawable(getDrawable(R.drawable.zipiocn))
                holder.binding.img.setBackgroundResource(R.color.white)
                holder.binding.ivDelete.visibility=View.VISIBLE
                holder.binding.ivDelete.setOnClickListener {
                    // Rebuilds the list without the tapped row, using its layout position read at
                    // tap time rather than at bind time, so positions stay current after earlier
                    // removals.
                    otherFiles=otherFiles.filterIndexed { index, _ ->
                        index!= holder.layoutPosition
                    }
                    fileAdapter.setList(otherFiles)
                    // Passes half the item count rounded up, e.g. 5 items give 3 and 4 items give
                    // 2.
                    setRecyclerViewHeightBasedOnChildren(fileAdapter.recyclerView,(fileAdapter.itemCount+1)/2)
                }
                holder.binding.zip.setOnClickListener {
                    openUrlInBrowser(item.url)
                }
            }
        }
    }
    inner class WenFileListAdapter :
        BindingQuickAdapter<OtherFile, ZipItemBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<ZipItemBinding>, item: OtherFile) {
            if (item.url=="add") {
                holder.binding.zip.text=""
                holder.binding.img.setImageDrawable(getDrawable(R.drawable.icon_upload_add_button))
                holder.binding.img.setPadding(60,60,60,60)
                holder.binding.ivDelete.visibility=View.GONE
                holder.binding.img.setOnClickListener {
                    openFilePicker(item.name)
                }
            } else {
                holder.binding.zip.text=item.name
                holder.binding.img.setImageDrawable(getDrawable(R.drawable.zipiocn))
                holder.binding.img.setBackgroundResource(R.color.white)
                holder.binding.ivDelete.visibility=View.VISIBLE
                holder.binding.ivDelete.setOnClickListener {
                    try {
                        // On an empty list removeAt throws and the catch leaves the list and the
                        // adapter untouched.
                        wenPdfs.removeAt(0)
                        wenFileAdapter.setList(wenPdfs)
                        setRecyclerViewHeightBasedOnChildren(wenFileAdapter.recyclerView,(wenFileAdapter.itemCount+1)/2)
                    } catch (e:Exception) {}
                }
                holder.binding.zip.setOnClickListener {
                    openUrlInBrowser(item.url)
                }
            }
        }
    }
    /**
     * Adapters are inner classes, so they reach the activity's lists, binding and helpers.
     */
    private val fileAdapter: FileListAdapter = FileListAdapter()

    /**
     * Must be assigned before a row's delete button is tapped.
     */
    private lateinit var choseList: ArrayList<UserRow>
    inner class UserListAdapter :
        BindingQuickAdapter<UserRow, UserItemXBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<UserItemXBinding>, item: UserRow) {
            GlideEngine.getInstance().loadUserIconPhoto(context, item.avatar, holder.binding.icon)
            try {
                // Falls back to userName when name is null.
                holder.binding.name.text = item.name ?: item.userName
            } catch (e: Exception) {}
            holder.binding.delete.setOnClickListener {
                // Removes the first entry equal to item, then hands the same list back to the
                // adapter.
                choseList.remove(item)
                userAdapter.setList(choseList)
            }
            // Runs on every bind, hiding the activity-level add buttons as well as this row's
            // delete button.
            if (!isAddUser) {
                binding.addUser.visibility = View.GONE
                binding.addCompanionButton.visibility = View.GONE
                binding.addUserMeet.visibility = View.GONE
                holder.binding.delete.visibility = View.GONE
            }
        }
    }
    private val userAdapter: UserListAdapter = UserListAdapter()
    private var isAddUser :Boolean=false
    private val wenFileAdapter: WenFileListAdapter = WenFileListAdapter()
    private val wenPdfs: MutableList<OtherFile> = mutableListOf()
    data class FileInfo(
        val type: String,
        val name: String,
        val uri: Uri?,
    )
    // 工具类
    object JsonUtils {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the reified generic arguments, so a call like
        // fromJson<List<OtherFile>> yields OtherFile elements rather than untyped maps.
        inline fun <reified T> fromJson(json: String): T= gson.fromJson(json, object :
            TypeToken<T>() {}.type)
    }

}
