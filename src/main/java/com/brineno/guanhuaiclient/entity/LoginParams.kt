package com.brineno.guanhuaiclient.entity

class LoginParams
