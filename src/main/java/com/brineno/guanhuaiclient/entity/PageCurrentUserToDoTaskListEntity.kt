package com.brineno.guanhuaiclient.entity

/** A page of the OA to-do or done tasks. */
class PageCurrentUserToDoTaskListEntity(var data: Page = Page()) {
    class Page(var total: Int = 0, var rows: ArrayList<PageCurrentUserToDoTaskListRows> = arrayListOf())
}
