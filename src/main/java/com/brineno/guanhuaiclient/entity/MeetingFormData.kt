/*
 * Constructor parameters without var are only copied into properties under other names. Gson
 * therefore writes and reads accompanyUserList, num, time, meetingTimeTotal, meetingName and
 * meetingRoomName, not attendees or meetingTopic.
 */
package com.brineno.guanhuaiclient.entity

/** The meeting room booking form; the detail view reads some fields under other names. */
class MeetingFormData(
    var importantLevel: Int = 0,
    var applicantId: Int = 0,
    var applicantName: String = "",
    attendees: List<AccompanyUserList> = listOf(),
    attendeesNumber: String = "",
    meetingTime: List<String> = listOf(),
    meetingDuration: String = "",
    meetingTopic: String = "",
    var meetingRoomCode: String = "",
    meetingRoom: String = "",
    var meetingService: String = "",
    var remark: String = "",
    var lockId: String = ""
) {
    /**
     * Renaming any of these properties changes the JSON key Gson uses for it.
     */
    var accompanyUserList = attendees
    var num = attendeesNumber
    var time = meetingTime
    var meetingTimeTotal = meetingDuration
    var meetingName = meetingTopic
    var meetingRoomName = meetingRoom
}
