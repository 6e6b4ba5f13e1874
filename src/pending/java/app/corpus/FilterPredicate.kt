/*
 * Tests one search item against its female, chasid and kid-zone flags combined with the downloaded
 * and offline settings, with kind choosing which item class is expected.
 */
package app.corpus

// params is taken by the constructor but not kept.
class FilterPredicate(
    params: FilterParams,
    val downloaded: Boolean,
    val offline: Boolean,
    val kind: Int
) : Function1<Any, Boolean> {
    /**
     * Each branch casts item to its kind's class and throws ClassCastException on a mismatch; only
     * artists pass isKidZone, every other kind passes false, and the last argument is always
     * false.
     */
    override operator fun invoke(item: Any): Boolean = when (kind) {
        0 -> {
            val m = item as AlbumItem
            PlaylistSearchHelper.passesFilters(m.isFemale, m.isChasid, false, downloaded, offline, false)
        }
        1 -> {
            val m = item as TrackItem
            PlaylistSearchHelper.passesFilters(m.isFemale, m.isChasid, false, downloaded, offline, false)
        }
        2 -> {
            val m = item as ArtistItem
            PlaylistSearchHelper.passesFilters(m.isFemale, m.isChasid, m.isKidZone, downloaded, offline, false)
        }
        3 -> {
            val m = item as VideoItem
            PlaylistSearchHelper.passesFilters(m.isFemale, m.isChasid, false, downloaded, offline, false)
        }
        4 -> {
            val m = item as PlaylistItem
            PlaylistSearchHelper.passesFilters(m.isFemale, m.isChasid, false, downloaded, offline, false)
        }
        else -> {
            val m = item as PodcastItem
            PlaylistSearchHelper.passesFilters(m.isFemale, m.isChasid, false, downloaded, offline, false)
        }
    }
}
