/*
 * A class name and numeric id, defaulting to "" and 0; GradeEntity lists these.
 */
package com.brineno.guanhuaiclient.entity

class ClassEntity(val className: String = "", val classId: Int = 0)
