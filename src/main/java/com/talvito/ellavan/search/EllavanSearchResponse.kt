package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to an empty query, zero count and empty categories rather than failing.
 */
@Serializable(with = app.genre.EllavanSearchResponseSerializer::class)
data class EllavanSearchResponse(
  val q: String = "",
  val count: Int = 0,
  val categories: EllavanCategories = EllavanCategories(),
  ) {

  /** The constructor [app.genre.EllavanSearchResponseSerializer] calls: the mask of the elements read, then the values. */
  constructor(seen: Int, q: String?, count: Int, categories: EllavanCategories?) : this(q ?: "", count, categories ?: EllavanCategories())
}
