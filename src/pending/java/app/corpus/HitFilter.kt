/*
 * Filters records as a predicate whose kind is fixed by the public constructor used. Putting
 * checkAll first gives kind 0 for communities, and putting allowedIds first gives kind 1 for
 * podcast episodes. Kind 1 keeps an episode whose show id is in allowedIds and that
 * PlaylistSearchHelper.isBlocked does not flag.
 */
package app.corpus

class HitFilter private constructor(val kind: Int, val allowedIds: HashSet<String>, val index: SubsetCorpus, val checkAll: Boolean) : Function1<Any?, Any?> {

    constructor(allowedIds: HashSet<String>, index: SubsetCorpus, checkAll: Boolean):this(1,allowedIds,index,checkAll){}

    constructor(checkAll: Boolean, index: SubsetCorpus, allowedIds: HashSet<String>):this(0,allowedIds,index,checkAll){}
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return p1.let {
                it as SubCommunity

                (it.id).let { cid ->
                    if (it.viewCount == null) false else {
                        val total = (index.communityTracksByCommunity[cid] ?: emptyList()).sumOf { ct ->
                            index.tracksById[ct.videoId]?.durationSec ?: 0
                        }
                        // A community needs a view count and at least 40 * 60 = 2400 seconds of
                        // summed track time, with unknown tracks counted as 0. With checkAll set,
                        // at least one of its track ids must also be in allowedIds.
                        if (total < 40 * 60) false
                        else if (checkAll) (index.communityTracksByCommunity[cid] ?: emptyList()).any { ct -> ct.videoId in allowedIds }
                        else true
                    }
                }
            }
            else -> return p1.let {
                it as SubPodcastEpisode

                (it.showId in allowedIds) && PlaylistSearchHelper.isBlocked(index, it.videoId, checkAll).not()
            }
        }
    }
}
