/*
 * No members are declared here, so instances hold no data.
 */
package com.brineno.guanhuaiclient.entity

class UserCouponDetail
