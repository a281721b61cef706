package com.brineno.guanhuaiclient.entity

class ReportInfoEntity
