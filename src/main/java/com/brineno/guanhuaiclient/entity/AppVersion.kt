package com.brineno.guanhuaiclient.entity

class AppVersion
