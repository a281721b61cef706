package com.brineno.guanhuaiclient.entity

class OfficialMealApply
