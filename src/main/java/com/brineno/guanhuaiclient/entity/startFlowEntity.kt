/*
 * No members are declared, so an instance carries only its type.
 */
package com.brineno.guanhuaiclient.entity

class startFlowEntity
