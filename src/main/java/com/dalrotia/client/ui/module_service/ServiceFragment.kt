package com.dalrotia.client.ui.module_service

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** A service channel: its service menus and rows, as TabFragment shows them. */
class ServiceFragment : TabFragment()
