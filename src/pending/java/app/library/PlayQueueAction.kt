/*
 * Handles a click on a list entry for songs, tracks, selectable songs or podcast episodes, either
 * toggling playback or starting a new queue. Five public constructors delegate to one private
 * constructor. Each stores a branch number and packs its arguments into untyped slots whose
 * meaning depends on that branch, and invoke switches on the branch and casts each slot back.
 * Arguments passed as State are read at click time, while plain values are the ones captured at
 * construction. Every queue is built by mapping entries through QueueItemMapper and starts at
 * startIndex.
 */
package app.library

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cast.PlayerController
import app.content.AlbumItem3
import app.content.PodcastInfo
import app.content.TrackItem
import app.db.entities.SongItem
import app.mapping.QueueItemMapper
import app.paging.MediaMetadata
import app.playback.ui.ToggleState
import app.playback.ui.isActivelyPlaying
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import kotlin.jvm.functions.Function0

/**
 * Click handler for a list entry: toggles playback when the entry is already the current item,
 * otherwise starts a queue at the entry's position.
 */
class PlayQueueAction private constructor(
    private val branch: Int,
    private val source: Any,
    private val host: PlayerController,
    private val name: Any,
    private val startIndex: Int,
    private val state: Any?,
    private val items: Any,
) : Function0<Unit> {

    constructor(
        songItem: SongItem,
        playerController: PlayerController,
        queueName: String,
        startIndex: Int,
        mediaMetadataState: State<MediaMetadata?>,
        songsState: State<List<SongItem>>,
    ) : this(0, songItem, playerController, queueName, startIndex, mediaMetadataState, songsState)

    constructor(
        songItem: SongItem,
        mediaMetadata: MediaMetadata?,
        playerController: PlayerController,
        queueName: String,
        songs: List<SongItem>,
        startIndex: Int,
    ) : this(1, songItem, playerController, queueName, startIndex, mediaMetadata, songs)

    /**
     * In branch 2, source holds the selectable list, state holds the clicked entry and items holds
     * the selection-mode flag.
     */
    constructor(
        playerController: PlayerController,
        queueName: String,
        selectableSongs: List<ToggleState<*>>,
        startIndex: Int,
        clickedItem: ToggleState<*>,
        selectionMode: MutableState<Boolean>,
    ) : this(2, selectableSongs, playerController, queueName, startIndex, clickedItem, selectionMode)

    constructor(
        track: TrackItem,
        playerController: PlayerController,
        playlist: EllavanCuratedPlaylist,
        tracks: List<TrackItem>,
        startIndex: Int,
        mediaMetadataState: State<MediaMetadata?>,
    ) : this(3, track, playerController, playlist, startIndex, mediaMetadataState, tracks)

    constructor(
        episode: AlbumItem3,
        playerController: PlayerController,
        startIndex: Int,
        mediaMetadataState: State<MediaMetadata?>,
        podcastState: State<PodcastInfo?>,
        episodesState: State<List<AlbumItem3>>,
    ) : this(4, episode, playerController, episodesState, startIndex, mediaMetadataState, podcastState)

    override fun invoke() {
        when (branch) {
            0 -> {
                val id = (source as SongItem).song.id
                // If the song's id matches the current media id, the player is passed to p_2.T;
                // any other song, or no current media, starts a queue of the whole list.
                if (id == ((state as State<*>).value as MediaMetadata?)?.id) {
                    io.ktor.network.sockets.p_2.T(host.player)
                } else {
                    host.playQueue(
                        ListQueue(
                            queueTitle = name as String,
                            items = ((items as State<*>).value as List<*>).map({ QueueItemMapper.fromSong(it as SongItem) }),
                            startIndex = startIndex,
                        ),
                    )
                }
            }

            // Branch 1 compares the song with the metadata captured at construction and toggles
            // playback directly when the ids match.
            1 -> {
                val id = (source as SongItem).song.id
                if (id == (state as MediaMetadata?)?.id) {
                    host.togglePlayPause()
                } else {
                    host.playQueue(
                        ListQueue(
                            queueTitle = name as String,
                            items = (items as List<*>).map({ QueueItemMapper.fromSong(it as SongItem) }),
                            startIndex = startIndex,
                        ),
                    )
                }
            }

            2 -> {
                // Outside selection mode a click plays every selectable song, unwrapping each
                // ToggleState's item as a SongItem whether or not it is selected.
                if (!((items as MutableState<*>).value as Boolean)) {
                    host.playQueue(
                        ListQueue(
                            queueTitle = name as String,
                            items = (source as List<*>).map({ QueueItemMapper.fromSong((it as ToggleState<*>).item as SongItem) }),
                            startIndex = startIndex,
                        ),
                    )
                } else {
                    // In selection mode a click toggles the entry's selection
                    val toggle = state as ToggleState<*>
                    toggle.isSelected = !toggle.isSelected
                }
            }

            3 -> {
                val playlist = name as EllavanCuratedPlaylist
                // A matching id alone is not enough: playback toggles only when isActivelyPlaying
                // returns true for the match and the player's playing state; otherwise the
                // playlist is queued again.
                val isCurrent = (source as TrackItem).id == ((state as State<*>).value as MediaMetadata?)?.id
                if (isActivelyPlaying(isCurrent, host.isPlaying.value)) {
                    host.togglePlayPause()
                } else {
                    // The curated playlist's name becomes the queue title, and its id is prefixed
                    // with a fixed tag to form the playlist id.
                    host.playQueue(
                        ListQueue(
                            queueTitle = playlist.name,
                            items = (items as List<*>).map({ QueueItemMapper.fromTrack(it as TrackItem) }),
                            startIndex = startIndex,
                            playlistId = "ellavan:" + playlist.id,
                        ),
                    )
                }
            }

            else -> {
                // Here the slots are swapped: items holds the podcast state and name holds the
                // episode list state, as set by the last constructor.
                val podcastState = items as State<*>
                val item = source as AlbumItem3
                if (item.id == ((state as State<*>).value as MediaMetadata?)?.id) {
                    io.ktor.network.sockets.p_2.T(host.player)
                } else {
                    // The podcast state must hold a value; if it is null, !! throws
                    // NullPointerException before any queue is built.
                    val title = (podcastState.value as PodcastInfo?)!!.title
                    val episodes = ((name as State<*>).value as List<*>).map({ QueueItemMapper.fromEpisode(it as AlbumItem3) })
                    val podcastId = (podcastState.value as PodcastInfo?)!!.id
                    // A non-blank podcast id gives podcast:<id>, for example podcast:abc for the
                    // id abc; a null, empty or blank id falls back to plain podcast.
                    host.playQueue(
                        ListQueue(
                            queueTitle = title,
                            items = episodes,
                            startIndex = startIndex,
                            playlistId = if (podcastId != null && !podcastId.isBlank()) "podcast:$podcastId" else "podcast",
                        ),
                    )
                }
            }
        }
    }
}
