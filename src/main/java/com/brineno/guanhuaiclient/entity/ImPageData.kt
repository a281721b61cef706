/*
 * Nests unreadCount under extraField; both levels have defaults, so a missing count reads 0.
 */
package com.brineno.guanhuaiclient.entity

class ImPageData(var extraField: ImExtraField = ImExtraField()) {
    class ImExtraField(var unreadCount: Int = 0)
    
}
