/*
 * Each instance is a two-argument function whose behaviour is fixed by the kind passed at
 * construction, so one class serves many call sites. The composable kinds expect a composer and an
 * Int changed mask. They ask the composer whether to run, and then either emit one icon, label or
 * bar or skip their group; kinds 2 and 15 emit nothing either way. Kinds 19 to 23 take plain
 * values instead: a list key, an increment and three fold steps over coroutine context elements.
 * The state object of kind 23 is filled in place and handed back.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.f
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import androidx.compose.runtime.u_2
import app.coroutine.state.StateItem
import app.theme.ThemeColors
import com.talvito.ellavan.R
import app.prefs.o8_2
import app.prefs.q8_2
import p1.o_2
import app.core3.l9_2
import androidx.compose.material3.ColorScheme
import x0.o
import x0.s_3
import w1.a
import w1.b

/**
 * Shared `(composer, changed)` content lambdas for icons and labels, plus a few
 * coroutine-context fold operations, selected by [kind].
 */
class ActionIconContent2(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Dispatch is on kind alone: any value outside 0 to 28, including a negative one, falls to the
     * else branch. An argument of the wrong type for the chosen kind fails the casts with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Every composable kind needs p1 to be the composer and p2 a boxed Int; the same
            // check-then-emit-or-skip pattern repeats in each such branch below.
            val composer = p1 as u_2; val changed = p2 as Int
            // Kotlin's infix and binds tighter than !=, so this tests (changed and 3) != 2:
            // changed 2 or 6 gives false, changed 0 or 1 gives true. Bit 0 is passed on as the
            // second argument, and shouldExecute decides whether the body runs.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // Passes the search drawable, resolved through o8_2.H, to x0.l2.a together with
                // the s_3 colour of the ColorScheme consumed from x0.w0_2.a; kind 1 repeats this
                // with the close drawable.
                x0.l2.a(
                    o8_2.H(R.drawable.search, composer, 0), null, null,
                    (composer.consume(x0.w0_2.a) as ColorScheme).s_3, composer, 56, 4
                )
            } else {
                // Skipping keeps what the previous composition emitted for this group instead of
                // running the body again.
                composer.skipToGroupEnd()
            }
            // Every composable branch yields Unit, so callers get the same result whichever visual
            // kind ran.
            Unit
        }

        1 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(
                    o8_2.H(R.drawable.close, composer, 0), null, null,
                    (composer.consume(x0.w0_2.a) as ColorScheme).s_3, composer, 56, 4
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Both outcomes emit nothing, but the check still runs, so an unchanged group is skipped
        // the same way as in the other kinds.
        2 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            // Empty content.
            if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // The sizes 12f and 40f and the shape from i0.e_2.b(2) are fixed here, so every caller of
        // kind 3 gets an identical bar; only the theme's s_3 colour varies.
        3 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // Rounded bar filled with the primary colour at 40% alpha.
                b0.q_2.a(
                    v.n_2.f(
                        t1.g_2.c(b0.e2_2.m(b0.d_2.C(o_2.b, 0.0f, 12f, 1), 40f, 4), i0.e_2.b(2)),
                        w1.t_2.b((composer.consume(x0.w0_2.a) as ColorScheme).s_3, 0.4f, 0.0f, 0.0f, 0.0f, 14),
                        w1.a0_2.b
                    ),
                    composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kinds 4, 8, 9, 10, 16 and 18 pass 0L as the colour with 12 as the last flag, whereas
        // kinds 0 and 1 supply an explicit ColorScheme colour with flag 4.
        4 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(o8_2.H(R.drawable.add, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Text-only kinds (5, 11, 13, 17, 24, 25, 27 and else) resolve a string resource with
        // q8_2.Z and pass it first to l9_2.b. They leave every other argument at zero or null and
        // use the mask 262142; kind 12 is the one text kind that sets more arguments.
        5 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                l9_2.b(
                    q8_2.Z(R.string.create_playlist, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kinds 6 and 7 pass a resolved string as the second argument, which the icon-only kinds
        // leave null, and use 8 rather than 56 as the first flag.
        6 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(
                    o8_2.H(R.drawable.offline, composer, 0),
                    q8_2.Z(R.string.remove_download, composer), null, 0L, composer, 8, 12
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        7 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(
                    o8_2.H(R.drawable.download, composer, 0),
                    q8_2.Z(R.string.action_download, composer), null, 0L, composer, 8, 12
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kinds 8, 9 and 10 differ only in drawable, and kinds 9 and 10 make exactly the same
        // call, so either gives the same output.
        8 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(o8_2.H(R.drawable.arrow_back, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        9 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(o8_2.H(R.drawable.more_vert, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        10 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(o8_2.H(R.drawable.more_vert, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        11 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                l9_2.b(
                    q8_2.Z(R.string.share_lyrics, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Unlike the other text kinds, this passes b0.e2_2.d(o_2.b, 1.0f) as the second argument
        // and l3.k(3) as the ninth, with masks 48 and 261116 instead of 0 and 262142.
        12 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                l9_2.b(
                    q8_2.Z(R.string.customize_colors, composer), b0.e2_2.d(o_2.b, 1.0f), 0L, null, 0L, null, null,
                    0L, l3.k(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 261116
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        13 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                l9_2.b(
                    q8_2.Z(R.string.already_in_playlist, composer), null, 0L, null, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        14 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // Goes through v.n_2.c rather than x0.l2.a, sized to ThemeColors.IconSize, with a
                // colour filter built by w1.l_2 from the ColorScheme's o entry and mode 5. Kinds 1
                // and 16 use the same close drawable through x0.l2.a.
                val painter = o8_2.H(R.drawable.close, composer, 0)
                val tint = (composer.consume(x0.w0_2.a) as ColorScheme).o
                val filter = w1.l_2(tint, 5)
                v.n_2.c(painter, b0.e2_2.l(o_2.b, ThemeColors.IconSize), null, null, 0.0f, filter, composer, 440, 56)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Identical to kind 2: it emits nothing but still honours the skip check.
        15 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            // Empty content.
            if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }

        16 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(o8_2.H(R.drawable.close, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        17 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                l9_2.b(
                    q8_2.Z(R.string.update_available, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        18 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(o8_2.H(R.drawable.add, composer, 0), null, null, 0L, composer, 56, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // List key built from the index and the item's id.
        19 -> (p1 as Int).toString() + "-" + (p2 as StateItem).id

        // Adds one to the Int in p1 and ignores p2; for example 4 gives 5, and a non-Int p1 throws
        // ClassCastException.
        20 -> (p1 as Int) + 1

        // Counts the ri.u_2 elements of a context; 0 means "return the single element".
        21 -> {
            // Folding from 0, the first ri.u_2 element returns the element itself. The next one
            // finds a non-Int accumulator, treats it as 1 and returns 2, then 3 and so on. Other
            // elements return p1 unchanged, so a context with no match leaves 0.
            val current = p2 as kotlin.coroutines.CoroutineContext.Element?
            if (current is ri.u_2) (p1 as? Int ?: 1).let { if (it == 0) current else it + 1 } else p1
        }

        // Keeps the first ri.u_2 element found.
        22 -> {
            // The accumulator starts as null; once a match is stored, every later step returns it
            // unchanged, so the first ri.u_2 in fold order wins.
            var found = p1 as ri.u_2?
            val element = p2 as kotlin.coroutines.CoroutineContext.Element?
            if (found == null) {
                found = if (element is ri.u_2) element else null
            }
            found
        }

        // Appends each ri.u_2 element and the value it produces to the state.
        23 -> {
            // The same state instance is mutated and passed through every step of the fold; its a
            // field is the input handed to each matching element's b.
            val state = p1 as ri.x_2
            val element = p2 as kotlin.coroutines.CoroutineContext.Element?
            if (element is ri.u_2) {
                // b runs once per matching element, in fold order, always with the same state.a.
                val value = element.b(state.a)
                val values = state.b
                val index = state.d
                // The value and the element that produced it go to the same index d, which keeps b
                // and c aligned slot for slot.
                values[index] = value
                val elements = state.c
                // d is advanced between the two writes, but elements uses the saved index, so both
                // land in one slot; for example, d goes from 0 to 1 after the first match.
                state.d = index + 1
                elements[index] = element
            }
            // Non-matching elements leave state untouched; the same instance comes back either
            // way.
            state
        }

        24 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                l9_2.b(
                    q8_2.Z(R.string.duplicates, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        25 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                l9_2.b(
                    q8_2.Z(R.string.play_next, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kinds 26 and 28 pass the size modifier b0.e2_2.l(o_2.b, 24f) as the third argument, with
        // flags 440 and 8.
        26 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(
                    o8_2.H(R.drawable.queue_music, composer, 0), null, b0.e2_2.l(o_2.b, 24f), 0L, composer, 440, 8
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        27 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                l9_2.b(
                    q8_2.Z(R.string.add_to_queue, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        28 -> {
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                x0.l2.a(
                    o8_2.H(R.drawable.warning, composer, 0), null, b0.e2_2.l(o_2.b, 24f), 0L, composer, 440, 8
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            // Every kind not listed above, not only 29, lands here and resolves the report_artist
            // string for l9_2.b.
            val composer = p1 as u_2; val changed = p2 as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                l9_2.b(
                    q8_2.Z(R.string.report_artist, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
