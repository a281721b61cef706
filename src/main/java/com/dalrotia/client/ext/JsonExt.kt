package com.dalrotia.client.ext

import com.google.gson.Gson

/** The object as JSON text. */
fun Any.toJson(): String = Gson().toJson(this)
