package com.brineno.guanhuaiclient.entity

class cwyzData
