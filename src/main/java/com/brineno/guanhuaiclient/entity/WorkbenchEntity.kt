package com.brineno.guanhuaiclient.entity

class WorkbenchEntity
