/*
 * Bare class: nothing is declared beyond its name and implicit constructor.
 */
package com.brineno.guanhuaiclient.entity

class ReportReleaseParams
