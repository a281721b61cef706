/*
 * Carries no data; the class has no constructor parameters or members.
 */
package com.brineno.guanhuaiclient.entity

class PosOrderPrint
