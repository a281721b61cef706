package com.brineno.guanhuaiclient.entity

class AddCartStateEntity
