/*
 * A class with an empty body, so its instances carry no data.
 */
package com.brineno.guanhuaiclient.entity

class tupianjingle
