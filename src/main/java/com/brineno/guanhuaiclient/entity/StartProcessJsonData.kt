package com.brineno.guanhuaiclient.entity

class StartProcessJsonData
