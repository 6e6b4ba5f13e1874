// No library class: R8 merged app helpers into this name: `v` is the app's whitelist filter over innertube items
// (keeps the items one of whose artists is on the artist whitelist held in AppDatabase); M is
// com.obdenix.innertube.InnerTube.parseCookieString; R is the repeat button's icon for a repeat mode.
package io.ktor.network.sockets

import app.database.migration.AppDatabase
import com.obdenix.innertube.InnerTube
import com.obdenix.innertube.models.AlbumItem
import com.obdenix.innertube.models.ArtistItem
import com.obdenix.innertube.models.PlaylistItem
import com.obdenix.innertube.models.SongItem
import com.obdenix.innertube.models.YTItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

object p_2 {
    /** The [items] whose artist (or, for an artist, itself) is whitelisted; [extra] ids count as whitelisted too. */
    @JvmStatic
    suspend fun v(items: List<YTItem>, database: AppDatabase, extra: Collection<String>? = null): List<YTItem> {
        val allowed = withContext(Dispatchers.IO) { database.filterItems().first() }.mapTo(HashSet()) { it.artistId }
        extra?.let { allowed.addAll(it) }
        return items.filter { item ->
            val ids = when (item) {
                is SongItem -> item.artists.mapNotNull { it.id }
                is AlbumItem -> item.artists.orEmpty().mapNotNull { it.id }
                is ArtistItem -> listOf(item.id)
                is PlaylistItem -> listOfNotNull(item.author?.id)
                else -> emptyList()
            }
            ids.any { it in allowed }
        }
    }

    /** The cookie string as name to value (the callers ask it for "SAPISID": a signed-in session). */
    @JvmStatic
    fun M(cookie: String?): Map<String, String> = InnerTube.parseCookieString(cookie)

    /** The repeat button's icon for a player repeat mode (1 = repeat one), as QueueSheetContent picks it. */
    @JvmStatic fun R(repeatMode: Int): Int = if (repeatMode == 1) com.talvito.ellavan.R.drawable.repeat_one else com.talvito.ellavan.R.drawable.repeat
}
