package com.brineno.guanhuaiclient.entity

class ResultEntity
