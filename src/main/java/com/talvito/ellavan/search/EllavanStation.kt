package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * nowPlaying may be null even when live is true.
 */
@Serializable(with = app.genre.EllavanStationSerializer::class)
data class EllavanStation(
  val id: String = "",
  val title: String = "",
  val thumbnail: String? = null,
  val live: Boolean = false,
  val nowPlaying: EllavanStationNowPlaying? = null,
  ) {

  /** The constructor [app.genre.EllavanStationSerializer] calls: the mask of the elements read, then the values. */
  constructor(seen: Int, id: String?, title: String?, thumbnail: String?, live: Boolean, nowPlaying: EllavanStationNowPlaying?) :
    this(id ?: "", title ?: "", thumbnail, live, nowPlaying)

  /** The name `MusicRepository` filters on: a station is on air while it is live. */
  val active: Boolean get() = live
}
