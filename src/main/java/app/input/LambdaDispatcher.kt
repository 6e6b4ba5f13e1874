/*
 * Packs many small one-argument callbacks into one function class: each instance holds a target
 * and a kind number, and invoke runs the branch for that kind, casting the target and the argument
 * to the types that branch expects. The branches log edit commands, write songs, podcasts and
 * artists to the database, send playback messages, create tokens, clamp scrolling, percent-encode
 * bytes, save state, track snapshot reads and draw. A caller must pair each kind with matching
 * target and input types, because a mismatch fails with ClassCastException when invoked. Branches
 * with no result return Unit.
 */
package app.input

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import lowered.AndroidCompositionLocals_androidKt
import app.cache.JournalCache
import app.database.migration.AppDatabase
import app.db.entities.Artist
import app.db.entities.Podcast
import app.db.entities.SongEntity
import app.drawing.PaintScope
import app.filter.SearchFilter
import app.graphics.toNativeCanvas
import app.http.UrlEncoding
import app.layout.ItemProvider
import app.genre.MusicRepository
import app.navigation.Destination
import app.navigation.DestinationNavigator
import app.player.LazyValueFactory
import app.podcast.PodcastInfo
import app.podcast.PodcastProvider
import app.remote.InstallProgress
import app.remote.NativeLibraryInstaller
import app.cast.PlaybackTracker
import app.cast.ServiceSessionHelper
import app.remote.TokenStore
import app.saveable.SaveableRegistry
import app.saveable.ValueSaver
import app.prefs.SearchFilterState
import app.selection.CursorHandleState
import app.selection.HandleAnchor
import app.selection.HandleInfo
import app.selection.handleInfoKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.snapshot.ReadCountMap
import app.snapshot.StateObserver
import app.state.ValueHolder
import app.textfield.HandleKind
import app.textfield.ScrollerPosition
import app.ui.ActionScope
import app.ui.LocalAwareNode
import app.ui.readLocal
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import java.io.OutputStream
import java.time.LocalDateTime
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import io.ktor.network.sockets.s0
import app.navigation.createEntry
import app.navigation.withDefaultArgs

class LambdaDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Takes kind first and ignores the third argument, forwarding to the primary constructor with
     * target and kind put in their places.
     */
    constructor(kind: Int, target: Any?, unused: Any?) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val current = (target as EditCommand)
                val command: EditCommand = input as EditCommand
                // Both prefixes are three characters, so lines stay aligned whether or not this is
                // the current command; the match is by identity, not equals.
                val sb = StringBuilder(if (current === command) " > " else "   ")
                // Text-carrying commands report only the text length, not the text itself; unknown
                // subtypes fall back to their class name, or a placeholder when the class is
                // anonymous.
                val description: String = when (command) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${command.annotatedText.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.annotatedText.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                sb.append(description).toString()
            }
            1 -> {
                val holder = (target as ValueHolder<Any?>)
                // Stores the argument as is, null included.
                holder.value = input
                Unit
            }
            2 -> {
                val likedAt: LocalDateTime = (target as LocalDateTime)
                val song: SongEntity = input as SongEntity
                // Returns a liked copy stamped with the captured time; nothing is written to
                // storage here.
                song.copy(liked = true, likedDate = likedAt)
            }
            3 -> {
                val info: PodcastInfo = (target as PodcastInfo)
                val db: AppDatabase = input as AppDatabase
                val id = info.id
                val title = info.title
                val provider: PodcastProvider? = info.provider
                // Stays null when the podcast has no provider.
                val providerId = provider?.id
                val thumbnailUrl = info.thumbnailUrl
                // A missing author falls back to the provider name, so it is null only when both
                // are absent.
                val author = info.author ?: provider?.name
                // The added time is taken when this runs, not when the info was built.
                val addedAt = LocalDateTime.now()
                db.insert(Podcast(id, title, providerId, thumbnailUrl, author, addedAt))
                Unit
            }
            4 -> {
                val artist: Artist = (target as Artist)
                val db: AppDatabase = input as AppDatabase
                // Clears the local flag before writing the artist back.
                val copy = artist.copy(isLocal = false)
                db.dao.updateArtist(copy)
                Unit
            }
            5 -> {
                val helper: ServiceSessionHelper = (target as ServiceSessionHelper)
                val message: String = input as String
                val tracker: PlaybackTracker = helper.service.tracker
                // Launches and returns at once; the message is sent later on the tracker's scope,
                // so the caller does not wait for it.
                tracker.scope.launch { tracker.sendMessage(message) }
                Unit
            }
            6 -> {
                val tracker: PlaybackTracker = (target as PlaybackTracker)
                val position: Long = input as Long
                // The seek likewise runs later on the tracker's scope.
                tracker.scope.launch { tracker.seekTo(position) }
                Unit
            }
            7 -> {
                val installer: NativeLibraryInstaller = (target as NativeLibraryInstaller)
                // A null progress is passed on unchanged; each call replaces the whole state value
                // with a new InstallProgress.
                val progress = input as Float?
                installer.state.value = InstallProgress(progress)
                Unit
            }
            8 -> {
                val store: TokenStore = (target as TokenStore)
                val id: String = input as String
                // 16 random bytes rendered as a hex token
                val bytes = ByteArray(16)
                store.random.nextBytes(bytes)
                // Formats each byte as two lowercase hex digits, negative bytes included, so the
                // token is always 32 characters long.
                val token: String = bytes.joinToString("") { "%02x".format(it) }
                // Maps the token to the id and returns the token; a repeated token would overwrite
                // the earlier mapping.
                store.tokens.put(token, id)
                token
            }
            9 -> {
                val service: MusicService = (target as MusicService)
                val db: AppDatabase = input as AppDatabase
                val current = service.playerState.currentSong.value
                // Does nothing when no song is current; otherwise stores that song with its like
                // flag flipped.
                if (current != null) {
                    val song: SongEntity = current.song.toggleLike()
                    db.dao.updateSong(song)
                }
                Unit
            }
            10 -> {
                val factory: LazyValueFactory = (target as LazyValueFactory)
                // Returns whatever the factory produces.
                factory.invoke()
            }
            11 -> {
                val socket = (target as io.ktor.network.sockets.m_2)
                socket.s0()
                Unit
            }
            12 -> {
                val cursorHandle = (target as CursorHandleState)
                val receiver = input as SemanticsPropertyReceiver
                // Publishes the cursor handle's current position as semantics, anchored in the
                // middle.
                receiver.set(handleInfoKey, HandleInfo(HandleKind.Cursor, cursorHandle.position, HandleAnchor.Middle, true))
                Unit
            }
            13 -> {
                val position: ScrollerPosition = (target as ScrollerPosition)
                var delta = input as Float
                val newOffset = position.offset + delta
                val maximum = position.maximumState
                // keep the offset within [0, maximum]
                if (newOffset > maximum.floatValue) {
                    // Worked example: offset 40, maximum 100 and delta 70 give 110, so delta
                    // shrinks to 60 and the offset lands on 100.
                    delta = maximum.floatValue - position.offset
                } else if (newOffset < 0f) {
                    // With offset 40 and delta -70 the delta becomes -40, landing exactly on zero.
                    delta = -position.offset
                }
                position.offsetState.floatValue = position.offset + delta
                // Returns the delta actually applied, smaller than the request when clamped, so a
                // caller can tell how much scrolling was consumed.
                delta
            }
            14 -> {
                val filterState: SearchFilterState = (target as SearchFilterState)
                val filter = input as SearchFilter
                // MutableStateFlow update reruns the lambda if the value changes concurrently, so
                // the lambda may run more than once.
                filterState.filters.update { mh.m_2.I0(filter, it) }
                Unit
            }
            15 -> {
                val provider = (target as ItemProvider)
                // The int argument is used as the index for itemAt.
                provider.itemAt(input as Int)
            }
            16 -> {
                val navigator = (target as DestinationNavigator)
                val backStackEntry: Destination = input as Destination
                val state = backStackEntry.state
                val destination = backStackEntry.target
                // Returns null when the entry has no target or the navigator yields no
                // destination.
                if (destination != null) {
                    state.arguments()
                    val navigated = navigator.navigateTo(destination)
                    if (navigated == null) {
                        null
                    } else if (navigated == destination) {
                        backStackEntry
                    } else {
                        navigator.navigatorState().createEntry(navigated, navigated.withDefaultArgs(state.arguments()))
                    }
                } else {
                    null
                }
            }
            17 -> {
                val builder: StringBuilder = (target as StringBuilder)
                val byte = input as Byte
                // percent-encodes one byte; space becomes %20
                if (byte == 32.toByte()) {
                    builder.append("%20")
                } else if (!UrlEncoding.alphabet.contains(byte) && !UrlEncoding.specialChars.contains(byte)) {
                    builder.append(UrlEncoding.percentEncode(byte))
                } else {
                    builder.append(byte.toInt().toChar())
                }
                Unit
            }
            18 -> {
                val projection = input as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance marks a star projection, rendered as a bare asterisk.
                if (variance == null) {
                    "*"
                } else {
                    val typeString: String = (type as? kotlin.jvm.internal.d0_2)?.b(true) ?: type.toString()
                    // Invariant projections show the type alone; IN and OUT put the keyword before
                    // it.
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            19 -> {
                val saver = (target as ValueSaver)
                val state = (input as MutableState<*>)
                // Only snapshot-backed states are accepted; any other MutableState fails with
                // IllegalArgumentException.
                require(state is SnapshotMutableState<*>)
                // A null value stays null without calling the saver; otherwise the saved form goes
                // into a new state that keeps the original mutation policy.
                val saved = if (state.value != null) saver.save(state.value!!) else null
                mutableStateOf(saved, state.policy as SnapshotMutationPolicy<Any?>)
            }
            20 -> {
                val registry = (target as SaveableRegistry)
                val writeScope: WriteScope? = registry.writeScope
                // Without a write scope every value counts as saveable.
                writeScope?.canBeSaved(input) ?: true
            }
            21 -> {
                val cache = (target as JournalCache)
                // Only sets the flag; nothing is cleared or retried here.
                cache.hasJournalErrors = true
                Unit
            }
            22 -> {
                // Prints a placeholder when a collection contains itself, so its string form does
                // not recurse without end.
                if (input === target) "(this Collection)" else input.toString()
            }
            23 -> {
                val map = target
                val entry = input as Map.Entry<*, *>
                val sb = StringBuilder()
                val key = entry.key
                // Builds key=value, replacing either side with a placeholder when it is the map
                // itself.
                val keyPart: StringBuilder = sb.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            24 -> {
                val observer: StateObserver = (target as StateObserver)
                // The lock guards the current map and its per-scope read tables while this read is
                // recorded.
                synchronized(observer.lock) {
                    // Both must be set, so a scope must be active when a read arrives; otherwise
                    // the non-null assertions throw.
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The read table for the current scope is created on its first read and
                    // registered under that scope, so later reads in the same scope reuse it.
                    if (reads == null) {
                        reads = ReadCountMap()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(input, token, scope, reads)
                }
                Unit
            }
            25 -> {
                val repository: MusicRepository = (target as MusicRepository)
                val count = input as Int
                // The count both selects the plural form and fills the placeholder, so 3 yields
                // the locale's form for 3 with 3 inserted.
                repository.context.resources.getQuantityString(R.plurals.n_song, count, count)
            }
            26 -> {
                val drawable: Drawable = (target as Drawable)
                val scope = (input as PaintScope)
                val canvas = scope.drawContext().canvas()
                // size is packed as float bits: width in the high half, height in the low half
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.packedSize() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.packedSize() and 0xffffffffL).toInt()).toInt(),
                )
                // toInt truncates, so an area of 100.7 by 50.2 gives bounds of 100 by 50.
                drawable.draw(toNativeCanvas(canvas))
                Unit
            }
            27 -> {
                val bitmap: Bitmap = (target as Bitmap)
                val stream: OutputStream = (input as OutputStream)
                // Quality 100 is passed, but PNG is lossless and the quality does not change its
                // output; the stream is not closed here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                Unit
            }
            28 -> {
                val node = (target as LocalAwareNode)
                val scope = (input as ActionScope)
                // Calls the node's handler with the scope and a value read from the node through
                // readLocal.
                node.onInvoke.invoke(scope, readLocal(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            else -> {
                // Every kind without its own branch lands here, running the function argument
                // against the target scope.
                val scope = (target as ActionScope)
                val action = input as (ActionScope) -> Any?
                action.invoke(scope)
                Unit
            }
        }
}
