/*
 * Nothing is stored here: the class has no members.
 */
package com.brineno.guanhuaiclient.entity

class RouterResponse
