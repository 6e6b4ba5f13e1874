/*
 * Turns a stored song into media metadata and asks the player connection to play a radio queue
 * built from it. Artist names and ids are split from the song's stored strings and paired into
 * artist entries before the metadata is built.
 */
package app.ui.content

import app.cast.PlayerViewModel as PlayerConnection
import app.db.entities.SongEntity
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

// Starts a radio queue seeded with the given song on the player connection, if there is one.
class RadioQueueLambda(
    val playerQueue: PlayerConnection?,
    val radioSeed: SongEntity,
) : () -> Unit {
    override fun invoke() {
        // A null connection makes the call a no-op.
        if (playerQueue != null) {
            val metadata = with(radioSeed) {
                // Artist names and artist ids are stored as comma-separated lists.
                val artistHandles = artistNames.split(", ").filter { it.isNotBlank() }
                // Ids are split on a bare comma, while names are split on a comma and a space.
                val channelIds = artistIds.split(",").filter { it.isNotBlank() }
                // Names "A, B" with ids "x,y" give (x, A) and (y, B). One name with several ids
                // takes the first id. Any other mismatch, such as two names and one id, gives
                // every name a null id.
                val seedArtists = when {
                    artistHandles.size == channelIds.size ->
                        artistHandles.zip(channelIds) { h, cid -> ArtistEntry(cid, h) }
                    artistHandles.size == 1 && channelIds.isNotEmpty() ->
                        listOf(ArtistEntry(channelIds.first(), artistHandles.single()))
                    else -> artistHandles.map { ArtistEntry(null, it) }
                }
                MediaMetadata(
                    id = id,
                    title = this.title,
                    artists = seedArtists,
                    duration = -1,
                    contentUrl = contentUrl,
                )
            }
            // The queue is built with the connection's own scope before it is handed to playQueue.
            playerQueue.playQueue(
                EllavanRadioQueue.Companion.song(
                    metadata, playerQueue.scope,
                ),
            )
        }
    }
}
