package app.sorting

import app.corpus.AlbumTrackRef
import app.corpus.SubCommunityTrack
import app.corpus.SubEllavanItem
import app.corpus.SubHomeRank

/**
 * The order of the offline corpus's grouped rows, chosen by [kind]: album tracks (4), community
 * playlist tracks (5), home rank rows (6) and Ellavan playlist items (7), each by its position.
 * Rows of any other type compare equal, so a stable sort keeps their order.
 */
class ValueTransform<T>(private val kind: Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int = position(a).compareTo(position(b))

    private fun position(row: T): Int = when (kind) {
        4 -> (row as? AlbumTrackRef)?.pos
        5 -> (row as? SubCommunityTrack)?.pos
        6 -> (row as? SubHomeRank)?.pos
        7 -> (row as? SubEllavanItem)?.pos
        else -> null
    } ?: 0
}
