package com.brineno.guanhuaiclient.entity

/** The user's packages changed: the VIP shop reloads them. */
class ChangeVipEvent
