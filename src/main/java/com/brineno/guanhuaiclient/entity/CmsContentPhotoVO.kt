/*
 * Holds one content record with a cover image, text metadata, switches, links and an image list as
 * a single immutable Kotlin value. Every property has a default of zero, false, an empty string or
 * an empty collection, so on the JVM the class also gets a no-argument constructor, and a record
 * built with only some arguments still has no null fields.
 */
package com.brineno.guanhuaiclient.entity

/**
 * Being a data class, equals, hashCode, toString and copy cover all properties. Two records are
 * equal only if every field matches, including the contents of params, domains and imgList. To
 * change one field, use copy, for example copy(title = "x"), which keeps the other values. The
 * properties are val, so they cannot be reassigned.
 */
data class CmsContentPhotoVO(
    val appId: Int = 0,                    // CMS应用ID
    val createBy: String = "",             // 创建人
    val createTime: String = "",           // 创建时间
    val updateBy: String = "",             // 更新人
    val updateTime: String = "",           // 更新时间
    val coverImgUrl: String = "",          // 封面图片URL
    val params: Map<String, Any> = emptyMap(), // 扩展参数
    val id: Long = 0L,                     // 主键ID
    val contId: Int = 0,                   // CMS内容ID
    val title: String = "",                // 标题
    val dataObjId: Int = 0,                // 业务数据ID
    val cpId: Int = 0,
    val contTypeName: String = "",         // 内容类型名称
    val keywords: String = "",             // 关键词
    val source: String = "",               // 来源
    val summary: String = "",              // 摘要
    val approveSwitch: Int = 0,            // 审核开关
    val createId: Int = 0,                 // 创建人ID
    val updateId: Int = 0,                 // 更新人ID
    val contStatus: Int = 0,               // 状态
    val displayTime: String = "",          // 发布时间
    val commentSwitch: Int = 0,            // 评论开关
    val commentApproveSwitch: Int = 0,     // 评论审核开关
    val shareImage: String = "",           // 分享图片
    val cmsContKey: String = "",           // CMS内容唯一标识
    val version: Int = 0,                  // 版本号
    val isOrigin: String = "",             // 是否原创
    val editor: String = "",               // 编辑
    val origin: String = "",               // 来源
    val materialIds: String = "",          // 素材ID
    val photoIds: String = "",             // 图集ID
    val manuscriptType: String = "",       // 稿件类型
    val relateSectionName: String = "",    // 关联版面名称
    val shareOfficialImage: String = "",   // 分享正式图片
    val isDelivery: Boolean = false,
    val deliveryTime: String = "",
    val articleDetails: String = "",       // 文章详情
    val fixed: Int = 0,                    // 置顶
    val contentAttr: String = "",          // 内容属性
    val modelType: Int = 0,                // 模型类型
    val extLink: String = "",              // 外链地址
    val extLinkState: String = "",         // 外链状态
    val isSite: Int = 0,
    val videoUrl: String = "",             // 视频URL
    val domains: List<Any> = emptyList(),
    val photoId: Int = 0,                  // 图集ID
    val coverType: String = "",            // 封面类型
    val isDisplayExtLink: Int = 0,         // 是否外链显示
    val imgList: List<ImgItem> = emptyList(), // 图片列表
    val typeTitle: String = ""             // 类型标题
)
