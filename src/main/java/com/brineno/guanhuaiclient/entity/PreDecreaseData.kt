package com.brineno.guanhuaiclient.entity

class PreDecreaseData
