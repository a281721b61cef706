/*
 * Nothing is declared inside; this class has no members.
 */
package com.brineno.guanhuaiclient.entity

class SolicitTypeEntity
