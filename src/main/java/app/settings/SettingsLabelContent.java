/*
 * Maps an integer kind, fixed at construction, to one composable body. That body either passes a
 * string resource through q8_2.Z to l9_2.b, or passes a drawable resource through o8_2.H to
 * x0.l2.a. Each invocation first asks the Compose composer whether to run; if the answer is no, it
 * calls skipToGroupEnd and passes nothing on. Every branch returns the Unit value lh.a0_2.a, which
 * fits the two-argument Function2 shape of a composer plus a changed-flags integer.
 */
package app.settings;

import com.talvito.ellavan.R;

import app.prefs.o8_2;
import app.prefs.q8_2;

import app.core3.l9_2;

/**
 * Composable label and icon slots of the settings rows; {@code kind} selects which one is drawn.
 */
public final class SettingsLabelContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default branch. Because the field is final, one
     * instance renders the same content on every call.
     */
    public final int kind;

    /**
     * Stores kind without checking its range, so an out-of-range value is not rejected here; it
     * reaches the default branch on every invoke.
     */
    public SettingsLabelContent(int kind) {
        this.kind = kind;
    }

    /**
     * Receives the composer as the first argument and the boxed changed flags as the second. Both
     * casts are unchecked. A first argument that is not a Composer throws ClassCastException. A
     * null second argument throws NullPointerException on unboxing, and one that is not an Integer
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case repeats the same three steps: cast the arguments, test shouldExecute, pass one
        // resource on. Adding a row therefore means adding a case whose number matches the kind
        // given to the constructor. Renumbering existing cases changes which resource every
        // existing instance uses.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Only the low two bits of changed are read below; any higher bits have no effect
                // on whether this branch runs.
                int changed = (Integer) changedArg;
                // The call receives bit 0 of changed and whether the low two bits differ from 2.
                // For example, changed = 2 passes (0, false), changed = 3 passes (1, true) and
                // changed = 0 passes (0, true). Only a true result draws the label; otherwise
                // composer.skipToGroupEnd() runs instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Runs only on the true branch. R.string.lyrics_text_position goes with this
                    // composer to q8_2.Z, and the result becomes the first argument of l9_2.b
                    // while every other argument keeps a fixed value.
                    l9_2.b(q8_2.Z(R.string.lyrics_text_position, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    // Skipping leaves this group's previously composed content in place instead of
                    // emitting it again.
                    composer.skipToGroupEnd();
                }
                // Every branch returns the same Unit value whether it skipped or not, so the
                // caller gets no signal about whether anything was passed on.
                return lh.a0_2.a;
            }
            case 1: {
                // Kind 1 takes the drawable branch. R.drawable.lyrics, the composer and 0 go to
                // o8_2.H, and its result becomes the first argument of x0.l2.a. Kinds 3 and 5 use
                // this same drawable.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same skip test as kind 0, reading only the low two bits of changed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.lyrics, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 2: {
                // Kind 2 takes the string branch with R.string.lyrics_click_change. As in every
                // string case, the fixed arguments after the first match those of kind 0, so
                // string cases differ only in the resource id.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.lyrics_click_change, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 3: {
                // Kind 3 repeats kind 1 exactly with R.drawable.lyrics, so changing that shared
                // icon means editing kinds 1, 3 and 5 together.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.lyrics, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 4: {
                // Kind 4 passes R.string.lyrics_auto_scroll on the string branch; when
                // shouldExecute is false, nothing is passed to q8_2.Z at all.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.lyrics_auto_scroll, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 5: {
                // Kind 5 is the third identical copy of the R.drawable.lyrics branch, after kinds
                // 1 and 3.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.lyrics, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 6: {
                // Kind 6 uses R.string.default_open_tab. Kinds 6 and 7 are adjacent string cases
                // with no drawable case between them.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.default_open_tab, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 7: {
                // Kind 7 uses R.string.floating_mini_player on the string branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.floating_mini_player, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 8: {
                // Kind 8 uses R.drawable.nav_bar, the drawable shared most widely in this switch;
                // kinds 17, 18 and 20 use it too.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.nav_bar, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 9: {
                // Kind 9 uses R.string.default_lib_chips on the string branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.default_lib_chips, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 10: {
                // Kind 10 uses R.drawable.tab, and no other case uses that drawable.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.tab, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 11: {
                // Kind 11 uses R.string.theme; kind 12 after it is also a string case.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.theme, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 12: {
                // Kind 12 uses R.string.swipe_song_to_add on the string branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.swipe_song_to_add, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 13: {
                // Kind 13 uses R.drawable.swipe, which kind 15 uses as well.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.swipe, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 14: {
                // Kind 14 uses R.string.swipe_song_to_remove on the string branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.swipe_song_to_remove, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 15: {
                // Kind 15 repeats kind 13 with R.drawable.swipe.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.swipe, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 16: {
                // Kind 16 uses R.string.bottom_nav_bar on the string branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.bottom_nav_bar, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 17: {
                // Kind 17 uses R.drawable.nav_bar and is identical to kind 8.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.nav_bar, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 18: {
                // Kind 18 is another identical R.drawable.nav_bar case, so kinds 17 and 18 give
                // the same output for the same composer state.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.nav_bar, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 19: {
                // Kind 19 uses R.string.customize_bottom_navigation on the string branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.customize_bottom_navigation, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 20: {
                // Kind 20 is the fourth R.drawable.nav_bar case, after kinds 8, 17 and 18.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.nav_bar, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 21: {
                // Kind 21 uses R.string.recognize_music_fab on the string branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.recognize_music_fab, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 22: {
                // Kind 22 uses R.drawable.mic, and no other case uses that drawable.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.mic, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 23: {
                // Kind 23 uses R.drawable.palette; kinds 22 and 23 are adjacent drawable cases
                // with no string case between them.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.palette, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 24: {
                // Kind 24 uses R.string.grid_cell_size on the string branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.grid_cell_size, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 25: {
                // Kind 25 uses R.drawable.grid_view, the only case with that drawable.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.grid_view, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 26: {
                // Kind 26 uses R.string.show_genres_row on the string branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.show_genres_row, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 27: {
                // Kind 27 uses R.drawable.music_note, the only case with that drawable.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    x0.l2.a(o8_2.H(R.drawable.music_note, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 28: {
                // Kind 28, the last numbered case, uses R.string.show_statuses_row.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.show_statuses_row, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            default: {
                // Catches every kind outside 0 to 28, for example 29, 100 or -1, and passes
                // R.string.player_background_style on the string branch. A mistyped kind therefore
                // produces this string instead of failing.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.player_background_style, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
        }
    }
}
