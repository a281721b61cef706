package com.brineno.guanhuaiclient.entity

class PlateChannelEntity
