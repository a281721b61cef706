package com.brineno.guanhuaiclient.entity

class SuccessData
