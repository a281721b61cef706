package com.dalrotia.client.widget

/** Route paths that the comment views open. */
object RouterActivityPath {
    object Main {
        /** A user's home page: the community page of the user. */
        const val PAGER_HY_HOME = "/MODULE_INTERACTION/OneNewsInteractionCircleUserActivity"
    }
}
