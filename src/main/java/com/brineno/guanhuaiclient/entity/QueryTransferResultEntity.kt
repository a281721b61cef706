package com.brineno.guanhuaiclient.entity

class QueryTransferResultEntity
