package app.genre

import pages.ReadSummary

/** A channel page: the artist page plus the offset of the next batch of episodes. */
data class PodcastChannelPage(
  val artistPage: ReadSummary,
  val episodesNextOffset: Int?,
)
