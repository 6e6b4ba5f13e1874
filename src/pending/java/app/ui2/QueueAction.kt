/*
 * Holds one of two click actions in untyped fields, with the public constructors fixing mode and
 * what each field holds; invoke casts the fields back according to mode.
 */
package app.ui2
import e2.a

import androidx.compose.runtime.State
import com.talvito.ellavan.playback.queues.ListQueue
import app.ui.DialogState
import entities.Song
import mappers.toSong
import app.paging.MediaMetadata
import app.cast.PlayerViewModel

// Mode 0 opens the song menu after haptic feedback; mode 1 toggles playback of the current song
// or plays the whole list starting at this song.
@Suppress("UNCHECKED_CAST")
class QueueAction private constructor(
    private val mode: Int,
    private val subject: Any,
    private val target: Any,
    private val index: Int,
    private val state: State<*>,
    private val extra: Any,
) : () -> Unit {

    /**
     * Mode 1: subject is the Song, target the PlayerViewModel, state the current metadata and
     * extra the song list state.
     */
    constructor(
        song: Song,
        playerViewModel: PlayerViewModel,
        index: Int,
        mediaMetadata: State<MediaMetadata?>,
        songs: State<List<Song>>,
    ) : this(1, song, playerViewModel, index, mediaMetadata, songs)

    /**
     * Mode 0: subject is the haptic handle, target the DialogState and extra the nav controller;
     * state is passed through to the menu content.
     */
    constructor(
        haptic: e2.a_2,
        dialogState: DialogState,
        index: Int,
        navController: k8.y_2,
        state: State<*>,
    ) : this(0, haptic, dialogState, index, state, navController)

    override fun invoke() {
        when (mode) {
            0 -> {
                (subject as e2.a_2).a(0)
                val dialogState = target as DialogState
                val navController = extra as k8.y_2
                dialogState.show(j1.g_2(SongMenuContent(index, navController, dialogState, state), true, 1682894033))
            }
            else -> {
                val playerViewModel = target as PlayerViewModel
                val song = subject as Song
                val mediaMetadata = state.value as MediaMetadata?
                if (mediaMetadata?.id == song.song.id) {
                    // Matching the current id alone, whether playing or paused, takes this branch,
                    // so no new queue is built.
                    io.ktor.network.sockets.p_2.T(playerViewModel.controller)
                } else {
                    val title = song.song.title
                    val songs = (extra as State<List<Song>>).value
                    // The whole list becomes the queue, titled by the clicked song, starting at
                    // index: five songs and index 2 start on the third.
                    playerViewModel.play(
                        ListQueue(
                            title,
                            songs.map { it.toSong() },
                            index,
                        )
                    )
                }
            }
        }
    }
}
