package com.brineno.guanhuaiclient.entity

/** A page of the tenant's users. */
class UserResponseData(var data: Page = Page()) {
    class Page(var total: Int = 0, var rows: ArrayList<UserRow> = arrayListOf())
}
