package com.brineno.guanhuaiclient.entity

class LoginMallEntity
