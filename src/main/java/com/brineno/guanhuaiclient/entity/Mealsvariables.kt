/*
 * Holds a department code and name, both "" when absent.
 */
package com.brineno.guanhuaiclient.entity

class Mealsvariables(
    var deptCode: String = "",
    var deptName: String = ""
)
