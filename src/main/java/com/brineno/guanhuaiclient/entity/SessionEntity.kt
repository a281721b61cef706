/*
 * Empty: no constructor parameters, properties or member functions.
 */
package com.brineno.guanhuaiclient.entity

class SessionEntity
