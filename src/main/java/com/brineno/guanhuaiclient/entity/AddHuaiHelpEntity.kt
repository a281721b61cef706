/*
 * Declares a class with no members, so instances hold no data.
 */
package com.brineno.guanhuaiclient.entity

class AddHuaiHelpEntity
