package com.brineno.guanhuaiclient.entity

class UserResponseData
