/*
 * Declares an empty class; instances can only be told apart by type.
 */
package com.brineno.guanhuaiclient.entity

class AnnouncementEntity
