package com.brineno.guanhuaiclient.entity;

/**
 * A bottom-bar plate as the server configures it. isEdit, isJump and isDoublePage are read both as
 * fields and as functions, so this is a Java class with both.
 */
public class HomeNavIconEntity {
    public int plateId;
    public String plateName;
    public String plateType;
    public String plateH5;
    public String plateIconYes;
    public String plateIconNot;
    public String extension;
    public boolean isEnable;
    public boolean isHide;
    public int isEdit;
    public int isJump;
    public int isDoublePage;
    public ChannelListEntity channelList;

    public int isEdit() {
        return isEdit;
    }

    public int isJump() {
        return isJump;
    }

    public int isDoublePage() {
        return isDoublePage;
    }
}
