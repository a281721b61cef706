package com.brineno.guanhuaiclient.entity

class ProductDetailData
