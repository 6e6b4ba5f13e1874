// Stand-in server's catalog: the artists, albums, songs, playlists, podcasts, stations, genres and lyrics it answers from, with generated audio (WAV sine tones) and pictures (PNG).
package standin.server

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sin

/**
 * The small catalog the stand-in server answers from. Every id has the form the real services use
 * (11-character video ids, `UC` + 22 channel ids, `MPREb_` album browse ids, `OLAK5uy_` album playlists,
 * `PL` playlists), so the app's own id checks hold. Audio is generated on first use: each song is a few
 * seconds of a sine tone at its own frequency ([Song.toneHz]), 16 kHz mono 16-bit PCM in a WAV file, so
 * a recognition request can be matched back to the song by its dominant frequency.
 */
object StandInCatalog {
    const val SAMPLE_RATE = 16_000

    class Artist(
        val id: String,
        val name: String,
        val description: String,
        val subscribers: String,
        val isFemale: Boolean = false,
        val isKidZone: Boolean = false,
        val isPodcastChannel: Boolean = false,
        /** On the content whitelist the document store serves (music artists only). */
        val isWhitelisted: Boolean = !isPodcastChannel,
    )

    /** The content whitelist's version, as the document store's `version` document gives it (the list's date, epoch ms). */
    const val WHITELIST_VERSION = 1_736_899_200_000L

    class Album(
        val browseId: String,
        val playlistId: String,
        val title: String,
        val artistId: String,
        val year: Int,
        val type: String, // "Album" or "Single"
        val uploadDate: String,
    ) {
        val artist: Artist get() = artist(artistId)!!
        val songs: List<Song> get() = StandInCatalog.songs.filter { it.albumBrowseId == browseId }
    }

    class Song(
        val videoId: String,
        val title: String,
        val artistId: String,
        val albumBrowseId: String?,
        val seconds: Int,
        val toneHz: Double,
        val isVideo: Boolean = false,
        val explicit: Boolean = false,
        val views: Long = 1_000L,
        val uploadDate: String = "2024-01-01",
    ) {
        init { require(videoId.length == 11) { videoId } }
        val artist: Artist get() = artist(artistId)!!
        val album: Album? get() = albumBrowseId?.let(::album)
        val lengthText: String get() = "%d:%02d".format(seconds / 60, seconds % 60)
        val musicVideoType: String get() = if (isVideo) "MUSIC_VIDEO_TYPE_OMV" else "MUSIC_VIDEO_TYPE_ATV"
    }

    class Playlist(
        val id: String,
        val title: String,
        val author: String,
        val videoIds: List<String>,
        val description: String = "",
    ) {
        val songs: List<Song> get() = videoIds.mapNotNull(::song)
    }

    class PodcastShow(
        val numericId: Int,
        val playlistId: String,
        val title: String,
        val channelId: String,
        val description: String,
        val genres: List<String>,
    ) {
        val browseId: String get() = "MPSP$playlistId"
        val episodes: List<Episode> get() = StandInCatalog.episodes.filter { it.showId == numericId }
    }

    class Episode(
        val videoId: String,
        val showId: Int,
        val title: String,
        val seconds: Int,
        val toneHz: Double,
        val publishedAt: String,
    ) {
        init { require(videoId.length == 11) { videoId } }
        val show: PodcastShow get() = podcasts.first { it.numericId == showId }
    }

    class Station(val id: String, val title: String, val videoIds: List<String>, val active: Boolean = true)

    class Genre(val id: Int, val title: String, val kind: String, val artistIds: List<String>)

    class CuratedPlaylist(val id: String, val title: String, val anchorDate: String, val videoIds: List<String>)

    private fun pad(prefix: String, body: String, length: Int) = (prefix + body).take(length).padEnd(length, '0')

    val artists = listOf(
        Artist("UCnovaLanternStandIn0001", "Nova Lantern", "Nova Lantern writes quiet songs about harbours and summers.", "12.4K subscribers", isFemale = true),
        Artist("UCquietOrchardsStandIn01", "The Quiet Orchards", "A four-piece band from the orchard country.", "48K subscribers", isWhitelisted = false),
        Artist("UCmiraCastellStandIn0001", "Mira Castell", "Mira Castell sings about trains and northern towns.", "3.1K subscribers", isFemale = true, isKidZone = true),
        Artist("UCopenAirTalksStandIn001", "Open Air Talks", "Conversations recorded outdoors.", "900 subscribers", isPodcastChannel = true),
    )

