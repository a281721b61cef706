/*
 * Declares an empty class; any instance of it carries no data.
 */
package com.brineno.guanhuaiclient.entity

class ClearNoReadMessageEvent
