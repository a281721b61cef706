package com.brineno.guanhuaiclient.entity

class UserPayResultEntity
