/*
 * Empty class with the default constructor and nothing more.
 */
package com.brineno.guanhuaiclient.entity

class StoreNewsPageEntity
