package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Title and artist default to empty strings, never null.
 */
@Serializable
data class EllavanStationNowPlaying(
  val title: String = "",
  val artist: String = "",
  val thumbnail: String? = null,
  )
