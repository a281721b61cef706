/*
 * Holds one variable, OaComplete, defaulting to 0; Gson uses its capitalised name as the key.
 */
package com.brineno.guanhuaiclient.entity

class OaCompleteDataVariables(var OaComplete: Int = 0)
