package com.brineno.guanhuaiclient.entity

class FlyCardItem
