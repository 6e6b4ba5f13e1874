/*
 * One Function1 whose behaviour is picked by kind. Some kinds read a list key from an item, some
 * set up navigation builders by changing them and returning Unit, and some return a grid span. The
 * input is cast to the type that kind expects, so a mismatched value throws ClassCastException.
 * Several kinds share one branch, and any kind not listed uses the negated-half formula.
 */
package app.ui2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import app.db.entities.LibraryEntry
import app.db.entities.SongItem
import app.models.AlbumItem
import app.models.AlbumItem2
import app.models.DownloadItem
import app.models.SongItem as SongItemModel
import app.status.StatusCreator
import com.talvito.ellavan.evvevel.LatestRelease
import kotlin.jvm.functions.Function1

// List keys, grid spans, navigation options and argument setup, chosen by kind.
class SwitchLambda(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(queueItem: Any?): Any? {
        when (kind) {
            0, 7 -> return (queueItem as LibraryEntry).id()
            // Kinds 1 and 3 return a fixed key, so every item of such a kind gets the same key.
            1 -> return "local_item"
            2 -> {
                val album = queueItem as AlbumItem
                // The prefix keeps these keys apart from other keys. For example, id 42 gives
                // "featured_album_42".
                return "featured_album_" + album.id
            }
            3 -> return "album"
            4 -> return (queueItem as SongItemModel).id
            5 -> {
                val artist = queueItem as AlbumItem2
                return "featured_artist_" + artist.id
            }
            6 -> {
                val song = queueItem as SongItem
                return song.song.id
            }
            9 -> return (queueItem as DownloadItem).id()
            10 -> {
                return (queueItem as StatusCreator).id
            }
            14 -> {
                val release = queueItem as LatestRelease
                return release.id
            }
            // Kotlin integer division truncates toward zero. Input 7 gives -7/2 = -3, and input 6
            // also gives -3. The else branch uses the same formula.
            22 -> return -(queueItem as Int) / 2
            // With inclusive set, popUpTo also removes the login_gate destination itself from the
            // back stack, not just the entries above it.
            16, 15 -> {
                (queueItem as NavOptionsBuilder).popUpTo("login_gate") { inclusive = true }
                return Unit
            }
            // These string arguments get no default, so navigation must supply them.
            17, 18, 20, 21, 23, 26 -> {
                (queueItem as NavArgumentBuilder).type = NavType.StringType
                return Unit
            }
            // The empty-string default lets navigation leave these arguments out.
            19, 24 -> {
                val argument = queueItem as NavArgumentBuilder
                argument.type = NavType.StringType
                argument.defaultValue = ""
                return Unit
            }
            25 -> {
                val argument = queueItem as NavArgumentBuilder
                argument.type = NavType.BoolType
                argument.defaultValue = false
                return Unit
            }
            27 -> {
                val argument = queueItem as NavArgumentBuilder
                argument.type = NavType.StringType
                // nullable is set so that the null default that follows is accepted for a string
                // argument.
                argument.nullable = true
                argument.defaultValue = null
                return Unit
            }
            // Each of these items spans the full line width of the grid.
            8, 11, 12, 13 -> {
                return GridItemSpan((queueItem as LazyGridItemSpanScope).maxLineSpan)
            }
            28 -> return s.m0_2.e(t.c_2.s(250, 6, null), 2)

            else -> return -(queueItem as Int) / 2
        }
    }
}
