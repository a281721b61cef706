package com.brineno.guanhuaiclient.entity

class ResponseWrapper
