package com.dalrotia.client.ui.guanghuai_new_main

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** The main content page of the double-page plate: its channel's rows, as TabFragment shows them. */
class MainContentFragment : TabFragment()
