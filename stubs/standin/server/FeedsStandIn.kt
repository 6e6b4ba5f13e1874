// Stand-in for the app's other hosts: the offline subset CDN (catalog.example/subset), the releases feed (ETag/304), the update feeds, lrclib.net lyrics, the Shazam tag API (match by the signature's tone), the events upload, the status feed and the document store's whitelist.
package standin.server

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * - `catalog.example/subset/manifest` and `/subset/<shard>`: the catalog as offline-corpus shards (gzip'd
 *   JSON, one shard per corpus table), the manifest listing each shard's SHA-256 (its first 8 bytes, as the app checks it) and size.
 * - `releases.example/?page=ellavan_releases`: the latest-releases feed, with an ETag; `If-None-Match` with
 *   the current ETag gives 304.
 * - `updates.example/api` (`latestVersion`), `/changelog` (`notes`), `/download/<v>.apk` (a few bytes); the build feed on `api.github.com`
 *   (workflow runs) and `raw.githubusercontent.com` (the build file of a run's commit).
 * - `lrclib.net/api/get`, `/api/get/<id>`, `/api/search`: lyrics by title and artist (404 when none).
 * - `amp.shazam.com/discovery/v5/.../tag/<uuid>/<uuid>`: decodes the signature in the request, finds its
 *   dominant frequency and answers the catalog song with that tone, else 404 (no match).
 * - `events.example` (POST, the events upload), `<any host>/public_creators` and `/public_posts` (the
 *   status feed), `/status-sources` (its sources) and `media.example` (its pictures).
 * - `firestore.example/v1/documents/<collection>[/<id>]`: the document store's content whitelist (`whitelist`: one
 *   document per listed catalog artist) and its `version` document.
 */
class FeedsStandIn(private val server: StandInServer) {

    fun handle(r: Request): Response = when (r.host) {
        "catalog.example" -> subset(r)
        "releases.example" -> releases(r)
        "updates.example" -> updates(r)
        "api.github.com" -> githubRuns(r)
        "raw.githubusercontent.com" -> buildFile(r)
        "lrclib.net" -> lrclib(r)
        "amp.shazam.com" -> shazam(r)
        "events.example" -> events(r)
        "media.example" -> Response(200, StandInCatalog.png(r.path), "image/png")
        "firestore.example" -> documents(r)
        else -> when {
            r.path.endsWith("/public_posts") -> statusPosts(r)
            r.path.endsWith("/public_creators") -> statusCreators(r)
            r.path.endsWith("/status-sources") -> statusSources()
            else -> Response.json(obj("error" to "no stand-in for host ${r.host}"), 404)
        }
    }

    // ---- events upload and status feed -----------------------------------------------------------

    /**
     * POST to events.example (any path): the body is `{"device", "app_ver", "debug", "events":[...]}`, a JSON
     * array of events or JSON lines (400 for an object without events). Answers
     * `{"accepted": n, "impressionsDropped": m}`, m being the lines that are not JSON objects.
     */
    private fun events(r: Request): Response {
        if (r.method != "POST") return Response.json(obj("error" to "POST only"), 405)
        val text = r.text.trim()
        val parsed = runCatching { kotlinx.serialization.json.Json.parseToJsonElement(text) }.getOrNull()
        // The app's upload is one object `{"device", "app_ver", "debug", "events":[...]}`; a bare array or JSON lines are taken too.
        val array = parsed as? kotlinx.serialization.json.JsonArray ?: (parsed as? JsonObject)?.get("events") as? kotlinx.serialization.json.JsonArray
        if (parsed is JsonObject && array == null) return Response.json(obj("error" to "events required"), 400)
        val (ok, bad) = if (array != null) array.partition { it is JsonObject }.let { it.first.size to it.second.size }
        else text.lines().filter { it.isNotBlank() }.partition { runCatching { kotlinx.serialization.json.Json.parseToJsonElement(it) is JsonObject }.getOrDefault(false) }
            .let { it.first.size to it.second.size }
        server.events.add(text)
        return Response.json(obj("accepted" to ok, "impressionsDropped" to bad))
    }

