/*
 * No fields or methods are declared here, and the body is absent.
 */
package com.brineno.guanhuaiclient.entity

class PickupDataEntity
