/*
 * Only a type is declared; nothing is kept inside it.
 */
package com.brineno.guanhuaiclient.entity

class StoreNewsDetailEntity
