package com.brineno.guanhuaiclient.entity

/** Body of a meeting room lock. */
class MeetingRoom(var meetingRoomCode: String = "", var startTime: String = "", var endTime: String = "")
