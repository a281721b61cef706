/*
 * Empty class; its instances carry no information.
 */
package com.brineno.guanhuaiclient.entity

class StoreBannerList
