package com.brineno.guanhuaiclient.entity

class SideAdEntity
