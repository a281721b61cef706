package com.brineno.guanhuaiclient.entity

class OneShopEntity
