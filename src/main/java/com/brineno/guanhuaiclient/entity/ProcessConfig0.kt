package com.brineno.guanhuaiclient.entity

class ProcessConfig0
