package com.brineno.guanhuaiclient.entity

class KeyResponse
