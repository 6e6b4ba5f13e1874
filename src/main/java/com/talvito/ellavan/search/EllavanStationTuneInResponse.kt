/*
 * Describes what a tuned-in station plays: the station, the server clock and a horizon in
 * milliseconds, the entry now playing (null when there is none) and the queue of following
 * entries. The serializer's constructor replaces a missing station with a default EllavanStation,
 * whose id and title are empty, and a missing queue with an empty list.
 */
package com.talvito.ellavan.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer

@Serializable(with = app.genre.EllavanStationTuneInResponseSerializer::class)
data class EllavanStationTuneInResponse(
  val station: EllavanStation = EllavanStation(),
  val serverTimeMs: Long = 0L,
  val horizonMs: Long = 0L,
  val now: EllavanStationEntry? = null,
  val next: List<EllavanStationEntry> = emptyList(),
  ) {

  /** The constructor [app.genre.EllavanStationTuneInResponseSerializer] calls: the mask of the elements read, then the values. */
  @Suppress("UNCHECKED_CAST")
  constructor(seen: Int, station: EllavanStation?, serverTimeMs: Long, horizonMs: Long, now: EllavanStationEntry?, next: List<*>?) :
    this(station ?: EllavanStation(), serverTimeMs, horizonMs, now, (next ?: emptyList<Any>()) as List<EllavanStationEntry>)

  /**
   * Holds five lazy slots, one for each of the five constructor fields.
   */
  companion object {
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
      serializerSlot { app.genre.EllavanStationSerializer },
      serializerSlot { app.genre.StationEntrySerializer },
      serializerSlot { app.genre.StationEntrySerializer },
      serializerSlot { app.genre.StationEntrySerializer },
      serializerSlot { ListSerializer(app.genre.StationEntrySerializer) },
    )
  }
}
