package com.brineno.guanhuaiclient.entity

/**
 * CMS内容视频模型，映射视频列表实体信息
 * @property displayTime 展示时间
 * @property cpId 栏目ID
 * @property contTypeName 内容类型
 * @property videoUrl 视频地址
 * @property params 参数
 * @property contStatus 内容状态
 * @property deliveryTime 推送时间
 * @property contentAttr 内容属性
 * @property coverType 内容封面类别
 * @property videoSize 视频大小
 * @property relateSectionName RelateSectionName属性
 * @property summary 摘要
 * @property videoDuration 视频时长
 * @property isDelivery ISDELIVERY属性
 * @property updateId 修改人ID
 * @property shareOfficialImage 微信专用图
 * @property createBy 创建人
 * @property domains 独立域名集合
 * @property isOrigin ISORIGIN属性
 * @property isSite ISSITE属性
 * @property typeTitle 父级分类的名称
 * @property cmsContKey CMS内容编号
 * @property origin 稿件或图片来源单位
 * @property source 来源
 * @property title 标题
 * @property commentApproveSwitch 评论审核开关
 * @property articleDetails ArticleDetails属性
 * @property manuscriptType 稿件写作类型
 * @property keywords 关键词,多个以,分割
 * @property createTime 创建时间
 * @property photoIds 图片编号
 * @property editor 编辑
 * @property id 内容编号
 * @property extLink 外连结URL
 * @property approveSwitch ApproveSwitch属性
 * @property shareImage 分享图片
 * @property appId 应用编号
 * @property videoId VIDEOID属性
 * @property commentSwitch 评论开关
 * @property extLinkState ExtLinkState属性
 * @property contId 内容类型编号
 * @property fixed 是否固定
 * @property version 版本号
 * @property materialIds MATERIALIDs属性
 * @property updateBy 修改人
 * @property coverImgUrl 封面图片
 * @property createId 创建人ID
 * @property updateTime 修改时间
 * @property dataObjId 数据对象编号
 * @property modelType 数据模型类别
 */
data class CmsContentVideoVO(
    val appId: Int = 0,
    val createBy: String = "",
    val createTime: String = "",
    val updateBy: String = "",
    val updateTime: String = "",
    val coverImgUrl: String = "",
    val params: Map<String, Any> = emptyMap(),
    val id: Int = 0,             // 内容编号
    val contId: Int = 0,         // 内容类型编号
    val title: String = "",      // 标题
    val dataObjId: Int = 0,      // 数据对象编号
    val cpId: Int = 0,           // 栏目ID
    val contTypeName: String = "",// 内容类型
    val keywords: String = "",   // 关键词
    val source: String = "",     // 来源
    val summary: String = "",     // 摘要
    val approveSwitch: Int = 0,   // ApproveSwitch属性
    val createId: Int = 0,        // 创建人ID
    val updateId: Int = 0,       // 修改人ID
    val contStatus: Int = 0,      // 内容状态
    val displayTime: String = "", // 展示时间
    val commentSwitch: Int = 0,   // 评论开关
    val commentApproveSwitch: Int = 0,// 评论审核开关
    val shareImage: String = "",  // 分享图片
    val cmsContKey: String = "",  // CMS内容编号
    val version: Int = 0,          // 版本号
    val isOrigin: String = "",        // ISORIGIN属性
    val editor: String = "",          // 编辑
    val origin: String = "",          // 稿件或图片来源单位
    val materialIds: String = "",      // MATERIALIDs属性
    val photoIds: String = "",         // 图片编号
    val manuscriptType: String = "",   // 稿件写作类型
    val relateSectionName: String = "",// RelateSectionName属性
    val shareOfficialImage: String = "",// 微信专用图
    val isDelivery: Boolean = false,      // ISDELIVERY属性
    val deliveryTime: String = "",    // 推送时间
    val articleDetails: String = "",  // ArticleDetails属性
    val fixed: Int = 0,             // 是否固定
    val contentAttr: String = "",    // 内容属性
    val modelType: Int = 0,        // 数据模型类别
    val extLink: String = "",       // 外连结URL
    val extLinkState: String = "",     // ExtLinkState属性
    val isSite: Int = 0,           // ISSITE属性
    val videoUrl: String = "",
    val domains: List<Any> = emptyList(), //独立域名集合
    val videoId: Int = 0,          // VIDEOID属性
    val videoSize: String = "",     // 视频大小
    val videoDuration: String = "",  // 视频时长
    val coverType: String = "", // 内容封面类别
    val typeTitle: String = "", // 父级分类的名称
)
