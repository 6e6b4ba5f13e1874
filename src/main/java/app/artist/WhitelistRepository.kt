/*
 * Wraps cached remote reads of whitelist data so callers get failures as Result values instead of
 * thrown exceptions. Each call gives ListBuilder.cachedFetch a cache name, a lambda producing the
 * lookup key and a mapper that turns the fetched documents into the returned type.
 */
package app.artist

import app.database.migration.AppDatabase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import tasks.ListBuilder
import tasks.cachedFetch

// ---- repository ----

object WhitelistRepository {
    suspend fun fetchWhitelist(kind: IntPairDispatcher): Result<List<ContentWhitelistItem>> = runCatching {
        ListBuilder.cachedFetch(
            "whitelist",
            { kind.identificationKey() },
            { docs -> docs.map { docToContentWhitelist(it, kind) } },
        )
    }

    suspend fun fetchVersion(): Result<Long> = runCatching {
        // The version is cast to Long, so a missing or differently typed value throws and
        // runCatching returns it as a failure.
        ListBuilder.cachedFetch("version", { "version" }, { it.metadata["version"] as Long })
    }

    suspend fun fetchBlockedIds(): Result<Map<String, List<String>>> = runCatching {
        // A blockedIds value that fails to parse as a map of string lists becomes null here rather
        // than failing the whole Result.
        ListBuilder.cachedFetch("blockedIds", { "blockedIds" }, { doc ->
            try { doc["blockedIds"]?.value?.get("value")?.let { WhitelistJson.decodeFromString(MapSerializer(String.serializer(), ListSerializer(String.serializer())), it) }
            } catch (e: Exception) { null }
        })
    }

    suspend fun fetchPodcastWhitelist(collection: IntPairDispatcher): Result<List<PodcastWhitelistItem>> = runCatching {
        // Missing fields stay null, while isActive defaults to true when absent and is false for
        // any present text other than "true", ignoring case.
        ListBuilder.cachedFetch("podcastWhitelist", { collection.identificationKey() }, { docs ->
            docs.map { doc ->
                PodcastWhitelistItem(
                    id          = doc["id"]?.value?.get("value"),
                    youtubeId   = doc["youtubeId"]?.value?.get("value"),
                    title       = doc["title"]?.value?.get("value"),
                    publisher   = doc["publisher"]?.value?.get("value"),
                    description = doc["description"]?.value?.get("value"),
                    artworkUrl  = doc["artworkUrl"]?.value?.get("value"),
                    isActive    = doc["isActive"]?.value?.get("value")?.toBoolean() ?: true,
                )
            }
        })
    }

    suspend fun fetchPodcastVersion(): Result<Long> = runCatching {
        ListBuilder.cachedFetch("podcastVersion", { "podcastVersion" }, { it.metadata["version"] as Long })
    }
}
