/*
 * Holds one leave day count as a Double, defaulting to zero days.
 */
package com.brineno.guanhuaiclient.entity

class ApplyLeaveVariables(var applyLeaveDays: Double = 0.0)
