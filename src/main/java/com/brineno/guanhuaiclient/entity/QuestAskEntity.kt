/*
 * A stateless empty class whose instances hold no values.
 */
package com.brineno.guanhuaiclient.entity

class QuestAskEntity
