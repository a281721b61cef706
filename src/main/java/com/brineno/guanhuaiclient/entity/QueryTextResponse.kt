/*
 * Nothing but a class name: no properties, functions or companion.
 */
package com.brineno.guanhuaiclient.entity

class QueryTextResponse
