package com.brineno.guanhuaiclient.entity

class BankInfoEntity
