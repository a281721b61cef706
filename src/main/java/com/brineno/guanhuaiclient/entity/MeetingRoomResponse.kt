package com.brineno.guanhuaiclient.entity

class MeetingRoomResponse
