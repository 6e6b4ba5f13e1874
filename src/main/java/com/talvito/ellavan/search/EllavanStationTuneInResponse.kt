package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * serverTimeMs defaults to 0 when absent, so timing derived from it needs a nonzero check.
 */
@Serializable
data class EllavanStationTuneInResponse(
  val station: EllavanStation = EllavanStation(),
  val serverTimeMs: Long = 0L,
  val horizonMs: Long = 0L,
  val now: EllavanStationEntry? = null,
  val next: List<EllavanStationEntry> = emptyList(),
  )
