package com.brineno.guanhuaiclient.entity

class AccountDynamicData
