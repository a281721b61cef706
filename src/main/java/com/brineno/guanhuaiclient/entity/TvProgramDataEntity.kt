/*
 * An empty type with no constructor parameters, fields or methods.
 */
package com.brineno.guanhuaiclient.entity

class TvProgramDataEntity
