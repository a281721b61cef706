package com.brineno.guanhuaiclient.entity

class wenDetailEntity
