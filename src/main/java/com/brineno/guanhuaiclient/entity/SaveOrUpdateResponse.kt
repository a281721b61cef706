/*
 * Holds the result of a save-or-update call: status code and message, ids, a content key, and
 * article, video and photo views.
 */
package com.brineno.guanhuaiclient.entity

data class SaveOrUpdateResponse(
	val msg: String,
	val createBy: String,
	val code: Int,
	val cmsContKey: String,
	val dataObjId: Int,
	val cmsContentArticleVO: CmsContentArticleVO,
	val id: Int,
	val cmsContentVideoVO: CmsContentVideoVO,
	val cmsContentPhotoVO: CmsContentPhotoVO
)