    val albums = listOf(
        Album("MPREb_harborLight", pad("OLAK5uy_", "harborLightsStandIn", 41), "Harbor Lights", "UCnovaLanternStandIn0001", 2021, "Album", "2021-05-14"),
        Album("MPREb_glassSummer", pad("OLAK5uy_", "glassSummerStandIn", 41), "Glass Summer", "UCnovaLanternStandIn0001", 2024, "Single", "2024-06-21"),
        Album("MPREb_orchardRoad", pad("OLAK5uy_", "orchardRoadStandIn", 41), "Orchard Road", "UCquietOrchardsStandIn01", 2019, "Album", "2019-09-02"),
        Album("MPREb_eveningChor", pad("OLAK5uy_", "eveningChoirStandIn", 41), "Evening Choir", "UCquietOrchardsStandIn01", 2023, "Album", "2023-11-10"),
        Album("MPREb_northbound1", pad("OLAK5uy_", "northboundStandIn", 41), "Northbound", "UCmiraCastellStandIn0001", 2022, "Album", "2022-02-18"),
    )

    val songs = listOf(
        Song("hrbrLights1", "Harbor Lights", "UCnovaLanternStandIn0001", "MPREb_harborLight", 6, 330.0, views = 120_000),
        Song("paperMoons1", "Paper Moons", "UCnovaLanternStandIn0001", "MPREb_harborLight", 5, 392.0, views = 54_000),
        Song("slowTide001", "Slow Tide", "UCnovaLanternStandIn0001", "MPREb_harborLight", 7, 454.0, explicit = true, views = 8_000),
        Song("glassSummr1", "Glass Summer", "UCnovaLanternStandIn0001", "MPREb_glassSummer", 6, 516.0, views = 310_000, uploadDate = "2024-06-21"),
        Song("orchardRd01", "Orchard Road", "UCquietOrchardsStandIn01", "MPREb_orchardRoad", 5, 578.0, views = 1_200_000),
        Song("copperLvs01", "Copper Leaves", "UCquietOrchardsStandIn01", "MPREb_orchardRoad", 6, 640.0, views = 410_000),
        Song("wintrApple1", "Winter Apples", "UCquietOrchardsStandIn01", "MPREb_orchardRoad", 4, 702.0, views = 99_000),
        Song("evngChoir01", "Evening Choir", "UCquietOrchardsStandIn01", "MPREb_eveningChor", 6, 764.0, views = 230_000, uploadDate = "2023-11-10"),
        Song("lanternsHm1", "Lanterns Home", "UCquietOrchardsStandIn01", "MPREb_eveningChor", 5, 826.0, views = 75_000, uploadDate = "2023-11-10"),
        Song("northbound1", "Northbound", "UCmiraCastellStandIn0001", "MPREb_northbound1", 6, 888.0, views = 64_000),
        Song("silverLine1", "Silver Line", "UCmiraCastellStandIn0001", "MPREb_northbound1", 5, 950.0, views = 21_000),
        Song("stationNin9", "Station Nine", "UCmiraCastellStandIn0001", "MPREb_northbound1", 7, 1012.0, views = 18_000),
        Song("northbndVid", "Northbound (Official Video)", "UCmiraCastellStandIn0001", null, 6, 1074.0, isVideo = true, views = 2_400_000),
    )

    val playlists = listOf(
        Playlist(pad("PL", "eveningMixStandIn", 34), "Evening Mix", "Stand-in Curator",
            listOf("evngChoir01", "hrbrLights1", "northbound1", "copperLvs01", "paperMoons1", "silverLine1", "lanternsHm1", "glassSummr1"),
            "Songs for the evening."),
        Playlist(pad("PL", "quietMorningStandIn", 34), "Quiet Morning", "Stand-in Curator",
            listOf("orchardRd01", "slowTide001", "wintrApple1", "stationNin9")),
    )

    val podcasts = listOf(
        PodcastShow(101, pad("PL", "fieldNotesPodcast", 34), "Field Notes", "UCopenAirTalksStandIn001", "Notes from the field, every week.", listOf("Education")),
        PodcastShow(102, pad("PL", "workshopHourPodcast", 34), "Workshop Hour", "UCopenAirTalksStandIn001", "An hour in the workshop.", listOf("Arts")),
    )

    val episodes = listOf(
        Episode("fieldNotes1", 101, "Field Notes 1: Rivers", 8, 1136.0, "2025-01-06"),
        Episode("fieldNotes2", 101, "Field Notes 2: Hills", 7, 1198.0, "2025-01-13"),
        Episode("workshopHr1", 102, "Workshop Hour: Joinery", 8, 1260.0, "2025-01-08"),
        Episode("workshopHr2", 102, "Workshop Hour: Glue", 6, 1322.0, "2025-01-15"),
    )

