/*
 * Each shard is located through the store, gunzipped, parsed whole into a JSON tree and mapped row
 * by row into the corpus records with small lenient field readers. Absent or JSON-null fields fall
 * back to null, empty text, false or 0 depending on the reader, while a wrong shape (a shard that
 * is not an array, a row that is not an object, a field that is an object where text is expected)
 * throws. Every throw inside the read is caught at the top and turned into null.
 */
package app.corpus

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import store.SubsetStore
import java.util.zip.GZIPInputStream

/**
 * Reads the live offline shards into a [SubsetCorpus]: one gzip'd JSON shard per corpus table
 * (`artists.json`, `tracks.json`, ... `podcast_episodes.json`), each an array of rows (`blocked.json`
 * one object of two id lists). A missing or unreadable shard gives null, so no half catalog is served.
 */
object CatalogLoader {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * runCatching catches the NoSuchElementException from a missing shard and the
     * IllegalArgumentException from jsonArray, jsonObject or jsonPrimitive on a wrong shape alike;
     * getOrNull turns any of them into null.
     */
    fun read(store: SubsetStore): SubsetCorpus? = runCatching {
        // Each call opens and fully reads one shard file; nothing is cached, so each name is read
        // once only because each appears once below.
        fun table(name: String): JsonElement {
            // A null from shardFile becomes an exception carrying the shard name, which aborts the
            // whole read.
            val file = store.shardFile("$name.json") ?: throw NoSuchElementException(name)
            // The whole decompressed shard is loaded into memory before parsing; decodeToString
            // reads it as UTF-8 and replaces malformed bytes instead of throwing, and use closes
            // the gzip stream, and with it the file stream, even when parsing fails.
            return GZIPInputStream(file.inputStream()).use { json.parseToJsonElement(it.readBytes().decodeToString()) }
        }
        // A top level that is not an array, or any element that is not an object, throws and fails
        // the whole catalog.
        fun rows(name: String): List<JsonObject> = table(name).jsonArray.map { it.jsonObject }
        // Read before every other shard, and shaped as one object rather than an array of rows.
        val blocked = table("blocked").jsonObject
        // Named arguments are evaluated in the order written, so shards are read top to bottom and
        // the first failure stops the rest.
        SubsetCorpus(
            artists = rows("artists").map {
                // Example: {"id":"a1","name":null} gives ArtistRef("a1", "", null, false, false,
                // false).
                ArtistRef(it.str("id"), it.str("name"), it.opt("thumbnail"), it.bool("isFemale"), it.bool("isChasid"), it.bool("isKidZone"))
            },
            tracks = rows("tracks").map {
                // playCount goes through longOrNull, so counts beyond Int range survive;
                // durationSec stays null when absent or not a whole Int, e.g. 215.5.
                SubTrack(it.str("videoId"), it.str("title"), it.str("artistId"), it.bool("isVideo"), it.bool("explicit"),
                    it.int("durationSec"), it["playCount"]?.jsonPrimitive?.longOrNull, it.opt("uploadDate"))
            },
            albums = rows("albums").map {
                // year stays nullable, while a missing type becomes empty text.
                SubAlbum(it.str("id"), it.opt("playlistId"), it.str("title"), it.str("artistId"), it.str("type"),
                    it.int("year"), it.opt("thumbnail"), it.opt("uploadDate"))
            },
            albumTracks = rows("album_tracks").map { AlbumTrackRef(it.str("albumId"), it.str("videoId"), it.int("pos") ?: 0) },
            artistPlaylists = rows("artist_playlists").map {
                ArtistPlaylistRef(it.str("id"), it.str("title"), it.str("artistId"), it.opt("thumbnail"))
            },
            community = rows("community").map {
                // Missing totals default to 0; viewCount is read as a Long, or null.
                SubCommunity(it.str("id"), it.str("title"), it.opt("author"), it.opt("thumbnail"), it.int("total") ?: 0,
                    it.int("whitelisted") ?: 0, it["viewCount"]?.jsonPrimitive?.longOrNull)
            },
            communityTracks = rows("community_tracks").map {
                SubCommunityTrack(it.str("playlistId"), it.str("videoId"), it.int("pos") ?: 0, it.opt("artistId"))
            },
            homeRank = rows("home_rank").map {
                // score accepts any numeric text, so 3 gives 3.0, while a non-numeric value gives
                // null.
                SubHomeRank(it.str("row"), it.str("kind"), it.str("refId"), it.opt("artistId"), it.int("pos") ?: 0,
                    it["score"]?.jsonPrimitive?.doubleOrNull)
            },
            ellavanPlaylists = rows("ellavan_playlists").map {
                SubEllavanPlaylist(it.str("id"), it.str("title"), it.int("pos") ?: 0, it.int("year"))
            },
            ellavanItems = rows("ellavan_items").map {
                SubEllavanItem(it.str("playlistId"), it.str("kind"), it.int("pos") ?: 0, it.str("refId"))
            },
            blocked = SubBlockedSets(blocked.ids("globalBlocked"), blocked.ids("femaleBlocked")),
            podcastChannels = rows("podcast_channels").map {
                SubPodcastChannel(it.str("id"), it.str("name"), it.opt("thumbnail"), it.bool("isFemale"), it.bool("isKidZone"),
                    it.bool("isVerified"), it.int("showCount") ?: 0, it.int("episodeCount") ?: 0)
            },
            podcasts = rows("podcasts").map {
                // A genres value that is not an array gives an empty list; an object inside the
                // array throws at jsonPrimitive and fails the read.
                SubPodcastShow(it.str("id"), it.str("name"), it.opt("author"), it.opt("channelId"), it.opt("thumbnail"),
                    it.opt("episodeCountText"), (it["genres"] as? JsonArray)?.map { g -> g.jsonPrimitive.content } ?: emptyList())
            },
            podcastEpisodes = rows("podcast_episodes").map {
                SubPodcastEpisode(it.str("videoId"), it.str("showId"), it.str("title"), it.opt("thumbnail"), it.int("durationSec"), it.opt("publishedAt"))
            },
        )
    }.getOrNull()

    /**
     * Absent and JSON null both give null; a number gives its text (42 gives "42"); an object or
     * array throws.
     */
    private fun JsonObject.opt(key: String): String? = this[key]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content
    private fun JsonObject.str(key: String): String = opt(key) ?: ""
    /**
     * Anything not read as a boolean, such as 1, gives false.
     */
    private fun JsonObject.bool(key: String): Boolean = this[key]?.takeUnless { it is JsonNull }?.jsonPrimitive?.booleanOrNull ?: false
    /**
     * Fractional or out-of-range numbers give null, e.g. 3000000000.
     */
    private fun JsonObject.int(key: String): Int? = this[key]?.takeUnless { it is JsonNull }?.jsonPrimitive?.intOrNull
    /**
     * Duplicates collapse and first-seen order is kept: ["a","b","a"] gives {a, b}; a missing or
     * non-array value gives an empty set.
     */
    private fun JsonObject.ids(key: String): Set<String> =
        (this[key] as? JsonArray)?.mapTo(LinkedHashSet()) { it.jsonPrimitive.content } ?: emptySet()
}
