package com.brineno.guanhuaiclient.entity

class OrderResponseEntity
