/*
 * An empty class; construction takes no arguments and keeps nothing.
 */
package com.brineno.guanhuaiclient.entity

class SaveAskEntity
