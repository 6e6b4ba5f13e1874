/*
 * Wraps a list of stations with a count and the server time in milliseconds, and serializes
 * through app.genre.EllavanStationsResponseSerializer. The serializer's constructor takes the mask
 * first, turns a null station list into an empty one, and passes count and serverTimeMs through as
 * plain primitives.
 */
package com.talvito.ellavan.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer

@Serializable(with = app.genre.EllavanStationsResponseSerializer::class)
data class EllavanStationsResponse(
  val count: Int = 0,
  val stations: List<EllavanStation> = emptyList(),
  val serverTimeMs: Long = 0L,
  ) {

  /** The constructor [app.genre.EllavanStationsResponseSerializer] calls: the mask of the elements read, then the values. */
  @Suppress("UNCHECKED_CAST")
  constructor(seen: Int, count: Int, stations: List<*>?, serverTimeMs: Long) :
    this(count, (stations ?: emptyList<Any>()) as List<EllavanStation>, serverTimeMs)

  companion object {
    // @JvmField makes childSerializers a static field on the class instead of a getter on
    // Companion.
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
      serializerSlot { app.genre.EllavanStationSerializer },
      serializerSlot { ListSerializer(app.genre.EllavanStationSerializer) },
      serializerSlot { app.genre.EllavanStationSerializer },
    )
  }
}
