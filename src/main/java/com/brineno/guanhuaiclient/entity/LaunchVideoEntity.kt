package com.brineno.guanhuaiclient.entity

/** A video ad; its sort says where it plays: "1" before the video, "2" on pause, "3" after it. */
class LaunchVideoEntity {
    var cmsBossAdvVideoSorts: String? = null
}
