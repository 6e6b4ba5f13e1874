package app.genre

import android.content.Context
import com.talvito.ellavan.R

/**
 * `StringResources.songCount` as `MusicRepository` calls it (R8 merged the string helpers into the grab-bag
 * `app.prefs.StringResources`, which stays in src/pending): "1 song", "12 songs" in the app's language.
 */
object SongCountText {
    @JvmStatic
    fun songCount(context: Context, count: Int): String = context.resources.getQuantityString(R.plurals.n_song, count, count)
}
