package app.playback.ui

import app.cast.PlayerViewModel as PlayerConnection
import app.data.Episode
import app.ui2.playEpisode
import com.obdenix.innertube.models.EpisodeItem
import com.obdenix.innertube.models.WatchEndpoint
import com.talvito.ellavan.playback.queues.YouTubeQueue

/**
 * The kinds of the merged player callbacks that the home's podcast sections call (app.ui2.HomeContent: kind 3 new
 * episodes, kind 4 trending episodes): play the tapped episode (a catalog `EpisodeItem`, the podcasts view model's
 * `app.data.Episode`, or a library episode) through the player connection, as the podcast page and the podcasts tab play one. The first
 * commit's whole class (kinds 0-5, src/pending/java/app/playback/ui/PlayerActionHandler.kt) stays in src/pending: its `podcast` types,
 * `PlayerDisposable`, `setEnabled` and `playbackHeld` are missing and nothing else reads them (tools/pending-reasons.tsv).
 */
class PlayerActionHandler(val playerHolder: PlayerConnection?, val kind: Int) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        if (argument is Episode) {
            playerHolder!!.playEpisode(argument)
            return Unit
        }
        // A library episode (the continue-listening row, the DAO's continueListening()) plays by its id.
        if (argument is app.db.entities.SongItem) {
            playerHolder!!.playQueue(YouTubeQueue(WatchEndpoint(videoId = argument.id)))
            return Unit
        }
        val episode = argument as EpisodeItem
        playerHolder!!.playQueue(YouTubeQueue(episode.endpoint ?: WatchEndpoint(videoId = episode.id)))
        return Unit
    }
}
