package app.genre

import shows.PodcastShow

/** A podcast genre page: its title and the shows listed on it. */
data class PodcastGenrePage(
  val genre: String,
  val shows: ArrayList<PodcastShow>,
)
