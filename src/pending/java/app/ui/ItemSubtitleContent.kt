/*
 * Builds composable content for an AlbumDetails row, one instance per piece. Kind 0 hands Details
 * a nested kind-1 instance of this same class, so the inner icon shares el and hideCount with the
 * outer row. Any kind other than 0 or 1 produces the subtitle. Each branch consults the composer
 * before running and otherwise skips its group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.P
import androidx.compose.runtime.d
import androidx.compose.runtime.l

import androidx.compose.runtime.u_2
import app.db.entities.AlbumDetails
import app.theme.ThemeColors
import com.talvito.ellavan.R
import app.prefs.o8_2
import app.prefs.q8_2
import p1.o_2
import app.core3.l9_2
import androidx.compose.material3.ColorScheme
import x0.f
import x0.k
import w1.a
import w1.b

/**
 * Content lambdas for a playlist row, selected by [kind]: the thumbnail (0), the
 * placeholder icon shown inside it (1) and the song-count subtitle (2).
 */
class ItemSubtitleContent(
    val el: AlbumDetails,
    val hideCount: Boolean,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Subtitle form: hideCount comes first here but second in the primary constructor.
     */
    constructor(hideCount: Boolean, el: AlbumDetails) : this(el, hideCount, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val li = el
                    // The trailing argument is this class again with kind 1, wrapped by j1.h_2.d
                    // under the fixed key 1413434784, so the branch below supplies the icon inside
                    // the thumbnail.
                    Details(
                        li.title(),
                        ThemeColors.IconSize,
                        j1.h_2.d(1413434784, ItemSubtitleContent(li, hideCount, 1), composer),
                        i0.e_2.b(ThemeColors.CornerSmall),
                        composer,
                        432
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val name = el.playlist.name
                    // The replace group wraps the when because it makes a varying number of q8_2.Z
                    // calls: a name matching the liked string stops after one lookup, while any
                    // other name runs all four.
                    composer.startReplaceGroup(1101163436)
                    // Built-in playlists get their own icon, others a generic one.
                    val icon = when {
                        name == q8_2.Z(R.string.liked, composer) -> R.drawable.favorite_border
                        name == q8_2.Z(R.string.offline, composer) -> R.drawable.offline
                        name == q8_2.Z(R.string.cached_playlist, composer) -> R.drawable.cached
                        name == q8_2.Z(R.string.uploaded_playlist, composer) -> R.drawable.backup
                        // hideCount matters only after all four names fail to match: an ordinary
                        // playlist gets trending_up when hideCount is true and queue_music when it
                        // is false.
                        hideCount -> R.drawable.trending_up
                        else -> R.drawable.queue_music
                    }
                    composer.endReplaceGroup()
                    val painter = o8_2.H(icon, composer, 0)
                    // The tint is the colour consumed from x0.g1_2.a passed through w1.t_2.b with
                    // 0.8f, and the icon gets half of ThemeColors.IconSize.
                    val tint = w1.t_2.b((composer.consume(x0.g1_2.a) as w1.t_2).a, 0.8f, 0.0f, 0.0f, 0.0f, 14)
                    val size = ThemeColors.IconSize / 2
                    x0.l2.a(painter, null, b0.e2_2.l(o_2.b, size), tint, composer, 440, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val subtitle: String
                    if (hideCount) {
                        // An empty replace group is still opened on this path, so each hideCount
                        // branch has a group of its own.
                        composer.startReplaceGroup(-1469742467)
                        composer.endReplaceGroup()
                        subtitle = ""
                    } else {
                        composer.startReplaceGroup(-1469695719)
                        val li = el
                        // Playlists without loaded tracks fall back to the stored song count.
                        val songCount = if (li.trackCount == 0) li.playlist.songCount else null
                        if (songCount != null) {
                            composer.startReplaceGroup(-1469617475)
                            subtitle = q8_2.P(R.plurals.n_song, songCount, arrayOf<Any>(songCount), composer)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1469396197)
                            val trackCount = li.trackCount
                            subtitle = q8_2.P(R.plurals.n_song, trackCount, arrayOf<Any>(trackCount), composer)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    val style = (composer.consume(x0.da_2.a) as x0.ca_2).k
                    l9_2.b(
                        subtitle, null, (composer.consume(x0.w0_2.a) as ColorScheme).f, null, 0L, null, null, 0L, null, 0L, 2,
                        false, 2, 0, null, style, composer, 0, 24960, 110586
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
