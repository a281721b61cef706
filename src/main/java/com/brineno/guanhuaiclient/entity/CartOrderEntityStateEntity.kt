package com.brineno.guanhuaiclient.entity

class CartOrderEntityStateEntity
