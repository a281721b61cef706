package com.brineno.guanhuaiclient.entity

class ImgItem
