package com.brineno.guanhuaiclient.entity

/** Process variables of the seal forms: whether the application also goes to legal and to finance. */
class startProcessVariables(var flowToLegal: Boolean = false, var flowToFinance: Boolean = false)
