package com.brineno.guanhuaiclient.entity

class WeekEntity
