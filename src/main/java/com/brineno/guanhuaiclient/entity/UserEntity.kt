package com.brineno.guanhuaiclient.entity

class UserEntity
