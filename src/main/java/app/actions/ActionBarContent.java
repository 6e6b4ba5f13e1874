/*
 * Supplies small composable bodies, each either a text label or an icon, from one Function2 class
 * whose int kind is fixed at construction and picks the branch at every invoke. Label branches
 * pass a string resource through q8_2.Z and hand the result to l9_2.b. Icon branches pass a
 * drawable resource through o8_2.H and hand it to l2.a. Each call receives a Composer and an
 * Integer of change flags, checks them with shouldExecute, and then either emits its content or
 * skips to the end of the current group. Apart from kind, no state is kept between calls.
 */
package app.actions;

import com.talvito.ellavan.R;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import b0.e2_2;
import app.prefs.o8_2;
import app.prefs.q8_2;
import lh.a0_2;
import p1.o_2;
import app.core3.l2;
import app.core3.l9_2;
import androidx.compose.material3.ColorScheme;
import app.core3.w0_2;

/**
 * Two instances with the same kind always render the same item, because kind is the only field.
 */
public final class ActionBarContent implements Function2 {
    /**
     * Selects the switch branch: each value from 0 to 28 maps to a fixed resource, and any other
     * value, negative or larger, falls through to the edit icon in the default branch.
     */
    public final int kind;

    /**
     * The constructor does no range check, so an out-of-range kind is accepted here and only shows
     * up as the edit icon when invoked.
     */
    public ActionBarContent(int kind) {
        this.kind = kind;
    }

