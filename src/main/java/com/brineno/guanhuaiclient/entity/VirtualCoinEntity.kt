package com.brineno.guanhuaiclient.entity

class VirtualCoinEntity
