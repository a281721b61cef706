package com.brineno.guanhuaiclient.entity

/** Whether the user holds a package at a shop (hasPackage 1), and the packages held. */
class UserPackageInfo(
    var hasPackage: Int = 0,
    var simpleShopUserPackageVos: ArrayList<SimpleShopUserPackageVo> = ArrayList()
)
