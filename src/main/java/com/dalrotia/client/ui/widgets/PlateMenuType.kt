package com.dalrotia.client.ui.widgets

/**
 * The kind of a channel (or plate feature), as the server's channelType / featuresType names it.
 * A channel of any kind not listed here is a list of widgets (TabFragment).
 */
enum class PlateMenuType(val value: String) {
    TYPE_C1("C1"),
    TYPE_C5("C5"),
    TYPE_C34("C34"),
    TYPE_H5("C2"),
    H5_NEW("C3"),
    TYPE_LIVE("C6"),
    TYPE_TV("C7"),
    TYPE_TV_NEW("C8"),
    TYPE_NEWSPAPER("C9"),
    TYPE_MAP("C10"),
    TYPE_BROADCAST("C11"),
    TYPE_COMMUNITY("C12"),
    TYPE_REPORT("C13"),
    TYPE_PHOTOGRAPHER("C14"),
    TYPE_SHOOT_VIDEO("C15"),
    TYPE_ACTIVITY("C16"),
    TYPE_ASK("C17"),
    TYPE_NEW_LIST("C18"),
    TYPE_SERVICE("C19"),
    TYPE_WYNUMBER("C20"),
    HUAI_NAN_TYPE_NEW_RELEASES("C21"),
    HUAI_NAN_TYPE_RECENT_RESPONSES("C22"),
    HUAI_NAN_TYPE_NEW_SHARE("C23"),
    TYPE_FLY_CARD("C24"),
    TYPE_PROVINCE("C25")
}
