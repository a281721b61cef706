package com.brineno.guanhuaiclient.entity

class GoodsItem
