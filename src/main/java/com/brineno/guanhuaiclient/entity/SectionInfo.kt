/*
 * Only a name and the implicit constructor; nothing else.
 */
package com.brineno.guanhuaiclient.entity

class SectionInfo
