package com.brineno.guanhuaiclient.entity

class TvAndRadioEntity
