package com.dalrotia.client.ui.module_province.wen

/** The process lists (index 2 mine, 3 all, with their status chips): the same host as WenListActivity. */
class MineWenActivity : WenListActivity()
