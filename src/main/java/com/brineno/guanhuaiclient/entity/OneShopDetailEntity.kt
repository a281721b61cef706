package com.brineno.guanhuaiclient.entity

class OneShopDetailEntity
