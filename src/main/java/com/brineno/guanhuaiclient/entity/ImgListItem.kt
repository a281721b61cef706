package com.brineno.guanhuaiclient.entity

class ImgListItem