    /**
     * GET `<any host>/public_posts?creator_id=eq.<id>&order=posted_at.asc&limit=&offset=` (the status
     * feed's PostgREST query): three posts per creator, derived from the creator id.
     */
    private fun statusPosts(r: Request): Response {
        // PostgREST would apply the order parameter and any other column filter; here only
        // creator_id, limit and offset are read, and the three posts always come back in the fixed
        // image, text, video order. Any creator id, even one no creator has, gets posts.
        val creator = r.query("creator_id")?.removePrefix("eq.") ?: return Response.json(obj("message" to "creator_id required"), 400)
        val posts = listOf("image", "text", "video").mapIndexed { i, kind ->
            val id = StandInCatalog.sha256Hex("$creator-$i".toByteArray()).take(12)
            obj(
                "id" to id, "kind" to kind,
                "media_path" to if (kind == "text") null else "$creator/$id.png",
                "thumb_path" to if (kind == "video") "$creator/$id-thumb.png" else null,
                "caption" to if (kind == "text") null else "Post ${i + 1}",
                "text_body" to if (kind == "text") "A note from the stand-in feed." else null,
                "text_bg_color" to if (kind == "text") "#204060" else null,
                "link_url" to null,
                "duration_seconds" to if (kind == "video") 6 else null,
                "posted_at" to "2025-01-1${i}T12:00:00+00:00",
                "view_count" to 10 * (i + 1), "download_count" to i,
            )
        }
        val offset = r.query("offset")?.toIntOrNull() ?: 0
        val limit = r.query("limit")?.toIntOrNull() ?: posts.size
        return Response.json(j(posts.drop(offset).take(limit)))
    }

    /**
     * GET `<any host>/public_creators?select=...&category_id=in.(a,b)&order=display_name.asc` (the
     * status feed's creators, PostgREST): one creator per catalog artist (category `talks` for a
     * podcast channel, else `music`), with the ids and kinds of its posts (as [statusPosts] derives
     * them) newest first.
     */
    private fun statusCreators(r: Request): Response {
        // The select and order parameters are not read here, so every row carries all its columns
        // and the list is always sorted by display_name. PostgREST would return only the selected
        // columns in the requested order. Only an in.(...) filter on category_id is understood;
        // any other form of it lets every creator through.
        val categories = r.query("category_id")?.takeIf { it.startsWith("in.(") && it.endsWith(")") }
            ?.removePrefix("in.(")?.removeSuffix(")")?.split(',')?.map { it.trim() }?.toSet()
        val creators = StandInCatalog.artists.map { a ->
            val id = "cr_" + a.id.removePrefix("UC").take(12)
            val kinds = statusKinds
            val ids = kinds.indices.map { statusPostId(id, it) }
            obj(
                "id" to id, "slug" to a.name.lowercase().replace(' ', '-'), "display_name" to a.name,
                "avatar_path" to "$id.png", "category_id" to if (a.isPodcastChannel) "talks" else "music",
                "recent_post_ids" to ids.reversed(), "recent_post_kinds" to kinds.reversed(),
            )
        }.filter { categories == null || (it["category_id"] as JsonPrimitive).content in categories }
            .sortedBy { (it["display_name"] as JsonPrimitive).content }
        return Response.json(j(creators))
    }

    /**
     * GET `<any host>/status-sources` (the status-sources configuration the app stores, in its stored form): one
     * source, this server's status feed on `status.example`, for the music creators.
     */
    private fun statusSources() = Response.json(obj(
        "updatedAt" to 1_736_510_400_000L,
        "sources" to listOf(obj(
            "id" to "standin", "type" to "JEWISH_STATUS", "baseUrl" to "https://status.example/rest/v1", "apiKey" to "standin",
            "categoryIds" to listOf("music"), "musicKeywords" to emptyList<String>(),
        )),
    ))

    private val statusKinds = listOf("image", "text", "video")

    private fun statusPostId(creator: String, i: Int) = StandInCatalog.sha256Hex("$creator-$i".toByteArray()).take(12)

    // ---- document store (content whitelist) --------------------------------------------------------

