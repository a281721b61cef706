/*
 * Declares an empty class; instances hold no fields and add no behaviour.
 */
package com.brineno.guanhuaiclient.entity

class AccoutBanner
