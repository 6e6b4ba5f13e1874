// Stand-in for the Ellavan catalog API (search.catalog.example): search, album, artist, playlist, home, video home, stations, radio, podcasts, genres, curated playlists and covers, computed from the catalog.
package standin.server

import kotlinx.serialization.json.JsonObject
import standin.server.StandInCatalog.Album
import standin.server.StandInCatalog.Artist
import standin.server.StandInCatalog.Song
import standin.server.StandInCatalog.token
import standin.server.StandInCatalog.untoken

/**
 * GET endpoints of `https://search.catalog.example` (the paths are this stand-in's; the first commit keeps
 * only the host and the query parameters). Objects carry the wire names of the kept serializers in
 * `app.genre` (`videoId`, `durationSec`, `trackNumber`, `community`, `playlist`...) and, beside them, the
 * names `MusicRepository` reads where those differ (`id`, `position`, `durationSeconds`, `communityPlaylists`,
 * `header`, `detail`, `active`...). Every list answer honours the option parameters the client sends:
 * `allowFemale=0` drops female artists and their releases, `blockVideos=1` drops videos, a `kidZone`
 * parameter drops explicit tracks.
 */
class CatalogApiStandIn(private val server: StandInServer) {

    private class Options(r: Request) {
        val allowFemale = r.query("allowFemale") != "0"
        val blockVideos = r.query("blockVideos") == "1"
        val hideExplicit = r.query("kidZone") != null
        fun artistOk(id: String?) = allowFemale || StandInCatalog.artist(id ?: "")?.isFemale != true
        fun songOk(s: Song) = artistOk(s.artistId) && !(blockVideos && s.isVideo) && !(hideExplicit && s.explicit)
        fun albumOk(a: Album) = artistOk(a.artistId)
    }

    fun handle(r: Request): Response {
        val o = Options(r)
        val s = r.segments
        val answer: JsonObject? = when {
            s.isEmpty() -> null
            s[0] == "search" -> search(r.query("q").orEmpty(), r.query("limit")?.toIntOrNull() ?: 20, o)
            s[0] == "album" && s.size == 2 ->
                (StandInCatalog.album(s[1]) ?: StandInCatalog.albumByPlaylist(s[1]))?.takeIf(o::albumOk)?.let { album(it, o) }
            s[0] == "artist" && s.size == 2 -> StandInCatalog.artist(s[1])?.takeIf { o.artistOk(it.id) }?.let { artist(it, o) }
            s[0] == "playlist" && s.size == 2 -> playlist(s[1].removePrefix("VL"), o)
            s[0] == "home" -> home(o)
            s[0] == "video-home" -> videoHome(o)
            s[0] == "stations" && s.size == 1 -> stations()
            s[0] == "stations" && s.size == 3 && s[2] == "tune-in" -> tuneIn(s[1], r.query("offset")?.toIntOrNull() ?: 0)
            s[0] == "stations" && s.size == 3 && s[2] == "cover" -> return cover("station-${s[1]}")
            s[0] == "radio" && s.size == 2 -> radio(s[1], r.query("id"), r.query("params"), o)
            s[0] == "podcasts" && s.getOrNull(1) == "new-episodes" -> newEpisodes(r.query("limit")?.toIntOrNull() ?: 20, o)
            s[0] == "podcasts" && s.getOrNull(1) == "home" -> podcastHome(o)
            s[0] == "podcasts" && s.getOrNull(1) == "genres" -> podcastGenres()
            s[0] == "podcasts" && s.getOrNull(1) == "genre" && s.size >= 3 -> podcastGenre(s.drop(2).joinToString("/"))
            s[0] == "podcast" && s.size == 2 -> podcast(s[1].toIntOrNull(), r.query("videoId"), r.query("offset")?.toIntOrNull() ?: 0)
            s[0] == "podcast-channel" && s.size == 2 -> podcastChannel(s[1], 0, true)
            s[0] == "podcast-channel" && s.size == 3 && s[2] == "episodes" -> podcastChannel(s[1], r.query("offset")?.toIntOrNull() ?: 0, false)
            s[0] == "genres" -> genres(o)
            s[0] == "genre" && s.size == 2 -> genrePage(s[1].toIntOrNull(), r.query("name"), r.query("offset")?.toIntOrNull() ?: 0, o)
            s[0] == "genre" && s.size == 3 -> genreFacet(s[1], s[2], r.query("offset")?.toIntOrNull() ?: 0, r.query("limit")?.toIntOrNull() ?: 200, o)
            s[0] == "curated-playlists" -> curatedPlaylists()
            s[0] == "curated-playlist" && s.size == 2 -> curatedPlaylist(s[1], o)
            s[0] == "ellavan-playlists" && s.getOrNull(1) == "cover" -> return cover("curated-${r.query("id")}")
            s[0] == "lyrics" && s.size == 2 && r.method == "GET" -> lyrics(s[1])
            s[0] == "lyrics" && s.size == 2 && s[1] == "extras" -> lyricsExtras(r.json)
            else -> null
        }
        return if (answer == null) Response.json(obj("error" to "not found", "path" to r.path), 404) else Response.json(answer)
    }

