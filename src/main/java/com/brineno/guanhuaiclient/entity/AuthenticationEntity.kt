package com.brineno.guanhuaiclient.entity

class AuthenticationEntity
