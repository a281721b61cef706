/*
 * A success flag with a list of Flow entries, each holding a flow id and department name.
 */
package com.brineno.guanhuaiclient.entity

class ResponseWrapper(var success: Boolean = false, var data: List<Flow> = listOf()) {
    class Flow(var flowId: String = "", var deptName: String = "")
}
