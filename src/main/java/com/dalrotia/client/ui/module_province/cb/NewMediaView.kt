package com.dalrotia.client.ui.module_province.cb

import com.brineno.guanhuaiclient.entity.KeyResponse
import com.brineno.guanhuaiclient.entity.SaveOrUpdateResponse
import com.brineno.guanhuaiclient.entity.SubjectResponse
import com.brineno.guanhuaiclient.entity.SuccessData
import com.dalrotia.client.net.IView

/**
 * Callbacks from NewMediaPresenter to the three editors (article, video, picture set).
 * Upload results arrive as JSON text with the stored file under "url".
 */
interface NewMediaView : IView {

    fun obsUploadFile(type: Int, name: String, data: String)
    fun obsUploadFileForBX(type: Int, name: String, data: String)
    fun saveOrUpdateSuccess(data: SaveOrUpdateResponse)
    fun addSaveallSuccess(data: SuccessData)
    fun createProInsSuccess(data: SuccessData)
    fun getUserPlateScopeSuccess(data: SuccessData)
    fun getSubjectListSuccess(data: SubjectResponse)
    fun getKeywordSuccess(data: KeyResponse)
}
