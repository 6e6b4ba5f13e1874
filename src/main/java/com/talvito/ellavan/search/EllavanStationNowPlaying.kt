package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Title and artist default to empty strings, never null.
 */
@Serializable(with = app.genre.StationNowPlayingSerializer::class)
data class EllavanStationNowPlaying(
  val title: String = "",
  val artist: String = "",
  val thumbnail: String? = null,
  ) {

  /** The constructor [app.genre.StationNowPlayingSerializer] calls: title and artist, the mask of the elements read, then the thumbnail. */
  constructor(title: String?, artist: String?, seen: Int, thumbnail: String?) : this(title ?: "", artist ?: "", thumbnail)
}
