package com.brineno.guanhuaiclient.entity

/**
 * The answer of a sign-in: the user's integral total afterwards.
 */
class EveryDaySignEntity(val intgralTotal: Int = 0)
