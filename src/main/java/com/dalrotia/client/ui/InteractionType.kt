package com.dalrotia.client.ui

/**
 * What a community feed holds: circle posts or citizen reports.
 */
enum class InteractionType {
    Circle, Report
}
