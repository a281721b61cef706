/*
 * Nothing is declared here beyond the class name itself.
 */
package com.brineno.guanhuaiclient.entity

class ShareInfoEntity
