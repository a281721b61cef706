package com.brineno.guanhuaiclient.entity

class CbTokenData
