package com.brineno.guanhuaiclient.entity

class ProcessConfig1
