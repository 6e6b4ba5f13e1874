/*
 * Converts an episode record with PlaylistSearchHelper.toPodcastEpisode, passing the show found in
 * index.podcastsById under its showId. Both kind branches run the same code.
 */
package app.corpus

class RecordMapper(val index: SubsetCorpus, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return p1.let {
                it as SubPodcastEpisode

                PlaylistSearchHelper.toPodcastEpisode(it, index.podcastsById.value[it.showId])
            }
            else -> return p1.let {
                it as SubPodcastEpisode

                PlaylistSearchHelper.toPodcastEpisode(it, index.podcastsById.value[it.showId])
            }
        }
    }
}
