package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * A missing count decodes as 0 independently of the stations list.
 */
@Serializable
data class EllavanStationsResponse(
  val count: Int = 0,
  val stations: List<EllavanStation> = emptyList(),
  val serverTimeMs: Long = 0L,
  )
