package app.data

import com.obdenix.innertube.models.Artist

/** A podcast episode as the podcasts screen's "new episodes" row shows it: its video id, title, cover and credits. */
data class Episode(
    val id: String,
    val title: String,
    val thumbnailUrl: String?,
    val authors: List<Artist>,
)
