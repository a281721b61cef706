/*
 * Carries no fields, so only the type of an instance conveys anything.
 */
package com.brineno.guanhuaiclient.entity

class WxPayCancel
