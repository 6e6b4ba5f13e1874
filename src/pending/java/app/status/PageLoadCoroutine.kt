/*
 * Runs one of three suspendable jobs, chosen by the constructor used, each time invoke is called.
 * The source-map job groups records by the source object stored for their id in
 * repository.isYoutubeMusic. It then fetches edition data for each group on the IO dispatcher and
 * merges all results into one map. The album job loads the track list once and checks it against
 * the database for conflicts; it either raises a flag, or runs the callback and saves the album,
 * and when the feature flag is on it registers each key under the album's external id. The copy
 * job pumps a source flow into a writer channel until the input closes, the context is cancelled
 * or a read step signals the end.
 */
package app.status

import androidx.compose.runtime.MutableState
import app.buffers.BufferPool
import app.channels.ChannelReadStep
import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import app.flow2.SourceFlow
import app.innertube.ContentFilterRepository
import app.tasks.MediaTask
import app.util.FeatureFlags
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.p0_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * A set of captured-lambda coroutines. Each constructor creates one lambda
 * variant whose body is selected by [kind]. A single [invoke] dispatches to
 * the matching body.
 *
 * Kind 0: builds the page-source map.
 * Kind 1: loads the album track list and checks it for conflicts.
 * Kind 2: copies the source channel into the writer channel.
 */
class PageLoadCoroutine private constructor() {
    private var kind: Int = 0
    private var source: Any? = null
    private var items: Any? = null
    private var cache: Any? = null
    private var callback: (() -> Unit)? = null
    private var store: MutableState<List<String>?>? = null
    private var filteredState: MutableState<List<*>>? = null
    /**
     * Holds a MutableState<Boolean> for the album job and the CoroutineContext for the copy job;
     * pending holds the BufferPool used by the copy reads.
     */
    private var scope: Any? = null
    private var pending: Any? = null
    private var flow: SourceFlow? = null

    /** Kind 0: sources, records and the repository holding the source of each record. */
    constructor(sources: List<ListScrollState>, items: List<SongRecord>, repository: FeedRepository) : this() {
        kind = 0
        this.source = sources
        this.items = items
        this.cache = repository
    }

    /** Kind 1: track loader, album, database, callback and the UI states it updates. */
    constructor(
        spanStyle: suspend (AlbumDetails) -> List<String>,
        track: AlbumDetails,
        artFile: AppDatabase,
        writeJson: () -> Unit,
        newInstance: MutableState<List<String>?>,
        filtered: MutableState<List<*>>,
        mutableVersions: MutableState<Boolean>
    ) : this() {
        kind = 1
        this.source = spanStyle
        this.items = track
        this.cache = artFile
        this.callback = writeJson
        this.store = newInstance
        this.filteredState = filtered
        this.scope = mutableVersions
    }

    /** Kind 2: source channel, coroutine context and buffers used while copying. */
    constructor(presse: SourceFlow, context: CoroutineContext, channel: BufferPool) : this() {
        kind = 2
        this.flow = presse
        this.scope = context
        this.pending = channel
    }

    /** Runs the body selected by [kind]; [receiver] is the writer scope for kind 2. */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val sources = source as List<ListScrollState>
                val records = items as List<SongRecord>
                val repository = cache as FeedRepository
                return buildMap<String, Any?> {
                    for (source in sources) {
                        val matchingRecords = ArrayList<SongRecord>()
                        for (track in records) {
                            // Compares with ===, so a record counts only when its stored source is
                            // this exact object, not merely an equal one.
                            if (repository.isYoutubeMusic[track.id] === source) {
                                matchingRecords.add(track)
                            }
                        }

                        val allIds = ArrayList<Any?>()
                        for (record in matchingRecords) {
                            allIds.addAll(record.editionLabels)
                        }

                        // Runs for every source, even one with no matching records, in which case
                        // allIds is empty.
                        val partial = withContext(
                            Dispatchers.IO,
                            MediaTask(allIds, source.browseId, source.params, null, 6)
                        )
                        // Later sources overwrite earlier values stored under the same key.
                        putAll(partial as Map<String, Any?>)
                    }
                }
            }
            1 -> {
                val spanStyle = source as suspend (AlbumDetails) -> List<String>
                val track = items as AlbumDetails
                val artFile = cache as AppDatabase
                val writeJson = callback!!
                val newInstance = store!!
                val filtered = filteredState!!
                val mutableVersions = scope as MutableState<Boolean>

                // A list already present is kept, so repeated invocations skip the loader call.
                if (newInstance.value == null) {
                    newInstance.value = spanStyle(track)
                }

                val summary = track.info.id
                filtered.value = artFile.findConflicts(summary, newInstance.value!!)
                // Any conflict stops here: the flag is raised and neither the callback nor
                // saveAlbum runs.
                if (filtered.value.isNotEmpty()) {
                    mutableVersions.value = true
                    return Unit
                }

                writeJson.invoke()
                artFile.saveAlbum(track, newInstance.value!!)

                if (!FeatureFlags.isEnabled()) {
                    return Unit
                }
                // Registration needs both the feature flag and a non-null externalId; missing
                // either leaves the saved album unregistered.
                val releaseDate = track.info.externalId ?: return Unit
                val json = newInstance.value ?: return Unit
                for (key in json) {
                    ContentFilterRepository.register(releaseDate, key)
                }
                return Unit
            }
            else -> {
                val writer = receiver as WriterScope
                val presse = flow!!
                val context = scope as CoroutineContext
                // use closes the source flow when the loop ends or throws.
                presse.use { input ->
                    val lastRead = Ref.IntRef()
                    // lastRead is handed to each ChannelReadStep; once it holds a negative value
                    // the loop stops, as it also does when the input closes or the context is no
                    // longer active.
                    while (input.isOpen && context.isActive && lastRead.element >= 0) {
                        p0_2.C(writer.channel, ChannelReadStep(lastRead, input, pending as BufferPool, context, 12))
                        // Flushing after each step passes the copied bytes on to the reader before
                        // the next read.
                        writer.channel.flush()
                    }
                }
                return Unit
            }
        }
    }
}
