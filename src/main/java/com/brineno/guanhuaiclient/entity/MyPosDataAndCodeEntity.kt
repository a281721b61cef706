package com.brineno.guanhuaiclient.entity

class MyPosDataAndCodeEntity
