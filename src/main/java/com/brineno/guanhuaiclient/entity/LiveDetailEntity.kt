package com.brineno.guanhuaiclient.entity

class LiveDetailEntity
