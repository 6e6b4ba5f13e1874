package app.db.entities

/**
 * The whitelist rows under the names the filter caches read them by: `ChannelEntity` is a
 * `podcast_whitelist` row (a podcast channel the app may show), `FilterItem` an `artist_whitelist` row.
 */
typealias ChannelEntity = PodcastWhitelistEntity

/** A channel row's key, its [PodcastWhitelistEntity.channelId]. */
val PodcastWhitelistEntity.id: String get() = channelId

/** Whether the channel is hidden while female singers are filtered out: a channel of a female singer. */
val PodcastWhitelistEntity.isHidden: Boolean get() = isFemale

/** An artist row's key, its [ArtistWhitelistEntity.artistId]. */
val ArtistWhitelistEntity.id: String get() = artistId

/** Whether the artist is a female singer (what the female-singer filter hides). */
val ArtistWhitelistEntity.isFemaleSinger: Boolean get() = isFemale

/** The artist's filter state as the offline subset keys it (artist id to female flag). */
val ArtistWhitelistEntity.state: Boolean get() = isFemale
