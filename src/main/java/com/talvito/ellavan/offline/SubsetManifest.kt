package com.talvito.ellavan.offline

import kotlinx.serialization.Serializable

/**
 * The schema field falls back to 1 when the manifest omits it.
 */
@Serializable
data class SubsetManifest(
  val v: Int,
  val builtAt: String,
  val shards: List<SubsetShard>,
  val schema: Int = 1,
) {
  /** The catalog version, as the sync code names [v]. */
  val version: Int get() = v
}
