package com.brineno.guanhuaiclient.entity

class CreateProIns
