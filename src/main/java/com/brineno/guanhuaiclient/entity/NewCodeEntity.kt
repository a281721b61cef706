package com.brineno.guanhuaiclient.entity

class NewCodeEntity
