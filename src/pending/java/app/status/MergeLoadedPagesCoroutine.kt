/*
 * Runs one of two suspendable jobs, picked by which constructor built the object, when invoke is
 * called. In the merge job each loaded page adds its tracks and sections to maps shared with the
 * caller. The first page to supply a track id keeps it and is recorded as that track's source in
 * repository.isYoutubeMusic. A page that fails to load instead contributes the current feed's
 * tracks already attributed to it. The song job dispatches an ActionLambda, clears a state flag
 * and then runs a callback.
 */
package app.status

import androidx.compose.runtime.MutableState
import app.actions.ActionLambda
import app.database.migration.AppDatabase
import app.db.entities.SongItem
import app.reporting.ErrorReporter
import kotlin.jvm.internal.Ref

/**
 * Captured-lambda coroutine.
 *
 * When [kind] == 0, runs the per-page merge and dedup loop over the loaded pages.
 * When [kind] == 1, dispatches the song action and then closes the dialog.
 */
class MergeLoadedPagesCoroutine private constructor() {
    /**
     * Fixed by the constructor; invoke relies on it to know which fields were filled, since the
     * other job's fields stay null.
     */
    private var kind: Int = 0

    private var loadedResults: ArrayList<ListScrollState>? = null
    private var targetTracks: LinkedHashMap<String, SongRecord>? = null
    private var touched: Ref.BooleanRef? = null
    private var store: MutableState<Boolean>? = null
    private var callback: (() -> Unit)? = null
    /**
     * Holds the FeedRepository in the merge job and the AppDatabase in the song job; extra
     * likewise holds the section map or the SongItem.
     */
    private var scope: Any? = null
    private var extra: Any? = null
    private var track: String? = null
    private var version: String? = null

    /** Constructor for merge-loaded-pages usage (kind = 0). */
    constructor(
        loadedResults: ArrayList<ListScrollState>,
        touched: Ref.BooleanRef,
        repository: FeedRepository,
        targetTracks: LinkedHashMap<String, SongRecord>,
        appResponseOnReceive: HashMap<String, List<*>>
    ) : this() {
        kind = 0
        this.loadedResults = loadedResults
        this.touched = touched
        this.scope = repository
        this.targetTracks = targetTracks
        this.extra = appResponseOnReceive
    }

    /** Constructor for the song action usage (kind = 1). */
    constructor(
        database: AppDatabase,
        scope2: () -> Unit,
        video: SongItem,
        track: String,
        version: String,
        mutableVersions: MutableState<Boolean>
    ) : this() {
        kind = 1
        this.scope = database
        this.callback = scope2
        this.extra = video
        this.track = track
        this.version = version
        this.store = mutableVersions
    }

    /**
     * Runs the per-page loop when [kind] == 0 or the song action when [kind] == 1.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val repository = scope as FeedRepository
                val sections = extra as HashMap<String, List<*>>
                for (page in loadedResults!!) {
                    // runCatching catches every Throwable from load, so one failing page is
                    // reported and falls back without stopping the loop over later pages.
                    val outcome = runCatching {
                        BrowseCategoryCard.load(page.browseId, page.entries, page.params)
                    }
                    val error = outcome.exceptionOrNull()
                    if (error != null) {
                        ErrorReporter.report(null, error)
                    }
                    val loaded = outcome.getOrNull()

                    if (loaded != null) {
                        touched!!.element = true
                        for (track in loaded.tracks) {
                            // putIfAbsent returns null only for a new id, so if pages A and B both
                            // carry id x, A's record stays and x maps to A.
                            if (targetTracks!!.putIfAbsent(track.id, track) == null) {
                                repository.isYoutubeMusic.put(track.id, page)
                            }
                        }
                        for (entry in loaded.sections.entries) {
                            sections.putIfAbsent(entry.key, entry.value)
                        }
                        continue
                    }

                    // The page could not be loaded: keep the tracks it supplied to the current feed.
                    val feed = repository.feed ?: continue
                    // Matches by page id rather than object identity, so a separately built page
                    // object with the same id still finds its earlier tracks.
                    val previous = feed.tracks.filter { repository.isYoutubeMusic[it.id]?.id == page.id }
                    for (track in previous) {
                        if (targetTracks!!.putIfAbsent(track.id, track) == null) {
                            repository.isYoutubeMusic.put(track.id, page)
                        }
                    }
                }
            }
            else -> {
                val database = scope as AppDatabase
                database.dispatch(
                    ActionLambda(
                        extra as SongItem,
                        track as String,
                        version as String
                    )
                )
                store!!.value = false
                callback!!.invoke()
            }
        }
        return Unit
    }
}
