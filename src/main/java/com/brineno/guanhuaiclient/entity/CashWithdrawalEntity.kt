/*
 * Declares an empty class; instances hold no fields.
 */
package com.brineno.guanhuaiclient.entity

class CashWithdrawalEntity
