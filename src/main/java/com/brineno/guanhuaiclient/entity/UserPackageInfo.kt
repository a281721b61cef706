package com.brineno.guanhuaiclient.entity

class UserPackageInfo
