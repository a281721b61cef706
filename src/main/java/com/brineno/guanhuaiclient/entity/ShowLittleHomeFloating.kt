/*
 * No properties or functions; only the type name exists.
 */
package com.brineno.guanhuaiclient.entity

class ShowLittleHomeFloating
