package com.brineno.guanhuaiclient.entity

/** One expense row of the reimbursement form; its image urls are joined by ",". */
class CostListItem(var tag: Int = 0, var money: String = "", var worKDetail: String = "", var annexImgs: String = "")
