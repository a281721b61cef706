/*
 * Inside this class, MeetingRoom means the nested name/code pair, not the top-level lock body.
 */
package com.brineno.guanhuaiclient.entity

class MeetingRoomResponse(var success: Boolean = false, var message: String = "", var data: List<MeetingRoom> = listOf()) {
    class MeetingRoom(var name: String = "", var code: String = "")
}
