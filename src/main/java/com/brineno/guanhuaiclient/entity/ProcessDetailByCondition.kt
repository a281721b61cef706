package com.brineno.guanhuaiclient.entity

class ProcessDetailByCondition(
    var data: DetailData = DetailData()
)
