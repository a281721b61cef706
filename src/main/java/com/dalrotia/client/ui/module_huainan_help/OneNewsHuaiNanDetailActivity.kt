/*
 * Shows the detail of one item, picked by the "id" and "type" intent extras, with a timeline of
 * replies below it. initVariable reads both extras, initView styles the title bar and attaches the
 * reply adapter, and loadData asks the presenter for either a share detail (type "SHARE") or a
 * disclosure detail (any other type). The returned callback fills the title, the text and one
 * media block chosen by fileType: "1" fills a three-by-three image grid, while "2" and "3" show a
 * cover with a play button. Only the disclosure path then requests replies and hands them to
 * TopicArticleListAdapter, whose rows repeat the same image grid.
 */
package com.dalrotia.client.ui.module_huainan_help

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.ReplyEntity
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsHuaiNanDetailBinding
import com.dalrotia.client.databinding.ItemTimeLineHuaiNanReplyBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * Couples a presenter with view binding. The presenter supplies the entities through callback
 * lambdas, and this class only maps them onto views and wires taps to the preview and playback
 * helpers.
 */
class OneNewsHuaiNanDetailActivity : BaseActivity<OneNewsHuaiNanDetailPresenter, ActivityOneNewsHuaiNanDetailBinding>(),
    OneNewsHuaiNanDetailView {

    /**
     * Record key passed to every presenter request in loadData; it stays empty when the launching
     * intent has no "id" extra.
     */
    private var id = ""
    /**
     * Picks the branch in loadData. Only the exact string "SHARE" takes the share path, and equals
     * is case-sensitive. Anything else, including the empty default, takes the disclosure path.
     */
    private var type = ""
    /**
     * Created along with the activity, so initView can attach it and the disclosure reply callback
     * can fill it through setList.
     */
    val mAdapter = TopicArticleListAdapter()
    /**
     * Read by the adapter's convert, which uses its size to decide which row counts as the last
     * one.
     */
    val list = arrayListOf<ReplyEntity>()

    /**
     * Must run before loadData, which reads both fields. A missing extra falls back to an empty
     * string, so later code never sees null here.
     */
    override fun initVariable() {
        id = intent.getStringExtra("id") ?: ""
        type = intent.getStringExtra("type") ?: ""
    }

    /**
     * Turns the shared title bar into a plain text header: the image title and the more menu are
     * hidden, the bar gets a solid blue background, and the text and back arrow are both drawn
     * white so they stay readable on it.
     */
    override fun initView() {

        binding.titleBar.apply {
            ivTitle.visibility = View.GONE
            root.setBackgroundColor(Color.parseColor("#0142e1"))
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = "详情"
            tvTitle.setTextColor(Color.WHITE)
            // ColorStateList.valueOf gives one color for every state, so the back icon stays white
            // when it is pressed too.
            val csl = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))

            ivBack.imageTintList = csl
            llMore.visibility = View.GONE
        }

        // Attached while still empty. Rows appear only when the disclosure reply callback calls
        // setList.
        binding.rvContent.adapter = mAdapter

    }

    /**
     * Fills the page from one presenter request. If mPresenter is null, neither branch runs
     * anything, and the views keep their layout defaults.
     */
    override fun loadData() {
        if (type.equals("SHARE")) {
            // Shares have no reply section, so the reply label is hidden and this path makes no
            // reply request.
            binding.replyLabel.visibility = View.GONE
            // Everything inside this lambda runs once the presenter delivers the share detail.
            mPresenter?.getShareDetail(id ?: "") { detail ->
                binding.title.text = detail.shareTitle
                binding.content.text = detail.shareContent
                // All four media views are hidden first, so only the block chosen by fileType
                // below ends up visible.
                binding.picLayoutAll.visibility = View.GONE
                binding.ivNewsImg.visibility = View.GONE
                binding.videoLayout.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
                // fileType "1" means the share carries images. shareFiles holds them as one
                // comma-separated list of URLs.
                if (detail.fileType.equals("1")) {
                    binding.picLayoutAll.visibility = View.VISIBLE
                    // Splitting an empty string yields one empty element. An empty shareFiles
                    // therefore still reaches index 0 and passes an empty URL for the first slot.
                    val urlArray = detail.shareFiles.split(",")
                    // Images go into a fixed 3x3 grid: indices 0-2 in picLayout1, 3-5 in
                    // picLayout2 and 6-8 in picLayout3. Each row is made visible by its first
                    // index. For example, four URLs reveal rows 1 and 2, fill images 1 to 4, and
                    // leave images 5 and 6 as the layout set them.
                    for ((idx, item) in urlArray.withIndex()) {
                        when (idx) {
                            0 -> {
                                binding.picLayout1.visibility = View.VISIBLE
                                binding.ivNewsImg1.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg1)
                            }
                            1 -> {
                                binding.ivNewsImg2.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg2)
                            }
                            2 -> {
                                binding.ivNewsImg3.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg3)
                            }
                            3 -> {
                                binding.picLayout2.visibility = View.VISIBLE
                                binding.ivNewsImg4.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg4)
                            }
                            4 -> {
                                binding.ivNewsImg5.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg5)
                            }
                            5 -> {
                                binding.ivNewsImg6.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg6)
                            }
                            6 -> {
                                binding.picLayout3.visibility = View.VISIBLE
                                binding.ivNewsImg7.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg7)
                            }
                            7 -> {
                                binding.ivNewsImg8.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg8)
                            }
                            8 -> {
                                binding.ivNewsImg9.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg9)
                            }
                            else -> {
                                binding.ivNewsImg1.visibility = View.VISIBLE
                                GlideEngine.getInstance().loadPhoto(this, item, binding.ivNewsImg1)
                            }
                        }
                    }
                    // Each slot opens the previewer on the whole URL list at its own position, so
                    // tapping the fifth image passes currentPlayIndex = 4. The list is split again
                    // on every tap rather than reusing urlArray, which gives the same elements.
                    binding.ivNewsImg1.clickNoRepeat {
                        previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                            dataList = detail.shareFiles.split(","), playBtnHidden = true, currentPlayIndex = 0)
                    }
                    binding.ivNewsImg2.clickNoRepeat {
                        previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                            dataList = detail.shareFiles.split(","), playBtnHidden = true, currentPlayIndex = 1)
                    }
                    binding.ivNewsImg3.clickNoRepeat {
                        previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                            dataList = detail.shareFiles.split(","), playBtnHidden = true, currentPlayIndex = 2)
                    }
                    binding.ivNewsImg4.clickNoRepeat {
                        previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                            dataList = detail.shareFiles.split(","), playBtnHidden = true, currentPlayIndex = 3)
                    }
                    binding.ivNewsImg5.clickNoRepeat {
                        previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                            dataList = detail.shareFiles.split(","), playBtnHidden = true, currentPlayIndex = 4)
                    }
                    binding.ivNewsImg6.clickNoRepeat {
                        previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                            dataList = detail.shareFiles.split(","), playBtnHidden = true, currentPlayIndex = 5)
                    }
                    binding.ivNewsImg7.clickNoRepeat {
                        previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                            dataList = detail.shareFiles.split(","), playBtnHidden = true, currentPlayIndex = 6)
                    }
                    binding.ivNewsImg8.clickNoRepeat {
                        previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                            dataList = detail.shareFiles.split(","), playBtnHidden = true, currentPlayIndex = 7)
                    }
                    binding.ivNewsImg9.clickNoRepeat {
                        previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                            dataList = detail.shareFiles.split(","), playBtnHidden = true, currentPlayIndex = 8)
                    }
                } else if (detail.fileType.equals("2")) {
                    // fileType "2" is a video: videoThumbnail is shown as a cover with a play
                    // button on top of it.
                    binding.videoLayout.visibility = View.VISIBLE
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.ivNewsImg.visibility = View.VISIBLE
                    GlideEngine.getInstance().loadPhoto(
                        this, detail.videoThumbnail, binding.ivNewsImg
                    )
                    // The play button and the cover both call openOutVideoPlay with shareFile, so
                    // a tap anywhere on the block starts the same video.
                    binding.ivPlay.clickNoRepeat {
                        openOutVideoPlay(detail.shareFile)
                    }
                    binding.ivNewsImg.clickNoRepeat {
                        openOutVideoPlay(detail.shareFile)
                    }
                } else if (detail.fileType.equals("3")) {
                    // On the share path, fileType "3" is handled exactly like "2", using
                    // videoThumbnail and openOutVideoPlay. The disclosure path treats "3" as audio
                    // instead.
                    binding.videoLayout.visibility = View.VISIBLE
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.ivNewsImg.visibility = View.VISIBLE
                    GlideEngine.getInstance().loadPhoto(
                        this, detail.videoThumbnail, binding.ivNewsImg
                    )
                    binding.ivPlay.clickNoRepeat {
                        openOutVideoPlay(detail.shareFile)
                    }
                    binding.ivNewsImg.clickNoRepeat {
                        openOutVideoPlay(detail.shareFile)
                    }
                } else {
                    // Any other fileType, including an empty one, hides the whole attachment area.
                    binding.fujian.visibility = View.GONE
                }
            }
        } else {
            // Every type other than "SHARE" is loaded as a disclosure. Compared with shares, this
            // path uses rounded image corners, treats fileType "3" as audio and adds a reply list.
            mPresenter?.getDisclosureDetail(id ?: "") { detail ->
                binding.title.text = detail.disclosureTitle
                binding.content.text = detail.disclosureContent
                // Same reset as on the share path, so only the media block picked by fileType
                // below becomes visible.
                binding.picLayoutAll.visibility = View.GONE
                binding.ivNewsImg.visibility = View.GONE
                binding.videoLayout.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
                when (detail.fileType) {
                    "1" -> {
                        binding.picLayoutAll.visibility = View.VISIBLE
                        val urlArray = detail.disclosureFiles.split(",")

                        // Uses the same slot mapping as the share grid: a row is revealed by
                        // indices 0, 3 and 6. Each image goes through loadRoundedPhoto with 10 as
                        // its last argument instead of loadPhoto.
                        for ((idx, item) in urlArray.withIndex()) {
                            when (idx) {
                                0 -> {
                                    binding.picLayout1.visibility = View.VISIBLE
                                    binding.ivNewsImg1.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg1, 10)
                                }
                                1 -> {
                                    binding.ivNewsImg2.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg2, 10)
                                }
                                2 -> {
                                    binding.ivNewsImg3.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg3, 10)
                                }
                                3 -> {
                                    binding.picLayout2.visibility = View.VISIBLE
                                    binding.ivNewsImg4.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg4, 10)
                                }
                                4 -> {
                                    binding.ivNewsImg5.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg5, 10)
                                }
                                5 -> {
                                    binding.ivNewsImg6.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg6, 10)
                                }
                                6 -> {
                                    binding.picLayout3.visibility = View.VISIBLE
                                    binding.ivNewsImg7.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg7, 10)
                                }
                                7 -> {
                                    binding.ivNewsImg8.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg8, 10)
                                }
                                8 -> {
                                    binding.ivNewsImg9.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg9, 10)
                                }
                                else -> {
                                    binding.ivNewsImg1.visibility = View.VISIBLE
                                    GlideEngine.getInstance()
                                        .loadRoundedPhoto(this, item, binding.ivNewsImg1, 10)
                                }
                            }
                        }
                        // Same per-slot preview as on the share path, built from disclosureFiles,
                        // so slot n opens the previewer at index n of the full list.
                        binding.ivNewsImg1.clickNoRepeat {
                            previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                                dataList = detail.disclosureFiles.split(","),
                                playBtnHidden = true,
                                currentPlayIndex = 0)
                        }
                        binding.ivNewsImg2.clickNoRepeat {
                            previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                                dataList = detail.disclosureFiles.split(","),
                                playBtnHidden = true,
                                currentPlayIndex = 1)
                        }
                        binding.ivNewsImg3.clickNoRepeat {
                            previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                                dataList = detail.disclosureFiles.split(","),
                                playBtnHidden = true,
                                currentPlayIndex = 2)
                        }
                        binding.ivNewsImg4.clickNoRepeat {
                            previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                                dataList = detail.disclosureFiles.split(","),
                                playBtnHidden = true,
                                currentPlayIndex = 3)
                        }
                        binding.ivNewsImg5.clickNoRepeat {
                            previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                                dataList = detail.disclosureFiles.split(","),
                                playBtnHidden = true,
                                currentPlayIndex = 4)
                        }
                        binding.ivNewsImg6.clickNoRepeat {
                            previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                                dataList = detail.disclosureFiles.split(","),
                                playBtnHidden = true,
                                currentPlayIndex = 5)
                        }
                        binding.ivNewsImg7.clickNoRepeat {
                            previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                                dataList = detail.disclosureFiles.split(","),
                                playBtnHidden = true,
                                currentPlayIndex = 6)
                        }
                        binding.ivNewsImg8.clickNoRepeat {
                            previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                                dataList = detail.disclosureFiles.split(","),
                                playBtnHidden = true,
                                currentPlayIndex = 7)
                        }
                        binding.ivNewsImg9.clickNoRepeat {
                            previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                                dataList = detail.disclosureFiles.split(","),
                                playBtnHidden = true,
                                currentPlayIndex = 8)
                        }
                    }
                    "2" -> {
                        // Video attachment: the thumbnail acts as the cover, and both it and the
                        // play button call openOutVideoPlay with disclosureFile.
                        binding.videoLayout.visibility = View.VISIBLE
                        binding.ivPlay.visibility = View.VISIBLE
                        binding.ivNewsImg.visibility = View.VISIBLE
                        GlideEngine.getInstance().loadPhoto(
                            this, detail.videoThumbnail, binding.ivNewsImg
                        )
                        binding.ivPlay.clickNoRepeat {
                            openOutVideoPlay(detail.disclosureFile)
                        }
                        binding.ivNewsImg.clickNoRepeat {
                            openOutVideoPlay(detail.disclosureFile)
                        }
                    }
                    "3" -> {
                        // fileType "3" is audio. Since there is no thumbnail, a bundled drawable
                        // serves as the cover, and taps go to PlayerUtils.openOutAudioPlay with
                        // the context of the view that was tapped.
                        binding.videoLayout.visibility = View.VISIBLE
                        binding.ivPlay.visibility = View.VISIBLE
                        binding.ivNewsImg.visibility = View.VISIBLE
                        GlideEngine.getInstance().loadPhotoByRes(
                            this, R.drawable.select_audio_bg, binding.ivNewsImg
                        )
                        binding.ivPlay.clickNoRepeat {
                            PlayerUtils().openOutAudioPlay(it.context, detail.disclosureFile)
                        }
                        binding.ivNewsImg.clickNoRepeat {
                            PlayerUtils().openOutAudioPlay(it.context, detail.disclosureFile)
                        }
                    }
                    else -> {
                        // Any other fileType, including an empty one, hides the attachment area,
                        // while the title and text stay filled.
                        binding.fujian.visibility = View.GONE
                    }
                }
                // Replies are requested only after the disclosure detail has arrived, because this
                // call sits inside its callback. A null result leaves the adapter's rows
                // untouched, while any non-null list, even an empty one, replaces them.
                mPresenter?.getDisclosureReply(id ?: "") { reply ->
                    reply?.let { mAdapter.setList(it) }
                }
            }
        }

    }


    /**
     * Declared inner so rows can call the activity's previewImagePic and read its list field. Each
     * row is a timeline entry with connector lines above and below, then the name, date, text and
     * an optional image grid.
     */
    inner class TopicArticleListAdapter :
        BindingQuickAdapter<ReplyEntity, ItemTimeLineHuaiNanReplyBinding>(),
        LoadMoreModule {
        /**
         * Runs on every bind, including rebinds of recycled holders. That is why each visibility
         * it may change is set explicitly here instead of relying on the holder's earlier state.
         */
        override fun convert(
            holder: BindingQuickAdapter.BindingHolder<ItemTimeLineHuaiNanReplyBinding>,
            item: ReplyEntity
        ) {

            val itemBinding = holder.binding
            // Both connectors go back to VISIBLE first, because a recycled holder may still carry
            // INVISIBLE from an earlier first or last row.
            itemBinding.lineTop1.visibility = View.VISIBLE
            itemBinding.lineBottom1.visibility = View.VISIBLE
            // The first row has nothing above it, so its upper connector is hidden. INVISIBLE
            // rather than GONE keeps the line's space in the layout.
            if (holder.position == 0) {
                itemBinding.lineTop1.visibility = View.INVISIBLE
            }

            // Compares the holder position with list.size - 1, the size of the activity's list
            // field, to hide the lower connector on the row it treats as last.
            if (holder.position == list.size - 1) {
                itemBinding.lineBottom1.visibility = View.INVISIBLE
            }

            itemBinding.userName.text = item.displayUserName
            itemBinding.time.text = item.replyDate
            itemBinding.content.text = item.replyContent

            // Both a null value and one whose toString is empty count as having no attachments; in
            // either case the row's whole attachment block is hidden.
            if (item.replyFiles == null || item.replyFiles.toString().isEmpty()) {
                itemBinding.fujian.visibility = View.GONE
            } else {
                itemBinding.fujian.visibility = View.VISIBLE
                itemBinding.picLayoutAll.visibility = View.VISIBLE
                // Grid rows are reset to GONE and all nine images to INVISIBLE before filling,
                // because a recycled holder may still show images from a longer reply. INVISIBLE
                // keeps each empty cell's space, so a partly filled row keeps its layout.
                listOf(itemBinding.picLayout1, itemBinding.picLayout2, itemBinding.picLayout3).forEach { it.visibility = View.GONE }
                listOf(itemBinding.ivNewsImg1, itemBinding.ivNewsImg2, itemBinding.ivNewsImg3,
                    itemBinding.ivNewsImg4, itemBinding.ivNewsImg5, itemBinding.ivNewsImg6,
                    itemBinding.ivNewsImg7, itemBinding.ivNewsImg8, itemBinding.ivNewsImg9
                ).forEach { it.visibility = View.INVISIBLE }
                // The value is turned into text with toString and split on commas. The same array
                // feeds both the slot loading and the previewer, so slot n always opens the
                // preview at index n.
                val replyFiles = item.replyFiles.toString()
                val replyFilesArray = replyFiles.split(",")
                // For "a,b,c,d": index 0 shows picLayout1 and image 1, indices 1 and 2 fill images
                // 2 and 3, and index 3 shows picLayout2 and image 4. picLayout3 stays GONE, and
                // images 5 and 6 stay INVISIBLE from the reset above.
                replyFilesArray.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            itemBinding.picLayout1.visibility = View.VISIBLE
                            itemBinding.ivNewsImg1.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg1)
                        }
                        1 -> {
                            itemBinding.ivNewsImg2.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg2)
                        }
                        2 -> {
                            itemBinding.ivNewsImg3.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg3)
                        }
                        3 -> {
                            itemBinding.picLayout2.visibility = View.VISIBLE
                            itemBinding.ivNewsImg4.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg4)
                        }
                        4 -> {
                            itemBinding.ivNewsImg5.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg5)
                        }
                        5 -> {
                            itemBinding.ivNewsImg6.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg6)
                        }
                        6 -> {
                            itemBinding.picLayout3.visibility = View.VISIBLE
                            itemBinding.ivNewsImg7.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg7)
                        }
                        7 -> {
                            itemBinding.ivNewsImg8.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg8)
                        }
                        8 -> {
                            itemBinding.ivNewsImg9.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg9)
                        }
                        else -> {
                            itemBinding.ivNewsImg1.visibility = View.VISIBLE
                            GlideEngine.getInstance().loadPhoto(this@OneNewsHuaiNanDetailActivity, s, itemBinding.ivNewsImg1)
                        }
                    }
                }

                // Listeners are set on all nine images on every bind. Slots left INVISIBLE receive
                // no touch events, so only the filled images open the previewer, each at its own
                // index into replyFilesArray.
                itemBinding.ivNewsImg1.clickNoRepeat {
                    this@OneNewsHuaiNanDetailActivity.previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                        dataList = replyFilesArray,
                        playBtnHidden = true,
                        currentPlayIndex = 0)
                }
                itemBinding.ivNewsImg2.clickNoRepeat {
                    this@OneNewsHuaiNanDetailActivity.previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                        dataList = replyFilesArray,
                        playBtnHidden = true,
                        currentPlayIndex = 1)
                }
                itemBinding.ivNewsImg3.clickNoRepeat {
                    this@OneNewsHuaiNanDetailActivity.previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                        dataList = replyFilesArray,
                        playBtnHidden = true,
                        currentPlayIndex = 2)
                }
                itemBinding.ivNewsImg4.clickNoRepeat {
                    this@OneNewsHuaiNanDetailActivity.previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                        dataList = replyFilesArray,
                        playBtnHidden = true,
                        currentPlayIndex = 3)
                }
                itemBinding.ivNewsImg5.clickNoRepeat {
                    this@OneNewsHuaiNanDetailActivity.previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                        dataList = replyFilesArray,
                        playBtnHidden = true,
                        currentPlayIndex = 4)
                }
                itemBinding.ivNewsImg6.clickNoRepeat {
                    this@OneNewsHuaiNanDetailActivity.previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                        dataList = replyFilesArray,
                        playBtnHidden = true,
                        currentPlayIndex = 5)
                }
                itemBinding.ivNewsImg7.clickNoRepeat {
                    this@OneNewsHuaiNanDetailActivity.previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                        dataList = replyFilesArray,
                        playBtnHidden = true,
                        currentPlayIndex = 6)
                }
                itemBinding.ivNewsImg8.clickNoRepeat {
                    this@OneNewsHuaiNanDetailActivity.previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                        dataList = replyFilesArray,
                        playBtnHidden = true,
                        currentPlayIndex = 7)
                }
                // The ninth slot opens the preview at index 8, the last position the grid can
                // show. The previewer still gets the whole split array as its data list.
                itemBinding.ivNewsImg9.clickNoRepeat {
                    this@OneNewsHuaiNanDetailActivity.previewImagePic(context = this@OneNewsHuaiNanDetailActivity,
                        dataList = replyFilesArray,
                        playBtnHidden = true,
                        currentPlayIndex = 8)
                }
            }
        }
    }

}
