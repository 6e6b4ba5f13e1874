/*
 * Supplies one of thirty fixed composable bodies, chosen by the kind given at construction, to a
 * caller that expects a Composer-and-flags function. Each kind takes one of two paths. It passes a
 * string resource through q8_2.Z to l9_2.b, or it passes a drawable resource through o8_2.H to
 * x0.l2.a, with 24 or 28 given to b0.e2_2.l. The drawables that get 28 also get a color from
 * x0.V0_2Kt.color_s_3, applied to the ColorScheme read from the composition. All kinds share the
 * same skip test, and several kinds repeat another kind's call exactly.
 */
package app.actions;

import com.talvito.ellavan.R;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.prefs.o8_2;
import app.prefs.q8_2;
import kotlin.Unit;
import app.core3.l9_2;

public final class MenuIconContent implements Function2 {
    /**
     * Picks the branch in invoke. Kinds 0 through 28 each have their own case; every other value,
     * negative ones included, runs the default branch, which makes the same call as kind 10.
     */
    public final int kind;

    public MenuIconContent(int i) {
        this.kind = i;
    }

    /**
     * Takes a Composer and a boxed Integer of change flags and always returns Unit.INSTANCE.
     * Passing anything else throws a ClassCastException, and a null second argument throws a
     * NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // The first argument is false only when the low two bits of the flags equal 2, as
                // with flags 2 or 6, and then the composer may skip the body. Flags 1 or 3 give
                // true and 1, so the body runs. Every branch below uses this same test.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Kind 0 is the only branch that uses R.string.view_artist. The text branches
                    // all pass the same literal tail 0, 0, 262142 after the composer, so they
                    // differ only in the resource id.
                    l9_2.b(q8_2.Z(R.string.view_artist, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    // skipToGroupEnd moves past this group and keeps what it composed before, so a
                    // skipped pass leaves the earlier output in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int i2 = (Integer) obj2;
                if (composer2.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    // composer.consume reads the current value of x0.w0_2.a, and the cast throws
                    // ClassCastException if that value is not a ColorScheme. Kind 22 makes exactly
                    // this call, so a change here should be mirrored there.
                    x0.l2.a(o8_2.H(R.drawable.play, composer2, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer2.consume(x0.w0_2.a)), composer2, 440, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int i3 = (Integer) obj2;
                if (composer3.shouldExecute((i3 & 3) != 2, i3 & 1)) {
                    // Kinds 2, 7 and 23 make identical calls with R.drawable.shuffle, 28 and the
                    // scheme color, and they stay equal only if all three are edited together.
                    x0.l2.a(o8_2.H(R.drawable.shuffle, composer3, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer3.consume(x0.w0_2.a)), composer3, 440, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int i4 = (Integer) obj2;
                if (composer4.shouldExecute((i4 & 3) != 2, i4 & 1)) {
                    // Kind 8 repeats this call. Kind 18 uses the same R.drawable.share but passes
                    // 24, 0L and a last argument of 8 instead of 28, a computed color and 0.
                    x0.l2.a(o8_2.H(R.drawable.share, composer4, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer4.consume(x0.w0_2.a)), composer4, 440, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int i5 = (Integer) obj2;
                if (composer5.shouldExecute((i5 & 3) != 2, i5 & 1)) {
                    // In every branch, 0L in the color position goes with a last argument of 8,
                    // and a computed color goes with 0. Kind 12 repeats this call, while kind 25
                    // uses R.drawable.playlist_play with 28 and a color.
                    x0.l2.a(o8_2.H(R.drawable.playlist_play, composer5, 0), null, b0.e2_2.l(p1.o_2.b, 24), 0L, composer5, 440, 8);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int i6 = (Integer) obj2;
                if (composer6.shouldExecute((i6 & 3) != 2, i6 & 1)) {
                    // Kind 13 passes the same R.string.play_next, so both kinds produce identical
                    // output.
                    l9_2.b(q8_2.Z(R.string.play_next, composer6), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int i7 = (Integer) obj2;
                if (composer7.shouldExecute((i7 & 3) != 2, i7 & 1)) {
                    // Kind 24 repeats this R.drawable.radio call at 28 with the scheme color.
                    x0.l2.a(o8_2.H(R.drawable.radio, composer7, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer7.consume(x0.w0_2.a)), composer7, 440, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int i8 = (Integer) obj2;
                if (composer8.shouldExecute((i8 & 3) != 2, i8 & 1)) {
                    // This is the second of the three identical shuffle branches, alongside kinds
                    // 2 and 23.
                    x0.l2.a(o8_2.H(R.drawable.shuffle, composer8, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer8.consume(x0.w0_2.a)), composer8, 440, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int i9 = (Integer) obj2;
                if (composer9.shouldExecute((i9 & 3) != 2, i9 & 1)) {
                    // Same call as kind 3, so the two share the drawable, the 28 and the color.
                    x0.l2.a(o8_2.H(R.drawable.share, composer9, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer9.consume(x0.w0_2.a)), composer9, 440, 0);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int i10 = (Integer) obj2;
                if (composer10.shouldExecute((i10 & 3) != 2, i10 & 1)) {
                    // Kind 28 repeats this R.drawable.warning call with 24 and no computed color.
                    x0.l2.a(o8_2.H(R.drawable.warning, composer10, 0), null, b0.e2_2.l(p1.o_2.b, 24), 0L, composer10, 440, 8);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int i11 = (Integer) obj2;
                if (composer11.shouldExecute((i11 & 3) != 2, i11 & 1)) {
                    // The default branch makes this same R.string.report_artist call, so any kind
                    // outside 0 to 28 behaves like kind 10.
                    l9_2.b(q8_2.Z(R.string.report_artist, composer11), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int i12 = (Integer) obj2;
                if (composer12.shouldExecute((i12 & 3) != 2, i12 & 1)) {
                    // This is the only branch that passes R.string.report_artist_desc. It sits
                    // next to kind 10, which passes R.string.report_artist.
                    l9_2.b(q8_2.Z(R.string.report_artist_desc, composer12), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int i13 = (Integer) obj2;
                if (composer13.shouldExecute((i13 & 3) != 2, i13 & 1)) {
                    // Matches kind 4 argument for argument: R.drawable.playlist_play, 24, 0L and a
                    // last argument of 8.
                    x0.l2.a(o8_2.H(R.drawable.playlist_play, composer13, 0), null, b0.e2_2.l(p1.o_2.b, 24), 0L, composer13, 440, 8);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int i14 = (Integer) obj2;
                if (composer14.shouldExecute((i14 & 3) != 2, i14 & 1)) {
                    // Matches kind 5, so the two kinds are interchangeable in output.
                    l9_2.b(q8_2.Z(R.string.play_next, composer14), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int i15 = (Integer) obj2;
                if (composer15.shouldExecute((i15 & 3) != 2, i15 & 1)) {
                    // Kind 26 repeats this R.drawable.queue_music call with 24. The adjacent kind
                    // 15 passes R.string.add_to_queue.
                    x0.l2.a(o8_2.H(R.drawable.queue_music, composer15, 0), null, b0.e2_2.l(p1.o_2.b, 24), 0L, composer15, 440, 8);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int i16 = (Integer) obj2;
                if (composer16.shouldExecute((i16 & 3) != 2, i16 & 1)) {
                    // Kind 27 passes the same R.string.add_to_queue.
                    l9_2.b(q8_2.Z(R.string.add_to_queue, composer16), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int i17 = (Integer) obj2;
                if (composer17.shouldExecute((i17 & 3) != 2, i17 & 1)) {
                    // This is the only branch passing R.drawable.playlist_add. The next kind, 17,
                    // passes R.string.add_to_playlist.
                    x0.l2.a(o8_2.H(R.drawable.playlist_add, composer17, 0), null, b0.e2_2.l(p1.o_2.b, 24), 0L, composer17, 440, 8);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int i18 = (Integer) obj2;
                if (composer18.shouldExecute((i18 & 3) != 2, i18 & 1)) {
                    // This is the only branch with R.string.add_to_playlist.
                    l9_2.b(q8_2.Z(R.string.add_to_playlist, composer18), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int i19 = (Integer) obj2;
                if (composer19.shouldExecute((i19 & 3) != 2, i19 & 1)) {
                    // Uses R.drawable.share with 24 and 0L, unlike kinds 3 and 8, which pass 28
                    // and the scheme color for the same drawable.
                    x0.l2.a(o8_2.H(R.drawable.share, composer19, 0), null, b0.e2_2.l(p1.o_2.b, 24), 0L, composer19, 440, 8);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int i20 = (Integer) obj2;
                if (composer20.shouldExecute((i20 & 3) != 2, i20 & 1)) {
                    // This is the only branch with R.string.share, and it follows kind 18's share
                    // drawable.
                    l9_2.b(q8_2.Z(R.string.share, composer20), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                int i21 = (Integer) obj2;
                if (composer21.shouldExecute((i21 & 3) != 2, i21 & 1)) {
                    // This is the only branch with R.drawable.select_all; kind 21 passes the
                    // matching R.string.select.
                    x0.l2.a(o8_2.H(R.drawable.select_all, composer21, 0), null, b0.e2_2.l(p1.o_2.b, 24), 0L, composer21, 440, 8);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int i22 = (Integer) obj2;
                if (composer22.shouldExecute((i22 & 3) != 2, i22 & 1)) {
                    // This is the only branch with R.string.select.
                    l9_2.b(q8_2.Z(R.string.select, composer22), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                int i23 = (Integer) obj2;
                if (composer23.shouldExecute((i23 & 3) != 2, i23 & 1)) {
                    // Identical to kind 1: R.drawable.play at 28 with the scheme color.
                    x0.l2.a(o8_2.H(R.drawable.play, composer23, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer23.consume(x0.w0_2.a)), composer23, 440, 0);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                int i24 = (Integer) obj2;
                if (composer24.shouldExecute((i24 & 3) != 2, i24 & 1)) {
                    // This is the third shuffle branch, identical to kinds 2 and 7.
                    x0.l2.a(o8_2.H(R.drawable.shuffle, composer24, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer24.consume(x0.w0_2.a)), composer24, 440, 0);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                int i25 = (Integer) obj2;
                if (composer25.shouldExecute((i25 & 3) != 2, i25 & 1)) {
                    // Identical to kind 6: R.drawable.radio at 28 with the scheme color.
                    x0.l2.a(o8_2.H(R.drawable.radio, composer25, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer25.consume(x0.w0_2.a)), composer25, 440, 0);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                int i26 = (Integer) obj2;
                if (composer26.shouldExecute((i26 & 3) != 2, i26 & 1)) {
                    // Uses the same drawable as kinds 4 and 12 but passes 28 and the scheme color
                    // with a last argument of 0, so it is not a twin of them.
                    x0.l2.a(o8_2.H(R.drawable.playlist_play, composer26, 0), null, b0.e2_2.l(p1.o_2.b, 28), x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer26.consume(x0.w0_2.a)), composer26, 440, 0);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                int i27 = (Integer) obj2;
                if (composer27.shouldExecute((i27 & 3) != 2, i27 & 1)) {
                    // Identical to kind 14: R.drawable.queue_music with 24 and 0L.
                    x0.l2.a(o8_2.H(R.drawable.queue_music, composer27, 0), null, b0.e2_2.l(p1.o_2.b, 24), 0L, composer27, 440, 8);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                int i28 = (Integer) obj2;
                if (composer28.shouldExecute((i28 & 3) != 2, i28 & 1)) {
                    // Identical to kind 15, and like it, it follows a queue_music drawable kind.
                    l9_2.b(q8_2.Z(R.string.add_to_queue, composer28), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                int i29 = (Integer) obj2;
                if (composer29.shouldExecute((i29 & 3) != 2, i29 & 1)) {
                    // Identical to kind 9: R.drawable.warning with 24 and 0L. Kinds 29 and above
                    // fall to the default that follows.
                    x0.l2.a(o8_2.H(R.drawable.warning, composer29, 0), null, b0.e2_2.l(p1.o_2.b, 24), 0L, composer29, 440, 8);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // A new numbered case must be added above this default; otherwise its kind will
            // produce the report_artist text instead.
            default:
                Composer composer30 = (Composer) obj;
                int i30 = (Integer) obj2;
                if (composer30.shouldExecute((i30 & 3) != 2, i30 & 1)) {
                    l9_2.b(q8_2.Z(R.string.report_artist, composer30), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
