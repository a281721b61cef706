/*
 * No properties, no methods; instances differ only by identity.
 */
package com.brineno.guanhuaiclient.entity

class ReportThemeEntity
