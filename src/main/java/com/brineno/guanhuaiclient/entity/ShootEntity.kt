package com.brineno.guanhuaiclient.entity

class ShootEntity
