/*
 * Holds one content item in private fields, exposed only through getters, with no setters or
 * constructor arguments. Values therefore reach an instance only through code that writes the
 * private fields directly, such as a reflective JSON parser or Java deserialization. Most getters
 * return the stored field unchanged, including null. getDomains and getImgList replace a missing
 * list with a new empty one, so callers can iterate without a null check.
 */
package com.brineno.guanhuaiclient.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One content item (article, video, audio or picture set) as its detail and review screens show it.
 * A Java bean: callers read it both as getX() and as a property.
 */
public class ArticleDetailEntity implements Serializable {
    /**
     * Boxed Integer fields stay null when the data leaves them out, so callers must check for null
     * before unboxing them into int.
     */
    private Integer id;
    private Integer contId;
    private Integer dataObjId;
    private String title;
    private String contentAttr;
    private String origin;
    private String displayTime;
    private String displayTimeForString;
    private String editor;
    /**
     * Java serialization writes these lists with the entity, so every non-null DomainsEntity and
     * ImgItem inside them must itself be Serializable, or writing throws.
     */
    private List<DomainsEntity> domains;
    private String relateSectionName;
    private String videoSummary;
    private String audioSummary;
    private String videoUrl;
    private String audioUrl;
    private String coverImgUrl;
    private String proInsId;
    private Integer viewNum;
    private List<String> videoTagsList;
    /**
     * Unlike the Integer counts, collectNum and collection are primitive ints: when missing they
     * read as 0, which looks the same as a real zero.
     */
    private int collectNum;
    private int collection;
    private Integer complaintCount;
    private Integer commentSwitch;
    private Integer likeNum;
    private String shareOfficialImage;
    private String wxShareUrl;
    private Integer contTypeId;
    private String articleDetails;
    private List<ImgItem> imgList;

    public Integer getId() { return id; }
    public Integer getContId() { return contId; }
    public Integer getDataObjId() { return dataObjId; }
    public String getTitle() { return title; }
    public String getContentAttr() { return contentAttr; }
    public String getOrigin() { return origin; }
    public String getDisplayTime() { return displayTime; }
    public String getDisplayTimeForString() { return displayTimeForString; }
    public String getEditor() { return editor; }
    /** The reporters and other people named under the item; empty when none. */
    public List<DomainsEntity> getDomains() { return domains == null ? new ArrayList<>() : domains; }
    public String getRelateSectionName() { return relateSectionName; }
    public String getVideoSummary() { return videoSummary; }
    public String getAudioSummary() { return audioSummary; }
    public String getVideoUrl() { return videoUrl; }
    public String getAudioUrl() { return audioUrl; }
    public String getCoverImgUrl() { return coverImgUrl; }
    public String getProInsId() { return proInsId; }
    public Integer getViewNum() { return viewNum; }
    /**
     * Unlike getDomains and getImgList, this returns the field itself, so the result is null when
     * no tags were set.
     */
    public List<String> getVideoTagsList() { return videoTagsList; }
    public int getCollectNum() { return collectNum; }
    public int getCollection() { return collection; }
    public Integer getComplaintCount() { return complaintCount; }
    public Integer getCommentSwitch() { return commentSwitch; }
    public Integer getLikeNum() { return likeNum; }
    public String getShareOfficialImage() { return shareOfficialImage; }
    public String getWxShareUrl() { return wxShareUrl; }
    public Integer getContTypeId() { return contTypeId; }
    public String getArticleDetails() { return articleDetails; }
    /**
     * Like getDomains, this returns a fresh empty list when the field is null, so anything a
     * caller adds to that list is not kept in the entity.
     */
    public List<ImgItem> getImgList() { return imgList == null ? new ArrayList<>() : imgList; }
}
