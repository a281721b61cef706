/*
 * Declares an empty class with no data and no behaviour.
 */
package com.brineno.guanhuaiclient.entity

class ReturnApply
