/*
 * An empty class whose instances all hold the same nothing.
 */
package com.brineno.guanhuaiclient.entity

class SelectByAccoutEntity
