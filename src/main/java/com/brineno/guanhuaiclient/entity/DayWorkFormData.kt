package com.brineno.guanhuaiclient.entity

/** The day, week and month report forms. */
class DayWorkFormData(todayWorkSummary: String = "", nextDayPlan: String = "", coordinationRequirements: String = "") {
    var todayWork = todayWorkSummary
    var tomorrowWork = nextDayPlan
    var remark = coordinationRequirements
}
