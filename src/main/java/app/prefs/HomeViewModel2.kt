/*
 * Builds a music home screen from local play data and a remote home feed, and publishes the result
 * through uiState and HomeCache.state. loadHome drives everything: it starts profile loading and
 * the local section queries as parallel coroutines, shows the local sections first, then filters
 * local lists and remote rows by artist profiles and the content filter and picks artist-diverse
 * subsets with pickDiverseItems. Artist profiles come from three layers in turn: the cachedArtists
 * field, a string in DataStore, and a network fetch. Artist ids shown by each load are saved to
 * DataStore and read back by the next load, so artists not shown last time are placed first. A
 * load started while isLoading is set returns at once.
 */
package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.ArtistCache
import app.artist.SyncUtils
import app.artist.getDataStore
import app.artist.isFilteredOut
import app.artist.readPreference
import app.settings.PreferenceKeys
import app.constants.QuickPicks
import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.GlanceElement
import app.db.entities.LibraryEntry
import app.db.entities.SongItem
import app.db.entities.isHidden
import app.db.entities.id
import app.genre.HomeRows
import app.genre.MusicRepository
import app.genre.buildSearchParams
import app.models.AlbumItem
import app.models.CollectionItem
import app.models.GenreItem
import app.models.VideoItem
import app.playback.toMediaMetadata
import app.requests.deduplicate
import app.utils.logError
import app.utils.reportException
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the application context, the database, the sync helper and the search repository,
 * and every loading coroutine runs in viewModelScope on Dispatchers.IO.
 */
