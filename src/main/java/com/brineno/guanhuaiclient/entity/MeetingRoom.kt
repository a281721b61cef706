package com.brineno.guanhuaiclient.entity

class MeetingRoom
