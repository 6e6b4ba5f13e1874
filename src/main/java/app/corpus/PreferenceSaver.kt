package app.corpus

/** The offline snapshot's search metadata, built once per snapshot. */
object PreferenceSaver {
    /** The ids of the explicit tracks: the ids the offline reads flag when explicit content is hidden. */
    fun metadataFor(tracks: List<SubTrack>): Set<String> = tracks.filter { it.explicit }.mapTo(HashSet()) { it.videoId }
}
