package com.brineno.guanhuaiclient.entity

/**
 * Only params may be null; every other field is non-null, so callers read them without null
 * checks. As a data class, equality compares every field, so two copies of one article that differ
 * only in updateTime or version are not equal.
 */
data class CmsContentArticleVO (
    val createBy: String,  // 创建者
    val createTime: String,  // 创建时间
    val updateBy: String,  // 更新者
    val updateTime: String,  // 更新时间
    val coverImgUrl: String,  //封面图片地址
    val params: Map<String, Any>?,  //请求参数
    val id: Int,  //主键
    val contId: Int,  //内容ID
    val title: String,  //标题
    val dataObjId: Int,  //数据对象ID
    val cpId: Int,
    val contTypeName: String,  //内容分类名称
    val keywords: String,
    val source: String,  //来源
    val summary: String,  //摘要
    val approveSwitch: Int,
    val createId: Int,
    val updateId: Int,
    val contStatus: Int,
    val displayTime: String,  //显示时间
    val commentSwitch: Int,  //允许评论
    val commentApproveSwitch: Int,  //评论审核
    val shareImage: String,  //分享图片
    val cmsContKey: String,  //内容缓存的key
    val version: Int,
    val isOrigin: String,  //是否原创
    val editor: String,  //编辑
    val origin: String,  //原文链接
    val materialIds: String,
    val photoIds: String,
    val manuscriptType: String,  //稿件类型
    val relateSectionName: String,  //关联栏目名称
    val shareOfficialImage: String,  //官方分享图片
    val isDelivery: Boolean,  //是否已推送
    val deliveryTime: String,
    val articleDetails: String,
    val fixed: Int,
    val contentAttr: String,
    val modelType: Int,  //模型类型
    val extLink: String,  //外部链接
    val extLinkState: String,  //外部链接状态
    val isSite: Int,
    val domains: List<Any>,
    val articleId: Int,  //文章id
    val coverType: String,  //封面图类型
    val typeTitle: String,
    val headAdvId: String,  //头广告id
    val endAdvId: String,  //尾广告id
)
