package com.brineno.guanhuaiclient.entity

class HelpNewRankListEntity
