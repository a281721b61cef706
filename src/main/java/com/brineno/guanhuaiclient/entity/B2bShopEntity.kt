package com.brineno.guanhuaiclient.entity

class B2bShopEntity
