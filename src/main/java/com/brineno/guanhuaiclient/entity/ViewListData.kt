/*
 * Holds nothing, because the class declares no properties or methods.
 */
package com.brineno.guanhuaiclient.entity

class ViewListData
