/*
 * Nothing but a class name and its implicit constructor.
 */
package com.brineno.guanhuaiclient.entity

class StoreRecordPageEntity
