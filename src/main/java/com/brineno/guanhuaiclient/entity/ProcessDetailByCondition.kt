package com.brineno.guanhuaiclient.entity

class ProcessDetailByCondition
