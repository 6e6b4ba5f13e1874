/*
 * A single function object whose behaviour is chosen by kind. Kind 0 pauses local and cast
 * playback and returns a PlayerDisposable that records what was paused. Kinds 1 and 2 pass a
 * Boolean to setEnabled. Every other kind builds a one-item ListQueue from an episode or song and
 * plays it. The expected type of argument depends on kind and is cast without a check. Every kind
 * except 0 returns Unit.
 */
package app.playback.ui

import com.talvito.ellavan.playback.queues.ListQueue
import db.Song
import media.toMediaItem
import app.extensions.toMediaItem
import org.dalratia.sender_sdk.PlaybackState
import app.cast.PlayerViewModel as PlayerConnection
import app.artist.channel
import podcast.channel
import db.channelId
import podcast.EpisodeItem
import podcast.PodcastEpisode

/**
 * Player callbacks shared by several screens; [kind] selects the action performed.
 */
class PlayerActionHandler(val playerHolder: PlayerConnection?, val kind: Int) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                var pausedPlayback = false
                // This is read before the pause below, so it reflects whether local playback was
                // running when the call began. It is false when there is no player connection.
                val resumeOnDisposeValue = if (playerHolder != null &&
                    playerHolder.isPlaying?.value == true) {
                    true
                } else {
                    false
                }

                playerHolder?.player?.pause()
                // playbackHeld is set whether or not casting is active. The cast session is paused
                // only while casting with state PLAYING, and pausedPlayback records that case.
                playerHolder?.service?.castController?.playbackHeld = true
                if (
                    playerHolder != null &&
                        playerHolder.isCasting.value &&
                        playerHolder.service.castController.playbackState.value == PlaybackState.PLAYING
                ) {
                    pausedPlayback = true
                    playerHolder.service.castController.pause()
                }
                return PlayerDisposable(playerHolder, pausedPlayback, resumeOnDisposeValue)
            }
            // Kinds 1 and 2 both expect a Boolean argument and need a non-null playerHolder.
            1 -> playerHolder!!.setEnabled(argument as Boolean)
            2 -> playerHolder!!.setEnabled(argument as Boolean)
            3 -> {
                val episode = argument as PodcastEpisode
                // The queue source is "podcast:<id>" when the channel has a non-blank id,
                // otherwise "podcast". For example, id "abc" gives "podcast:abc".
                val channelId = episode.channel?.id
                playerHolder!!.playQueue(
                    ListQueue(
                        episode.title,
                        listOf(episode.toMediaItem()),
                        source = if (channelId != null && !channelId.isBlank()) "podcast:$channelId" else "podcast",
                    ),
                )
            }
            4 -> {
                val episode = argument as EpisodeItem
                val channelId = episode.channel?.id
                playerHolder!!.playQueue(
                    ListQueue(
                        episode.title,
                        listOf(episode.toMediaItem()),
                        source = if (channelId != null && !channelId.isBlank()) "podcast:$channelId" else "podcast",
                    ),
                )
            }
            5 -> {
                // The title comes from the nested entity song.song, while the media item is built
                // from the whole Song.
                val song = argument as Song
                val entity = song.song
                val channelId = entity.channelId
                playerHolder!!.playQueue(
                    ListQueue(
                        entity.title,
                        listOf(song.toMediaItem()),
                        source = if (channelId != null && !channelId.isBlank()) "podcast:$channelId" else "podcast",
                    ),
                )
            }
            else -> {
                // The fallback kind plays the episode without passing a source to ListQueue.
                val episode = argument as PodcastEpisode
                playerHolder!!.playQueue(ListQueue(episode.title, listOf(episode.toMediaItem())))
            }
        }
        return Unit
    }
}
