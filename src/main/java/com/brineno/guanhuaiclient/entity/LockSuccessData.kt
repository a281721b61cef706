/*
 * Holds success, message and a lockId nested in data; lockId defaults to "".
 */
package com.brineno.guanhuaiclient.entity

class LockSuccessData(var success: Boolean = false, var message: String = "", var data: Data = Data()) {
    class Data(var lockId: String = "")
}
