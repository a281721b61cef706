/*
 * An empty class with no fields, constructor parameters or methods of its own.
 */
package com.brineno.guanhuaiclient.entity

class TopContentBean