    /**
     * GET `/v1/documents/<collection>` (every document) or `/<collection>/<id>` (one; 404 when there is none), answered
     * as `{"documents":[{"name":"<collection>/<id>", "fields":{...}}]}`: `whitelist` holds a document per catalog artist
     * on the list (id, name, flags, picture), `version` the document `version` with the list's version.
     */
    private fun documents(r: Request): Response {
        // Firestore's REST API wraps each field in a typed value object such as stringValue or
        // booleanValue, and a GET of one document answers that document itself. Here fields are
        // plain JSON values, and a single document still comes inside a documents list.
        val s = r.segments
        if (s.size !in 3..4 || s[0] != "v1" || s[1] != "documents") return Response.json(obj("error" to "not found"), 404)
        val all = when (s[2]) {
            "whitelist" -> StandInCatalog.artists.filter { it.isWhitelisted }.map {
                it.id to obj("id" to it.id, "name" to it.name, "isFemale" to it.isFemale, "isChasid" to false, "isGenZ" to false,
                    "isKids" to false, "isKidZone" to it.isKidZone, "thumbnail" to server.canonicalPictureUrl(it.id))
            }
            "version" -> listOf("version" to obj("version" to StandInCatalog.WHITELIST_VERSION))
            else -> emptyList()
        }
        val docs = if (s.size == 4) all.filter { it.first == s[3] } else all
        if (s.size == 4 && docs.isEmpty()) return Response.json(obj("error" to "no document ${s[2]}/${s[3]}"), 404)
        // Firestore names a document by its full resource path under projects and databases; here
        // name is only collection/id.
        return Response.json(obj("documents" to docs.map { (id, fields) -> obj("name" to "${s[2]}/$id", "fields" to fields) }))
    }

    // ---- offline subset --------------------------------------------------------------------------

    private val shards: Map<String, ByteArray> by lazy {
        val c = StandInCatalog
        val tables = linkedMapOf<String, Any>(
            "artists" to c.artists.filter { !it.isPodcastChannel }.map {
                obj("id" to it.id, "name" to it.name, "thumbnail" to server.canonicalPictureUrl(it.id), "isFemale" to it.isFemale, "isChasid" to false, "isKidZone" to it.isKidZone)
            },
            "tracks" to c.songs.map {
                obj("videoId" to it.videoId, "title" to it.title, "artistId" to it.artistId, "isVideo" to it.isVideo, "explicit" to it.explicit,
                    "durationSec" to it.seconds, "playCount" to it.views, "uploadDate" to it.uploadDate)
            },
            "albums" to c.albums.map {
                obj("id" to it.browseId, "playlistId" to it.playlistId, "title" to it.title, "artistId" to it.artistId, "type" to it.type.lowercase(),
                    "year" to it.year, "thumbnail" to server.canonicalPictureUrl(it.browseId), "uploadDate" to it.uploadDate)
            },
            "album_tracks" to c.albums.flatMap { a -> a.songs.mapIndexed { i, s -> obj("albumId" to a.browseId, "videoId" to s.videoId, "pos" to i + 1) } },
            "artist_playlists" to emptyList<Any>(),
            "community" to c.playlists.map {
                obj("id" to it.id, "title" to it.title, "author" to it.author, "thumbnail" to server.canonicalPictureUrl(it.id), "total" to it.videoIds.size,
                    "whitelisted" to it.songs.size, "viewCount" to it.songs.sumOf { s -> s.views })
            },
            "community_tracks" to c.playlists.flatMap { p -> p.songs.mapIndexed { i, s -> obj("playlistId" to p.id, "videoId" to s.videoId, "pos" to i + 1, "artistId" to s.artistId) } },
            "home_rank" to c.albums.sortedByDescending { it.uploadDate }.mapIndexed { i, a ->
                obj("row" to "albums", "kind" to "album", "refId" to a.browseId, "artistId" to a.artistId, "pos" to i + 1, "score" to 1.0 / (i + 1))
            } + c.artists.filter { !it.isPodcastChannel }.mapIndexed { i, a ->
                obj("row" to "artists", "kind" to "artist", "refId" to a.id, "artistId" to a.id, "pos" to i + 1, "score" to 1.0 / (i + 1))
            },
            "ellavan_playlists" to c.curated.mapIndexed { i, p -> obj("id" to p.id, "title" to p.title, "pos" to i + 1, "year" to p.anchorDate.take(4).toInt()) },
            "ellavan_items" to c.curated.flatMap { p -> p.videoIds.mapIndexed { i, v -> obj("playlistId" to p.id, "kind" to "track", "pos" to i + 1, "refId" to v) } },
            "blocked" to obj("globalBlocked" to emptyList<Any>(), "femaleBlocked" to c.artists.filter { it.isFemale }.map { it.id }),
            "podcast_channels" to c.artists.filter { it.isPodcastChannel }.map { a ->
                obj("id" to a.id, "name" to a.name, "thumbnail" to server.canonicalPictureUrl(a.id), "isFemale" to a.isFemale, "isKidZone" to a.isKidZone,
                    "isVerified" to true, "showCount" to c.podcasts.count { it.channelId == a.id }, "episodeCount" to c.episodes.count { it.show.channelId == a.id })
            },
            "podcasts" to c.podcasts.map {
                obj("id" to it.numericId.toString(), "name" to it.title, "author" to c.artist(it.channelId)!!.name, "channelId" to it.channelId,
                    "thumbnail" to server.canonicalPictureUrl(it.playlistId), "episodeCountText" to "${it.episodes.size} episodes", "genres" to it.genres)
            },
            "podcast_episodes" to c.episodes.map {
                obj("videoId" to it.videoId, "showId" to it.showId.toString(), "title" to it.title, "thumbnail" to server.canonicalPictureUrl(it.videoId),
                    "durationSec" to it.seconds, "publishedAt" to it.publishedAt)
            },
        )
        tables.entries.associate { (name, rows) -> "$name.json" to gzip(j(rows).toString().toByteArray()) }
    }

