package com.brineno.guanhuaiclient.entity

class TopicEntity
