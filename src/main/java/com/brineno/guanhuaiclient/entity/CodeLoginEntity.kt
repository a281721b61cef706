package com.brineno.guanhuaiclient.entity

class CodeLoginEntity