    val stations = listOf(
        Station("evening-radio", "Evening Radio", listOf("evngChoir01", "hrbrLights1", "copperLvs01", "lanternsHm1", "paperMoons1")),
        Station("northbound-fm", "Northbound FM", listOf("northbound1", "silverLine1", "stationNin9")),
        Station("closed-air", "Closed Air", listOf("wintrApple1"), active = false),
    )

    val genres = listOf(
        Genre(1, "Indie Folk", "genre", listOf("UCnovaLanternStandIn0001", "UCquietOrchardsStandIn01")),
        Genre(2, "Synth Pop", "genre", listOf("UCmiraCastellStandIn0001")),
    )

    val podcastGenres = listOf("Education", "Arts")

    val curated = listOf(
        CuratedPlaylist("ellavan-top-10", "Ellavan Top 10", "2025-01-13",
            listOf("glassSummr1", "orchardRd01", "hrbrLights1", "evngChoir01", "northbound1", "copperLvs01")),
    )

    fun artist(id: String) = artists.firstOrNull { it.id == id }
    fun album(browseId: String) = albums.firstOrNull { it.browseId == browseId }
    fun albumByPlaylist(playlistId: String) = albums.firstOrNull { it.playlistId == playlistId }
    fun song(videoId: String) = songs.firstOrNull { it.videoId == videoId }
    fun episode(videoId: String) = episodes.firstOrNull { it.videoId == videoId }
    fun playlist(id: String) = playlists.firstOrNull { it.id == id }
    fun podcastByBrowseId(browseId: String) = podcasts.firstOrNull { it.browseId == browseId || it.playlistId == browseId }
    fun podcast(numericId: Int) = podcasts.firstOrNull { it.numericId == numericId }

    /** Title, artist, length and tone of anything playable (a song, a video or a podcast episode). */
    class Playable(val videoId: String, val title: String, val author: String, val channelId: String, val seconds: Int, val toneHz: Double, val isVideo: Boolean, val views: Long)

    fun playable(videoId: String): Playable? =
        song(videoId)?.let { Playable(it.videoId, it.title, it.artist.name, it.artistId, it.seconds, it.toneHz, it.isVideo, it.views) }
            ?: episode(videoId)?.let { Playable(it.videoId, it.title, it.show.title, it.show.channelId, it.seconds, it.toneHz, false, 500) }

    fun allPlayables(): List<Playable> = (songs.map { it.videoId } + episodes.map { it.videoId }).mapNotNull(::playable)

    // ---- search ----------------------------------------------------------------------------------

    private fun tokens(text: String) = text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    /**
     * How well [text] answers [query]: 0 when some query word is not the start of a word of the text,
     * else higher for an exact match, then for a match at the start.
     */
    fun score(query: String, text: String): Int {
        val q = tokens(query)
        if (q.isEmpty()) return 0
        val t = tokens(text)
        if (!q.all { qt -> t.any { it.startsWith(qt) } }) return 0
        return when {
            t == q -> 100
            t.take(q.size) == q -> 60
            else -> 30
        }
    }

    /**
     * The items of [items] that [query] finds in any of [fields], best first (stable for ties). A query whose
     * words spread over several fields ("title artist", as the recognition resolver asks) matches the fields
     * read together, below a match in one field.
     */
    fun <T> search(query: String, items: List<T>, fields: (T) -> List<String>): List<T> =
        items.map { item ->
            val texts = fields(item)
            val together = score(query, texts.joinToString(" ")).coerceAtMost(20)
            item to maxOf(texts.mapIndexed { i, text -> score(query, text).let { if (it > 0 && i == 0) it + 1 else it } }.max(), together)
        }
            .filter { it.second > 0 }
            .sortedByDescending { it.second }
            .map { it.first }

    fun searchSongs(query: String, videos: Boolean) = search(query, songs.filter { it.isVideo == videos }) {
        listOf(it.title, it.artist.name, it.album?.title.orEmpty())
    }
    fun searchAlbums(query: String, type: String? = null) = search(query, albums.filter { type == null || it.type == type }) { listOf(it.title, it.artist.name) }
    fun searchArtists(query: String) = search(query, artists.filter { !it.isPodcastChannel }) { listOf(it.name) }
    /** A blank query (the catalog's community playlists whole, SettingsViewModel's) finds every playlist. */
    fun searchPlaylists(query: String) = if (query.isBlank()) playlists else search(query, playlists) { listOf(it.title, it.author) }
    fun searchPodcasts(query: String) = search(query, podcasts) { listOf(it.title, artist(it.channelId)!!.name) }
    fun searchEpisodes(query: String) = search(query, episodes) { listOf(it.title, it.show.title) }

