/*
 * Stores nothing; the class has an empty declaration.
 */
package com.brineno.guanhuaiclient.entity

class StoreDictVosList