    private fun cover(key: String) = Response(200, StandInCatalog.png(key), "image/png")

    /**
     * GET `/lyrics/{videoId}` (the Ellavan lyrics resolver): the catalog song's synced and plain lyrics as one
     * source; 404 (null here) for a video the catalog does not hold, so the app goes on to LrcLib.
     */
    private fun lyrics(videoId: String): JsonObject? {
        val p = StandInCatalog.song(videoId)?.let { StandInCatalog.playable(it.videoId) } ?: return null
        return obj(
            "videoId" to videoId, "lang" to "en", "verified" to true, "hasSynced" to true,
            "sources" to listOf(obj(
                "type" to "catalog", "synced" to true, "videoId" to videoId,
                "plain" to StandInCatalog.plainLyrics(p), "syncedLrc" to StandInCatalog.syncedLyrics(p),
            )),
        )
    }

    /** POST `/lyrics/extras` `{videoId, lang, lines}`: a "translation" per line (the line upper-cased, tagged with the language). */
    private fun lyricsExtras(body: JsonObject): JsonObject {
        val lang = (body["lang"] as? kotlinx.serialization.json.JsonPrimitive)?.content ?: "en"
        val lines = (body["lines"] as? kotlinx.serialization.json.JsonArray)?.map { (it as? kotlinx.serialization.json.JsonPrimitive)?.content.orEmpty() }.orEmpty()
        return obj("keys" to lines.indices.map { "l$it" }, lang to lines.map { "[$lang] ${it.uppercase()}" }, "source" to "stand-in")
    }

    // ---- objects ---------------------------------------------------------------------------------

    private fun artistObj(a: Artist) = obj("id" to a.id, "name" to a.name, "thumbnail" to server.pictureUrl(a.id))

    private fun albumObj(a: Album) = obj(
        "id" to a.browseId, "playlistId" to a.playlistId, "title" to a.title, "artist" to a.artist.name,
        "artistId" to a.artistId, "year" to a.year, "thumbnail" to server.pictureUrl(a.browseId),
    )

    private fun trackObj(s: Song, position: Int? = null, extra: Map<String, Any?> = emptyMap()): JsonObject {
        val trackNumber = position ?: s.album?.songs?.indexOf(s)?.takeIf { it >= 0 }?.plus(1)
        return JsonObject(
            obj(
                "videoId" to s.videoId, "id" to s.videoId, "title" to s.title, "artist" to s.artist.name, "artistId" to s.artistId,
                "thumbnail" to server.pictureUrl(s.videoId),
                "album" to s.album?.let { obj("id" to it.browseId, "name" to it.title) },
                "explicit" to s.explicit, "durationSec" to s.seconds, "durationSeconds" to s.seconds,
                "trackNumber" to trackNumber, "position" to trackNumber, "fromAlbum" to (s.album != null),
                "isVideo" to s.isVideo, "viewCount" to s.views,
            ) + extra.mapValues { j(it.value) },
        )
    }

    private fun playlistObj(p: StandInCatalog.Playlist, o: Options) = obj(
        "id" to p.id, "title" to p.title, "artist" to p.author, "author" to p.author, "thumbnail" to server.pictureUrl(p.id),
        "whitelisted" to p.songs.count(o::songOk), "songCount" to p.songs.count(o::songOk), "total" to p.videoIds.size,
    )

