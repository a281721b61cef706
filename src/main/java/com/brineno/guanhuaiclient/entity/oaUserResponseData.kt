package com.brineno.guanhuaiclient.entity

class oaUserResponseData
