/*
 * No fields or methods, so an instance holds nothing but its type.
 */
package com.brineno.guanhuaiclient.entity

class WorksEntity