    private fun showObj(p: StandInCatalog.PodcastShow) = obj(
        "id" to p.numericId.toString(), "name" to p.title, "title" to p.title, "author" to StandInCatalog.artist(p.channelId)!!.name,
        "channelId" to p.channelId, "thumbnail" to server.pictureUrl(p.playlistId), "episodeCountText" to "${p.episodes.size} episodes",
        "browseId" to p.browseId,
    )

    private fun episodeObj(e: StandInCatalog.Episode) = obj(
        "videoId" to e.videoId, "title" to e.title, "podcastId" to e.showId.toString(), "podcastName" to e.show.title,
        "channelId" to e.show.channelId, "thumbnail" to server.pictureUrl(e.videoId), "durationSeconds" to e.seconds,
        "durationSec" to e.seconds, "publishedAt" to e.publishedAt,
    )

    /** A station entry (also the radio track shape): timing fields are zero outside a schedule. */
    private fun entryObj(s: Song, startMs: Long = 0, endMs: Long = 0, offsetMs: Long? = null) = JsonObject(
        trackObj(s) + obj("startMs" to startMs, "endMs" to endMs, "offsetMs" to offsetMs),
    )

    // ---- answers ---------------------------------------------------------------------------------

    private fun search(q: String, limit: Int, o: Options): JsonObject {
        val songs = StandInCatalog.searchSongs(q, false).filter(o::songOk).take(limit)
        val videos = StandInCatalog.searchSongs(q, true).filter(o::songOk).take(limit)
        val albums = StandInCatalog.searchAlbums(q, "Album").filter(o::albumOk).take(limit)
        val singles = StandInCatalog.searchAlbums(q, "Single").filter(o::albumOk).take(limit)
        val artists = StandInCatalog.searchArtists(q).filter { o.artistOk(it.id) }.take(limit)
        val playlists = StandInCatalog.searchPlaylists(q).take(limit).map { playlistObj(it, o) }
        val podcasts = StandInCatalog.searchPodcasts(q).take(limit).map(::showObj)
        val episodes = StandInCatalog.searchEpisodes(q).take(limit).map(::episodeObj)
        val count = songs.size + videos.size + albums.size + singles.size + artists.size + playlists.size + podcasts.size + episodes.size
        return obj(
            "q" to q, "count" to count,
            "categories" to obj(
                "artists" to artists.map(::artistObj), "songs" to songs.map { trackObj(it) }, "albums" to albums.map(::albumObj),
                "singles" to singles.map(::albumObj), "videos" to videos.map { trackObj(it) }, "playlists" to playlists,
                "community" to playlists, "communityPlaylists" to playlists, "podcasts" to podcasts, "episodes" to episodes,
            ),
        )
    }

    private fun album(a: Album, o: Options) = obj(
        "album" to albumObj(a),
        "tracks" to a.songs.filter(o::songOk).mapIndexed { i, s -> trackObj(s, i + 1) },
    )

    private fun artist(a: Artist, o: Options) = obj(
        "artist" to artistObj(a),
        "songs" to StandInCatalog.songs.filter { it.artistId == a.id && !it.isVideo && o.songOk(it) }.sortedByDescending { it.views }.map { trackObj(it) },
        "videos" to StandInCatalog.songs.filter { it.artistId == a.id && it.isVideo && o.songOk(it) }.map { trackObj(it) },
        "albums" to StandInCatalog.albums.filter { it.artistId == a.id && it.type == "Album" }.map(::albumObj),
        "singles" to StandInCatalog.albums.filter { it.artistId == a.id && it.type == "Single" }.map(::albumObj),
        "playlists" to StandInCatalog.playlists.filter { p -> p.songs.any { it.artistId == a.id } }.map { playlistObj(it, o) },
    )

    private fun playlist(id: String, o: Options): JsonObject? {
        val p = StandInCatalog.playlist(id)
        val album = StandInCatalog.albumByPlaylist(id)
        val (title, author, songs) = when {
            p != null -> Triple(p.title, p.author, p.songs)
            album != null -> Triple(album.title, album.artist.name, album.songs)
            else -> return null
        }
        val kept = songs.filter(o::songOk)
        val header = obj("id" to id, "title" to title, "artist" to author, "author" to author, "thumbnail" to server.pictureUrl(id))
        return obj(
            "playlist" to header, "header" to header,
            "tracks" to kept.mapIndexed { i, s -> trackObj(s, i + 1) },
            "total" to songs.size, "whitelisted" to kept.size,
        )
    }