@HiltViewModel
class HomeViewModel2 @Inject constructor(
    @ApplicationContext val context: Context,
    val database: AppDatabase,
    val syncUtils: SyncUtils,
    val ellavanSearchRepository: MusicRepository,
) : ViewModel() {
    @Volatile
    var isRefreshing = false

    /**
     * Starts with every list empty and isNewUser true. loadHome replaces the local sections first
     * and then publishes the full set of sections in one final update.
     */
    val uiState =
        MutableStateFlow(
            HomeUiState(
                isLoading = false,
                isSyncing = false,
                isNewUser = true,
                quickPicks = emptyList(),
                playlists = emptyList(),
                keepListening = emptyList(),
                forgottenFavorites = emptyList(),
                albums = emptyList(),
                artists = emptyList(),
                songs = emptyList(),
                hasAlbums = false,
                hasPlaylists = false,
            ),
        )

    /**
     * Keeps this default unless init finds a non-empty stored name.
     */
    val userName = MutableStateFlow("Guest")

    val error = MutableStateFlow<String?>(null)

    @Volatile
    var cachedArtists: List<ArtistProfile> = emptyList()

    // Ids of the playlists shown by the previous load
    @Volatile
    var seenKeys: Set<String> = emptySet()

    /**
     * Matches the stored string against the enum constant names. A missing or unknown value falls
     * back to the first constant. distinctUntilChanged lets only real changes reach collectors.
     */
    val quickPicksMode: Flow<QuickPicks> =
        context.getDataStore().data
            .map { preferences ->
                QuickPicks.entries.firstOrNull { it.name == preferences[PreferenceKeys.QUICK_PICKS] }
                    ?: QuickPicks.entries.first()
            }.distinctUntilChanged()

    init {
        // The stored name is read once, and an empty result leaves "Guest" in place.
        viewModelScope.launch(Dispatchers.IO) {
            val name = readPreference(context.getDataStore(), PreferenceKeys.USER_NAME, "")
            if (name.isNotEmpty()) {
                userName.value = name
            }
        }
        // DataStore emits its current value when collection starts, so this triggers a load right
        // away and another on every mode change. It can overlap with the launch below, and
        // whichever call finds isLoading already set returns early.
        viewModelScope.launch(Dispatchers.IO) {
            quickPicksMode.collect {
                loadHome(forceRefresh = false)
            }
        }
        viewModelScope.launch(Dispatchers.IO) { loadHome(forceRefresh = false) }
    }

    /**
     * Fetches profiles under the same deduplicate key as fetchArtistProfiles, with an empty list
     * as the fallback. Any exception is swallowed by runCatching, so a failed refresh leaves
     * cachedArtists and DataStore as they were.
     */
    suspend fun refreshArtistProfiles(current: List<ArtistProfile>) {
        runCatching {
            val fetched =
                deduplicate(
                    "homeArtistProfiles",
                    { syncUtils.fetchArtistProfiles() },
                    { emptyList<ArtistProfile>() },
                )
            // Nothing to store when the same artists came back
            if (fetched.size == current.size &&
                fetched.map { it.id }.toSet() == current.map { it.id }.toSet()
            ) {
                // Only the id sets are compared. For example, current [a, b] and fetched [b, a]
                // count as equal, so nothing is written even if names or flags changed.
                return@runCatching
            }
            cachedArtists = fetched
            saveProfileCache(fetched)
        }
    }

    /**
     * Parses the "quick|forgotten|keep" string that loadHomeAndSaveSelections writes, where each
     * part is a comma list of song ids. For example, "a,b||c" gives quick picks [a, b], no
     * forgotten favorites, and keep listening [c]. Any exception, or a blank value, yields three
     * empty lists.
     */
    suspend fun loadCachedHomeSections(): Triple<List<SongItem>, List<SongItem>, List<LibraryEntry>> {
        val encoded = readPreference(context.getDataStore(), PreferenceKeys.ARTIST_SELECTIONS, "")
        if (encoded.isBlank()) {
            return Triple(emptyList(), emptyList(), emptyList())
        }
        return try {
            val parts = encoded.split("|")
            // getOrNull tolerates strings with fewer than three parts. Blank ids, which come from
            // empty parts, are dropped so no lookup runs for them.
            val quickPickIds = parts.getOrNull(0)?.split(",")?.filter { !it.isBlank() } ?: emptyList()
            val forgottenIds = parts.getOrNull(1)?.split(",")?.filter { !it.isBlank() } ?: emptyList()
            val keepListeningIds = parts.getOrNull(2)?.split(",")?.filter { !it.isBlank() } ?: emptyList()
            val quickPicks =
                if (quickPickIds.isEmpty()) emptyList() else database.getSongsByIds(quickPickIds)
            val forgottenFavorites =
                if (forgottenIds.isEmpty()) emptyList() else database.getSongsByIds(forgottenIds)
            val keepListening: List<LibraryEntry> =
                if (keepListeningIds.isEmpty()) {
                    emptyList()
                } else {
                    // Only this section drops hidden songs when restoring.
                    database.getSongsByIds(keepListeningIds).filter { !it.song.isHidden }
                }
            Triple(quickPicks, forgottenFavorites, keepListening)
        } catch (e: Exception) {
            Triple(emptyList(), emptyList(), emptyList())
        }
    }

    /**
     * Tries the memory cache first, then the DataStore string, and only falls back to a blocking
     * network fetch when both are empty. ArtistCache.load() runs before any decoding, so
     * matchesBlockedFilters sees its artist set during this load.
     */
    suspend fun loadArtistProfiles(): List<ArtistProfile> {
        if (cachedArtists.isNotEmpty()) {
            return cachedArtists
        }
        ArtistCache.load()
        val encoded = readPreference(context.getDataStore(), PreferenceKeys.ARTIST_PROFILES, "")
        var profiles: List<ArtistProfile> = emptyList()
        if (!encoded.isBlank()) {
            try {
                // Entries are separated by "||" and fields by "|", mirroring saveProfileCache. For
                // example, "a1|Name|true|false|null|true|true" yields booleans true, false, null,
                // true, true, because toBooleanStrictOrNull maps anything other than exactly
                // "true" or "false" to null.
                profiles =
                    encoded
                        .split("||")
                        .mapNotNull { entry ->
                            val parts = entry.split("|")
                            // Entries with fewer than seven fields are dropped, and fields past
                            // the seventh are ignored.
                            if (parts.size < 7) {
                                null
                            } else {
                                ArtistProfile(
                                    parts[0],
                                    parts[1],
                                    parts[2].toBooleanStrictOrNull(),
                                    parts[3].toBooleanStrictOrNull(),
                                    parts[4].toBooleanStrictOrNull(),
                                    parts[5].toBooleanStrictOrNull(),
                                    parts[6].toBooleanStrictOrNull(),
                                )
                            }
                        }
            } catch (e: Exception) {
                // A malformed cache counts as empty
            }
            if (profiles.isNotEmpty()) {
                cachedArtists = profiles
            }
        }
        // The cached profiles are returned at once, while a background refresh replaces them for
        // later loads only if the set of ids changed.
        if (profiles.isNotEmpty()) {
            // Serve the cached profiles now and refresh them in the background
            viewModelScope.launch(Dispatchers.IO) { refreshArtistProfiles(profiles) }
            return profiles
        }
        // Reached only when nothing was cached. fetchArtistProfiles gets an empty fallback here,
        // so a failed fetch yields no profiles.
        return fetchArtistProfiles(profiles)
    }

    /**
     * Cancellation is rethrown so the calling coroutine still stops. Any other failure is logged
     * and becomes null, which loadHome treats as having no remote rows.
     */
    suspend fun fetchHomeRows(): HomeRows? =
        try {
            val params = buildSearchParams(context)
            ellavanSearchRepository.getHomeRows(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logError(null, e)
            null
        }

    /**
     * Mixes up to 6 albums, 12 songs and 6 artists into at most 24 entries in random order. Events
     * are not wrapped in runCatching, so a failure there propagates to loadHome.
     */
    suspend fun loadKeepListening(): List<LibraryEntry> {
        val now = System.currentTimeMillis()
        // Two weeks back
        val fromTime = now - 1209600000
        // Recent songs come from the event list with duplicates and hidden songs removed, capped
        // at 40. They are used only when the play-count query below returns nothing.
        var recentSongs: List<SongItem> =
            database.events().first()
                .map { it.song }
                .distinctBy { it.song.id }
                .filter { !it.song.isHidden }
                .take(40)
        val mostPlayedSongs =
            runCatching { database.mostPlayedSongs(fromTime, 25, now).first() }
                .getOrDefault(emptyList())
                .filter { !it.song.isHidden }
        if (mostPlayedSongs.isNotEmpty()) {
            recentSongs = mostPlayedSongs
        }
        // Albums and artists without a thumbnail are excluded before sampling.
        val albums =
            runCatching {
                database.mostPlayedAlbums(fromTime, 10, now).first().filter { it.album.thumbnailUrl != null }
            }.getOrDefault(emptyList())
        val artists =
            runCatching {
                database.mostPlayedArtists(fromTime, 10).first().filter { it.artist.thumbnailUrl != null }
            }.getOrDefault(emptyList())
        val songsAndAlbums: List<LibraryEntry> = albums.shuffled().take(6) + recentSongs.shuffled().take(12)
        var entries: List<LibraryEntry> = (artists.shuffled().take(6) + songsAndAlbums).shuffled()
        // An empty mix falls back to 20 random library songs.
        if (entries.isEmpty()) {
            entries =
                runCatching { database.allSongs().first() }
                    .getOrDefault(emptyList())
                    .shuffled()
                    .take(20)
        }
        // Duplicates are removed by the entry id, keeping the first occurrence in the shuffled
        // order.
        return entries.distinctBy { it.id }
    }

    /**
     * Selects the source by the mode's ordinal and falls back through progressively broader
     * sources while the list stays empty. The result holds at most one song per leading artist and
     * at most 20 songs.
     */
    suspend fun loadQuickPicks(): List<SongItem> {
        val mode = quickPicksMode.first()
        hasPlayHistory()
        var songs: List<SongItem> = emptyList()
        // An ordinal other than 0 or 1 throws, which loadHome reports, and the rest of that load
        // is skipped.
        when (mode.ordinal) {
            0 -> {
                // In mode 0 the sources are the database quick-pick query, then songs by artists
                // in the event history, then the 50 most recent distinct visible event songs.
                songs =
                    runCatching { database.quickPicks(System.currentTimeMillis()).first() }
                        .getOrDefault(emptyList())
                if (songs.isEmpty()) {
                    songs = loadSongsFromRecentArtists()
                }
                if (songs.isEmpty()) {
                    songs =
                        database.events().first()
                            .map { it.song }
                            .filter { !it.song.isHidden }
                            .distinctBy { it.song.id }
                            .take(50)
                }
            }
            1 -> {
                // In mode 1 the source is the related songs of the first visible song in the event
                // list, falling back to that event history.
                val events = database.events().first()
                val lastSong = events.firstOrNull { !it.song.song.isHidden }?.song
                if (lastSong != null && database.hasRelatedSongs(lastSong.song.id)) {
                    songs = database.relatedSongs(lastSong.song.id).first()
                }
                if (songs.isEmpty()) {
                    songs =
                        events
                            .map { it.song }
                            .filter { !it.song.isHidden }
                            .distinctBy { it.song.id }
                            .take(50)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // At most one song per leading artist
        val picks =
            songs
                .shuffled()
                .distinctBy { song -> song.artists.firstOrNull()?.id ?: song.song.id }
                .take(20)
        if (picks.isNotEmpty()) {
            return picks
        }
        // Same history fallback as above, capped at 20.
        return database.events().first()
            .map { it.song }
            .filter { !it.song.isHidden }
            .distinctBy { it.song.id }
            .take(20)
    }

    /**
     * Returns current unchanged whenever it is non-empty, so the remote search runs only when
     * local quick picks are empty. The fetched tracks are inserted into the database and read
     * back, so the result has the same SongItem form as local songs.
     */
    suspend fun loadAutoTopSongs(current: List<SongItem>): List<SongItem> {
        if (current.isNotEmpty()) {
            return current
        }
        val results =
            try {
                val params = buildSearchParams(context)
                ellavanSearchRepository.searchSongs("auto-top-50", params)?.songs
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        // Tracks are deduplicated by id and capped at 40 before the database is touched. If
        // nothing is left, current is returned, and current is empty here.
        val tracks = (results ?: emptyList()).distinctBy { it.id }.take(40)
        if (tracks.isEmpty()) {
            return current
        }
        tracks.forEach { track ->
            database.insert(track.toMediaMetadata()) { it }
        }
        val stored = database.getSongsByIds(tracks.map { it.id })
        // Only the first 20 stored songs are returned, and an empty read-back falls back to
        // current.
        return if (stored.isNotEmpty()) stored.take(20) else current
    }

    /**
     * Returns the song's artist ids in order, skipping null ids.
     */
    fun artistNamesOf(item: SongItem): ArrayList<String> = item.artists.mapNotNullTo(ArrayList()) { it.id }

    /**
     * Like the other collect helpers, this adds into a caller-owned LinkedHashSet, which drops
     * repeats and keeps the order in which ids were first seen.
     */
    fun collectAlbumArtistIds(
        ids: LinkedHashSet<String?>,
        albums: List<AlbumItem>,
    ) {
        albums.forEach { album ->
            album.artists?.forEach { artist ->
                artist.id?.let { ids.add(it) }
            }
        }
    }

    fun collectArtistIds(
        ids: LinkedHashSet<String?>,
        artists: List<GenreItem>,
    ) {
        artists.forEach { artist ->
            artist.id?.let { ids.add(it) }
        }
    }

    /**
     * Unlike the helpers for remote items, this adds ids without a null check. loadHome strips
     * nulls before saving the set.
     */
    fun collectLocalAlbumArtistIds(
        ids: LinkedHashSet<String?>,
        albums: ArrayList<Album>,
    ) {
        albums.forEach { album ->
            album.artists.forEach { ids.add(it.id) }
        }
    }

    fun collectLocalArtistIds(
        ids: LinkedHashSet<String?>,
        artists: ArrayList<GlanceElement>,
    ) {
        artists.forEach { ids.add(it.artist.id) }
    }

    fun collectPlaylistAuthorIds(
        ids: LinkedHashSet<String?>,
        playlists: List<VideoItem>,
    ) {
        ids.addAll(playlists.mapNotNull { it.author?.id })
    }

    fun collectSongArtistIds(
        ids: LinkedHashSet<String?>,
        songs: List<SongItem>,
    ) {
        songs.forEach { song ->
            song.artists.forEach { artist ->
                artist.id?.let { ids.add(it) }
            }
        }
    }

    fun collectTrackArtistIds(
        ids: LinkedHashSet<String?>,
        tracks: List<CollectionItem>,
    ) {
        tracks.forEach { track ->
            track.artists?.forEach { artist ->
                artist.id?.let { ids.add(it) }
            }
        }
    }

    /**
     * Returns the source items whose key is not among the existing keys, followed by existing. For
     * example, existing [b] and source [a, b, c] give [a, c, b]. If any existing key is null,
     * source items with a null key are dropped as well.
     */
    fun <T> excludeDuplicatesBy(
        existing: List<T>,
        source: List<T>,
        keyOf: (T) -> String?,
    ): List<T> {
        val seen = HashSet<String?>()
        existing.forEach { seen.add(keyOf(it)) }
        return source.filter { keyOf(it) !in seen } + existing
    }

    /**
     * Local items are checked with matchesBlockedFilters, while remote items go through
     * matchesFilterList.
     */
    fun isLocalItemAllowed(
        item: SongItem,
        allowFemaleSingers: Boolean,
        profiles: Map<String, ArtistProfile>,
    ): Boolean = !matchesBlockedFilters(profiles, allowFemaleSingers, item.artists.map { it.id })

    /**
     * Songs, albums and artist entries are checked by their artist ids, and any other entry type
     * is always allowed.
     */
    fun isEntryAllowed(
        item: LibraryEntry,
        allowFemaleSingers: Boolean,
        profiles: Map<String, ArtistProfile>,
    ): Boolean =
        when (item) {
            is SongItem -> isLocalItemAllowed(item, allowFemaleSingers, profiles)
            is Album -> !matchesBlockedFilters(profiles, allowFemaleSingers, item.artists.map { it.id })
            is GlanceElement ->
                !matchesBlockedFilters(
                    profiles,
                    allowFemaleSingers,
                    listOfNotNull(item.artist.id),
                )
            else -> true
        }

    /**
     * A null artist list becomes an empty id list before the check.
     */
    fun isTrackAllowed(
        item: CollectionItem,
        allowFemaleSingers: Boolean,
        profiles: Map<String, ArtistProfile>,
    ): Boolean {
        val ids = item.artists?.mapNotNull { it.id } ?: emptyList()
        return !matchesFilterList(profiles, allowFemaleSingers, ids)
    }

    fun isAlbumAllowed(
        item: AlbumItem,
        allowFemaleSingers: Boolean,
        profiles: Map<String, ArtistProfile>,
    ): Boolean {
        val ids = item.artists?.mapNotNull { it.id } ?: emptyList()
        return !matchesFilterList(profiles, allowFemaleSingers, ids)
    }

    fun isGenreAllowed(
        item: GenreItem,
        allowFemaleSingers: Boolean,
        profiles: Map<String, ArtistProfile>,
    ): Boolean = !matchesFilterList(profiles, allowFemaleSingers, listOfNotNull(item.id))

    fun isVideoAllowed(
        item: VideoItem,
        allowFemaleSingers: Boolean,
        profiles: Map<String, ArtistProfile>,
    ): Boolean = !matchesFilterList(profiles, allowFemaleSingers, listOfNotNull(item.author?.id))

    /**
     * Returns true, meaning blocked, when any id is in ArtistCache.artists or when any id's
     * profile fails a check. Ids without a profile are ignored, so an empty id list passes. For
     * example, a profile with isApproved true and isVerified null is blocked, because only an
     * explicit true passes each check.
     */
    fun matchesBlockedFilters(
        profiles: Map<String, ArtistProfile>,
        allowFemaleSingers: Boolean,
        ids: List<String?>,
    ): Boolean {
        if (ids.any { it != null && it in ArtistCache.artists }) {
            return true
        }

        val matched = ids.mapNotNull { id -> id?.let { profiles[it] } }

        // Female artists are blocked only when allowFemaleSingers is false.
        if (!allowFemaleSingers) {
            if (matched.any { it.isFemale == true }) return true
        }

        if (matched.any { it.isApproved != true }) return true
        if (matched.any { it.isVerified != true }) return true
        return false
    }

    fun matchesFilterList(
        profiles: Map<String, ArtistProfile>,
        allowFemaleSingers: Boolean,
        ids: List<String>,
    ): Boolean = isFilteredOut(ids, allowFemaleSingers) { profiles[it] }

    /**
     * Shuffles the items, then takes items whose artists were not in recentArtistIds before the
     * rest, allowing each artist key once across the whole result. For example, with limit 2,
     * recent [x] and items A(x), B(y), C(y), D(z), the fresh group is B, C and D. In the order C,
     * B, D, C is taken, B is skipped because y is already used, and D fills the limit, so A is
     * never considered.
     */
    fun <T> pickDiverseItems(
        limit: Int,
        recentArtistIds: List<String>,
        items: List<T>,
    ): List<T> {
        if (items.isEmpty()) return emptyList()
        val shuffled = items.shuffled(Random(System.nanoTime()))
        val counts = LinkedHashMap<String, Int>()
        val fresh = ArrayList<T>()
        val repeated = ArrayList<T>()

        // Items whose artists were not shown on the previous load come first
        shuffled.forEach { item ->
            val artistIds = artistKeysOf(item)
            // Items with no artist keys count as repeated, so they come after all fresh items.
            if (artistIds.isNotEmpty() && artistIds.none { it in recentArtistIds }) {
                fresh += item
            } else {
                repeated += item
            }
        }

        val result = ArrayList<T>()
        addDiverseItems(counts, fresh, result)
        if (result.size < limit) {
            // counts carries over from the fresh pass, so a repeated item whose artist was already
            // taken is skipped too.
            addDiverseItems(counts, repeated, result)
        }
        return result.take(limit)
    }

    /**
     * Appends every candidate whose keys are all unused, with no limit, so pickDiverseItems trims
     * the result afterwards. An item with two artists is skipped if either one is already counted,
     * and items without keys are never skipped.
     */
    fun <T> addDiverseItems(
        counts: LinkedHashMap<String, Int>,
        candidates: List<T>,
        result: ArrayList<T>,
    ) {
        candidates.forEach { item ->
            val keys = artistKeysOf(item)
            val skip =
                if (keys.isNotEmpty()) {
                    keys.any { (counts.getOrDefault(it, 0)) >= 1 }
                } else {
                    false
                }

            if (!skip) {
                keys.forEach { key -> counts[key] = counts.getOrDefault(key, 0) + 1 }
                result += item
            }
        }
    }

    /**
     * Unknown types and null give an empty list, which pickDiverseItems treats as repeated and
     * never deduplicates.
     */
    fun artistKeysOf(item: Any?): List<String> =
        when (item) {
            is SongItem -> artistNamesOf(item)
            is CollectionItem -> item.artists?.mapNotNull { it.id } ?: emptyList()
            is AlbumItem -> item.artists?.mapNotNull { it.id } ?: emptyList()
            is GenreItem -> listOfNotNull(item.id)
            is VideoItem -> listOfNotNull(item.author?.id)
            is Album -> item.artists.mapNotNull { it.id }
            is GlanceElement -> listOfNotNull(item.artist.id)
            else -> emptyList()
        }

    /**
     * Skips when a sync is already flagged. Otherwise it runs a forced load, which fetches
     * profiles from the network with the current cache as fallback, and clears isSyncing in
     * finally even if the load fails or returns early.
     */
    fun loadHomeIfIdle() {
        if (uiState.value.isSyncing) return
        viewModelScope.launch(Dispatchers.IO) {
            uiState.update { it.copy(isSyncing = true) }
            try {
                loadHome(forceRefresh = true)
            } finally {
                uiState.update { it.copy(isSyncing = false) }
            }
        }
    }

    /**
     * Destructures each profile into its seven components in declaration order, so null booleans
     * are written as "null" and read back as null by loadArtistProfiles. Write failures are
     * swallowed.
     */
    suspend fun saveProfileCache(profiles: List<ArtistProfile>) {
        try {
            val encoded =
                profiles.joinToString("||") { (id, name, approved, listed, female, verified, active) ->
                    "$id|$name|$approved|$listed|$female|$verified|$active"
                }
            context.getDataStore().edit {
                it[PreferenceKeys.ARTIST_PROFILES] = encoded
            }
        } catch (e: Exception) {
            // Failing to persist the cache is not fatal
        }
    }

    /**
     * Saves up to 20 ids per section as "q|f|k" for loadCachedHomeSections. Only songs from keep
     * listening are kept, so albums and artists are lost. For example, quick picks [a, b], no
     * forgotten favorites, and keep listening [an album, song c] give "a,b||c".
     */
    suspend fun loadHomeAndSaveSelections(
        quickPicks: List<SongItem>,
        forgottenFavorites: List<SongItem>,
        keepListening: List<LibraryEntry>,
    ) {
        try {
            val quickPickIds = quickPicks.take(20).joinToString(",") { it.id }
            val forgottenIds = forgottenFavorites.take(20).joinToString(",") { it.id }
            val keepListeningIds =
                keepListening
                    .filterIsInstance<SongItem>()
                    .take(20)
                    .joinToString(",") { it.id }
            val encoded = "$quickPickIds|$forgottenIds|$keepListeningIds"
            context.getDataStore().edit {
                it[PreferenceKeys.ARTIST_SELECTIONS] = encoded
            }
        } catch (e: Exception) {
            // Failing to persist the sections is not fatal
        }
    }

    /**
     * Collects artist ids from every event song, then returns up to 20 random library songs by any
     * of those artists. If none match, it returns 20 random library songs instead.
     */
    suspend fun loadSongsFromRecentArtists(): List<SongItem> {
        val artistIds =
            database.events().first()
                .flatMap { it.song.artists }
                .map { it.id }
                .toSet()
        val allSongs = runCatching { database.allSongs().first() }.getOrDefault(emptyList())
        val matching =
            allSongs
                .filter { song -> song.artists.any { it.id in artistIds } }
                .distinctBy { it.song.id }
        return if (matching.isNotEmpty()) {
            matching.shuffled().take(20)
        } else if (allSongs.isNotEmpty()) {
            allSongs.shuffled().take(20)
        } else {
            emptyList()
        }
    }

    /**
     * On success the fetched list overwrites both cachedArtists and the DataStore copy, even when
     * it is empty. On any failure the fallback is returned and neither is touched.
     */
    suspend fun fetchArtistProfiles(fallback: List<ArtistProfile>): List<ArtistProfile> =
        runCatching {
            val fetched =
                deduplicate(
                    "homeArtistProfiles",
                    { syncUtils.fetchArtistProfiles() },
                    { emptyList<ArtistProfile>() },
                )
            cachedArtists = fetched
            saveProfileCache(fetched)
            fetched
        }.getOrElse { fallback }

    /**
     * Reports whether the play history query returns any rows.
     */
    suspend fun hasPlayHistory(): Boolean = database.playHistory().isNotEmpty()

    suspend fun loadHome(forceRefresh: Boolean) {
        // This check sits before the try, so an early return leaves isLoading as another load set
        // it.
        if (uiState.value.isLoading) return
        uiState.update { it.copy(isLoading = true) }
        try {
            // Profiles are started first so the network or cache work overlaps with the local
            // queries, and they are awaited only after the local sections are shown. A forced load
            // bypasses both caches.
            val profilesJob =
                viewModelScope.async(Dispatchers.IO) {
                    if (forceRefresh) fetchArtistProfiles(cachedArtists) else loadArtistProfiles()
                }
            // The filter setting is read once, so every filter in this load uses the same value.
            val allowFemaleSingers = ContentFilterState.state.value.allowFemaleSingers
            // Artists shown by the previous load
            val recentArtistIds =
                readPreference(context.getDataStore(), PreferenceKeys.SEEN_KEYS, "")
                    .orEmpty()
                    .split(",")
                    .filter { !it.isBlank() }
            // The three local sections are queried in parallel and awaited in order.
            val quickPicksJob = viewModelScope.async(Dispatchers.IO) { loadQuickPicks() }
            val forgottenJob =
                viewModelScope.async(Dispatchers.IO) {
                    database.forgottenFavorites().first().shuffled().take(20)
                }
            val keepListeningJob = viewModelScope.async(Dispatchers.IO) { loadKeepListening() }
            val quickPicks = quickPicksJob.await()
            var forgottenFavorites = forgottenJob.await()
            val keepListening = keepListeningJob.await()
            // When no forgotten favorites exist, up to 20 random liked library songs are used
            // instead.
            if (forgottenFavorites.isEmpty()) {
                forgottenFavorites =
                    runCatching { database.allSongs().first().filter { it.entity.liked } }
                        .getOrDefault(emptyList())
                        .shuffled()
                        .take(20)
            }

            // Show the local sections right away
            if (quickPicks.isNotEmpty() || forgottenFavorites.isNotEmpty() || keepListening.isNotEmpty()) {
                // This first stage shows the lists before any profile filtering, since profiles
                // have not been awaited yet.
                val shuffledQuickPicks = quickPicks.shuffled(Random(System.nanoTime()))
                uiState.update {
                    it.copy(
                        isNewUser = quickPicks.isEmpty() && keepListening.isEmpty(),
                        quickPicks = shuffledQuickPicks,
                        keepListening = keepListening,
                        forgottenFavorites = forgottenFavorites,
                    )
                }
                // copy keeps the remote sections from the previous snapshot while replacing the
                // three local ones.
                HomeCache.state.value =
                    HomeCache.state.value.copy(
                        keepListening = keepListening,
                        forgottenFavorites = forgottenFavorites,
                        quickPicks = shuffledQuickPicks,
                    )
            }

            // associateBy keeps the last profile when ids repeat.
            val profiles = profilesJob.await().associateBy { it.id }
            val homeRowsJob = viewModelScope.async(Dispatchers.IO) { fetchHomeRows() }
            // Because loadAutoTopSongs returns non-empty quick picks unchanged, autoTopSongs is
            // the filtered local picks unless the local list was empty.
            val autoTopJob = viewModelScope.async(Dispatchers.IO) { loadAutoTopSongs(quickPicks) }
            val homeRows = homeRowsJob.await()
            val autoTopSongs =
                autoTopJob.await().filter { isLocalItemAllowed(it, allowFemaleSingers, profiles) }
            // Up to 30 allowed library songs are used as the candidate pool only when no auto-top
            // songs survive filtering.
            val librarySongs =
                runCatching {
                    database.allSongs().first()
                        .filter { isLocalItemAllowed(it, allowFemaleSingers, profiles) }
                        .take(30)
                }.getOrDefault(emptyList())

            // Songs with no artist ids count as fresh. If every song has a recent artist, the full
            // list is used instead.
            val freshSongs =
                autoTopSongs.filter { song ->
                    val artistIds = artistNamesOf(song)
                    artistIds.isEmpty() || artistIds.none { it in recentArtistIds }
                }
            val candidates = if (freshSongs.isEmpty()) autoTopSongs else freshSongs
            val diverseSongs =
                pickDiverseItems(20, recentArtistIds, if (candidates.isNotEmpty()) candidates else librarySongs)
            // Prefers the diverse list when it is at least as long as the local quick picks. For
            // example, with 12 local picks and 15 diverse songs, the diverse list is used. With 3
            // diverse songs and 10 auto-top songs, 3 + 10 ≥ 12, so the result is the auto-top
            // songs not already picked, followed by the 3, capped at max(12, 5) = 12. Otherwise
            // the local picks stay.
            val finalQuickPicks: List<SongItem> =
                if (diverseSongs.size >= quickPicks.size) {
                    diverseSongs
                } else if (diverseSongs.size + autoTopSongs.size >= quickPicks.size) {
                    autoTopSongs
                        .filter { song -> song.id !in diverseSongs.map { it.id } }
                        .plus(diverseSongs)
                        .take(quickPicks.size.coerceAtLeast(5))
                } else {
                    quickPicks
                }
            val mixedQuickPicks = finalQuickPicks.shuffled(Random(System.nanoTime()))

            // A null homeRows leaves every remote section empty.
            val albumCandidates =
                (homeRows?.albums ?: emptyList()).filter { isAlbumAllowed(it, allowFemaleSingers, profiles) }
            val artistCandidates =
                (homeRows?.artists ?: emptyList()).filter { isGenreAllowed(it, allowFemaleSingers, profiles) }
            val songCandidates =
                (homeRows?.songs ?: emptyList()).filter { isTrackAllowed(it, allowFemaleSingers, profiles) }
            val playlistCandidates =
                (homeRows?.playlists ?: emptyList()).filter { isVideoAllowed(it, allowFemaleSingers, profiles) }
            // Albums and artists are capped at 20 and songs at 8, each preferring artists not
            // shown last time.
            val albums = pickDiverseItems(20, recentArtistIds, albumCandidates)
            val artists = pickDiverseItems(20, recentArtistIds, artistCandidates)
            val songs = pickDiverseItems(8, recentArtistIds, songCandidates)
            // Shuffles the playlists, puts those whose ids are in seenKeys ahead of new ones,
            // keeps 8, and records those 8 as seenKeys. For example, seenKeys {p1} and shuffled
            // [p3, p1, p2] give [p1, p3, p2].
            val shuffledPlaylists = playlistCandidates.shuffled(Random(System.nanoTime()))
            val newPlaylists = shuffledPlaylists.filter { it.id !in seenKeys }
            val shownPlaylists = shuffledPlaylists.filter { it.id in seenKeys }
            val playlists = (shownPlaylists + newPlaylists).take(8)
            seenKeys = playlists.map { it.id }.toSet()
            val hasAlbums = albums.isNotEmpty()
            val hasPlaylists = playlists.isNotEmpty()
            // The limit of 24 matches the largest mix loadKeepListening can return.
            val keepListeningPicks =
                pickDiverseItems(
                    24,
                    recentArtistIds,
                    keepListening.filter { isEntryAllowed(it, allowFemaleSingers, profiles) },
                )
            val forgottenPicks =
                pickDiverseItems(
                    20,
                    recentArtistIds,
                    forgottenFavorites.filter { isLocalItemAllowed(it, allowFemaleSingers, profiles) },
                )
            val allowedKeepListening = keepListening.filter { isEntryAllowed(it, allowFemaleSingers, profiles) }
            val allowedForgotten = forgottenFavorites.filter { isLocalItemAllowed(it, allowFemaleSingers, profiles) }
            // Each list in the snapshot holds the allowed candidates that were not picked,
            // followed by the picks.
            HomeCache.state.value =
                HomeContentSnapshot(
                    albums = excludeDuplicatesBy(albums, albumCandidates) { it.id },
                    artists = excludeDuplicatesBy(artists, artistCandidates) { it.id },
                    songs = excludeDuplicatesBy(songs, songCandidates) { it.id },
                    playlists = excludeDuplicatesBy(playlists, playlistCandidates) { it.id },
                    keepListening = excludeDuplicatesBy(keepListeningPicks, allowedKeepListening) { it.id },
                    forgottenFavorites = excludeDuplicatesBy(forgottenPicks, allowedForgotten) { it.id },
                    quickPicks = excludeDuplicatesBy(mixedQuickPicks, autoTopSongs) { it.id },
                    hasAlbums = hasAlbums,
                    hasPlaylists = hasPlaylists,
                )
            val isNewUser = finalQuickPicks.isEmpty() && keepListening.isEmpty()

            // Remember which artists this load shows
            val shownArtistIds = LinkedHashSet<String?>()
            // finalQuickPicks holds the same songs as mixedQuickPicks in a different order.
            // Playlists contribute their author ids, and the artists section contributes the item
            // ids themselves.
            collectSongArtistIds(shownArtistIds, finalQuickPicks)
            collectPlaylistAuthorIds(shownArtistIds, playlists)
            collectAlbumArtistIds(shownArtistIds, albums)
            collectArtistIds(shownArtistIds, artists)
            collectTrackArtistIds(shownArtistIds, songs)
            collectSongArtistIds(shownArtistIds, forgottenPicks)
            collectSongArtistIds(shownArtistIds, keepListeningPicks.filterIsInstance<SongItem>())
            collectLocalAlbumArtistIds(shownArtistIds, keepListeningPicks.filterIsInstanceTo(ArrayList<Album>()))
            collectLocalArtistIds(shownArtistIds, keepListeningPicks.filterIsInstanceTo(ArrayList<GlanceElement>()))
            // Nulls are dropped before joining. The next load splits this string back into
            // recentArtistIds.
            context.getDataStore().edit { preferences ->
                preferences[PreferenceKeys.SEEN_KEYS] = shownArtistIds.filterNotNull().joinToString(",")
            }

            // This update replaces every section with the filtered, diversified lists and clears
            // both flags.
            uiState.update {
                it.copy(
                    isLoading = false,
                    isSyncing = false,
                    isNewUser = isNewUser,
                    quickPicks = mixedQuickPicks,
                    playlists = playlists,
                    keepListening = keepListeningPicks,
                    forgottenFavorites = forgottenPicks,
                    albums = albums,
                    artists = artists,
                    songs = songs,
                    hasAlbums = hasAlbums,
                    hasPlaylists = hasPlaylists,
                )
            }
            // Selections are saved after the UI update, and a write failure here does not affect
            // what is shown.
            loadHomeAndSaveSelections(finalQuickPicks, forgottenPicks, keepListeningPicks)
        } catch (e: CancellationException) {
            // Rethrown so cancelling viewModelScope stops the load instead of being reported.
            throw e
        } catch (e: Exception) {
            // Other failures are reported, and the state keeps whatever the first stage published.
            reportException(e)
        } finally {
            // Cleared on every path after the guard, so a failed load does not make later loads
            // return early.
            uiState.update { it.copy(isLoading = false) }
        }
    }
}