    /**
     * The caller must pass a Composer first and a boxed Integer second. Other types fail with
     * ClassCastException at the casts, and a null argument fails with NullPointerException when it
     * is first used.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // The branch is chosen again on every invocation, but kind is final, so a recomposition
        // never changes which branch runs.
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                // Only bits 0 and 1 of the flags are read; the two expressions below ignore any
                // higher bits.
                int intValue = ((Integer) second).intValue();
                // The low two bits decide the first argument. For 2, 2 & 3 is 2, so it passes
                // false and the composer may skip. For 0 or 1 it passes true. For 6, 6 & 3 is 2
                // again, so it passes false. The second argument is intValue & 1, so flags of 1
                // give 1 and flags of 6 give 0.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The 262142 constant and the run of null, 0 and false arguments are identical
                    // in every label branch; only the string resource id differs, so a new label
                    // only needs a new id in this call.
                    l9_2.b(q8_2.Z(R.string.report_artist, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    // This is taken when shouldExecute returns false. skipToGroupEnd moves past
                    // what this group recorded last time, so the earlier output is kept without
                    // reading the resource again.
                    composer.skipToGroupEnd();
                }
                // Every branch returns the same a0_2.a object, so the result does not show which
                // kind ran.
                return a0_2.a;
            case 1:
                Composer composer2 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    l9_2.b(q8_2.Z(R.string.report_optional_comment, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return a0_2.a;
            // Kinds 2 to 5 come in icon-then-label order: select_all with status_select, then
            // delete with status_remove.
            case 2:
                Composer composer3 = (Composer) first;
                int intValue3 = ((Integer) second).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Each icon branch at size 24 passes 0L and 8 as the last-but-two and last
                    // arguments; only the drawable id and the size given to e2_2.l vary between
                    // them.
                    l2.a(o8_2.H(R.drawable.select_all, composer3, 0), null, e2_2.l(o_2.b, 24), 0L, composer3, 440, 8);
                } else {
                    composer3.skipToGroupEnd();
                }
                return a0_2.a;
            case 3:
                Composer composer4 = (Composer) first;
                int intValue4 = ((Integer) second).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    l9_2.b(q8_2.Z(R.string.status_select, composer4), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return a0_2.a;
            case 4:
                Composer composer5 = (Composer) first;
                int intValue5 = ((Integer) second).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    l2.a(o8_2.H(R.drawable.delete, composer5, 0), null, e2_2.l(o_2.b, 24), 0L, composer5, 440, 8);
                } else {
                    composer5.skipToGroupEnd();
                }
                return a0_2.a;
            case 5:
                Composer composer6 = (Composer) first;
                int intValue6 = ((Integer) second).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    l9_2.b(q8_2.Z(R.string.status_remove, composer6), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return a0_2.a;
            case 6:
                Composer composer7 = (Composer) first;
                int intValue7 = ((Integer) second).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    // Unlike the 24-sized icons, this one is 28 and takes its colour from s_3 of
                    // the ColorScheme value read through w0_2.a. It also passes 0 as the last argument
                    // rather than 8. Cases 12, 13 and 28 follow the same pattern.
                    l2.a(o8_2.H(R.drawable.play, composer7, 0), null, e2_2.l(o_2.b, 28), x0.V0_2Kt.color_s_3((ColorScheme) composer7.consume(w0_2.a)), composer7, 440, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return a0_2.a;
            // Kinds 7 to 10 repeat the icon-then-label order: queue_music with add_to_queue, then
            // playlist_add with add_to_playlist.
            case 7:
                Composer composer8 = (Composer) first;
                int intValue8 = ((Integer) second).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    l2.a(o8_2.H(R.drawable.queue_music, composer8, 0), null, e2_2.l(o_2.b, 24), 0L, composer8, 440, 8);
                } else {
                    composer8.skipToGroupEnd();
                }
                return a0_2.a;
            case 8:
                Composer composer9 = (Composer) first;
                int intValue9 = ((Integer) second).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    l9_2.b(q8_2.Z(R.string.add_to_queue, composer9), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return a0_2.a;
            case 9:
                Composer composer10 = (Composer) first;
                int intValue10 = ((Integer) second).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    // Kind 9 and kind 17 produce identical output, a playlist_add icon at 24, so
                    // either can serve where that icon is needed.
                    l2.a(o8_2.H(R.drawable.playlist_add, composer10, 0), null, e2_2.l(o_2.b, 24), 0L, composer10, 440, 8);
                } else {
                    composer10.skipToGroupEnd();
                }
                return a0_2.a;
            case 10:
                Composer composer11 = (Composer) first;
                int intValue11 = ((Integer) second).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    l9_2.b(q8_2.Z(R.string.add_to_playlist, composer11), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return a0_2.a;
            // No kind in this switch draws a like icon, so kind 11 is a label only.
            case 11:
                Composer composer12 = (Composer) first;
                int intValue12 = ((Integer) second).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    l9_2.b(q8_2.Z(R.string.like_all, composer12), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return a0_2.a;
            case 12:
                Composer composer13 = (Composer) first;
                int intValue13 = ((Integer) second).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    // This uses the same drawable as cases 9 and 17, but at 28 with the ColorScheme
                    // colour, so it is not interchangeable with them.
                    l2.a(o8_2.H(R.drawable.playlist_add, composer13, 0), null, e2_2.l(o_2.b, 28), x0.V0_2Kt.color_s_3((ColorScheme) composer13.consume(w0_2.a)), composer13, 440, 0);
                } else {
                    composer13.skipToGroupEnd();
                }
                return a0_2.a;
            case 13:
                Composer composer14 = (Composer) first;
                int intValue14 = ((Integer) second).intValue();
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    // The warning drawable appears only in this branch, and only at the larger 28
                    // size with the ColorScheme colour.
                    l2.a(o8_2.H(R.drawable.warning, composer14, 0), null, e2_2.l(o_2.b, 28), x0.V0_2Kt.color_s_3((ColorScheme) composer14.consume(w0_2.a)), composer14, 440, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                return a0_2.a;
            // Kinds 14 to 18 cover play and shuffle: 14 and 15 are the play icon and label, 16 is
            // the shuffle icon, 17 is a playlist_add icon and 18 is the shuffle label. The icon
            // for a label is therefore not always the kind just before it.
            case 14:
                Composer composer15 = (Composer) first;
                int intValue15 = ((Integer) second).intValue();
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    l2.a(o8_2.H(R.drawable.play, composer15, 0), null, e2_2.l(o_2.b, 24), 0L, composer15, 440, 8);
                } else {
                    composer15.skipToGroupEnd();
                }
                return a0_2.a;
            case 15:
                Composer composer16 = (Composer) first;
                int intValue16 = ((Integer) second).intValue();
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    l9_2.b(q8_2.Z(R.string.play, composer16), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return a0_2.a;
            case 16:
                Composer composer17 = (Composer) first;
                int intValue17 = ((Integer) second).intValue();
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    l2.a(o8_2.H(R.drawable.shuffle, composer17, 0), null, e2_2.l(o_2.b, 24), 0L, composer17, 440, 8);
                } else {
                    composer17.skipToGroupEnd();
                }
                return a0_2.a;
            case 17:
                Composer composer18 = (Composer) first;
                int intValue18 = ((Integer) second).intValue();
                if (composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    l2.a(o8_2.H(R.drawable.playlist_add, composer18, 0), null, e2_2.l(o_2.b, 24), 0L, composer18, 440, 8);
                } else {
                    composer18.skipToGroupEnd();
                }
                return a0_2.a;
            case 18:
                Composer composer19 = (Composer) first;
                int intValue19 = ((Integer) second).intValue();
                if (composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    l9_2.b(q8_2.Z(R.string.shuffle, composer19), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return a0_2.a;
            // Kinds 19 to 27 reuse resources from above: 19 and 20 match 7 and 8, 21 matches 10,
            // 22 matches 4, 24 and 25 match 14 and 15, and 26 and 27 draw the shuffle icon and
            // label. Changing one kind leaves its twin unchanged.
            case 19:
                Composer composer20 = (Composer) first;
                int intValue20 = ((Integer) second).intValue();
                if (composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    l2.a(o8_2.H(R.drawable.queue_music, composer20, 0), null, e2_2.l(o_2.b, 24), 0L, composer20, 440, 8);
                } else {
                    composer20.skipToGroupEnd();
                }
                return a0_2.a;
            case 20:
                Composer composer21 = (Composer) first;
                int intValue21 = ((Integer) second).intValue();
                if (composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    l9_2.b(q8_2.Z(R.string.add_to_queue, composer21), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return a0_2.a;
            case 21:
                Composer composer22 = (Composer) first;
                int intValue22 = ((Integer) second).intValue();
                if (composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    l9_2.b(q8_2.Z(R.string.add_to_playlist, composer22), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return a0_2.a;
            case 22:
                Composer composer23 = (Composer) first;
                int intValue23 = ((Integer) second).intValue();
                if (composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    l2.a(o8_2.H(R.drawable.delete, composer23, 0), null, e2_2.l(o_2.b, 24), 0L, composer23, 440, 8);
                } else {
                    composer23.skipToGroupEnd();
                }
                return a0_2.a;
            // Kind 23 uses the delete string rather than status_remove as kind 5 does, although
            // kind 22 draws the same delete icon as kind 4.
            case 23:
                Composer composer24 = (Composer) first;
                int intValue24 = ((Integer) second).intValue();
                if (composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    l9_2.b(q8_2.Z(R.string.delete, composer24), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return a0_2.a;
            case 24:
                Composer composer25 = (Composer) first;
                int intValue25 = ((Integer) second).intValue();
                if (composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    l2.a(o8_2.H(R.drawable.play, composer25, 0), null, e2_2.l(o_2.b, 24), 0L, composer25, 440, 8);
                } else {
                    composer25.skipToGroupEnd();
                }
                return a0_2.a;
            case 25:
                Composer composer26 = (Composer) first;
                int intValue26 = ((Integer) second).intValue();
                if (composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    l9_2.b(q8_2.Z(R.string.play, composer26), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return a0_2.a;
            case 26:
                Composer composer27 = (Composer) first;
                int intValue27 = ((Integer) second).intValue();
                if (composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    l2.a(o8_2.H(R.drawable.shuffle, composer27, 0), null, e2_2.l(o_2.b, 24), 0L, composer27, 440, 8);
                } else {
                    composer27.skipToGroupEnd();
                }
                return a0_2.a;
            case 27:
                Composer composer28 = (Composer) first;
                int intValue28 = ((Integer) second).intValue();
                if (composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    l9_2.b(q8_2.Z(R.string.shuffle, composer28), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return a0_2.a;
            // This is the only shuffle icon drawn at 28 with the ColorScheme colour; kinds 16 and
            // 26 draw it at 24 with 0L.
            case 28:
                Composer composer29 = (Composer) first;
                int intValue29 = ((Integer) second).intValue();
                if (composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    l2.a(o8_2.H(R.drawable.shuffle, composer29, 0), null, e2_2.l(o_2.b, 28), x0.V0_2Kt.color_s_3((ColorScheme) composer29.consume(w0_2.a)), composer29, 440, 0);
                } else {
                    composer29.skipToGroupEnd();
                }
                return a0_2.a;
            // Reached for kind 29 and for any value outside 0 to 28. The edit icon gets null where
            // the other icons pass a size built by e2_2.l, and 56 and 12 in place of 440 and 8.
            default:
                Composer composer30 = (Composer) first;
                int intValue30 = ((Integer) second).intValue();
                if (composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    l2.a(o8_2.H(R.drawable.edit, composer30, 0), null, null, 0L, composer30, 56, 12);
                } else {
                    composer30.skipToGroupEnd();
                }
                return a0_2.a;
        }
    }
}
