/*
 * Carries a chosen school, grade and class, each as a name and an Int id.
 */
package com.brineno.guanhuaiclient.entity

data class SelectSchoolEvent(val selectedSchoolName: String, val selectedSchoolId: Int, val selectedGradeName: String, val selectedGradeId: Int, val selectedClassName: String, val selectedClassId: Int)
