package com.brineno.guanhuaiclient.entity

class RealCodeLoginEntity
