/*
 * Holds a list of DataItemcwyz entries, which is empty unless it is replaced.
 */
package com.brineno.guanhuaiclient.entity

class cwyzData(var data: ArrayList<DataItemcwyz> = arrayListOf())
