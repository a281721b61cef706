/*
 * Declares no members at all, so its instances carry no values.
 */
package com.brineno.guanhuaiclient.entity

class listTenantDeptTree
