/*
 * Runs one of several unrelated suspend bodies, chosen by the kind number stored at construction,
 * covering animations, scroll positioning, a fetch, download queueing, lyrics caching, press
 * interactions, favorites, a sleep-timer countdown and byte-channel copying. Each constructor
 * fills the captured slots in its own order, and invoke casts those slots back to the types its
 * branch expects, so a mismatched constructor and kind fails with ClassCastException at run time.
 * Only kinds 4, 7, 10 and the fallback read the invoke argument. Construction must come before
 * invoke, and nothing here changes the slots afterwards.
 */
package androidx.compose.foundation.lazy.layout
import androidx.compose.runtime.P
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.k
import androidx.compose.runtime.T

import a.DownloadServiceStarter
import app.db.entities.Song
import app.db.entities.SongEntity
import android.net.Uri
import com.talvito.ellavan.playback.MusicService
import app.paging.MediaMetadata
import app.cast.DownloadController
import app.cast.DownloadHelper
import app.cast.DownloadManager
import app.cast.DownloadState
import app.cast.DownloadStatus
import app.cast.PlayerViewModel
import p9.MetadataMapper
import app.tracking.EventLogger
import app.actions.FavoriteUpdate
import app.innertube.MusicApi
import xe.SongItem
import app.database.migration.MusicDatabase
import j6.H0
import j6.M1

/**
 * Coroutine body shared by several launch sites; [a_3] selects which one runs and
 * [c], [d], [e] and [f] hold what that site captured.
 */
class y_2 : suspend (Any?) -> Unit {
    /**
     * Kinds 0 through 10 have their own branch; any other value reaches the fallback, which
     * expects a reader as the argument.
     */
    @JvmField val a_3: Int
    @JvmField var e: Any? = null
    @JvmField var c: Boolean = false
    /**
     * Every constructor assigns f, while d stays null unless the constructor sets it, so kinds
     * whose branch reads d (0, 1, 6, 8, 9) need a constructor that fills it.
     */
    @JvmField val f: Any?
    @JvmField var d: Any? = null

