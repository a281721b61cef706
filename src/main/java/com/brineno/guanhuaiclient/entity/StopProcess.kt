/*
 * Holds a process definition id, an instance id and a delete reason, all defaulted.
 */
package com.brineno.guanhuaiclient.entity

class StopProcess(var procDefId: Int = 0, var processInstanceId: String = "", var deleteReason: String = "")
