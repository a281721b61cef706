package com.brineno.guanhuaiclient.entity

class PostPayMethodVirtualCoin
