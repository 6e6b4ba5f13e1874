package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/** A single track within a station. */
@Serializable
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
  )
