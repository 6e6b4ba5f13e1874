/*
 * Holds eight suspend bodies chosen by _caseId. Case 0 applies a DefaultRequest plugin's defaults
 * to an intercepted request. The other seven derive a value from two inputs: filtering content by
 * channel settings, deciding playback flags, searching by title, sorting, merging stored entries
 * with a remote id snapshot, and selecting tracks by artist. Each branch casts p1, p2 and captured
 * to the types it expects, so a mismatched argument fails with an exception. Case 0 mutates the
 * request in place and returns Unit; the others return their computed value.
 */
package app.net

import androidx.appcompat.app.r0_2
import androidx.compose.foundation.lazy.layout.u0_2
import androidx.glance.appwidget.protobuf.c1_2
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.utils.ContentFilterConfig
import app.prefs.KindComparator
import common.MergedListState
import app.prefs.SortComparator
import common.UrlHelpers
import common.ValuesHelpers
import entities.ContentItem
import entities.GroupedItem
import entities.SavedEntry
import entities.SearchableItem
import entities.TrackEntity
import filtering.ContentFilter
import filterprefs.FilterConfigs
import http.DefaultParametersBuilder
import http.UrlBuilder
import io.ktor.http.Url
import locale.Collators
import media.ViewModelLookupKey
import org.dalratia.sender_sdk.PlaybackState
import pipeline.InterceptContext
import app.cast.PlaybackController
import request.HttpRequestBuilder
import app.settings.CustomSortKind as SortType
import sync.IdSnapshot

