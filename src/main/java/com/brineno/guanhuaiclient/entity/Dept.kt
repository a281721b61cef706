package com.brineno.guanhuaiclient.entity

class Dept(var name: String = "", var deptCode: String = "")
