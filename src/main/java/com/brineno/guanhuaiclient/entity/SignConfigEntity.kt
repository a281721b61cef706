package com.brineno.guanhuaiclient.entity

class SignConfigEntity
