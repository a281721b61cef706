package com.brineno.guanhuaiclient.entity

class ShopProductEntity
