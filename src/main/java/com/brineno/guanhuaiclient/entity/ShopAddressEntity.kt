package com.brineno.guanhuaiclient.entity

class ShopAddressEntity
