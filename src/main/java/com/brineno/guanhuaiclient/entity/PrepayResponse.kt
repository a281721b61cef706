package com.brineno.guanhuaiclient.entity

class PrepayResponse