    private fun home(o: Options) = obj(
        "albums" to StandInCatalog.albums.filter(o::albumOk).sortedByDescending { it.uploadDate }.map(::albumObj),
        "videos" to StandInCatalog.songs.filter { it.isVideo && o.songOk(it) }.map { trackObj(it) },
        "artists" to StandInCatalog.artists.filter { !it.isPodcastChannel && o.artistOk(it.id) }.map(::artistObj),
        "playlists" to StandInCatalog.playlists.map { playlistObj(it, o) },
    )

    private fun videoHome(o: Options): JsonObject {
        val videos = StandInCatalog.songs.filter { it.isVideo && o.artistOk(it.artistId) && !(o.hideExplicit && it.explicit) }
        val trending = videos.sortedByDescending { it.views }.map { trackObj(it) }
        val newest = videos.sortedByDescending { it.uploadDate }.map { trackObj(it) }
        val artists = videos.map { it.artist }.distinct().map(::artistObj)
        return obj(
            "trendingVideos" to trending, "newVideos" to newest, "topVideoArtists" to artists,
            "trending" to trending, "newly" to newest, "artists" to artists,
        )
    }

    // ---- stations: each plays its songs in a loop that started at the epoch --------------------

    private fun schedule(st: StandInCatalog.Station, atMs: Long): Pair<Int, Long> {
        val songs = st.videoIds.mapNotNull(StandInCatalog::song)
        val loopMs = songs.sumOf { it.seconds * 1000L }
        var t = atMs % loopMs
        songs.forEachIndexed { i, s ->
            if (t < s.seconds * 1000L) return i to (atMs - t)
            t -= s.seconds * 1000L
        }
        return 0 to atMs
    }

    private fun stationObj(st: StandInCatalog.Station, now: Long): JsonObject {
        val songs = st.videoIds.mapNotNull(StandInCatalog::song)
        val playing = songs[schedule(st, now).first]
        return obj(
            "id" to st.id, "title" to st.title, "thumbnail" to "/stations/${st.id}/cover", "live" to st.active, "active" to st.active,
            "nowPlaying" to obj("title" to playing.title, "artist" to playing.artist.name, "thumbnail" to server.pictureUrl(playing.videoId)),
        )
    }

    private fun stations(): JsonObject {
        val now = System.currentTimeMillis()
        return obj("count" to StandInCatalog.stations.size, "stations" to StandInCatalog.stations.map { stationObj(it, now) }, "serverTimeMs" to now)
    }

    /** What a listener tuning in now hears: [offsetSec] seconds later in the station's loop than the server clock. */
    private fun tuneIn(id: String, offsetSec: Int): JsonObject? {
        val st = StandInCatalog.stations.firstOrNull { it.id == id } ?: return null
        val now = System.currentTimeMillis()
        val at = now + offsetSec * 1000L
        val songs = st.videoIds.mapNotNull(StandInCatalog::song)
        val (index, start) = schedule(st, at)
        val entries = mutableListOf<JsonObject>()
        var t = start
        for (k in 0 until songs.size + 1) {
            val s = songs[(index + k) % songs.size]
            val end = t + s.seconds * 1000L
            entries += entryObj(s, t, end, if (k == 0) at - t else null)
            t = end
        }
        return obj(
            "station" to stationObj(st, at), "serverTimeMs" to now, "horizonMs" to t,
            "now" to entries.first(), "next" to entries.drop(1),
        )
    }

    /** Radio after [videoId]: the seed's artist first, then album mates, then the rest; pages of 5 by `id`. */
    private fun radio(videoId: String, continuation: String?, params: String?, o: Options): JsonObject? {
        val seed = StandInCatalog.song(videoId) ?: return null
        val order = StandInCatalog.songs.filter { it.videoId != videoId && !it.isVideo && o.songOk(it) }
            .sortedWith(compareBy<Song>({ it.artistId != seed.artistId }, { it.albumBrowseId != seed.albumBrowseId }))
            .let { if (params != null) it.reversed() else it }
        val offset = untoken(continuation)?.takeIf { it[0] == "radio" && it[1] == videoId }?.get(2)?.toIntOrNull() ?: 0
        val page = order.drop(offset).take(5)
        val next = (offset + 5).takeIf { it < order.size }?.let { token("radio", videoId, it) }
        return obj("tracks" to page.map { entryObj(it) }, "continuation" to next)
    }

