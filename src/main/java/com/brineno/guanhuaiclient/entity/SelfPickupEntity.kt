package com.brineno.guanhuaiclient.entity

class SelfPickupEntity
