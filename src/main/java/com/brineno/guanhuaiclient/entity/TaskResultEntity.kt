/*
 * A memberless class; every instance is identical in content.
 */
package com.brineno.guanhuaiclient.entity

class TaskResultEntity
