package com.brineno.guanhuaiclient.entity

class UpdateFactorEntity
