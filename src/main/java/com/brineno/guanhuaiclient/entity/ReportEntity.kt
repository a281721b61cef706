package com.brineno.guanhuaiclient.entity

class ReportEntity
