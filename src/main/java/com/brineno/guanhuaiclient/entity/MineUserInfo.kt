package com.brineno.guanhuaiclient.entity

class MineUserInfo
