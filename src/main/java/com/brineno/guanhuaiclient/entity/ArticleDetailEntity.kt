package com.brineno.guanhuaiclient.entity

class ArticleDetailEntity
