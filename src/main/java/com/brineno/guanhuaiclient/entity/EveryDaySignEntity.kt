package com.brineno.guanhuaiclient.entity

class EveryDaySignEntity
