/*
 * No constructor parameters, no fields, no functions declared here.
 */
package com.brineno.guanhuaiclient.entity

class StoreClassList
