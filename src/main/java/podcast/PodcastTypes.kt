package podcast

import com.obdenix.innertube.models.Artist

/**
 * The podcast episodes under the names PlayerActionHandler gives them: `PodcastEpisode` is a new episode as the
 * podcasts view model lists it (kind 3, the home's new episodes), `EpisodeItem` the catalog's episode (kind 4, the
 * home's trending episodes).
 */
typealias PodcastEpisode = app.data.Episode
typealias EpisodeItem = com.obdenix.innertube.models.EpisodeItem

/** The channel that publishes a new episode: its credit (PodcastsViewModel puts the show's channel there). */
val PodcastEpisode.channel: Artist? get() = authors.firstOrNull()
