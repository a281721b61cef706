package com.brineno.guanhuaiclient.entity

import android.os.Parcel
import com.google.gson.Gson

/**
 * Parcels an entity as its JSON text, for the shop entities that travel in intents and arguments.
 */
object GsonParcel {
    private val gson = Gson()

    fun write(parcel: Parcel, value: Any) = parcel.writeString(gson.toJson(value))

    fun <T> read(parcel: Parcel, type: Class<T>): T = gson.fromJson(parcel.readString(), type)
}
