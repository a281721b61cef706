/*
 * A school's name, id and grades, all read-only and defaulting to empty or zero.
 */
package com.brineno.guanhuaiclient.entity

class SchoolEntity(val schoolName: String = "", val schoolId: Int = 0, val gradeVoList: List<GradeEntity> = emptyList())
