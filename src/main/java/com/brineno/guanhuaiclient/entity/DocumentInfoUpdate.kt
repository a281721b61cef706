package com.brineno.guanhuaiclient.entity

class DocumentInfoUpdate
