/*
 * Declares an empty class with no fields; HomeNavIconEntity types its channelList with it.
 */
package com.brineno.guanhuaiclient.entity

class ChannelListEntity
