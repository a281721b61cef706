package com.brineno.guanhuaiclient.entity

class DocumentInfo
