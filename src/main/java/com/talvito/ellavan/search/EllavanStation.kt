package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * nowPlaying may be null even when live is true.
 */
@Serializable
data class EllavanStation(
  val id: String = "",
  val title: String = "",
  val thumbnail: String? = null,
  val live: Boolean = false,
  val nowPlaying: EllavanStationNowPlaying? = null,
  )
