package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/** A single track within a station. */
@Serializable(with = app.genre.StationEntrySerializer::class)
data class EllavanStationEntry(
  val videoId: String = "",
  val title: String = "",
  val artist: String = "",
  val artistId: String? = null,
  val thumbnail: String? = null,
  val durationSec: Int? = null,
  val startMs: Long = 0L,
  val endMs: Long = 0L,
  val offsetMs: Long? = null,
  ) {

  /** The constructor [app.genre.StationEntrySerializer] calls: the mask of the elements read, then the values. */
  constructor(
    seen: Int, videoId: String?, title: String?, artist: String?, artistId: String?, thumbnail: String?, durationSec: Int?,
    startMs: Long, endMs: Long, offsetMs: Long?,
  ) : this(videoId ?: "", title ?: "", artist ?: "", artistId, thumbnail, durationSec, startMs, endMs, offsetMs)
}
