/*
 * Empty class; its instances carry no data, and only their type differs.
 */
package com.brineno.guanhuaiclient.entity

class PicSetListItem
