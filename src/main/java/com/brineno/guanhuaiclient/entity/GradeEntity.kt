/*
 * A grade with its classes; classVoList defaults to an empty list.
 */
package com.brineno.guanhuaiclient.entity

class GradeEntity(val gradeName: String = "", val gradeId: Int = 0, val classVoList: List<ClassEntity> = emptyList())
