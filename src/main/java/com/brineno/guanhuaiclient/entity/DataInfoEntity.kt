package com.brineno.guanhuaiclient.entity

class DataInfoEntity
