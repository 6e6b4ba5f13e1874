package app.genre

import app.corpus.SearchContentLambda
import mi.h0_2
import ti.d_2

/**
 * Runs one search for [query] selected by [kind]: even kinds call the repository's client,
 * odd kinds run a [SearchContentLambda] of the matching type on a background dispatcher.
 */
class SearchRequestContinuation(
    private val kind: Int,
    private val holder: MusicRepository,
    private val query: String,
    private val options: SearchOptions,
) {
    /** Performs the selected search and returns its result. */
    suspend fun run(): Any? {
        // include and exclude are read once and passed to every client search; the odd kinds below
        // read the same two options again directly.
        val include = options.allowFemale
        val exclude = options.blockVideos
        // Kinds pair up by content type: 0/1 songs, 2/3 albums, 4/5 artists, 6/7 playlists, 8/else
        // videos. The even kind of each pair goes to the client, the odd one to
        // SearchContentLambda.
        return when (kind) {
            0 -> holder.client.searchSongs(query, include, exclude)
            // The last SearchContentLambda argument picks its content type, from 0 for songs to 4
            // for videos, which is half the kind rounded down.
            1 -> h0_2.P(
                SearchContentLambda(holder.offlineReads, query, options.allowFemale, options.blockVideos, null, 0),
                d_2.c,
            )
            2 -> holder.client.searchAlbums(query, include, exclude)
            3 -> h0_2.P(
                SearchContentLambda(holder.offlineReads, query, options.allowFemale, options.blockVideos, null, 1),
                d_2.c,
            )
            4 -> holder.client.searchArtists(query, include, exclude)
            5 -> h0_2.P(
                SearchContentLambda(holder.offlineReads, query, options.allowFemale, options.blockVideos, null, 2),
                d_2.c,
            )
            // Unlike the other client searches, searchPlaylists takes a leading 0 before the
            // query.
            6 -> holder.client.searchPlaylists(0, query, include, exclude)
            7 -> h0_2.P(
                SearchContentLambda(holder.offlineReads, query, options.allowFemale, options.blockVideos, null, 3),
                d_2.c,
            )
            8 -> holder.client.searchVideos(query, include, exclude)
            else -> h0_2.P(
                SearchContentLambda(holder.offlineReads, query, options.allowFemale, options.blockVideos, null, 4),
                d_2.c,
            )
        }
    }
}
