package com.brineno.guanhuaiclient.entity

class ShopScanStateEntity