    // ---- podcasts --------------------------------------------------------------------------------

    private fun newEpisodes(limit: Int, o: Options) = obj(
        "episodes" to StandInCatalog.episodes.sortedByDescending { it.publishedAt }.take(limit).map(::episodeObj),
    )

    private fun podcastHome(o: Options): JsonObject {
        val shows = StandInCatalog.podcasts.map(::showObj)
        val episodes = StandInCatalog.episodes.sortedByDescending { it.publishedAt }.map(::episodeObj)
        return obj(
            "featured" to shows, "topPodcasts" to shows.reversed(), "trendingEpisodes" to episodes,
            "shows" to shows, "popular" to shows.reversed(), "newEpisodes" to episodes,
        )
    }

    private fun podcastGenres(): JsonObject {
        val genres = StandInCatalog.podcastGenres.map { g ->
            obj("id" to g.lowercase(), "title" to g, "kind" to "genre", "showCount" to StandInCatalog.podcasts.count { g in it.genres })
        }
        return obj(
            "count" to genres.size, "kinds" to listOf(obj("id" to "genre", "title" to "Genres")), "genres" to genres,
            "subgenreLabels" to listOf("Genres"),
        )
    }

    private fun podcastGenre(path: String): JsonObject? {
        val g = StandInCatalog.podcastGenres.firstOrNull { it.equals(path, ignoreCase = true) } ?: return null
        return obj("genre" to obj("id" to g.lowercase(), "title" to g), "shows" to StandInCatalog.podcasts.filter { g in it.genres }.map(::showObj))
    }

    private fun podcast(id: Int?, videoId: String?, offset: Int): JsonObject? {
        val p = id?.let(StandInCatalog::podcast) ?: videoId?.let(StandInCatalog::episode)?.show ?: return null
        val detail = obj(
            "id" to p.numericId.toString(), "name" to p.title, "title" to p.title, "author" to StandInCatalog.artist(p.channelId)!!.name,
            "channelId" to p.channelId, "authorId" to p.channelId, "thumbnail" to server.pictureUrl(p.playlistId),
            "description" to p.description, "categories" to p.genres,
        )
        val page = p.episodes.drop(offset).take(EPISODE_PAGE)
        val next = (offset + EPISODE_PAGE).takeIf { it < p.episodes.size }
        return obj("podcast" to detail, "detail" to detail, "episodes" to page.map(::episodeObj), "nextOffset" to next)
    }

    private fun podcastChannel(id: String, offset: Int, withHeader: Boolean): JsonObject? {
        val a = StandInCatalog.artist(id)?.takeIf { it.isPodcastChannel } ?: return null
        val episodes = StandInCatalog.episodes.filter { it.show.channelId == id }.sortedByDescending { it.publishedAt }
        val page = episodes.drop(offset).take(EPISODE_PAGE)
        val next = (offset + EPISODE_PAGE).takeIf { it < episodes.size }
        val header = obj(
            "id" to a.id, "name" to a.name, "title" to a.name, "thumbnail" to server.pictureUrl(a.id),
            "banner" to server.pictureUrl("${a.id}-banner"), "description" to a.description,
        )
        return obj(
            "channel" to header.takeIf { withHeader }, "header" to header.takeIf { withHeader },
            "shows" to StandInCatalog.podcasts.filter { it.channelId == id }.map(::showObj),
            "episodes" to page.map(::episodeObj), "nextOffset" to next,
        )
    }

    // ---- genres ----------------------------------------------------------------------------------

    private fun genreSongs(g: StandInCatalog.Genre, o: Options) = StandInCatalog.songs.filter { it.artistId in g.artistIds && o.songOk(it) }

    private fun genres(o: Options) = obj(
        "count" to StandInCatalog.genres.size,
        "genres" to StandInCatalog.genres.map { g -> obj("id" to g.id.toString(), "title" to g.title, "trackCount" to genreSongs(g, o).size, "kind" to g.kind) },
    )

