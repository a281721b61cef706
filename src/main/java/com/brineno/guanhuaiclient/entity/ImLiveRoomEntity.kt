package com.brineno.guanhuaiclient.entity

class ImLiveRoomEntity
