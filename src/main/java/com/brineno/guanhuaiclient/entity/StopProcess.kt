package com.brineno.guanhuaiclient.entity

class StopProcess
