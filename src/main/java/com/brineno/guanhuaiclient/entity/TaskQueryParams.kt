/*
 * Holds nothing: no properties and no functions are declared.
 */
package com.brineno.guanhuaiclient.entity

class TaskQueryParams
