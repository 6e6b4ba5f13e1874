package app.genre

import shows.PodcastShow

/** A podcast genre page: its title and the shows listed on it. */
internal data class PodcastGenrePage(
  val title: String,
  val shows: ArrayList<PodcastShow>,
)
