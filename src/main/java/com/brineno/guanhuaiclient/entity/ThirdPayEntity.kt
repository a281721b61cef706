package com.brineno.guanhuaiclient.entity

class ThirdPayEntity
