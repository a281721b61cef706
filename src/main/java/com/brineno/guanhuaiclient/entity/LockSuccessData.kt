package com.brineno.guanhuaiclient.entity

class LockSuccessData
