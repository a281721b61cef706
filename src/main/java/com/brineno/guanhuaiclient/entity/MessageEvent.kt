/*
 * Carries an unread count; it has no default, so the poster must supply one.
 */
package com.brineno.guanhuaiclient.entity

class MessageEvent(val unreadCount: Int)
