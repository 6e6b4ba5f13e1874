/*
 * Describes one manifest entry: a shard's name, hash and size in bytes.
 */
package com.talvito.ellavan.offline

import kotlinx.serialization.Serializable

@Serializable
data class SubsetShard(
  val name: String,
  val hash: String,
  val bytes: Long,
)
