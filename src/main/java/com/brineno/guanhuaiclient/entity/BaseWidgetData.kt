package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One content item as the server's widgets and lists send it; review lists also carry the
 * approval fields.
 */
class BaseWidgetData(
    var id: Int? = null,
    var title: String? = null,
    var coverImgUrl: String? = null,
    var radian: Int? = null,
    var coverType: String? = null,
    var sectionInfoList: List<BaseWidgetData>? = null,
    var bookStatus: Int? = null,
    var startTime: String? = null,
    var link: String? = null,
    var liveId: Long? = null,
    var viewNum: Int? = null,
    var status: Int? = null,
    var remarks: String? = null,
    var channelType: String? = null,
    var channelId: String? = null,
    var name: String? = null,
    var logUrl: String? = null,
    var accountId: Long = 0,
    var focus: Int = 0,
    var displayTime: String? = null,
    var displayTimeForString: String? = null,
    var origin: String? = null,
    var componentAttr: String? = null,
    var contentAttr: String? = null,
    var topSort: Int? = null,
    var dataObjId: Int? = null,
    var isNiceHuaiNan: Boolean = false,
    var modelImg: String? = null,
    var coverImg: String? = null,
    var shareOfficialImage: String? = null,
    var videoUrl: String? = null,
    var sectionIsName: String? = null,
    var sectionName: String? = null,
    var isMore: Int? = null,
    var cmsPlateFixedinfoFlowList: MutableList<BaseWidgetData>? = null,
    var cmsPlateCarouselList: List<CmsPlateCarousel>? = null,
    var sectionNewsFlashSize: String? = null,
    var jumpSwitch: Int? = null,
    var jumpTarget: Int? = null,
    var isDetails: Int? = null,
    var extLink: String? = null,
    var subjectId: String? = null,
    var contId: Int? = null,
    var modelType: String? = null,
    var columnId: String? = null,
    var sectionType: String? = null,
    var needHorizontalMargin: Boolean = false,
    var contStatus: String? = null,
    var proInsId: String? = null,
    var statusFlag: String? = null,
    var review: Boolean = false,
    var reviewSelect: Boolean = false,
    var editor: String? = null,
    var picUrl: String? = null,
    var bigImgUrl2: String? = null,
) : Serializable, Parcelable {
    /** The publishing account's icon and name (short videos). */
    var officialIcon: String? = null
    var officialName2: String? = null

    /** A shop or product carousel's width:height ("2:1"), which the banner's height follows. */
    var carouselSize: String? = null

    /** A function menu's entries (the menu widget's images and their jumps). */
    var cmsPlateFeaturesList: List<PlateFeaturesItem>? = null

    /** Whether the item is under review (the review lists' flag). */
    val isReview: Boolean
        get() = review

    /** Parcelled as its serialized form, so screens may pass items either way. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BaseWidgetData> {
        override fun createFromParcel(source: Parcel) = source.readSerializable() as BaseWidgetData

        override fun newArray(size: Int) = arrayOfNulls<BaseWidgetData>(size)
    }
}