// Several suspend lambdas share this class; _caseId selects the body and captured holds the enclosing value.
internal class ContinuationLambda(
    private val _caseId: Int,
    private val captured: Any? = null,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (_caseId) {
        0 -> {
            val interceptContext = p1 as InterceptContext
            // The URL string is taken before any merging, so the trace log can show the URL before
            // and after.
            val originalUrl: String = (interceptContext.context as HttpRequestBuilder).url.toString()
            val defaultRequest = DefaultRequestBuilder()
            val plugin = captured as DefaultRequestPlugin
            val request = interceptContext.context as HttpRequestBuilder
            val requestHeaders = request.headers
            val defaultHeaders = defaultRequest.headers
            // Copies the request's headers into the fresh builder before the plugin block runs.
            // This makes copiedHeaders a snapshot of the request's own headers, and the block sees
            // them as well.
            ValuesHelpers.appendAll(defaultHeaders, requestHeaders)
            // Used below as the builder's backing map: a key is removed through it and then read
            // back after appendAll.
            val headerValues = defaultHeaders.valueMap as MutableMap<String, List<String>>
            val copiedHeaders = defaultHeaders.build()
            // The plugin's block runs only after the snapshot is taken, so whatever it adds,
            // replaces or removes does not affect copiedHeaders.
            plugin.configure(defaultRequest)
            // Request headers are merged back into the headers set by the plugin block
            for ((key, value) in copiedHeaders.entries() as Set<Map.Entry<String, List<String>>>) {
                val current = defaultHeaders.getAll(key)
                // A header that the block removed is restored with the request's values.
                if (current == null) {
                    defaultHeaders.appendAll(key, value)
                    continue
                }
                if (current != value) {
                    // When the values differ, the Cookie header keeps whatever the block set.
                    if (key == "Cookie") {
                        continue
                    }
                    // Any other differing key is rebuilt with the request's values first, followed
                    // by the block's values that the request lacked. For example, request
                    // Accept=[a] and block-set Accept=[b] end as [a, b], and shared values are not
                    // repeated.
                    headerValues.remove(key)
                    defaultHeaders.appendAll(key, value)
                    val added = headerValues[key]
                    val addedSet: Set<String> = if (added != null) added.toSet() else emptySet()
                    val remaining = ArrayList<String>()
                    for (item in current) {
                        val name = item as String
                        if (!addedSet.contains(name)) {
                            remaining.add(name)
                        }
                    }
                    defaultHeaders.appendAll(key, remaining)
                }
            }
            val defaultUrl: Url = defaultRequest.url.build()
            val requestUrl = request.url
            if (requestUrl.protocol == null) {
                requestUrl.protocol = defaultUrl.v
            }
            // An empty host means the request URL is relative, so it is resolved against the
            // default URL; a request with its own host skips this whole block.
            if (requestUrl.host.length <= 0) {
                val resultUrl = UrlBuilder()
                UrlHelpers.takeFrom(resultUrl, defaultUrl)
                resultUrl.protocol = requestUrl.protocol
                val port = requestUrl.port
                // Port 0 is treated as unset, so the default URL's port stays.
                if (port != 0) {
                    resultUrl.port = port
                }
                var pathSegments: List<String> = resultUrl.encodedPathSegments
                val requestSegments: List<String> = requestUrl.encodedPathSegments
                if (requestSegments.isNotEmpty()) {
                    // An empty first segment means the request path starts with a slash, so it
                    // replaces the default path outright; the same happens when the default has no
                    // path.
                    if (pathSegments.isEmpty() || requestSegments.first().length == 0) {
                        pathSegments = requestSegments
                    } else {
                        val parentSegments = pathSegments
                        // Otherwise the last default segment is dropped and the request segments
                        // are appended, like resolving a relative path. Default [api, v1] with
                        // request [users] gives [api, users], while [api, v1, ""] (trailing slash)
                        // gives [api, v1, users].
                        pathSegments = buildList(parentSegments.size + requestSegments.size - 1) {
                            for (index in 0 until parentSegments.size - 1) {
                                add(parentSegments[index])
                            }
                            addAll(requestSegments)
                        }
                    }
                }
                resultUrl.encodedPathSegments = pathSegments
                // The default fragment is kept unless the request has a non-empty one.
                if (requestUrl.encodedFragment.length > 0) {
                    resultUrl.encodedFragment = requestUrl.encodedFragment
                }
                val defaultParameters: u0_2 = DefaultParametersBuilder(9)
                // Default parameters are copied aside before the builder's parameters are replaced
                // with the request's.
                ValuesHelpers.appendAll(defaultParameters, resultUrl.encodedParameters)
                val requestParameters = requestUrl.encodedParameters
                resultUrl.encodedParameters = requestParameters
                resultUrl.decodedParameters = r0_2(requestParameters)
                // Defaults are appended only for names the request lacks. For example, ?page=3
                // against defaults lang=en&page=1 gives page=3&lang=en.
                for ((key, value) in defaultParameters.l() as Set<Map.Entry<String, List<String>>>) {
                    if (!resultUrl.encodedParameters.contains(key)) {
                        resultUrl.encodedParameters.appendAll(key, value)
                    }
                }
                UrlHelpers.takeFromBuilder(requestUrl, resultUrl)
            }
            val defaultAttributes = defaultRequest.attributes
            // Default attributes fill in only the keys the request has not set; existing request
            // attributes win.
            for (attributeKey in defaultAttributes.asMap().keys.toList()) {
                if (!request.attributes.contains(attributeKey)) {
                    request.attributes.put(attributeKey, defaultAttributes.get(attributeKey))
                }
            }
            // The request's headers are replaced wholesale by the merged set built above.
            request.headers.clear()
            request.headers.appendAllValues(defaultHeaders.build())
            DefaultRequestLogging.logger.trace(
                "Applied DefaultRequest to $originalUrl. New url: ${request.url}"
            )
            Unit
        }

        1 -> {
            val items = p1 as List<*>
            val config = p2 as ContentFilterConfig
            val result = ArrayList<Any?>()
            for (item in items) {
                val contentKey = (item as ContentItem).contentKey
                // Items with a null contentKey are always kept. Others are dropped when their
                // channel is disabled under filters rebuilt from config for each item. Order is
                // preserved.
                if (contentKey != null && !ContentFilter.isChannelEnabled(contentKey, FilterConfigs.toFilters(config))) {
                    continue
                }
                result.add(item)
            }
            result
        }

        2 -> {
            // The result depends only on captured and p2: it is true while cast settings are
            // enabled and the state is exactly PLAYING.
            val state = p2 as PlaybackState
            (captured as MusicService).castSettings.isEnabled() && state == PlaybackState.PLAYING
        }

        3 -> {
            val song = p1 as ViewModelLookupKey?
            var playable = true
            // A null key is never playable, and a video key is always playable. A non-video key is
            // unplayable when its id has no recorded video type or the type is
            // "MUSIC_VIDEO_TYPE_ATV".
            if (song != null) {
                val availability = (captured as PlaybackController).videoTypes.find(song.id)
                val videoType = availability?.videoType
                if (!song.isVideo && (videoType == null || videoType == "MUSIC_VIDEO_TYPE_ATV")) {
                    playable = false
                }
            } else {
                playable = false
            }
            playable
        }

        4 -> {
            var items = p1 as List<*>
            val query = p2 as String
            // A blank query returns the input list itself. Otherwise a new list keeps, in order,
            // the items whose title contains the query ignoring case, so "lo" matches "Hello".
            if (!query.isBlank()) {
                val filtered = ArrayList<Any?>()
                for (item in items) {
                    if ((item as SearchableItem).entry.title.contains(query, ignoreCase = true)) {
                        filtered.add(item)
                    }
                }
                items = filtered
            }
            items
        }

        5 -> {
            var items = p1 as List<Any?>
            val sortSetting = p2 as Pair<*, *>
            val sortType = sortSetting.first as SortType
            val descending = sortSetting.second as Boolean
            // Ordinal 0 keeps the incoming order, 1 through 4 sort with the comparator variants
            // below, and any other ordinal throws.
            when (sortType.ordinal) {
                0 -> {}
                1 -> items = items.sortedWith(SortComparator(0))
                2 -> {
                    val collator = Collators.create(0)
                    items = items.sortedWith(KindComparator(collator, 0))
                }
                3 -> {
                    val collator = Collators.create(0)
                    val sorted = items.sortedWith(KindComparator(collator, 1))
                    // Group by name, keeping the first-seen order of the groups
                    val groups = LinkedHashMap<String?, MutableList<Any?>>()
                    // Items are first ordered by KindComparator, so groups appear in the order of
                    // their first sorted member. All items with a null group name share one
                    // bucket.
                    for (item in sorted) {
                        val group = (item as GroupedItem).details.group
                        val groupName: String? = if (group != null) group.name else null
                        groups.getOrPut(groupName) { ArrayList() }.add(item)
                    }
                    val grouped = ArrayList<Any?>()
                    for (entry in groups.entries) {
                        // Within each group, SortComparator(2) decides the order, replacing the
                        // KindComparator order.
                        grouped.addAll(entry.value.sortedWith(SortComparator(2)))
                    }
                    items = grouped
                }
                4 -> items = items.sortedWith(SortComparator(1))
                else -> throw NoWhenBranchMatchedException()
            }
            // The flag passed along is true only when descending is requested and the type is not
            // CUSTOM, so CUSTOM always passes false.
            c1_2.R(
                items,
                if (!descending || sortType == SortType.CUSTOM) false else true
            )
        }

        6 -> {
            val stored = p1 as List<*>
            val snapshot = p2 as IdSnapshot?
            val ids = snapshot?.ids ?: emptyList()
            val missing = ArrayList<Any?>()
            // Snapshot ids that match no stored entry's remoteId become the missing list, in
            // snapshot order, and each id scans the whole stored list. A null snapshot yields
            // empty missing and others lists.
            for (id in ids) {
                val idString = id as String
                if (stored.none { (it as SavedEntry).remoteId == idString }) {
                    missing.add(id)
                }
            }
            val others = snapshot?.others ?: emptyList()
            MergedListState(stored, missing, others)
        }

        else -> {
            val tracks = p1 as List<*>
            val artistIds = (p2 as List<*>).toHashSet()
            val result = ArrayList<Any?>()
            for (track in tracks) {
                // Splitting on commas keeps empty pieces, so "a,,b" gives [a, "", b]. Blank pieces
                // are skipped, and pieces are matched exactly without trimming.
                val trackArtistIds = (track as TrackEntity).artistIds.split(",", ignoreCase = false, limit = 0)
                for (artistId in trackArtistIds) {
                    if (!artistId.isBlank() && artistIds.contains(artistId)) {
                        result.add(track)
                        // Stops at the first match, so a track with several wanted artists is
                        // added only once.
                        break
                    }
                }
            }
            result
        }
    }
}
