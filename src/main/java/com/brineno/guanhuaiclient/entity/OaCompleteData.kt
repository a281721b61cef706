package com.brineno.guanhuaiclient.entity

class OaCompleteData
