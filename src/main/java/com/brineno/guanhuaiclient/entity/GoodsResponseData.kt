package com.brineno.guanhuaiclient.entity

class GoodsResponseData
