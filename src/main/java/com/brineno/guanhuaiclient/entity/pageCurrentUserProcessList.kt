package com.brineno.guanhuaiclient.entity

/** A page of OA processes. */
class pageCurrentUserProcessList(var data: Page = Page()) {
    class Page(var total: Int = 0, var rows: ArrayList<pageCurrentUserProcessListRows> = arrayListOf())
}
