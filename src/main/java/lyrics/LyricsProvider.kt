package lyrics

import android.content.Context

/** One source of lyrics. [getLyrics] answers LRC text (`[mm:ss.xx] line`) or plain text. */
interface LyricsProvider {
    val name: String

    /** Whether the user has this source switched on. */
    fun isEnabled(context: Context): Boolean

    /** Fails with [lyricsexceptions.LyricsNotFoundException] when the source has nothing for the song. */
    suspend fun getLyrics(id: String, title: String, artist: String, duration: Int, album: String? = null): Result<String>

    /** Every candidate this source has (the lyrics menu lists them); by default the one [getLyrics] answers. */
    suspend fun getAllLyrics(id: String, title: String, artist: String, duration: Int, album: String? = null, callback: (String) -> Unit) {
        getLyrics(id, title, artist, duration, album).onSuccess(callback)
    }
}

/** One answer of a lyrics source, as the lyrics menu shows it. */
data class LyricsResult(
    val providerName: String,
    val lyrics: String,
)
