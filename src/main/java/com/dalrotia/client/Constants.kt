package com.dalrotia.client

/** Route paths that screens open by name. */
object Constants {
    object MODULE_MAIN {
        /** The user's addresses. */
        const val USER_ADDRESS_ACTIVITY = "/MODULE_MAIN/UserAddressActivity"

        /** A new address of the user. */
        const val USER_ADDRESS_SET_ACTIVITY = "/MODULE_MAIN/UserAddressSetActivity"
    }
}
