/*
 * Loads three library lists into shared observable values, merges paged search results into a
 * loaded search state, forwards one of several flows into a channel they all share, and reads TLS
 * handshake records into a producer channel. Each library list and each search page is fetched
 * inside runCatching, so a failure is reported and leaves earlier state as it was. The flow helper
 * relies on a shared counter that must start at the number of flows so the channel closes once.
 * Handshake reading keeps one flag, set by ChangeCipherSpec, that decides whether later records
 * are decrypted.
 */
package app.cast

import app.artist.StreamResolver
import app.genre.ConnectionCheck
import app.image.resize
import app.innertube.ContentFilterRepository
import app.innertube.serializers.AlbumItem
import app.innertube.serializers.AlbumItem2
import app.innertube.serializers.DownloadManager
import app.playback.AutoMode
import app.prefs.IdleState
import app.prefs.LibrarySyncContext
import app.prefs.ListFlowCollector
import app.prefs.LoadedState2
import app.prefs.SearchActions
import app.prefs.isSameFilter
import app.prefs.readRecord
import app.tls.AlertLevel
import app.tls.AlertType
import app.tls.Handshake
import app.tls.HandshakeException
import app.tls.HandshakeRecord
import app.tls.RecordType
import app.utils.ExceptionReporter
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.utils.ContentFilterState
import io.ktor.network.sockets.s
import io.ktor.network.sockets.v
import io.ktor.utils.io.t_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

// connectivityManager is lateinit and throws if the service has not set it up yet.
private suspend fun MusicService.playSongFromUrl(
    url: String,
    hasCookies: Int,
    formatIndex: Int?) =
    StreamResolver.resolve(url, AutoMode.HIGH, connectivityManager, true, hasCookies, false, formatIndex, null)

/**
 * Each of the three lists has its own runCatching, so one failing request is reported and leaves
 * only that value unchanged while the others still load.
 */
private suspend fun LibrarySyncContext.syncLibraryRows() {

    val songsResult = runCatching {
        val items = s(ContentFilterRepository.library("FEmusic_liked_playlists")).getOrThrow().items
            .filterIsInstance<DownloadManager>()
            .filter { it.id != "SE" }
        v(items, database, null).filterIsInstance<DownloadManager>()
    }

    songsResult.onSuccess { songs.value = it }
    songsResult.onFailure { ExceptionReporter.report(null, it) }


    val videosResult = runCatching {
        val items = s(ContentFilterRepository.library("FEmusic_liked_albums")).getOrThrow().items
            .filterIsInstance<AlbumItem>()
        v(items, database, null).filterIsInstance<AlbumItem>()
    }

    videosResult.onSuccess { videos.value = it }
    videosResult.onFailure { ExceptionReporter.report(null, it) }


    val artistsResult = runCatching {
        val items = s(ContentFilterRepository.library("FEmusic_library_corpus_artists")).getOrThrow().items
            .filterIsInstance<AlbumItem2>()
        v(items, database, null)
            .filterIsInstance<AlbumItem2>()
            .map { it.copy(thumbnail = it.thumbnail?.resize(544, 544)) }
    }

    artistsResult.onSuccess { artists.value = it }
    artistsResult.onFailure { ExceptionReporter.report(null, it) }
}

