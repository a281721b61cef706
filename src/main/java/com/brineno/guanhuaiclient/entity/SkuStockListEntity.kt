package com.brineno.guanhuaiclient.entity

class SkuStockListEntity
