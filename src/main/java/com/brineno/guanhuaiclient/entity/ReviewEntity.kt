package com.brineno.guanhuaiclient.entity

/**
 *  @description 审批回调实体类
 */
data class ReviewEntity(var dataObjId:String? = null, // 业务id
                        var id:String? = null, // 业务id
                        var proInsId:String? = null, // 流程实例id
                        var content:String? = null, // 审批内容
                        var title:String? = null, // 流程标题
                        var isApprove:String? = null, // 是否批准
                        var appId: String = "365",
                        var officialId:String? = null) // 处理业务的CC用户id
