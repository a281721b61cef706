package com.dalrotia.client.ext

import com.google.gson.Gson

<<<<<<< HEAD
/** The object as JSON text. */
=======
/** This object as JSON text. */
>>>>>>> main
fun Any.toJson(): String = Gson().toJson(this)
