package com.brineno.guanhuaiclient.entity

class LaunchVideoEntity
