package com.brineno.guanhuaiclient.entity

/** Asks the OA lists to show a counter's list: 2 the rejected processes, 3 all of them. */
class OaFromEvent(val index: Int = 0)
