package com.brineno.guanhuaiclient.entity

class CircleEntity
