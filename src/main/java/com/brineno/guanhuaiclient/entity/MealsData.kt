package com.brineno.guanhuaiclient.entity

class MealsData
