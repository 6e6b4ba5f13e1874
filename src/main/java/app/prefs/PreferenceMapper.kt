package app.prefs

import androidx.datastore.preferences.core.Preferences
import app.db.entities.GlanceElement
import app.status.ItemHandler
import app.status.StatusDownload
import com.talvito.ellavan.utils.ContentFilterConfig
import io.ktor.network.sockets.p_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts each upstream value into the shape one consumer wants and forwards it to downstream. The
 * mode, fixed at construction, picks the branch. Every branch casts value without checking, so a
 * value of the wrong type throws ClassCastException inside emit instead of being skipped. Modes
 * outside 0 to 28, including negative ones, fall to the else branch.
 */
class PreferenceMapper(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Emits the stored cookie string, or null when the key is absent. Modes 2 and 28
                // emit the same value.
                downstream.emit((value as Preferences).get(PreferenceKeys.COOKIES))
            }

            1 -> {
                // Comparing with true turns both an absent key and a stored false into false, so
                // downstream always gets a non-null Boolean.
                downstream.emit((value as Preferences).get(PreferenceKeys.ENABLED) == true)
            }

            2 -> {
                downstream.emit((value as Preferences).get(PreferenceKeys.COOKIES))
            }

            3 -> {
                val preferences = value as Preferences
                downstream.emit(
                    preferences.get(PreferenceKeys.LISTING_MODE)?.let {
                        // valueOf throws IllegalArgumentException for a name that is not a
                        // constant, and runCatching turns that into null. A stored name such as
                        // "FOO" therefore falls back to QUICK_PICKS in the same way an absent key
                        // does.
                        runCatching { ListingMode.valueOf(it) }.getOrNull()
                    } ?: ListingMode.QUICK_PICKS,
                )
            }

            4 -> {
                val preferences = value as Preferences
                // With no keys stored, this emits ((LIKED, CREATE_DATE, true), false). The sort
                // direction defaults to reversed, but include-unavailable defaults to off.
                val sortSpec =
                        Triple(
                                first =
                                        preferences.get(PreferenceKeys.LIBRARY_FILTER)?.let {
                                            runCatching { LibraryFilter.valueOf(it) }.getOrNull()
                                        } ?: LibraryFilter.LIKED,
                                second =
                                        preferences.get(PreferenceKeys.LIBRARY_SORT)?.let {
                                            runCatching { SortField.valueOf(it) }.getOrNull()
                                        } ?: SortField.CREATE_DATE,
                                third = preferences.get(PreferenceKeys.LIBRARY_SORT_REVERSED)
                                                ?: true)
                downstream.emit(
                        sortSpec to
                                (preferences.get(PreferenceKeys.INCLUDE_UNAVAILABLE) ?: false))
            }

            5 -> {
                val preferences = value as Preferences
                // Builds the same shape as mode 4 from the artist keys, but emits the Triple on
                // its own, without the unavailable flag.
                val sortSpec =
                        Triple(
                                first =
                                        preferences.get(PreferenceKeys.ARTIST_FILTER)?.let {
                                            runCatching { ItemFilter.valueOf(it) }.getOrNull()
                                        } ?: ItemFilter.LIKED,
                                second =
                                        preferences.get(PreferenceKeys.ARTIST_SORT)?.let {
                                            runCatching { ArtistSortOrder.valueOf(it) }.getOrNull()
                                        } ?: ArtistSortOrder.CREATE_DATE,
                                third = preferences.get(PreferenceKeys.ARTIST_SORT_REVERSED)
                                                ?: true)
                downstream.emit(sortSpec)
            }

            6 -> {
                // The page size is kept as a String, and the default 50 is turned into "50" so the
                // emitted type matches a stored value. Modes 8 and 11 emit the same value.
                downstream.emit(
                        (value as Preferences).get(PreferenceKeys.PAGE_SIZE) ?: 50.toString())
            }

            7 -> {
                // The default is true, so suggestions are shown unless they were turned off
                // explicitly.
                downstream.emit((value as Preferences).get(PreferenceKeys.SHOW_SUGGESTIONS) ?: true)
            }

            8 -> {
                downstream.emit(
                        (value as Preferences).get(PreferenceKeys.PAGE_SIZE) ?: 50.toString())
            }

            9 -> {
                downstream.emit(
                        (value as Preferences).get(PreferenceKeys.INCLUDE_UNAVAILABLE) ?: false)
            }

            10 -> {
                val preferences = value as Preferences
                // Emits (order, reversed). With nothing stored this is (CREATE_DATE, true), and an
                // unknown stored name also gives CREATE_DATE.
                downstream.emit(
                        (preferences.get(PreferenceKeys.PLAYLIST_SORT)?.let {
                            runCatching { PlaylistSortOrder.valueOf(it) }.getOrNull()
                        }
                                ?: PlaylistSortOrder.CREATE_DATE) to
                                (preferences.get(PreferenceKeys.PLAYLIST_SORT_REVERSED) ?: true))
            }

            11 -> {
                downstream.emit(
                        (value as Preferences).get(PreferenceKeys.PAGE_SIZE) ?: 50.toString())
            }

            12 -> {
                val preferences = value as Preferences
                // Reads SORT_MODE and SORT_MODE_REVERSED. Mode 13 decodes VIEW_SORT into the same
                // SortMode enum, but the two settings are stored under separate keys.
                downstream.emit(
                        (preferences.get(PreferenceKeys.SORT_MODE)?.let {
                            runCatching { SortMode.valueOf(it) }.getOrNull()
                        }
                                ?: SortMode.CREATE_DATE) to
                                (preferences.get(PreferenceKeys.SORT_MODE_REVERSED) ?: true))
            }

            13 -> {
                val preferences = value as Preferences
                // Emits a nested Pair, ((view, sort, reversed), (includeUnavailable,
                // showSuggestions)). With no keys stored this is ((LIKED, CREATE_DATE, true),
                // (false, true)).
                downstream.emit(
                        Triple(
                                first =
                                        preferences.get(PreferenceKeys.LIBRARY_VIEW)?.let {
                                            runCatching { LibraryView.valueOf(it) }.getOrNull()
                                        } ?: LibraryView.LIKED,
                                second =
                                        preferences.get(PreferenceKeys.VIEW_SORT)?.let {
                                            runCatching { SortMode.valueOf(it) }.getOrNull()
                                        } ?: SortMode.CREATE_DATE,
                                third = preferences.get(PreferenceKeys.VIEW_SORT_REVERSED)
                                                ?: true) to
                                ((preferences.get(PreferenceKeys.INCLUDE_UNAVAILABLE) ?: false) to
                                        (preferences.get(PreferenceKeys.SHOW_SUGGESTIONS) ?: true)))
            }

            14 -> {
                val preferences = value as Preferences
                // Unlike the other sort branches, the fallback here is CUSTOM, not CREATE_DATE.
                downstream.emit(
                        (preferences.get(PreferenceKeys.CUSTOM_SORT)?.let {
                            runCatching { CustomSortKind.valueOf(it) }.getOrNull()
                        }
                                ?: CustomSortKind.CUSTOM) to
                                (preferences.get(PreferenceKeys.CUSTOM_SORT_REVERSED) ?: true))
            }

            15 -> {
                // Passes the whole list, uncopied and unfiltered, inside a ListAction tagged with
                // the constant 6.
                downstream.emit(ListAction(6, value as List<*>))
            }

            16 -> {
                // Emits at most the first three elements. A shorter list is passed through whole,
                // and an empty list gives an empty list.
                downstream.emit((value as List<*>).take(3))
            }

            17 -> {
                // Groups downloads per creator, sorts each group by save time, then orders groups
                // case-insensitively by creator name. Equal names keep their groupBy order because
                // sortedBy is stable.
                downstream.emit(
                        (value as List<StatusDownload>)
                                .groupBy { it.creatorId }
                                .map { SavedCreatorStatuses(it.key, it.value.sortedBy { it.savedAt }) }
                                .sortedBy { it.creatorName.lowercase() })
            }

            // The cast to List<GlanceElement> is unchecked, so an element of another type fails
            // only when its songCount is read. Elements with a count of zero or below are dropped.
            18 -> {
                // Only artists with songs are passed on; the result may be empty.
                downstream.emit((value as List<GlanceElement>).filter { it.songCount > 0 })
            }

            19 -> {
                val preferences = value as Preferences
                // The status filter: text posts hidden, image posts shown, unless the preferences say
                // otherwise. Mode 21 builds the same value.
                downstream.emit(
                        ItemHandler(
                                hideText = preferences.get(PreferenceKeys.SHOW_PLAYLISTS)
                                                ?: true,
                                hideImages = preferences.get(
                                                                PreferenceKeys.SHOW_HIDDEN_ITEMS)
                                                        ?: false))
            }

            20 -> {
                // Forwards only the first two flags as a Pair. Block-explicit and block-live are
                // not passed on by this branch.
                val config = value as ContentFilterConfig
                downstream.emit(
                        config.allowFemaleSingers to
                                config.blockVideos)
            }

            21 -> {
                val preferences = value as Preferences
                downstream.emit(
                        ItemHandler(
                                hideText = preferences.get(PreferenceKeys.SHOW_PLAYLISTS)
                                                ?: true,
                                hideImages = preferences.get(
                                                                PreferenceKeys.SHOW_HIDDEN_ITEMS)
                                                        ?: false))
            }

            22 -> {
                // Collecting into a HashSet drops duplicate ids, so the set size can be
                // smaller than the list.
                downstream.emit((value as List<StatusDownload>).mapTo(HashSet()) { it.id })
            }

            23 -> {
                // Null values are swallowed: nothing is emitted for them, so downstream receives
                // only non-null items.
                if (value != null) downstream.emit(value)
            }

            24 -> {
                // Forwards only true. False is dropped, and a null or non-Boolean value throws at
                // the cast.
                if (value as Boolean) downstream.emit(value)
            }

            25 -> {
                // Emits the stored account value as-is, which is null when no account is saved.
                downstream.emit(((value as Preferences).get(PreferenceKeys.ACTIVE_ACCOUNT)))
            }

            26 -> {
                val preferences = value as Preferences
                // The arguments are positional, so their order must match ContentFilterConfig's
                // constructor. With nothing stored the config is (true, false, false, false).
                downstream.emit(
                        ContentFilterConfig(
                                preferences.get(PreferenceKeys.ALLOW_FEMALE_SINGERS) ?: true,
                                preferences.get(PreferenceKeys.BLOCK_VIDEOS) ?: false,
                                preferences.get(PreferenceKeys.BLOCK_EXPLICIT) ?: false,
                                preferences.get(PreferenceKeys.BLOCK_LIVE) ?: false))
            }

            27 -> {
                // Like mode 25, this emits null when the key is absent. There is no default.
                downstream.emit(((value as Preferences).get(PreferenceKeys.SELECTED_ITEM)))
            }

            28 -> {
                // Delegates to emitRawValue, which reads the cookie key through the index
                // operator. The result is the same as mode 0.
                emitRawValue(value as Preferences)
            }

            else -> {
                // Emits (hasSAPISID, isRelay). The account-type check uses ==, so a missing key
                // compares false instead of throwing.
                val preferences = value as Preferences
                // Signed in when the parsed cookie map holds SAPISID
                downstream.emit(
                        (p_2.M(preferences.get(PreferenceKeys.COOKIES) ?: "").containsKey("SAPISID") to
                                (preferences.get(PreferenceKeys.ACCOUNT_TYPE) == "RELAY")))
            }
        }
    }

    /**
     * Preferences' index operator is equivalent to get here, so an absent cookie key emits null.
     */
    private suspend fun emitRawValue(preferences: Preferences) {
        downstream.emit(preferences[PreferenceKeys.COOKIES])
    }
}
