/*
 * Groups a user's info, department and post into three nested records, each defaulting to a fresh
 * instance.
 */
package com.brineno.guanhuaiclient.entity

class Data(
    var userInfo: UserInfo = UserInfo(),
    var deptInfo: DeptInfo = DeptInfo(),
    var postInfo: PostInfo = PostInfo()
) {
    class UserInfo(
        var userId: Int = 0,
        var name: String = "",
        var avatar: String = "",
        var tenantId: Int = 0,
        var joinYear: String = "",
        var joinMonth: String = ""
    )

    class DeptInfo(var deptCode: String = "", var deptName: String = "")

    /**
     * Only postName may be null; the other fields default to "" or 0.
     */
    class PostInfo(var postName: String? = null)
    
}
