package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * A null continuation means no further page of tracks.
 */
@Serializable
data class EllavanRadioResponse(
  val tracks: List<EllavanStationEntry> = emptyList(),
  val continuation: String? = null,
  )
