/*
 * Implements a two-argument function object whose behaviour is fixed by the `kind` chosen at
 * construction, with one `when` branch run per call. Most branches take a Compose `Composer` and a
 * changed-bit mask, ask `shouldExecute` whether to run, and then either make one call to `x0.l2.a`
 * or `x0.l9_2.b` with a resource, or skip the group. Kinds 10, 26 and 27 and the fallback branch
 * read a value from the second argument, and kind 28 does arithmetic on two floats. No state is
 * shared between calls apart from the immutable `kind`, so each invocation stands alone and call
 * order does not matter.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.actions
import f3.a
import f3.b
import z5.a
import androidx.compose.runtime.l

import androidx.compose.runtime.Composer
import com.talvito.ellavan.R
import app.db.entities.SongItem
import player.SearchingIndicator
import app.playback.ui.ToggleState
import x0.s_3
import w1.a
import w1.c

// Several small lambda bodies merged into one class; `kind` selects which body runs.
class PlayerActionLambdas(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : (Any?, Any?) -> Any? {

    // This constructor always selects the restart body (kind 11), whatever value is passed.
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this(11, 0)

    /**
     * Each branch casts its arguments without checking, so callers must pass the types that match
     * `kind`. A wrong type throws ClassCastException, and null where an Int or Float is expected
     * also throws. Any kind not listed, including negative values, falls to the final branch,
     * which reads a song id.
     */
    override fun invoke(firstArgument: Any?, secondArgument: Any?): Any? =
        when (kind) {
            0 -> {
                // The first argument must be the `Composer` of the calling composition, because
                // every call below is made through it.
                val composer = firstArgument as Composer
                // The second argument is the integer changed mask the runtime passes to a
                // composable lambda, and only its low two bits are read here.
                val changed = secondArgument as Int
                // The changed mask is tested on bit 0 and on the low two bits not equalling 2.
                // Emission happens only when composer.inserting accepts these values. Otherwise
                // composer.skipToGroupEnd() runs in the else branch and nothing is drawn.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // R.drawable.delete is resolved through je.o8_2.H with the composer and 0, and
                    // the size 24f is applied through b0.e2_2.l on p1.o_2.b. Kinds 2, 4 and 8
                    // repeat this call and change only the drawable.
                    x0.l2.a(je.o8_2.H(R.drawable.delete, composer, 0), null, b0.e2_2.l(p1.o_2.b, 24f), 0L, composer, 440, 8)
                } else {
                    // When `shouldExecute` returns false, this call moves the composer past the
                    // content the group recorded earlier, so the next group starts in the right
                    // place; leaving it out would put the composer's group position out of step.
                    composer.skipToGroupEnd()
                }
                // The function type returns Any?, so composable bodies return Unit explicitly.
                Unit
            }

            1 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Kinds 3, 5, 9, 13, 16 and 17 repeat this call and change only the string
                    // resource, which is resolved through je.q8_2.Z. The long positional argument
                    // list and its three trailing integers are the same in every one, so keep them
                    // in this order.
                    x0.l9_2.b(
                        je.q8_2.Z(R.string.remove_from_history, composer), null, 0L, null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same call as kind 0, with the artist drawable.
                    x0.l2.a(je.o8_2.H(R.drawable.artist, composer, 0), null, b0.e2_2.l(p1.o_2.b, 24f), 0L, composer, 440, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same text call as kind 1, with the view_artist string.
                    x0.l9_2.b(
                        je.q8_2.Z(R.string.view_artist, composer), null, 0L, null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same call as kind 0, with the info drawable.
                    x0.l2.a(je.o8_2.H(R.drawable.info, composer, 0), null, b0.e2_2.l(p1.o_2.b, 24f), 0L, composer, 440, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same text call as kind 1, with the details string.
                    x0.l9_2.b(
                        je.q8_2.Z(R.string.details, composer), null, 0L, null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike kinds 0, 2, 4 and 8, this body uses a 28f size and a colour read from
                    // composer.consume(x0.w0_2.a). It also passes 0 as the last argument instead of 8.
                    // Keep these values matched to one another if the icon call changes.
                    x0.l2.a(
                        je.o8_2.H(R.drawable.playlist_add, composer, 0),
                        null,
                        b0.e2_2.l(p1.o_2.b, 28f),
                        (composer.consume(x0.w0_2.a) as x0.v0_2).s_3,
                        composer,
                        440,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same call as kind 6 but with the share drawable. The value from `consume` must be an
            // x0.v0_2, or the cast throws at composition time.
            7 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    x0.l2.a(
                        je.o8_2.H(R.drawable.share, composer, 0),
                        null,
                        b0.e2_2.l(p1.o_2.b, 28f),
                        (composer.consume(x0.w0_2.a) as x0.v0_2).s_3,
                        composer,
                        440,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same call as kind 0, with the radio drawable.
                    x0.l2.a(je.o8_2.H(R.drawable.radio, composer, 0), null, b0.e2_2.l(p1.o_2.b, 24f), 0L, composer, 440, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same text call as kind 1, with the start_radio string.
                    x0.l9_2.b(
                        je.q8_2.Z(R.string.start_radio, composer), null, 0L, null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // The first argument is ignored, and a second argument that is not an f3.v_2 makes the
            // cast throw.
            10 -> {
                // Saver body: stores the nested value of the saved object
                (secondArgument as f3.v_2).a.b
            }

            11 -> {
                val composer = firstArgument as Composer
                // This body reads no changed mask and does not call `shouldExecute`, so it
                // forwards to SearchingIndicator on every invocation and never skips. The
                // secondary constructor always selects this kind.
                SearchingIndicator(composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }

            12 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This call passes null instead of a size argument and ends with 56 and 12.
                    // Kinds 14, 15 and 21 to 24 use the same shape and change only the drawable.
                    x0.l2.a(je.o8_2.H(R.drawable.cast, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            13 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same text call as kind 1, with the cast_download_title string.
                    x0.l9_2.b(
                        je.q8_2.Z(R.string.cast_download_title, composer), null, 0L, null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is the same drawable as kind 20, but here it has no size argument and
                    // the trailing values are 56 and 12.
                    x0.l2.a(je.o8_2.H(R.drawable.skip_next, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same shape as kind 12, with the bedtime drawable.
                    x0.l2.a(je.o8_2.H(R.drawable.bedtime, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same text call as kind 1, with the sleep_timer string.
                    x0.l9_2.b(
                        je.q8_2.Z(R.string.sleep_timer, composer), null, 0L, null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same text call as kind 1, with the end_of_song string.
                    x0.l9_2.b(
                        je.q8_2.Z(R.string.end_of_song, composer), null, 0L, null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike the other drawable calls, the second argument here is a resolved
                    // string instead of null, and w1.t_2.c is passed fourth. Kind 25 pairs with
                    // this body and keeps the same 3080 and 4, changing only the drawable and the
                    // string.
                    x0.l2.a(
                        je.o8_2.H(R.drawable.close, composer, 0),
                        je.q8_2.Z(R.string.exit_fullscreen, composer),
                        null,
                        w1.t_2.c,
                        composer,
                        3080,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Both this body and kind 20 use a 36f size, w1.t_2.c and the trailing values
                    // 3512 and 0, and differ only in the drawable.
                    x0.l2.a(
                        je.o8_2.H(R.drawable.skip_previous, composer, 0),
                        null,
                        b0.e2_2.l(p1.o_2.b, 36f),
                        w1.t_2.c,
                        composer,
                        3512,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    x0.l2.a(
                        je.o8_2.H(R.drawable.skip_next, composer, 0),
                        null,
                        b0.e2_2.l(p1.o_2.b, 36f),
                        w1.t_2.c,
                        composer,
                        3512,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same shape as kind 12, with the drag_handle drawable.
                    x0.l2.a(je.o8_2.H(R.drawable.drag_handle, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            22 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same shape as kind 12, with the playlist_play drawable.
                    x0.l2.a(je.o8_2.H(R.drawable.playlist_play, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same shape as kind 12, with the queue_music drawable.
                    x0.l2.a(je.o8_2.H(R.drawable.queue_music, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            24 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same shape as kind 12. The close drawable is also used by kind 18, but there
                    // with a string and w1.t_2.c.
                    x0.l2.a(je.o8_2.H(R.drawable.close, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            25 -> {
                val composer = firstArgument as Composer
                val changed = secondArgument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This body mirrors kind 18, swapping in the ic_fullscreen drawable and the
                    // enter_fullscreen string.
                    x0.l2.a(
                        je.o8_2.H(R.drawable.ic_fullscreen, composer, 0),
                        je.q8_2.Z(R.string.enter_fullscreen, composer),
                        null,
                        w1.t_2.c,
                        composer,
                        3080,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Returns the hash code of the property, so equal values give equal keys. Two
            // different values with the same hash would produce the same key.
            26 -> { // item key
                (secondArgument as z5.a1_2).a.hashCode()
            }

            // The first argument is ignored, and the property is returned as it is, with no
            // conversion.
            27 -> { // item key: the media id
                (secondArgument as z5.d0_2).a
            }

            // Returns half the first value minus half the second value; the multiply by 1.0f
            // leaves the value unchanged. For example, 10f and 4f give 5 - 2 = 3, and when the
            // second value is larger than the first the result is negative.
            28 -> {
                (firstArgument as Float) * 1.0f / 2.0f - (secondArgument as Float) / 2.0f
            }

            else -> { // item key of a song entry
                ((secondArgument as ToggleState<*>).item as SongItem).song.id
            }
        }
}
