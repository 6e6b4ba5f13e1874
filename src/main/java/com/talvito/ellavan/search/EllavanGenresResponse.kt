package com.talvito.ellavan.search

import kotlinx.serialization.Serializable

/** The music genres. */
@Serializable
data class EllavanGenresResponse(val count: Int = 0, val genres: List<EllavanGenreSummary> = emptyList())
