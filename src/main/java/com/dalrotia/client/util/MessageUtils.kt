package com.dalrotia.client.util

/** Whether the user has unread messages, as the last unread event left it. */
object MessageUtils {
    var isHasNoReadMessage = false
}
