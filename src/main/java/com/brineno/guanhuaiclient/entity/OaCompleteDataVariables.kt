package com.brineno.guanhuaiclient.entity

/** OaComplete: 1 approves, 0 rejects. */
class OaCompleteDataVariables(
    var OaComplete: Int = 0
)
