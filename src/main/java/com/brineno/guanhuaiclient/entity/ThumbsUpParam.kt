package com.brineno.guanhuaiclient.entity

/** A like of an item. */
class ThumbsUpParam(var contId: String?, var dataObjId: String?, var appId: String?)
