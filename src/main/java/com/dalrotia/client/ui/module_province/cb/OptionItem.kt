/*
 * Holds one spinner entry: platform id, display name and base URL.
 */
package com.dalrotia.client.ui.module_province.cb

data class OptionItem(val appId: Int, val name: String,val platformUrl: String)