    /**
     * Leaves d null, so it only fits kinds whose branch never reads d.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        a_3 = kind
        e = first
        c = flag
        f = second
    }

    override suspend fun invoke(argument: Any?) {
        when (a_3) {
            0 -> {
                val animation = d as b0_2
                try {
                    // When c is set, animation.p first receives 0.0f, so the following call starts
                    // from zero rather than from its current value.
                    if (c) {
                        animation.p.f(0.0f)
                    }
                    t.b_2.b(animation.p, 1.0f, e as t.x_2<Float>, x_2(f as z1.b_2, animation, 0), 4)
                } finally {
                    animation.d(false)
                }
            }
            1 -> {
                val scrollState = d as androidx.compose.foundation.ScrollState
                val endState = e as androidx.compose.runtime.t2_2
                val startState = f as androidx.compose.runtime.t2_2
                // With c false the branch returns before its first call, so nothing is awaited or
                // scrolled.
                if (!c) {
                    return
                }
                pi.m_2.o(androidx.compose.runtime.v_2.R(ae.j_2(8, startState, endState)), ag.e_2(2, null, 2))
                val offset = scrollState.g()
                // Example: end 10, start 50 and offset 15 give -25, which the clamp below turns
                // into position 0.
                val rounded = ci.b_2.z(endState.j() - startState.j() + offset)
                // Never scroll to a negative position.
                val position = if (rounded >= 0) rounded else 0
                androidx.compose.foundation.ScrollState.f(scrollState, position)
            }
            2 -> {
                val state = f as androidx.compose.runtime.MutableState<Any?>
                // With c set, the state is cleared without any fetch, so an earlier result does
                // not stay visible.
                if (c) {
                    state.value = null
                    return
                }
                val result = MusicApi.fetch(e as String)
                // A failed fetch stores null, the same value as the cleared case.
                state.value = result.getOrNull()
            }
            3 -> {
                val manager = e as DownloadManager
                val requested = f as Song
                // The service is started before the status check, so it starts even when the
                // request is then skipped.
                DownloadServiceStarter.start(manager.context)
                val current = manager.downloadStates.value[requested.song.id]
                // A missing entry or any other status continues, so a song that is already queued
                // goes through again; the queue check below keeps it from being added twice.
                if (current?.status == DownloadStatus.DOWNLOADING || current?.status == DownloadStatus.COMPLETED) {
                    return
                }
                if (c) {
                    // Logging happens only when c is set and the request was not skipped above.
                    EventLogger.logEvent("download", requested.song.id)
                }
                val song = requested.copy(
                    song = SongEntity.copyDefault(
                        requested.song, null, 0, null, null, null, false, null, 0L, null, null,
                        null, null, false, null, false, false, 25165823
                    )
                )
                manager.upsertSong(song)
                val artistName: String?
                val album = song.album
                // Without an album the first song artist is used; with one, the album's first
                // artist from the database wins, then the first song artist, then "Unknown".
                if (album == null) {
                    artistName = mh.m_2.w0(song.artists)?.name ?: "Unknown"
                } else {
                    val albumArtist = pi.m_2.p(manager.database.album(album.id))
                        ?.artists?.let { mh.m_2.w0(it) }?.name
                    artistName = albumArtist ?: mh.m_2.w0(song.artists).let { firstArtist ->
                        if (firstArtist != null) firstArtist.name else "Unknown"
                    }
                }
                // A file that is already in the media store counts as downloaded.
                val uri = mi.h0_2.P(
                    gb.v_2(song.song.title, artistName, manager.mediaStoreHelper, null),
                    ti.d_2.c
                ) as Uri?
                if (uri != null) {
                    val songId = song.song.id
                    // The state is set to COMPLETED with full progress before onDownloaded runs.
                    manager.updateState(songId, DownloadState(songId, DownloadStatus.COMPLETED, 1.0f))
                    manager.onDownloaded(song, uri.toString())
                    return
                }
                // Holding the queue's lock makes the duplicate check and the add one step for any
                // code that locks the same list, so an id is queued and marked QUEUED at most
                // once.
                synchronized(manager.queue) {
                    if (manager.queue.none { it.song.id == song.song.id }) {
                        manager.queue.add(song)
                        val songId = song.song.id
                        manager.updateState(songId, DownloadState(songId, DownloadStatus.QUEUED))
                    }
                }
                // processQueue runs even when the song was already in the queue.
                manager.processQueue()
            }
            4 -> {
                val service = f as MusicService
                val pair = argument as Pair<*, *>
                val metadata = pair.first as MediaMetadata?
                val enabled = pair.second as Boolean
                // The argument pairs the current metadata with an enable flag; a disabled flag,
                // missing metadata or skipLyrics ends the branch.
                if (!enabled || metadata == null || metadata.skipLyrics) {
                    return
                }
                // Lyrics that are already stored are not fetched again.
                if (pi.m_2.p(service.database.dao.lyrics(metadata.id)) != null) {
                    return
                }
                val lyrics = service.lyricsHelper.getLyrics(metadata)
                service.database.query(DownloadController(metadata, lyrics, 0))
            }
            5 -> {
                val pressState = e as androidx.compose.runtime.MutableState<androidx.compose.foundation.interaction.PressInteraction.Press?>
                // Acts only when a press is recorded; c chooses Cancel over Release.
                val press = pressState.value
                if (press != null) {
                    val interactionSource = f as z.l_2?
                    val interaction: androidx.compose.foundation.interaction.PressInteraction = if (c) androidx.compose.foundation.interaction.PressInteraction.Cancel(press) else androidx.compose.foundation.interaction.PressInteraction.Release(press)
                    if (interactionSource != null) {
                        interactionSource.b(interaction)
                    }
                    // Clearing the press keeps a later run from emitting a second Cancel or
                    // Release for it.
                    pressState.value = null
                }
            }
            6 -> {
                // The single flag c drives both the stored metadata and whether the song is
                // downloaded or its download removed.
                val favorite = c
                val database = e as MusicDatabase
                val item = d as SongItem
                val metadata = MediaMetadata.copyDefault(MetadataMapper.toMediaMetadata(item), 0, favorite, 24575)
                database.transaction(FavoriteUpdate(metadata, item, favorite))
                val song = pi.m_2.p(database.dao.song(item.id))
                // The download step runs only when the song row can be read after the transaction.
                if (song != null) {
                    val downloadHelper = f as DownloadHelper
                    if (favorite) {
                        downloadHelper.download(song)
                    } else {
                        downloadHelper.removeDownload(song)
                    }
                }
            }
            7 -> {
                val connection = e as PlayerViewModel
                val player = connection.player
                val service = connection.service
                val scope = argument as kotlinx.coroutines.CoroutineScope
                // With c false no countdown loop runs at all.
                if (!c) {
                    return
                }
                // Refreshes the remaining sleep timer time once a second.
                while (mi.h0_2.A(scope)) {
                    val remaining = f as androidx.compose.runtime.y2_2
                    val duration: Long
                    val position: Long
                    // In until-song-end mode the value is player duration minus player position;
                    // otherwise it is the timer end time minus the wall clock, e.g. 1,000,060,000
                    // minus 1,000,000,000 gives 60000, written without clamping.
                    if (service.sleepTimer.untilSongEnd) {
                        duration = (player as j6.y_2).duration
                        position = (player as j6.y_2).H0()
                    } else {
                        duration = service.sleepTimer.endTime.j()
                        position = System.currentTimeMillis()
                    }
                    remaining.k(duration - position)
                    mi.h0_2.p(1000L)
                }
            }
            8 -> {
                val node = f as v.g_2
                val press = e as androidx.compose.foundation.interaction.PressInteraction.Press
                mi.h0_2.p(v.x_2.a)
                (d as z.l_2).b(press)
                // c chooses whether the press is kept in T or in P on the node.
                if (c) {
                    node.T = press
                } else {
                    node.P = press
                }
            }
            9 -> {
                // c picks a target of 1.0f or 0.0f, and f is invoked only after the call returns.
                val target = if (c) 1.0f else 0.0f
                t.b_2.b(d as t.b_2<Float, *>, target, e as t.b1_2<Float>, null, 12)
                (f as () -> Unit).invoke()
            }
            10 -> {
                val writer = argument as io.ktor.utils.io.g1_2
                // Kind 10 passes e first and the argument's a second; the fallback swaps these
                // positions, while c and f are passed unchanged in both.
                yg.n_2.a(e as io.ktor.utils.io.t_2, writer.a, c, f as ih.e_2)
            }
            else -> {
                val reader = argument as io.ktor.utils.io.d1_2
                yg.n_2.a(reader.a, e as io.ktor.utils.io.m0_2, c, f as ih.e_2)
            }
        }
    }

    /**
     * Only f is set, leaving c false and d and e null; kind 4 reads only f and the argument.
     */
    constructor(service: MusicService) {
        a_3 = 4
        f = service
    }

    /**
     * Fills the slots in the layout kind 3 reads: manager in e, song in f, flag in c.
     */
    constructor(manager: DownloadManager, song: Song, flag: Boolean) {
        a_3 = 3
        e = manager
        f = song
        c = flag
    }

    /**
     * Puts the first value in d, as the kinds reading d need.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, kind: Int) {
        a_3 = kind
        d = first
        c = flag
        e = second
        f = third
    }

    /**
     * Matches kind 8, which reads the interaction source from d, the press from e and the node
     * from f.
     */
    constructor(interactionSource: z.l_2, press: androidx.compose.foundation.interaction.PressInteraction.Press, flag: Boolean, node: v.g_2) {
        a_3 = 8
        d = interactionSource
        e = press
        c = flag
        f = node
    }

    /**
     * Puts the state in f, where kind 2 reads a MutableState.
     */
    constructor(flag: Boolean, first: Any?, state: androidx.compose.runtime.MutableState<*>, kind: Int) {
        a_3 = kind
        c = flag
        e = first
        f = state
    }

    /**
     * Fills the same slots as the five-argument constructor above, with the flag taken first.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, kind: Int) {
        a_3 = kind
        c = flag
        d = first
        e = second
        f = third
    }
}
