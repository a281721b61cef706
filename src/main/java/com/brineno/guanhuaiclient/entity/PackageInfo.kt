/*
 * An empty class with no state, so every instance is alike.
 */
package com.brineno.guanhuaiclient.entity

class PackageInfo