    private fun genreHeader(g: StandInCatalog.Genre, o: Options): JsonObject {
        val songs = genreSongs(g, o)
        val artists = g.artistIds.mapNotNull(StandInCatalog::artist).filter { o.artistOk(it.id) }
        val albums = StandInCatalog.albums.filter { it.artistId in g.artistIds && o.albumOk(it) }
        return obj(
            "id" to g.id.toString(), "title" to g.title, "kind" to g.kind, "trackCount" to songs.size, "artistCount" to artists.size,
            "albumCount" to albums.count { it.type == "Album" }, "singleCount" to albums.count { it.type == "Single" },
            "songCount" to songs.count { !it.isVideo }, "videoCount" to songs.count { it.isVideo },
        )
    }

    private fun genrePage(id: Int?, name: String?, offset: Int, o: Options): JsonObject? {
        val g = StandInCatalog.genres.firstOrNull { it.id == id || it.title.equals(name, ignoreCase = true) } ?: return null
        val songs = genreSongs(g, o)
        val artists = g.artistIds.mapNotNull(StandInCatalog::artist).filter { o.artistOk(it.id) }
        val albums = StandInCatalog.albums.filter { it.artistId in g.artistIds && o.albumOk(it) }
        val header = genreHeader(g, o)
        val pageSongs = songs.filter { !it.isVideo }.drop(offset).take(GENRE_PAGE)
        val next = (offset + GENRE_PAGE).takeIf { it < songs.count { s -> !s.isVideo } }
        return obj(
            "genre" to header, "header" to header,
            "artists" to artists.map(::artistObj),
            "albums" to albums.filter { it.type == "Album" }.map(::albumObj),
            "singles" to albums.filter { it.type == "Single" }.map(::albumObj),
            "songs" to pageSongs.map { trackObj(it) },
            "videos" to songs.filter { it.isVideo }.map { trackObj(it) },
            "offset" to offset, "nextOffset" to next,
        )
    }

    private fun genreFacet(name: String, facet: String, offset: Int, limit: Int, o: Options): JsonObject? {
        val g = StandInCatalog.genres.firstOrNull { it.title.equals(name, ignoreCase = true) || it.id.toString() == name } ?: return null
        val type = when (facet) { "albums" -> "Album"; "singles" -> "Single"; else -> null }
        val items = StandInCatalog.albums.filter { it.artistId in g.artistIds && o.albumOk(it) && (type == null || it.type == type) }
        val page = items.drop(offset).take(limit).map(::albumObj)
        val next = (offset + limit).takeIf { it < items.size }
        // `genre` is the genre's header object, as the app's kept serializer reads it (GenreFacetResponseSerializer).
        return obj("genre" to genreHeader(g, o), "facet" to facet, "items" to page, "albums" to page, "offset" to offset, "nextOffset" to next)
    }

    // ---- curated playlists -----------------------------------------------------------------------

    private fun curatedObj(c: StandInCatalog.CuratedPlaylist) = obj(
        "id" to c.id, "title" to c.title, "thumbnail" to "/ellavan-playlists/cover?id=${c.id}", "trackCount" to c.videoIds.size,
        "totalDurationSec" to c.videoIds.mapNotNull(StandInCatalog::song).sumOf { it.seconds }, "anchorDate" to c.anchorDate,
    )

    private fun curatedPlaylists() = obj("playlists" to StandInCatalog.curated.map(::curatedObj))

    /** A chart: rank by views; the previous rank is the rank by title order, so the change is computed too. */
    private fun curatedPlaylist(id: String, o: Options): JsonObject? {
        val c = StandInCatalog.curated.firstOrNull { it.id == id } ?: return null
        val songs = c.videoIds.mapNotNull(StandInCatalog::song).filter(o::songOk)
        val ranked = songs.sortedByDescending { it.views }
        val previous = songs.sortedBy { it.title }
        val tracks = ranked.mapIndexed { i, s ->
            val rank = i + 1
            val prev = previous.indexOf(s) + 1
            val isNew = s.uploadDate >= c.anchorDate.take(4) + "-01-01"
            trackObj(s, rank, mapOf(
                "rank" to rank, "prevRank" to prev, "delta" to prev - rank, "rankChange" to prev - rank,
                "new" to isNew, "isNew" to isNew, "reentry" to false, "highlighted" to (rank == 1), "exclusive" to false,
            ))
        }
        return obj("playlist" to curatedObj(c), "albums" to songs.mapNotNull { it.album }.distinct().map(::albumObj), "tracks" to tracks)
    }

    companion object {
        const val EPISODE_PAGE = 1
        const val GENRE_PAGE = 4
    }
}
