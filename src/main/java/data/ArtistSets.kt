package data

import app.artist.ChannelClassifier
import app.requests.deduplicate

/**
 * Loads the set cached under [key]: [fetch] once for concurrent callers ([deduplicate]), [stored] when the fetch
 * fails or finds nothing.
 */
suspend fun loadCachedSet(key: String, fetch: suspend () -> Set<Any>, stored: suspend () -> Set<Any>): Set<Any> =
    deduplicate(key, fetch, stored).ifEmpty { stored() }

/**
 * The Israeli-artists set (ArtistCache): the channel ids [ChannelClassifier] holds. No endpoint of the code serves
 * the set, so this is what a load of the classifier has set (empty until then).
 */
suspend fun fetchArtistSet(): Set<Any> = ChannelClassifier.israeliChannels

/** The stored copy of the set: the code stores none, so it is empty. */
suspend fun readStoredArtistSet(): Set<Any> = emptySet()
