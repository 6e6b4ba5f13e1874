/*
 * Click handler that either flips an item's visibility, toggles play and pause on the current
 * track, or starts a new ListQueue built from the song list at startIndex. The kind field picks
 * the branch in invoke. Most fields are typed Any and cast there, so each kind depends on the
 * constructor supplying matching objects. Kind 0 expects Song, Context and ArtistViewModel2. Kind
 * 1 expects a ToggleState of Song, a Context and a Boolean State. Any other kind expects a
 * ToggleState of PlaylistSong, a Boolean MutableState and a Playlist state.
 */
package app.ui.media

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.app.db.entities.Playlist
import app.app.db.entities.PlaylistSong
import app.app.db.entities.Song
import app.mapping.QueueItemMapper
import app.paging.MediaMetadata
import app.cast.PlayerViewModel as PlayerConnection
import app.playback.ui.ToggleState
import app.playback.ui.shouldTogglePlayback
import app.prefs.ArtistViewModel2
import app.library2.ExpandedStateD
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.ListQueue

// Plays the list from startIndex, or toggles playback when the current item is tapped again.
class PlayQueueAction : Function0<Unit> {
    /**
     * 0 is the artist song list, 1 is a song list whose items can toggle visibility, and any other
     * value is a playlist.
     */
    val kind: Int
    /**
     * A Song for kind 0 and a ToggleState for every other kind.
     */
    val viewModel: Any
    val playerConnection: PlayerConnection
    val startIndex: Int
    /**
     * A Context for kinds 0 and 1; for other kinds, the Boolean state passed to ExpandedStateD.
     */
    val context: Any
    val currentMedia: State<MediaMetadata?>
    /**
     * An ArtistViewModel2 for kind 0, a Boolean State for kind 1 and a Playlist state otherwise.
     */
    val artistId: Any
    val songs: State<List<*>>

    /**
     * Playlist-row constructor: kind is fixed to 2, so invoke always takes the else branch.
     */
    constructor(
        viewModel: ToggleState<PlaylistSong>,
        playerConnection: PlayerConnection,
        startIndex: Int,
        context: MutableState<Boolean>,
        currentMedia: State<MediaMetadata?>,
        artistId: MutableState<Playlist?>,
        songs: MutableState<List<PlaylistSong>>,
    ) {
        this.kind = 2
        this.viewModel = viewModel
        this.playerConnection = playerConnection
        this.startIndex = startIndex
        this.context = context
        this.currentMedia = currentMedia
        this.artistId = artistId
        this.songs = songs
    }

    /**
     * The caller must pass objects that match the casts invoke performs for the given kind; a
     * mismatch throws ClassCastException when invoke runs.
     */
    constructor(
        viewModel: Any,
        playerConnection: PlayerConnection,
        context: Context,
        startIndex: Int,
        artistId: Any,
        currentMedia: State<MediaMetadata?>,
        songs: State<List<*>>,
        kind: Int,
    ) {
        this.kind = kind
        this.viewModel = viewModel
        this.playerConnection = playerConnection
        this.context = context
        this.startIndex = startIndex
        this.artistId = artistId
        this.currentMedia = currentMedia
        this.songs = songs
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val key = (viewModel as Song).song.id
                val mediaMetadata = currentMedia.value
                // A null current media gives null, which never equals the id, so the tap starts a
                // new queue instead of toggling.
                val isCurrent = key == mediaMetadata?.id
                if (shouldTogglePlayback(isCurrent, playerConnection.isPlaying.value)) {
                    playerConnection.togglePlayPause()
                } else {
                    val string = (context as Context).getString(R.string.queue_all_songs)
                    val sharedPreference = songs.value as List<Song>
                    // Every song is mapped in order, so startIndex refers to the same position in
                    // the queue as in songs.
                    val mapQueue = sharedPreference.map { str -> QueueItemMapper.toMediaItem(str) }
                    // The artist id becomes the queue's playlistId; for example, id abc gives
                    // "artist:abc".
                    val browseId = (artistId as ArtistViewModel2).id
                    playerConnection.play(
                        ListQueue(
                            string,
                            mapQueue,
                            startIndex,
                            playlistId = "artist:$browseId",
                        )
                    )
                }
            }
            1 -> {
                val state = viewModel as ToggleState<*>
                // While the Boolean state is true, a tap only flips the item's visibility and
                // leaves playback alone.
                if ((artistId as State<*>).value as Boolean) {
                    state.setVisible(!state.isVisible())
                } else {
                    val key = (state.item as Song).song.id
                    val mediaMetadata = currentMedia.value
                    val isCurrent = key == mediaMetadata?.id
                    if (shouldTogglePlayback(isCurrent, playerConnection.isPlaying.value)) {
                        playerConnection.togglePlayPause()
                    } else {
                        val string = (context as Context).getString(R.string.queue_all_songs)
                        val sharedPreference = songs.value as List<Song>
                        val mapQueue = sharedPreference.map { str -> QueueItemMapper.toMediaItem(str) }

                        // Unlike kind 0, this queue has no playlistId.
                        playerConnection.play(ListQueue(string, mapQueue, startIndex))
                    }
                }
            }
            else -> {
                val state = viewModel as ToggleState<*>
                // In expanded mode a tap only flips visibility, as in kind 1.
                if (ExpandedStateD.isExpanded(context as MutableState<Boolean>)) {
                    state.setVisible(!state.isVisible())
                } else {
                    // PlaylistSong nests the song one level deeper, so the id is read through
                    // song.song.
                    val key = (state.item as PlaylistSong).song.song.id
                    val mediaMetadata = currentMedia.value
                    val isCurrent = key == mediaMetadata?.id
                    if (shouldTogglePlayback(isCurrent, playerConnection.isPlaying.value)) {
                        playerConnection.togglePlayPause()
                    } else {
                        // The non-null assertion throws if the playlist state is still null when a
                        // new queue is needed; the playlist's name becomes the queue title.
                        val musicDataSourceFactory = (artistId as State<Playlist?>).value!!
                        val string = musicDataSourceFactory.playlist.name
                        val sharedPreference = songs.value as List<PlaylistSong>
                        // Each PlaylistSong is unwrapped to its song before mapping.
                        val mapQueue = sharedPreference.map { str -> QueueItemMapper.toMediaItem(str.song) }

                        playerConnection.play(ListQueue(string, mapQueue, startIndex))
                    }
                }
            }
        }
    }
}
