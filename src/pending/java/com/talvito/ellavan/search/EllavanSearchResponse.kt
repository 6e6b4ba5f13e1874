package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to an empty query, zero count and empty categories rather than failing.
 */
@Serializable
data class EllavanSearchResponse(
  val q: String = "",
  val count: Int = 0,
  val categories: EllavanCategories = EllavanCategories(),
  )
