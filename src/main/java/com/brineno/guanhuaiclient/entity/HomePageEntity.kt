package com.brineno.guanhuaiclient.entity

class HomePageEntity
