package com.brineno.guanhuaiclient.entity

class CarListResponse
