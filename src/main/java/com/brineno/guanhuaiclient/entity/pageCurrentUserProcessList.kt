package com.brineno.guanhuaiclient.entity

class pageCurrentUserProcessList
