package com.brineno.guanhuaiclient.entity

class PayMethodEntity
