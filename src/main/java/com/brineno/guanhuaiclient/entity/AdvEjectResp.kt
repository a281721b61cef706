package com.brineno.guanhuaiclient.entity

class AdvEjectResp
