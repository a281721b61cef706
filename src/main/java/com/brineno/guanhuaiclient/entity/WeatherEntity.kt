package com.brineno.guanhuaiclient.entity

class WeatherEntity
