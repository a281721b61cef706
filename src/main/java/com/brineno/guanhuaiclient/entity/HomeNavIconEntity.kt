package com.brineno.guanhuaiclient.entity

class HomeNavIconEntity
