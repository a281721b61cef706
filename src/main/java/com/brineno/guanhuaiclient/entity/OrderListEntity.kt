package com.brineno.guanhuaiclient.entity

class OrderListEntity