    // ---- lyrics ----------------------------------------------------------------------------------

    /** Four timed lines for a song, spread over its length: (milliseconds, text). */
    fun lyricLines(p: Playable): List<Pair<Long, String>> {
        val words = tokens(p.title).ifEmpty { listOf("la") }
        val lines = listOf(
            "${p.title}, ${p.title.lowercase(Locale.ROOT)}",
            "${words.first().replaceFirstChar { it.uppercase() }} in the evening light",
            "${p.author} is singing ${words.last()}",
            "${p.title} again",
        )
        val step = p.seconds * 1000L / (lines.size + 1)
        return lines.mapIndexed { i, s -> (500L + i * step) to s }
    }

    fun syncedLyrics(p: Playable): String = lyricLines(p).joinToString("\n") { (ms, text) ->
        "[%02d:%02d.%02d] %s".format(ms / 60_000, ms / 1000 % 60, ms % 1000 / 10, text)
    }

    fun plainLyrics(p: Playable): String = lyricLines(p).joinToString("\n") { it.second }

    // ---- generated media -------------------------------------------------------------------------

    private val audioCache = ConcurrentHashMap<String, ByteArray>()

    /** The WAV file of [videoId]: its tone for its length, with 20 ms fades, or null if unknown. */
    fun audio(videoId: String): ByteArray? {
        val p = playable(videoId) ?: return null
        return audioCache.getOrPut(videoId) { wav(p.toneHz, p.seconds) }
    }

    fun wav(hz: Double, seconds: Int): ByteArray {
        val samples = SAMPLE_RATE * seconds
        val dataBytes = samples * 2
        val out = ByteArrayOutputStream(44 + dataBytes)
        fun int32(v: Int) { out.write(v and 0xff); out.write(v shr 8 and 0xff); out.write(v shr 16 and 0xff); out.write(v shr 24 and 0xff) }
        fun int16(v: Int) { out.write(v and 0xff); out.write(v shr 8 and 0xff) }
        out.write("RIFF".toByteArray()); int32(36 + dataBytes); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); int32(16); int16(1); int16(1); int32(SAMPLE_RATE); int32(SAMPLE_RATE * 2); int16(2); int16(16)
        out.write("data".toByteArray()); int32(dataBytes)
        val fade = SAMPLE_RATE / 50
        for (i in 0 until samples) {
            val envelope = min(1.0, min(i, samples - 1 - i).toDouble() / fade)
            int16((sin(2 * PI * hz * i / SAMPLE_RATE) * 0.6 * envelope * Short.MAX_VALUE).toInt())
        }
        return out.toByteArray()
    }

    /** The catalog item whose tone is nearest [hz], if within 15 Hz. */
    fun playableByTone(hz: Double): Playable? =
        allPlayables().minByOrNull { abs(it.toneHz - hz) }?.takeIf { abs(it.toneHz - hz) <= 15.0 }

    /** A [size]x[size] PNG filled with a colour derived from [key]. */
    fun png(key: String, size: Int = 64): ByteArray {
        val h = MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
        val row = ByteArray(1 + size * 3)
        for (x in 0 until size) {
            row[1 + x * 3] = h[0]; row[2 + x * 3] = h[1]; row[3 + x * 3] = h[2]
        }
        val raw = ByteArrayOutputStream()
        repeat(size) { raw.write(row) }
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray()); deflater.finish()
        val z = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val len = data.size
            out.write(byteArrayOf((len shr 24).toByte(), (len shr 16).toByte(), (len shr 8).toByte(), len.toByte()))
            val td = type.toByteArray() + data
            out.write(td)
            val crc = CRC32().apply { update(td) }.value.toInt()
            out.write(byteArrayOf((crc shr 24).toByte(), (crc shr 16).toByte(), (crc shr 8).toByte(), crc.toByte()))
        }
        val ihdr = ByteArrayOutputStream().apply {
            write(byteArrayOf(0, 0, (size shr 8).toByte(), size.toByte(), 0, 0, (size shr 8).toByte(), size.toByte(), 8, 2, 0, 0, 0))
        }.toByteArray()
        chunk("IHDR", ihdr); chunk("IDAT", z.toByteArray()); chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    // ---- continuation tokens ---------------------------------------------------------------------

    /** An opaque continuation token carrying [parts] (decoded by [untoken]). */
    fun token(vararg parts: Any?): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(parts.joinToString("\u0001") { it?.toString() ?: "" }.toByteArray())

    fun untoken(token: String?): List<String>? = token?.let {
        runCatching { String(Base64.getUrlDecoder().decode(it.trim().trimEnd('='))).split("\u0001") }.getOrNull()
    }
}
