/*
 * Packs many one-argument lambdas into one class, with kind picking the body. Each body casts its
 * argument to the type that kind expects, so a mismatched argument throws ClassCastException. Most
 * kinds pull an id or name out of a song, artist, podcast or reference, and three render a byte as
 * hex. Others set fields on a JsonBuilder or configure client objects, and these return Unit.
 */
package app.corpus
import androidx.compose.runtime.c
import androidx.compose.runtime.d

import app.db.entities.Artist
import app.db.entities.Podcast
import app.db.entities.SongEntity
import app.db.entities.SongItem
import app.innertube.serializers.SongRef
import app.paging.ArtistEntry
import app.prefs.StringResources
import io.ktor.client.HttpClientConfig
import kotlinx.serialization.json.JsonBuilder

class MultiLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return p1.let {
                it as SearchTokens

                StringResources.listOfVarargs(it.primaryText, it.secondaryText, it.tertiaryText)
            }
            1 -> return p1.let {
                it as JsonBuilder

                it.c = true
            }
            2 -> return p1.let {
                it as String

                // Uses the same per-word rule as SearchText.phoneticText: the word's phonetic key,
                // or the word itself when the key is empty.
                val __this__ = SearchText.phoneticKey(SearchText.transliterateHebrew(it))
                if (__this__.length == 0) it else __this__
            }
            3 -> return p1.let {
                it as JsonBuilder

                it.c = true
            }
            4 -> return p1.let {
                it as JsonBuilder

                it.c = true
            }
            5 -> return p1.let {
                it as ag.l1_2

                // Passes 60L * 1000L = 60000 to c and 10L * 1000L = 10000 to b.
                it.c(60L * 1000L)
                it.b(10L * 1000L)
            }
            6 -> return p1.let {
                // Each entry becomes its key, a tab, then its value, so key "a" with value 1 gives
                // "a", a tab and "1".
                it as Map.Entry<*, *>

                "${it.key}\t${it.value}"
            }
            7 -> return p1.let {
                it as SongItem

                it.song.id
            }
            8 -> return p1.let {
                it as SongEntity

                it.songId()
            }
            9 -> return p1.let {
                it as SongEntity

                it.artistId()
            }
            10 -> return p1.let {
                it as Podcast

                it.id
            }
            11 -> return p1.let {
                it as app.innertube.serializers.SongItem

                // Returns the first non-null playlist id among the song's refs that starts with
                // "MPSP", or null if none does.
                it.songRefs.mapNotNull { ref -> ref.playlistId }.firstOrNull { pid -> pid.startsWith("MPSP") }
            }
            12 -> return p1.let {
                it as app.innertube.serializers.SongItem

                it.id
            }
            13 -> return p1.let {
                it as SongRef

                it.id
            }
            14 -> return p1.let {
                it as SongRef

                it.id
            }
            15 -> return p1.let {
                it as JsonBuilder

                it.c = true
                it.d = true
                it.e = true
            }
            16 -> return p1.let {
                it as HttpClientConfig<*>

                // Each plugin's setup block is another MultiLambda, of kind 17 or 18, cast to
                // (Any?) -> Unit so it can be passed as the configuration lambda.
                it.install(ag.p1_2.b, MultiLambda(17) as (Any?) -> Unit)
                it.install(cg.i_2.b, MultiLambda(18) as (Any?) -> Unit)
            }
            17 -> return p1.let {
                it as ag.l1_2

                // Passes 3000 to b and 4000 to c, calling them in the reverse order of kind 5.
                it.b(3L * 1000L)
                it.c(4L * 1000L)
            }
            18 -> return p1.let {
                it as cg.c_2

                it.a(yg.u_2.b, null)
            }
            19 -> return p1.let {
                // Java's formatter treats a negative Byte as unsigned under %x, so -1 gives "ff"
                // and 10 gives "0a".
                it as Byte

                "%02x".format(it)
            }
            20 -> return p1.let {
                it as Byte

                "%02x".format(it)
            }
            21 -> return p1.let {
                it as Byte

                "%02x".format(it)
            }
            22 -> return p1.let {
                it as ArtistEntry

                it.name
            }
            23 -> return p1.let {
                it as Artist

                it.name
            }
            24 -> return p1.let {
                it as Artist

                it.name
            }
            25 -> return p1.let {
                it as Artist

                it.name
            }
            26 -> return p1.let {
                it as SongRef

                it.id
            }
            27 -> return p1.let {
                it as SongRef

                it.id
            }
            28 -> return p1.let {
                it as SongRef

                it.id
            }
            else -> return p1.let {
                it as SongRef

                it.id
            }
        }
    }
}
