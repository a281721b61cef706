/*
 * An empty class; no data is read into or kept by it.
 */
package com.brineno.guanhuaiclient.entity

class ReadPaperDataEntity
