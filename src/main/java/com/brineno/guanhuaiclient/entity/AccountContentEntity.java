package com.brineno.guanhuaiclient.entity;

/**
 * One entry of an account's timeline: dynamicType 1 published, 2 liked, 3 commented; showTime
 * "yyyy-MM-dd HH:mm:ss".
 */
public class AccountContentEntity {
    public int dynamicType;
    public String title;
    public String showTime;
    public Integer dataObjId;
    public Integer id;

    public int getDynamicType() {
        return dynamicType;
    }

    public String getTitle() {
        return title;
    }

    public String getShowTime() {
        return showTime;
    }

    public Integer getDataObjId() {
        return dataObjId;
    }

    public Integer getId() {
        return id;
    }
}
