/*
 * Declares an empty class; instances hold no fields at all.
 */
package com.brineno.guanhuaiclient.entity

class AlbumClassif
