package com.brineno.guanhuaiclient.entity

class ProductCategoryResponse