private suspend fun SearchActions.performSearch(page: Int) {
    // Options are read before the request so the later filter check compares against the options
    // this page was actually requested with.
    val searchOptions = ConnectionCheck.load(context)
    runCatching {
        repository.loadPage(page, query, searchOptions)
    }.onSuccess { searchResult ->
        val current = state.value as? LoadedState2
        // The result is dropped when another page is pending or the content filter changed meanwhile.
        if (current != null && current.nextPage == page &&
            isSameFilter(searchOptions, ContentFilterState.current)
        ) {
            // A null page result replaces the whole loaded state with IdleState, discarding items
            // already shown.
            state.value = if (searchResult == null) {
                IdleState
            } else {
                // Loaded items come before the new page items and distinctBy keeps the first
                // occurrence, so on a shared id the loaded item stays: old [b, c] plus new [a, b]
                // gives [b, c, a].
                val primary = (current.primaryItems + searchResult.primaryItems).distinctBy { it.id }
                // A set makes each membership test in the secondary filter a hash lookup instead
                // of a list scan.
                val primaryIds = primary.mapTo(HashSet()) { it.id }
                // Secondary items whose id already appears among the primary items are removed:
                // primary ids {a, b} and merged secondary [b, d] give [d].
                val secondary = (current.secondaryItems + searchResult.secondaryItems)
                    .distinctBy { it.id }
                    .filter { it.id !in primaryIds }
                current.copy(
                    primaryItems = primary,
                    secondaryItems = secondary,
                    nextPage = searchResult.nextPage,
                    isLoading = false
                )
            }
        }
    }.onFailure { e ->
        ExceptionReporter.report(null, e)
        // On failure the items are kept; isLoading is cleared only if the state is still loaded
        // and still waiting for this same page.
        val current = state.value as? LoadedState2 ?: return
        if (current.nextPage != page) return
        state.value = current.copy(isLoading = false)
    }
}

private suspend fun <T> collectFlowAt(
    flows: Array<out Flow<T>>,
    index: Int,
    nonClosed: AtomicInteger,
    resultChannel: Channel<Any?>
) {
    // The finally block runs on normal completion, on an exception and on cancellation, so every
    // call decrements the counter exactly once; with three flows and a counter of 3, the channel
    // closes when the third one ends.
    try {
        flows[index].collect(ListFlowCollector(resultChannel, index, 1))
    } finally {
        // The last flow to finish closes the shared channel.
        if (nonClosed.decrementAndGet() == 0) {
            resultChannel.close()
        }
    }
}

private suspend fun ProducerScope<HandshakeRecord>.readHandshakeRecords(rawInput: t_2, handshake: Handshake) {
    // Records that follow a ChangeCipherSpec record are decrypted before they are handled.
    var useCipher = false
    try {
        while (true) {
            val rawRecord = readRecord(rawInput)
            val record = if (useCipher) handshake.cipher.decrypt(rawRecord) else rawRecord
            val packet = record.packet
            when (record.type) {
                RecordType.ChangeCipherSpec -> {
                    // A second ChangeCipherSpec fails this check, and the resulting
                    // IllegalStateException is caught below and closes the channel with it as the
                    // cause.
                    check(!useCipher)
                    val flag = packet.readByte()
                    if (flag != 1.toByte()) {
                        throw HandshakeException("Expected flag: 1, received $flag in ChangeCipherSpec")
                    }
                    useCipher = true
                }
                RecordType.Alert -> {
                    // readByte widened to Int lies in -128..127, so negative codes fall outside
                    // 0..255 and throw instead of indexing the table.
                    val levelCode = packet.readByte().toInt()
                    val level = (if (levelCode in 0..255) AlertLevel.byCode[levelCode] else null)
                        ?: throw IllegalArgumentException("Invalid TLS record type code: $levelCode")
                    val alertCode = packet.readByte().toInt()
                    val code = (if (alertCode in 0..255) AlertType.byCode[alertCode] else null)
                        ?: throw IllegalArgumentException("Invalid TLS record type code: $alertCode")
                    // CloseNotify ends reading without a cause; any other alert closes the channel
                    // with a HandshakeException naming the level and code.
                    if (code == AlertType.CloseNotify) return
                    channel.close(HandshakeException("Received alert during handshake. Level: $level, code: $code"))
                    return
                }
                else -> send(HandshakeRecord(record.type, packet))
            }
        }
    } catch (cause: ClosedReceiveChannelException) {
        // A closed receive channel ends the stream without a cause, unlike other errors, which are
        // passed on as the close cause.
        channel.close()
    } catch (cause: Throwable) {
        channel.close(cause)
    } finally {
        // The handshake output is closed on every exit path, including the returns inside the
        // alert branch.
        handshake.output.close()
    }
}
