package lyricssources

import android.content.Context
import com.talvito.ellavan.lyrics.ellavan.EllavanLyricsClient
import com.talvito.ellavan.lyrics.lrclib.LrcLib
import lyrics.LyricsProvider
import lyricsexceptions.LyricsNotFoundException

/** The lyrics sources, in the order they are asked. */
class LyricsSources(
    val providers: List<LyricsProvider> = listOf(EllavanLyricsProvider(), LrcLibLyricsProvider),
)

/** The Ellavan resolver: the synced lines of the best source it resolved, else the plain text. */
class EllavanLyricsProvider(private val client: EllavanLyricsClient = EllavanLyricsClient()) : LyricsProvider {
    override val name = "Ellavan"

    override fun isEnabled(context: Context) = true

    override suspend fun getLyrics(id: String, title: String, artist: String, duration: Int, album: String?): Result<String> = runCatching {
        val resolved = client.resolve(id, title, artist, duration) ?: throw LyricsNotFoundException()
        resolved.sources.firstNotNullOfOrNull { it.syncedLrc }
            ?: resolved.sources.firstNotNullOfOrNull { it.plain }
            ?: throw LyricsNotFoundException()
    }
}

/** LrcLib (the settings screen shows an `enable_lrclib` switch; no preference key holds it yet, so it is on). */
object LrcLibLyricsProvider : LyricsProvider {
    override val name = "LrcLib"

    override fun isEnabled(context: Context) = true

    override suspend fun getLyrics(id: String, title: String, artist: String, duration: Int, album: String?) =
        LrcLib.getLyrics(title, artist, duration, album)

    override suspend fun getAllLyrics(id: String, title: String, artist: String, duration: Int, album: String?, callback: (String) -> Unit) =
        LrcLib.getAllLyrics(title, artist, duration, callback)
}
