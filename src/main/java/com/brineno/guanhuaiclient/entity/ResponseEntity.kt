/*
 * An empty class that carries no values of any kind.
 */
package com.brineno.guanhuaiclient.entity

class ResponseEntity