    private fun gzip(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // A fixed header time keeps the bytes, and so the SHA-256, the same on every start.
        object : GZIPOutputStream(out) { init { def.setLevel(9) } }.use { it.write(bytes) }
        return out.toByteArray()
    }

    private fun subset(r: Request): Response {
        val s = r.segments
        if (s.firstOrNull() != "subset" || s.size != 2) return Response.json(obj("error" to "not found"), 404)
        if (s[1] == "manifest") {
            return Response.json(obj(
                "v" to 1,
                "version" to 1,
                "builtAt" to "2025-01-15T00:00:00Z",
                // The hash in the form the app checks it: the first 8 bytes of the SHA-256, in hex (app.corpus.sha256Hex).
                "shards" to shards.map { (name, bytes) -> obj("name" to name, "hash" to StandInCatalog.sha256Hex(bytes).take(16), "bytes" to bytes.size) },
                "schema" to 1,
            ))
        }
        val bytes = shards[s[1]] ?: return Response.json(obj("error" to "no shard ${s[1]}"), 404)
        return Response(200, bytes, "application/gzip")
    }

    // ---- releases feed ---------------------------------------------------------------------------

    private val releasesBody: String by lazy {
        val albums = StandInCatalog.albums.sortedByDescending { it.uploadDate }
        val latest = albums.first().uploadDate
        j(obj(
            "generatedAt" to "${latest}T06:00:00Z",
            "whitelistVersion" to StandInCatalog.sha256Hex(StandInCatalog.artists.joinToString { it.id }.toByteArray()).take(12),
            "windowDays" to 3650,
            "count" to albums.size,
            "releases" to albums.map { a ->
                obj(
                    "artistId" to a.artistId, "artistName" to a.artist.name, "title" to a.title, "browseId" to a.browseId,
                    "playlistId" to a.playlistId, "thumbnail" to server.canonicalPictureUrl(a.browseId), "year" to a.year,
                    "uploadDate" to a.uploadDate, "trackCount" to a.songs.size,
                    "sampleVideoId" to (if (a.type == "Single") a.songs.firstOrNull()?.videoId else null),
                )
            },
        )).toString()
    }

    /** The ETag of the feed body: a quoted SHA-256 prefix, so it changes exactly when the feed does. */
    val releasesEtag: String get() = "\"" + StandInCatalog.sha256Hex(releasesBody.toByteArray()).take(16) + "\""

    private fun releases(r: Request): Response {
        if (r.query("page") != "ellavan_releases") return Response.json(obj("error" to "unknown page"), 404)
        val tags = r.headers["if-none-match"]?.split(',')?.map { it.trim().removePrefix("W/") }.orEmpty()
        val headers = mapOf("ETag" to releasesEtag, "Cache-Control" to "max-age=300")
        if (releasesEtag in tags || "*" in tags) return Response.empty(304, headers)
        return Response.text(releasesBody, contentType = "application/json; charset=utf-8", headers = headers)
    }

    // ---- update feeds ----------------------------------------------------------------------------

