/*
 * An empty class that declares no fields or methods.
 */
package com.brineno.guanhuaiclient.entity

class startFlowDeptEntity
