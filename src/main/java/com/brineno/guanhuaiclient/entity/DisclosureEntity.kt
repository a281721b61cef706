package com.brineno.guanhuaiclient.entity

class DisclosureEntity
