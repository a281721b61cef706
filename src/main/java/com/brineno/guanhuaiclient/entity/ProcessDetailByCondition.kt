/*
 * A success flag plus a DetailData payload, defaulting to false and a newly constructed
 * DetailData.
 */
package com.brineno.guanhuaiclient.entity

class ProcessDetailByCondition(var success: Boolean = false, var data: DetailData = DetailData())
