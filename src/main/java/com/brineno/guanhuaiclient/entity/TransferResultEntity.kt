package com.brineno.guanhuaiclient.entity

class TransferResultEntity
