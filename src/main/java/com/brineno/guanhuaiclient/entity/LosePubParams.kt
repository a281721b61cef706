package com.brineno.guanhuaiclient.entity

/**
 *  @description 新加挂失实体类
 */
data class LosePubParams(var lostCateId:String? = null,
                         var lostCateName:String? = null,
                         var lostBizId:String? = null,
                         var lostBizName:String? = null,
                         var contact:String? = null,
                         var contacts:String? = null,
                         var appId: String? = "365",
                         var content:String? = null,
                         var newspaper:String? = null,
                         var invoice:String? = null,
                         var materialPath:String? = null)
