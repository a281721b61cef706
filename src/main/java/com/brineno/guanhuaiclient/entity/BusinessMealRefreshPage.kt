package com.brineno.guanhuaiclient.entity

/** Asks the business meal list to reload. */
class BusinessMealRefreshPage
