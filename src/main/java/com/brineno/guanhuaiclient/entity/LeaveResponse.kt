/*
 * Holds success, message and restLeaveDays nested in data; restLeaveDays defaults to 0.0.
 */
package com.brineno.guanhuaiclient.entity

class LeaveResponse(var success: Boolean = false, var message: String = "", var data: Data = Data()) {
    class Data(var restLeaveDays: Double = 0.0)
}
