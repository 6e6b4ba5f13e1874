/*
 * Packs several small lambdas into one Function2 class: an integer kind picks the branch of
 * invoke, which casts payload and the two call arguments to what that branch needs. Most kinds
 * draw UI: they treat p1 as a u_2 and p2 as an int change mask, then draw a track menu, a play or
 * pause widget image, a menu item section, a download title, a section heading or a navigation
 * icon. Kind 1 is a text search that returns a position and length. Kind 6 draws a slider tick.
 * The playing flag is the one boolean every branch reads, and its meaning depends on the kind.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.sync

import android.content.Context
import android.support.v4.media.session.c_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import app.downloads.AlbumItem2
import app.downloads.DownloadItem
import app.draw.DrawScope
import app.font.FontWeight
import app.geometry.TickPoint
import app.material.Icon
import app.material.LocalTypography
import app.material.SliderMetrics
import app.material.SliderPalette
import app.core3.Text
import app.material.Typography
import app.padding.withPadding
import app.screens.MenuItemSection
import app.prefs.SeeAllRoutes
import app.screens.resolvePainter
import app.screens.resolveString
import app.sections.SectionText
import app.selection.PlaylistState
import app.shape.fillWidth
import app.style.TextAlignment
import app.ui.ModifierCompanion
import app.widget.WidgetImage
import app.widget.color.ColorResource
import app.widget.image.IconPainter
import app.widget.image.IconTint
import app.widget.image.TintColor
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import n3.U

/**
 * kind chooses what invoke does with payload and playing; the typed constructors fix kind at 0 or
 * 3.
 */
class ComponentContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; any value other than 0 to 6 falls to the final navigation-icon
     * branch.
     */
    val kind: Int
    /**
     * Cast inside invoke to the type the kind expects, so a payload that does not match its kind
     * fails with a ClassCastException on the first call.
     */
    val payload: Any?
    val playing: Boolean

    /**
     * General constructor; it stores kind as given, with no check that payload fits it.
     */
    constructor(payload: Any?, playing: Boolean, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.playing = playing
    }

    constructor(payload: PlaylistState, playing: Boolean, i: Int) {
        this.kind = 0
        this.payload = payload
        this.playing = playing
    }

    constructor(playing: Boolean, payload: Function2<*, *, *>, i: Int) {
        this.kind = 3
        this.playing = playing
        this.payload = payload
    }

    /**
     * Same as the general constructor with the first two parameters swapped; kind is again taken
     * as given.
     */
    constructor(playing: Boolean, payload: Any?, kind: Int) {
        this.kind = kind
        this.playing = playing
        this.payload = payload
    }

    /**
     * Every branch returns Unit, except kind 1, which returns a Pair of match position and match
     * length, or null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared Unit result for the drawing branches.
        val a1 = Unit
        val b = playing
        val c = payload

        when (kind) {
            0 -> {
                val state = c as PlaylistState
                val composer = p1 as u_2
                // Hands the playlist state and the playing flag on to TrackMenu.
                TrackMenu(state, b, composer, v_2.U(1))
                return a1
            }

            1 -> {
                val list = c as List<*>
                // Here p1 is the text and p2 the start index; the result is the match position and
                // length, or null when nothing matches.
                val sequence = p1 as CharSequence
                // For this kind, playing means case-insensitive matching and is passed as
                // ignoreCase to regionMatches.
                val intValue = p2 as Int
                val b1 = playing
                var k2: Pair<Int, String>? = null

                // With a single string and case-sensitive matching, a plain indexOf is enough.
                if (!b1 && list.size == 1) {
                    val s1 = list.first() as String
                    val i1 = sequence.indexOf(s1, intValue)
                    k2 = if (i1 >= 0) Pair(i1, s1) else null
                } else {
                    // Walks the start positions and takes the first string of the list that matches there.
                    var i = if (intValue >= 0) intValue else 0
                    // The range runs up to and including the text length, so at the last position
                    // only an empty search string can match. A start index past the length gives
                    // an empty range, the loop never runs, and the result is null.
                    val range = i..sequence.length
                    val step = range.step
                    val last = range.last
                    if (sequence is String) {
                        if (step > 0 && i <= last || step < 0 && last <= i) {
                            while (true) {
                                // Order in the list decides ties: when several strings match at
                                // the same position, the earliest one in the list wins. Example:
                                // list ["ab", "cd"], text "xxcd", start 0. Positions 0 and 1 fail,
                                // and position 2 matches "cd", so the scan stops with Pair(2,
                                // "cd").
                                val s3 = list.firstOrNull {
                                    (it as String).regionMatches(0, sequence, i, it.length, b1)
                                } as String?
                                if (s3 != null) {
                                    k2 = Pair(i, s3)
                                    break
                                }
                                if (i == last) {
                                    break
                                }
                                i += step
                            }
                        }
                    } else if (step > 0 && i <= last || step < 0 && last <= i) {
                        // Same scan as the String case, used for any other CharSequence.
                        while (true) {
                            val s2 = list.firstOrNull {
                                (it as String).regionMatches(0, sequence, i, it.length, b1)
                            } as String?
                            if (s2 != null) {
                                k2 = Pair(i, s2)
                                break
                            }
                            if (i == last) {
                                break
                            }
                            i += step
                        }
                    }
                }

                // Turns the matched string into its length. In the example above, Pair(2, "cd")
                // becomes Pair(2, 2).
                return k2?.let { Pair(it.first, it.second.length) }
            }

            2 -> {

                val context = c as Context
                val composer = p1 as u_2
                val intValue = p2 as Int

                // Skips the body when the changed mask says nothing changed and skipping is
                // allowed.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Shows pause while playing and play otherwise, though the label is always the
                    // play string.
                    val icon = if (b) R.drawable.pause else R.drawable.play
                    val painter = IconPainter(icon)
                    val string = context.getString(R.string.play)
                    val size = c_2.z(20)
                    val color = ColorResource(R.color.widget_text_primary)
                    // The painter is chosen from playing, so the image follows play state while
                    // size and tint stay fixed.
                    WidgetImage(painter, string, size, 0, IconTint(TintColor(color)), composer, 32768, 8)
                } else {
                    composer.skipToGroupEnd()
                }

                return a1

            }

            3 -> {
                val e = c as Function2<*, *, *>
                val composer = p1 as u_2
                // Forwards the stored Function2 and the playing flag to MenuItemSection.
                MenuItemSection(v_2.U(1), e, composer, b)
                return a1
            }

            4 -> {
                val item = c as DownloadItem
                val composer = p1 as u_2
                val intValue = p2 as Int
                // Same change-mask check as the other drawing branches; when it fails, the group
                // is skipped whole.
                if (composer.shouldExecute((intValue and 3) != 2, 1 and intValue)) {
                    // When playing is false, only an empty replace group is emitted, so no title
                    // appears.
                    if (b) {
                        composer.startReplaceGroup(585578713)
                        val s1 = item.title()
                        // The text style is read from the LocalTypography composition local, not
                        // fixed here.
                        val style = (composer.consume(LocalTypography) as Typography).bodyText
                        val weight = FontWeight.Normal
                        // AlbumItem2 titles get alignment value 3; every other DownloadItem gets
                        // 5.
                        val i1 = if (item is AlbumItem2) 3 else 5
                        Text(
                            s1,
                            fillWidth(withPadding(ModifierCompanion.Companion, 0.0F, 63), 1.0F),
                            0L, null, 0L, weight, null, 0L,
                            TextAlignment(i1), 0L, 2, false, 1, 0, null, style,
                            composer, 1572912, 24960, 109500
                        )
                    } else {
                        composer.startReplaceGroup(550225662)
                    }
                    // Closes the group opened by either c0 call, so both arms must open exactly
                    // one.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return a1

            }

            5 -> {
                val res = c as SeeAllRoutes
                val composer = p1 as u_2
                val intValue = p2 as Int
                // Same skip check on the low bits of the mask.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    var stringResourceId = res.title
                    // The alternate title replaces the default only when playing is set and an
                    // alternate exists.
                    if (b) {
                        val alternate = res.alternateTitle
                        if (alternate != null) {
                            stringResourceId = alternate
                        }
                    }
                    // The chosen id is resolved to a string before SectionText receives it.
                    // Example: with playing true and alternateTitle null, title is still used.
                    SectionText(0, 0, 6, composer, resolveString(stringResourceId, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return a1
            }

            6 -> {

                val palette = c as SliderPalette
                val scope = p1 as DrawScope
                val point = p2 as TickPoint
                // The tick color depends on playing, passed as the first argument to tickColor;
                // the second argument is fixed at true.
                val color = palette.tickColor(b, true)
                val size = SliderMetrics.tickSize
                val center = point.offset
                // The tick is a circle whose radius is half the tick size, drawn at the tick point
                // in pixels.
                scope.drawCircle(color, scope.toPx(size) / 2.0F, center)

                return a1
            }

            else -> {
                // Reached for every kind not listed above, so this cast fails for any payload that
                // is not a d1_2.
                val d1 = c as d1_2
                val composer = p1 as u_2
                val intValue = p2 as Int
                val i1 = MainActivity.flags
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    Icon(
                        resolvePainter(
                            if (!MainActivity.readBooleanState(d1) && b) R.drawable.menu
                            else R.drawable.arrow_back,
                            composer,
                            0
                        ),
                        null,
                        null,
                        0L,
                        composer,
                        56,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return a1
            }
        }
    }

}
