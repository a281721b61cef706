package com.brineno.guanhuaiclient.entity

class AddCartEntity
