/*
 * Emits one small piece of composable content, either an icon or a one-line label, chosen by an
 * integer fixed at construction. The host calls invoke with a Composer and a packed flags integer.
 * Every branch first asks the composer whether to execute, then either draws or skips to the end
 * of its group. Icons resolve a drawable through o8_2.H and go to Icon.render, while labels
 * resolve a string through StringResources.get and go to l9_2.b. The only state is the immutable
 * variant, so one instance can be invoked many times and always takes the same branch.
 */
package app.actions;

import com.talvito.ellavan.R;

import androidx.compose.runtime.Composer;
import app.core3.Icon;
import app.core3.LocalColors;
import androidx.compose.material3.ColorScheme;
import app.prefs.StringResources;
import app.prefs.o8_2;
import lh.a0_2;
import p1.ModifierCompanion;
import b0.Dimensions;
import app.core3.l9_2;

// Icon and label content, picked by variant.
public final class IconLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set once by the constructor and read on every invoke. Values 0 to 28 select a specific case,
     * and any other value, negative or above 28, falls through to default, which draws the
     * report_artist label.
     */
    public final int variant;

    /**
     * Accepts any int without checking, so an out-of-range number is not rejected here and only
     * shows up later as the default label.
     */
    public IconLambda(int i) {
        variant = i;
    }

    /**
     * Two-argument content callback. arg1 must be a Composer and arg2 a boxed Integer, or the casts
     * throw ClassCastException. Every branch returns a0_2.a, whatever it draws.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Icon cases come in two styles. Cases 0, 1, 2, 7, 8 and 22 to 25 use size 28 plus the
        // iconColor read through composer.consume(LocalColors.KEY), with last arguments 440 and 0. Cases
        // 9, 11, 13, 15, 17, 26 and 28 use size 24 and pass 0L for the colour, with last arguments
        // 440 and 8. Cases 3, 20 and 21 pass no modifier and 0L, with last arguments 56 and 12.
        // When adding a case, copy whole argument lists together, because the trailing ints are
        // passed as a set alongside the null and 0L arguments.
        switch (variant) {
            // Variants 0, 1 and 2 differ only in the drawable id (edit, cached, search) and share
            // the 28-size call with a consumed colour.
            case 0:
                {
                    Composer composer = (Composer) arg1;
                    // The packed flags integer; only its two lowest bits are read by the test
                    // below.
                    int i = ((Integer) arg2).intValue();
                    // The first argument is false only when the low two bits of i are exactly 2.
                    // For i = 6, 6 & 3 = 2 gives false, while i = 7 gives 3 and i = 0 gives 0,
                    // both true. The second argument keeps just bit 0, so 6 passes 0 and 7 passes
                    // 1.
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        // The colour is read through composer.consume on each execution, so the
                        // current value under LocalColors.KEY is used every time this runs. The
                        // cast requires that value to be a ColorScheme.
                        Icon.render(o8_2.H(R.drawable.edit, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 28),
                                app.core3.TextColorsKt.iconColor((ColorScheme) composer.consume(LocalColors.KEY)), composer, 440, 0);
                    } else {
                        // Taken when shouldExecute returns false. Skipping to the group end lets
                        // the composer keep what this case emitted before instead of drawing it
                        // again.
                        composer.skipToGroupEnd();
                    }
                    // Returned on both the draw and skip paths, so the caller can't tell from the
                    // result whether anything was drawn.
                    return a0_2.a;
                }
            // Variant 1 follows the variant 0 path with the cached drawable; its flag test and
            // argument list have to stay in step with variant 0.
            case 1:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.cached, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 28),
                                app.core3.TextColorsKt.iconColor((ColorScheme) composer.consume(LocalColors.KEY)), composer, 440, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variant 2 draws the search drawable in the 28-size style, while variant 3 below
            // draws the same drawable with different modifier and colour arguments.
            case 2:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.search, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 28),
                                app.core3.TextColorsKt.iconColor((ColorScheme) composer.consume(LocalColors.KEY)), composer, 440, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variant 3 uses the search drawable of variant 2 but gets no size modifier and no
            // consumed colour, so this path never reads LocalColors.KEY.
            case 3:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.search, composer, 0), null, null, 0L, composer, 56, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // The label variants (4, 5, 6, 10, 12, 14, 16, 18, 19, 27 and default) differ only in
            // the string resource id. Every other argument to l9_2.b is the same null, 0L, 0,
            // false and trailing 0, 0, 262142 set in each of them, so a new label case should copy
            // the whole call.
            case 4:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        // The string is looked up inside the shouldExecute branch, so a skipped
                        // run does no resource lookup at all.
                        String string = StringResources.get(R.string.search_lyrics, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variants 5 and 6 follow the variant 4 label path with the song_title and
            // song_artists ids.
            case 5:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.song_title, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Same path as variant 5, only with the song_artists id; for flags such as i = 2 the
            // lookup and draw are both skipped.
            case 6:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.song_artists, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variants 7 and 8 return to the 28-size style of variant 0 with a consumed colour,
            // using the radio and link drawables.
            case 7:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.radio, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 28),
                                app.core3.TextColorsKt.iconColor((ColorScheme) composer.consume(LocalColors.KEY)), composer, 440, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 8:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.link, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 28),
                                app.core3.TextColorsKt.iconColor((ColorScheme) composer.consume(LocalColors.KEY)), composer, 440, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variant 9 opens the 24-size style. The modifier still fixes the size, but 0L is
            // passed where the 28-size cases pass the consumed colour, so this path never reads
            // LocalColors.KEY.
            case 9:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.warning, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variant 10 makes the same call as the default branch, so variant 10 and any
            // unmatched variant such as 29 produce identical output.
            case 10:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.report_artist, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // From 9 to 18 the variants alternate between a 24-size icon and a label: 9 warning
            // and 10 report_artist, 11 artist and 12 view_artist, 13 info and 14 details, 15
            // equalizer and 16 equalizer, 17 tune and 18 advanced.
            case 11:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.artist, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 12:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.view_artist, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variant 13 repeats the 24-size call of variant 9 with the info drawable. Nothing
            // shares that call, so a change to the 24-size style must be made in each such case by
            // hand.
            case 13:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.info, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 14:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.details, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 15:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.equalizer, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 16:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.equalizer, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 17:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.tune, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 18:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.advanced, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variant 19 breaks the alternation: it is a label (tempo_and_pitch) directly after
            // another label, 18, with no icon between them.
            case 19:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.tempo_and_pitch, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variants 20 and 21 take the variant 3 path with the remove and add drawables, so
            // they get no size modifier and never consume LocalColors.KEY.
            case 20:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.remove, composer, 0), null, null, 0L, composer, 56, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 21:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.add, composer, 0), null, null, 0L, composer, 56, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variants 22 to 25 use the 28-size style with a consumed colour, drawing
            // playlist_add, play, shuffle and share.
            case 22:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.playlist_add, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 28),
                                app.core3.TextColorsKt.iconColor((ColorScheme) composer.consume(LocalColors.KEY)), composer, 440, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 23:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.play, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 28),
                                app.core3.TextColorsKt.iconColor((ColorScheme) composer.consume(LocalColors.KEY)), composer, 440, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 24:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.shuffle, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 28),
                                app.core3.TextColorsKt.iconColor((ColorScheme) composer.consume(LocalColors.KEY)), composer, 440, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 25:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.share, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 28),
                                app.core3.TextColorsKt.iconColor((ColorScheme) composer.consume(LocalColors.KEY)), composer, 440, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variant 26 is a 24-size icon, followed in numbering by the add_to_queue label of
            // variant 27.
            case 26:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.queue_music, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            case 27:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.add_to_queue, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Variant 28 makes exactly the same call as variant 9, the 24-size warning icon, so
            // both numbers produce the same output.
            case 28:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        Icon.render(o8_2.H(R.drawable.warning, composer, 0), null, Dimensions.withSize(ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            // Reached for every variant outside 0 to 28, for example -1 or 29. It draws the
            // report_artist label with the same call as variant 10.
            default:
                {
                    Composer composer = (Composer) arg1;
                    int i = ((Integer) arg2).intValue();
                    // Uses the same flag test as every case: for i = 2 the first argument is false
                    // and the label is skipped.
                    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                        String string = StringResources.get(R.string.report_artist, composer);
                        l9_2.b(string, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
        }
    }
}
