/*
 * Draws one fixed piece of settings-screen content per instance, chosen once by the variant given
 * to the constructor. invoke receives a Composer and the changed bit mask. Every branch follows
 * the same pattern: if the composer says the body must run, it emits a text line, an icon, a
 * section heading or a card from resources; otherwise it skips to the end of the group. Each
 * branch returns the Unit value held in lh.a0_2.a, so callers get nothing back beyond what is
 * drawn.
 */
package app.settings;

import com.talvito.ellavan.R;

import androidx.compose.runtime.Composer;
import app.ui.UiComponentsKt;
import app.prefs.o8_2;
import app.prefs.q8_2;
import app.core3.g6_2;
import app.core3.l2;
import app.core3.l9_2;

// Composable content for settings rows; the variant picks which text, icon or card is drawn.
public final class SettingsTextLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed for the life of the object. Values 0 to 28 each select a branch, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int variant;

    public SettingsTextLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 carries the boxed changed mask and obj the Composer. A null obj2 throws
        // NullPointerException here on unboxing.
        int changed = (Integer) obj2;
        // The switch tests only variant, never the arguments, so one instance always draws the
        // same content; different rows need different instances.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of changed equal 2, the caller reports nothing changed, so
                // shouldExecute may let the body be skipped. For example, changed = 2 gives (2 &
                // 3) == 2 and passes false, while changed = 0 or 3 passes true. The same test
                // guards every branch below.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The string resource id goes through q8_2.Z with the composer, and that
                    // result is the first argument to l9_2.b. The remaining literals, including
                    // 262142, are identical in every text branch, so a change to one probably
                    // belongs in all of them.
                    l9_2.b(q8_2.Z(R.string.reset_download_path, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    // Skipping keeps the content composed earlier in this group in place instead
                    // of running the body again. Every branch's else part does the same.
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same text pattern as variant 0 with only the string id changed. Variants 1,
                    // 2, 3, 5, 7, 11, 13, 15, 18, 21, 23, 25 to 28 and the default all differ from
                    // it only in that id.
                    l9_2.b(q8_2.Z(R.string.clear_all_downloads, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.max_cache_size, composer3), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 3:
                Composer composer4 = (Composer) obj;
                if (composer4.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.stream_relay_title, composer4), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 4:
                Composer composer5 = (Composer) obj;
                if (composer5.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Icon branches pass the drawable id through o8_2.H into l2.a with the fixed
                    // values 56 and 12. Variants 4, 6, 8, 12 and 14 all use R.drawable.play and
                    // draw the same icon, but each is a separate branch, so editing one leaves the
                    // others unchanged.
                    l2.a(o8_2.H(R.drawable.play, composer5, 0), null, null, 0L, composer5, 56, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 5:
                Composer composer6 = (Composer) obj;
                if (composer6.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.stream_source_android_vr, composer6), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 6:
                Composer composer7 = (Composer) obj;
                if (composer7.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.play, composer7, 0), null, null, 0L, composer7, 56, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 7:
                Composer composer8 = (Composer) obj;
                if (composer8.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.stream_source_web_creator, composer8), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 8:
                Composer composer9 = (Composer) obj;
                if (composer9.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.play, composer9, 0), null, null, 0L, composer9, 56, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 9:
                Composer composer10 = (Composer) obj;
                if (composer10.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Section headings call UiComponentsKt.SectionText with the leading values 0,
                    // 0, 6, then the composer, then the string. Variants 9, 16 and 19 are the only
                    // ones that use it.
                    UiComponentsKt.SectionText(0, 0, 6, composer10, q8_2.Z(R.string.stream_sources, composer10), null);
                } else {
                    composer10.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 10:
                Composer composer11 = (Composer) obj;
                if (composer11.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Variant 10 is the only icon branch with the security drawable; the other
                    // icon branches from 4 to 14 use play.
                    l2.a(o8_2.H(R.drawable.security, composer11, 0), null, null, 0L, composer11, 56, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 11:
                Composer composer12 = (Composer) obj;
                if (composer12.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.stream_source_web_remix, composer12), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 12:
                Composer composer13 = (Composer) obj;
                if (composer13.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.play, composer13, 0), null, null, 0L, composer13, 56, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 13:
                Composer composer14 = (Composer) obj;
                if (composer14.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.stream_source_tvhtml5, composer14), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 14:
                Composer composer15 = (Composer) obj;
                if (composer15.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.play, composer15, 0), null, null, 0L, composer15, 56, 12);
                } else {
                    composer15.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 15:
                Composer composer16 = (Composer) obj;
                if (composer16.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.stream_source_visionos, composer16), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 16:
                Composer composer17 = (Composer) obj;
                if (composer17.shouldExecute((changed & 3) != 2, changed & 1)) {
                    UiComponentsKt.SectionText(0, 0, 6, composer17, q8_2.Z(R.string.theme_colors, composer17), null);
                } else {
                    composer17.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 17:
                Composer composer18 = (Composer) obj;
                if (composer18.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The modifier, the RoundedCornerShape built from 12 and the content
                    // ButtonMapperScreensKt.cardContent are fixed; only the card's colors come
                    // from the current theme.
                    androidx.compose.ui.Modifier modifier = b0.e2_2.c;
                    androidx.compose.foundation.shape.RoundedCornerShape shape = i0.e_2.b(12);
                    // The ColorScheme is read from the composition local x0.w0_2.a twice: once for
                    // the card colors through g6_2.q and once for the border color through
                    // v.n_2.a. A change of scheme therefore recolors both.
                    androidx.compose.runtime.StaticProvidableCompositionLocal localColors = x0.w0_2.a;
                    androidx.compose.material3.CardColors colors = g6_2.q(x0.V0_2Kt.color_p((androidx.compose.material3.ColorScheme) composer18.consume(localColors)), composer18);
                    androidx.compose.foundation.BorderStroke border = v.n_2.a(x0.V0_2Kt.color_B((androidx.compose.material3.ColorScheme) composer18.consume(localColors)), 1);
                    // g6_2.r(62, 0) and the flag 196614 are passed as given. All card parts are
                    // built inside this branch, because consume reads the local through the active
                    // composer.
                    g6_2.b(modifier, shape, colors, g6_2.r(62, 0), border, ButtonMapperScreensKt.cardContent, composer18, 196614, 0);
                } else {
                    composer18.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 18:
                Composer composer19 = (Composer) obj;
                if (composer19.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.check_for_updates, composer19), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 19:
                Composer composer20 = (Composer) obj;
                if (composer20.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // One of the three SectionText branches, with the same leading 0, 0, 6 as
                    // variants 9 and 16.
                    UiComponentsKt.SectionText(0, 0, 6, composer20, q8_2.Z(R.string.updater, composer20), null);
                } else {
                    composer20.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 20:
                Composer composer21 = (Composer) obj;
                if (composer21.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Variants 20, 22 and 24 are the only icon branches outside 4 to 14, using the
                    // update, dark_mode and download drawables.
                    l2.a(o8_2.H(R.drawable.update, composer21, 0), null, null, 0L, composer21, 56, 12);
                } else {
                    composer21.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 21:
                Composer composer22 = (Composer) obj;
                if (composer22.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Variant 27 draws exactly this nightly_builds text as well, so the two
                    // variants currently give the same output.
                    l9_2.b(q8_2.Z(R.string.nightly_builds, composer22), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 22:
                Composer composer23 = (Composer) obj;
                if (composer23.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.dark_mode, composer23, 0), null, null, 0L, composer23, 56, 12);
                } else {
                    composer23.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 23:
                Composer composer24 = (Composer) obj;
                if (composer24.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.installer_method, composer24), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 24:
                Composer composer25 = (Composer) obj;
                if (composer25.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l2.a(o8_2.H(R.drawable.download, composer25, 0), null, null, 0L, composer25, 56, 12);
                } else {
                    composer25.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 25:
                Composer composer26 = (Composer) obj;
                if (composer26.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.check_for_updates_now, composer26), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 26:
                Composer composer27 = (Composer) obj;
                if (composer27.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.force_download_stable, composer27), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 27:
                Composer composer28 = (Composer) obj;
                if (composer28.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.nightly_builds, composer28), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 28:
                Composer composer29 = (Composer) obj;
                if (composer29.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.up_to_date, composer29), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return lh.a0_2.a;
            // Catches every variant other than 0 to 28, so an out-of-range value shows
            // release_coming_soon_title instead of throwing.
            default:
                Composer composer30 = (Composer) obj;
                if (composer30.shouldExecute((changed & 3) != 2, changed & 1)) {
                    l9_2.b(q8_2.Z(R.string.release_coming_soon_title, composer30), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return lh.a0_2.a;
        }
    }
}
