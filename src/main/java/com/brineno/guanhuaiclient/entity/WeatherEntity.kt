package com.brineno.guanhuaiclient.entity

/**
 * The weather service's answer: per location, the weather now.
 */
class WeatherEntity(var results: List<Result>? = null) {
    class Result(var now: Now? = null)

    class Now(var code: String? = null, var text: String? = null, var temperature: String? = null)
}