    private fun updates(r: Request): Response = when (r.path.trimEnd('/')) {
        "/api" -> Response.json(obj(
            "latestVersion" to "v${server.latestVersion}",
            "versionCode" to server.latestVersion.filter { it.isDigit() }.toIntOrNull(),
            "downloadUrl" to "https://updates.example/download/${server.latestVersion}.apk",
        ))
        "/changelog" -> Response.json(obj("version" to server.latestVersion, "notes" to "Version ${server.latestVersion}: stand-in release notes."))
        // The file the feed's downloadUrl names: a few bytes standing for the package.
        "/download/${server.latestVersion}.apk" -> Response(200, "stand-in package ${server.latestVersion}".toByteArray(), "application/vnd.android.package-archive")
        else -> Response.json(obj("error" to "not found"), 404)
    }

    private fun headSha(version: String) = MessageDigest.getInstance("SHA-1").digest("build-$version".toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * Any owner, repository and workflow in the path get the same single successful run, built
     * from the latest version. GitHub's own endpoint answers 404 for a repository or workflow that
     * does not exist and applies filters such as status and per_page. Neither is read here, and
     * branch is only echoed into head_branch.
     */
    private fun githubRuns(r: Request): Response {
        if (!r.path.matches(Regex("/repos/[^/]+/[^/]+/actions/workflows/[^/]+/runs/?"))) return Response.json(obj("message" to "Not Found"), 404)
        val v = server.latestVersion
        // The run id is 1,000,000 plus the version's digits, so version 1.4.2 gives 1000142.
        // html_url still always ends in runs/1, whereas GitHub puts the run's own id there.
        return Response.json(obj(
            "total_count" to 1,
            "workflow_runs" to listOf(obj(
                "id" to 1_000_000L + (v.filter { it.isDigit() }.toLongOrNull() ?: 0),
                "name" to "release-build",
                "run_number" to (v.filter { it.isDigit() }.toIntOrNull() ?: 0),
                "head_branch" to (r.query("branch") ?: "main"),
                "head_sha" to headSha(v),
                "status" to "completed",
                "conclusion" to "success",
                "display_title" to "Release $v",
                "head_commit" to obj("message" to "Release $v\n\nStand-in build notes.", "id" to headSha(v)),
                "created_at" to "2025-01-15T06:00:00Z",
                "html_url" to "https://github.com${r.path.substringBefore("/actions")}/actions/runs/1",
            )),
        ))
    }

    /**
     * raw.githubusercontent.com serves any file of any commit of a public repository. Here only
     * app/build.gradle.kts at the commit that headSha derives from the latest version gives
     * content, and the owner and repository segments are never checked.
     */
    private fun buildFile(r: Request): Response {
        val sha = r.segments.getOrNull(2)
        if (sha != headSha(server.latestVersion) || !r.path.endsWith("/app/build.gradle.kts")) return Response.text("404: Not Found", 404)
        val v = server.latestVersion
        return Response.text(
            """
            android {
                defaultConfig {
                    applicationId = "com.talvito.ellavan"
                    versionCode = ${v.filter { it.isDigit() }.ifEmpty { "0" }}
                    versionName = "$v"
                }
            }
            """.trimIndent() + "\n",
        )
    }

    // ---- lrclib ----------------------------------------------------------------------------------

    private fun lrcObj(index: Int, p: StandInCatalog.Playable): JsonObject {
        val album = StandInCatalog.song(p.videoId)?.album?.title
        return obj(
            "id" to index + 1, "name" to p.title, "trackName" to p.title, "artistName" to p.author, "albumName" to album,
            "duration" to p.seconds.toDouble(), "instrumental" to false,
            "plainLyrics" to StandInCatalog.plainLyrics(p), "syncedLyrics" to StandInCatalog.syncedLyrics(p),
        )
    }

    private fun lrclib(r: Request): Response {
        val songs = StandInCatalog.songs.mapNotNull { StandInCatalog.playable(it.videoId) }
        val notFound = Response.json(obj("code" to 404, "name" to "TrackNotFound", "message" to "Failed to find specified track"), 404)
        val s = r.segments
        return when {
            // lrclib.net's /api/get also uses album_name in its match; this stub never reads it,
            // matching only on title, artist score and a duration within 2 seconds when one is
            // given.
            s == listOf("api", "get") -> {
                val title = r.query("track_name").orEmpty()
                val artist = r.query("artist_name").orEmpty()
                val duration = r.query("duration")?.toDoubleOrNull()
                val i = songs.indexOfFirst {
                    it.title.equals(title.trim(), ignoreCase = true) && StandInCatalog.score(artist, it.author) > 0 &&
                        (duration == null || kotlin.math.abs(duration - it.seconds) <= 2)
                }
                if (i < 0) notFound else Response.json(lrcObj(i, songs[i]))
            }
            // The numeric id is the song's 1-based position among catalog songs that have a
            // playable, so /api/get/1 gives the first such song, not a row of lrclib.net's lyrics
            // database.
            s.size == 3 && s[0] == "api" && s[1] == "get" -> s[2].toIntOrNull()?.let { songs.getOrNull(it - 1) }?.let { Response.json(lrcObj(s[2].toInt() - 1, it)) } ?: notFound
            // lrclib.net's search wants at least q or track_name; here, with none of q, track_name
            // and artist_name present, every filter passes and all playable catalog songs come
            // back.
            s == listOf("api", "search") -> {
                val q = r.query("q")
                val title = r.query("track_name")
                val artist = r.query("artist_name")
                val hits = songs.withIndex().filter { (_, p) ->
                    (q == null || StandInCatalog.score(q, "${p.title} ${p.author}") > 0) &&
                        (title == null || StandInCatalog.score(title, p.title) > 0) &&
                        (artist == null || StandInCatalog.score(artist, p.author) > 0)
                }
                Response.json(j(hits.map { (i, p) -> lrcObj(i, p) }))
            }
            else -> Response.json(obj("code" to 404, "name" to "NotFound", "message" to "not found"), 404)
        }
    }

    // ---- Shazam ----------------------------------------------------------------------------------

    private fun shazam(r: Request): Response {
        // The real service matches a signature against its fingerprint database. Here the match
        // comes from the signature's strongest tone alone, and the offset is the sample length
        // folded into the song length. For example, 12,500 ms on a 10-second song gives 2.5, not a
        // position found in the audio.
        if (r.method != "POST" || !r.path.contains("/tag/")) return Response.json(obj("error" to "not found"), 404)
        val signature = (r.json["signature"] as? JsonObject)
        val uri = (signature?.get("uri") as? JsonPrimitive)?.contentOrNull
        val sampleMs = (signature?.get("samplems") as? JsonPrimitive)?.longOrNull ?: 0
        val hz = uri?.let(::dominantFrequency)
        val p = hz?.let(StandInCatalog::playableByTone) ?: return Response.empty(404)
        val song = StandInCatalog.song(p.videoId)
        val key = (100_000_000 + StandInCatalog.allPlayables().indexOf(p)).toString()
        val tagId = r.path.substringAfter("/tag/").substringBefore('/')
        val cover = server.pictureUrl(p.videoId)
        return Response.json(obj(
            "matches" to listOf(obj("id" to key, "offset" to (sampleMs / 1000.0) % p.seconds, "timeskew" to 0.0, "frequencyskew" to 0.0)),
            "location" to (r.json["geolocation"] ?: obj("latitude" to 0.0, "longitude" to 0.0, "altitude" to 0.0)),
            "timestamp" to ((r.json["timestamp"] as? JsonPrimitive)?.longOrNull ?: 0L),
            "timezone" to ((r.json["timezone"] as? JsonPrimitive)?.contentOrNull ?: "UTC"),
            "tagid" to tagId,
            "track" to obj(
                "layout" to "5", "type" to "MUSIC", "key" to key, "title" to p.title, "subtitle" to p.author,
                "images" to obj("background" to server.pictureUrl(p.channelId), "coverart" to cover, "coverarthq" to cover, "joecolor" to "b:101010p:f0f0f0"),
                "share" to obj("subject" to "${p.title} - ${p.author}", "text" to "${p.title} by ${p.author}", "href" to "https://www.shazam.com/track/$key", "image" to cover),
                "hub" to obj(
                    "type" to "APPLEMUSIC", "image" to cover, "explicit" to (song?.explicit ?: false), "displayname" to "APPLE MUSIC",
                    "actions" to listOf(obj("name" to "apple", "type" to "applemusicplay", "id" to key, "uri" to "https://music.apple.com/track/$key")),
                    "options" to listOf(
                        obj("caption" to "OPEN", "actions" to listOf(obj("name" to "hub:applemusic:deeplink", "type" to "applemusicopen", "uri" to "https://music.apple.com/track/$key", "id" to key)),
                            "beacondata" to obj("type" to "open", "providername" to "applemusic"), "image" to cover, "type" to "open",
                            "listcaption" to "Open in Apple Music", "overflowimage" to cover, "colouroverflowimage" to false, "providername" to "applemusic"),
                        obj("caption" to "WATCH", "actions" to listOf(obj("name" to "hub:youtube:video", "type" to "video", "uri" to "https://www.youtube.com/watch?v=${p.videoId}", "id" to p.videoId)),
                            "beacondata" to obj("type" to "video", "providername" to "youtube"), "image" to cover, "type" to "video",
                            "listcaption" to "Watch video", "overflowimage" to cover, "colouroverflowimage" to false, "providername" to "youtube"),
                    ),
                    "providers" to listOf(obj(
                        "caption" to "Open in Spotify", "images" to obj("overflow" to cover, "default" to cover),
                        "actions" to listOf(obj("name" to "hub:spotify:searchdeeplink", "type" to "uri", "uri" to "spotify:search:${p.title} ${p.author}")),
                        "type" to "SPOTIFY",
                    )),
                ),
                "sections" to listOf(
                    obj("type" to "SONG", "metapages" to listOf(obj("image" to cover, "caption" to p.title)), "tabname" to "Song",
                        "metadata" to listOfNotNull(
                            song?.album?.let { obj("title" to "Album", "text" to it.title) },
                            obj("title" to "Label", "text" to "Stand-in Records"),
                            obj("title" to "Released", "text" to (song?.album?.year?.toString() ?: p.title.takeLast(4))),
                        )),
                    obj("type" to "LYRICS", "tabname" to "Lyrics", "text" to StandInCatalog.lyricLines(p).map { it.second }, "url" to null),
                ),
                "url" to "https://www.shazam.com/track/$key",
                "artists" to listOf(obj("id" to p.channelId, "adamid" to p.channelId.hashCode().toLong().and(0xffffffL).toString())),
                "isrc" to "XXSTD25%05d".format(key.takeLast(5).toInt()),
                "genres" to obj("primary" to (StandInCatalog.genres.firstOrNull { p.channelId in it.artistIds }?.title ?: "Podcast")),
                "relatedtracksurl" to "https://cdn.shazam.com/shazam/v3/en/US/android/-/tracks/track-similarities-id-$key",
                "albumadamid" to song?.album?.browseId,
            ),
        ))
    }

    /**
     * The dominant frequency of a Shazam signature (`data:audio/vnd.shazam.sig;base64,...`): the 48-byte
     * header, a 0x40000000 tag, then one TLV per frequency band (tag 0x60030040 + band) holding the
     * peaks: an FFT-pass delta byte (0xff then a 4-byte pass number when it jumps), a 2-byte magnitude and
     * a 2-byte frequency bin in 1/64 of a 16 kHz, 1024-bin FFT bin. The magnitude-weighted mode of the
     * peak frequencies (5 Hz buckets) is the tone; null when the signature has no peaks.
     */
    fun dominantFrequency(uri: String): Double? {
        val bytes = runCatching { Base64.getDecoder().decode(uri.substringAfter("base64,").trim()) }.getOrNull() ?: return null
        if (bytes.size < 56) return null
        val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        if (buf.getInt(0) != 0xcafe2580.toInt()) return null
        buf.position(48)
        if (buf.int != 0x40000000) return null
        buf.int // size
        val weights = HashMap<Int, Double>()
        while (buf.remaining() >= 8) {
            val tag = buf.int
            val size = buf.int
            if (size < 0 || size > buf.remaining()) break
            val end = buf.position() + size
            if (tag - 0x60030040 in 0..4) {
                while (buf.position() + 5 <= end) {
                    val delta = buf.get().toInt() and 0xff
                    if (delta == 0xff) { if (buf.position() + 4 > end) break; buf.int; continue }
                    val magnitude = buf.short.toInt() and 0xffff
                    val bin = buf.short.toInt() and 0xffff
                    val hz = bin * (16_000.0 / 2 / 1024 / 64)
                    weights.merge((hz / 5).toInt(), magnitude.toDouble().coerceAtLeast(1.0), Double::plus)
                }
            }
            buf.position(minOf(bytes.size, end + ((4 - size % 4) % 4)))
        }
        val best = weights.maxByOrNull { it.value }?.key ?: return null
        return best * 5 + 2.5
    }
}
